/*
 * Reads text assets and resolves where voice recordings live on disk. The audio helpers chain:
 * getAudioFileName cuts a url down to its last segment, createAudioFile joins a name to the
 * directory from getAudioFile, and getAudioFile makes the audio subfolder under the external cache
 * dir on first use. Unavailable storage gives null rather than an exception.
 */
package com.calnovio.android.util;

import android.content.Context;

import com.calnovio.android.HaiguiApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * 文件工具：读取 assets 文件、语音文件的本地目录与文件名
 */
public class FileUtils {

    /**
     * 语音文件在外部缓存目录下的子目录
     */
    private static final String AUDIO_DIR = "audio";

    /**
     * 读取 assets 中的文本文件（UTF-8），读取失败时为空字符串
     */
    public static String geFileFromAssets(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[2048];
            int len;
            while ((len = in.read(buf)) != -1) {
                out.write(buf, 0, len);
            }
            return out.toString("UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only after an IOException; the finally block has already closed the stream.
        return "";
    }

    /**
     * 语音文件目录（外部缓存目录下的 audio），不可用时为 null
     */
    public static File getAudioFile() {
        File cacheDir = FileDirUtil.getExternalCacheDir(HaiguiApplication.getInstance());
        if (cacheDir == null) {
            return null;
        }
        File dir = new File(cacheDir, AUDIO_DIR);
        // mkdirs also creates missing parents; if it fails the method returns null rather than a
        // directory that does not exist.
        if (!dir.exists() && !dir.mkdirs()) {
            return null;
        }
        return dir;
    }

    /**
     * 由语音的网络地址（或路径）得到本地文件名：最后一个 "/" 之后的部分
     */
    public static String getAudioFileName(String url) {
        if (url == null) {
            return "";
        }
        // With no "/" lastIndexOf gives -1, so the whole string is returned: "a/b/v.amr" gives
        // "v.amr", and "v.amr" stays "v.amr".
        return url.substring(url.lastIndexOf('/') + 1);
    }

    /**
     * 语音目录下名为 fileName 的文件（不创建文件本身），目录不可用时为 null
     */
    public static File createAudioFile(String fileName) {
        File dir = getAudioFile();
        if (dir == null) {
            return null;
        }
        return new File(dir, fileName);
    }
}
