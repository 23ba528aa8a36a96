/*
 * Renders a view into an in-memory bitmap and writes it as a JPEG into the public Pictures
 * directory. When that directory is missing and cannot be created, it writes to an app cache
 * directory instead. After a successful write it announces the file to the media scanner and
 * returns the absolute path.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片工具：把控件画成图片保存到相册目录
 */
public class ImageUtils {

    /**
     * 把 view 按 width x height 画成图片，保存为相册目录下的 name.jpg 并通知媒体库，
     * 返回保存的文件路径；保存失败时为 null
     */
    public static String getViewBitmap(View view, int width, int height, String name, Context context) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Fills with white first because JPEG stores no transparency, so areas the view leaves
        // transparent would otherwise not come out white.
        canvas.drawColor(Color.WHITE);
        view.draw(canvas);

        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        // mkdirs is tried only when the directory is absent. The external cache can be null when
        // shared storage is unavailable, which is why the internal cache is the last fallback.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        }
        // A file that already has this name is overwritten, since opening a FileOutputStream
        // truncates it.
        File file = new File(dir, name + ".jpg");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        // Reached only when no IOException was thrown while writing. A failure while closing is
        // logged but still lets the path be returned.
        context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)));
        return file.getAbsolutePath();
    }
}
