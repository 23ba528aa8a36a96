/*
 * Downloads one URL over HTTP with a single shared OkHttp client and writes it under the app's
 * external files directory, or under internal storage when that directory is unavailable.
 * download() builds the target file, marks the download as running and enqueues the call, keeping
 * it in currentCall. OkHttp's callback thread then streams the body to disk. Progress, success and
 * failure are posted through mainHandler, so listener methods run on the main thread. The running
 * flag is set when a download starts and cleared on every ending path and by cancelDownload.
 */
package com.calnovio.android.util.ver;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 新版本 apk 下载（OkHttp），同一时间只有一个下载；进度和结果在主线程回调
 */
public class DownloadUtil {

    /**
     * Created on the first get() call and returned on every later call.
     */
    private static DownloadUtil downloadUtil;
    private final OkHttpClient okHttpClient;
    /**
     * Bound to the main looper; every listener callback is posted through it rather than called on
     * the network thread.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * The most recently enqueued call. cancelDownload cancels it, and onFailure compares against
     * it so that a failure from an older call does not clear running for a newer one.
     */
    private Call currentCall;
    private boolean running;

    public static DownloadUtil get() {
        if (downloadUtil == null) {
            downloadUtil = new DownloadUtil();
        }
        return downloadUtil;
    }

    private DownloadUtil() {
        okHttpClient = new OkHttpClient();
    }

    /**
     * 是否正在下载
     */
    public boolean getRunning() {
        return running;
    }

    /**
     * 下载 url 到应用外部文件目录的 saveDir 子目录，文件名为 fileName
     */
    public void download(String url, String saveDir, String fileName, Context context, final OnDownloadListener listener) {
        // getExternalFilesDir returns null when shared storage is not available, so the same
        // subdirectory under getFilesDir is used instead.
        File dirFile = context.getExternalFilesDir(saveDir);
        if (dirFile == null) {
            dirFile = new File(context.getFilesDir(), saveDir);
        }
        // If the directory cannot be created, opening the FileOutputStream below throws and the
        // download ends through onDownloadFailed.
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        // An existing file with this name is truncated and overwritten when the stream opens.
        final File file = new File(dirFile, fileName);
        Request request = new Request.Builder().url(url).build();
        // Set before enqueueing so getRunning reports true as soon as download returns.
        running = true;
        currentCall = okHttpClient.newCall(request);
        currentCall.enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // Cancelling an enqueued OkHttp call also delivers onFailure, so listeners get
                // onDownloadFailed after cancelDownload as well.
                if (call == currentCall) {
                    running = false;
                }
                mainHandler.post(listener::onDownloadFailed);
            }

            @Override
            public void onResponse(Call call, Response response) {
                ResponseBody body = response.body();
                // A non-2xx status or a missing body counts as failure; the response is closed so
                // its connection is released.
                if (!response.isSuccessful() || body == null) {
                    response.close();
                    running = false;
                    mainHandler.post(listener::onDownloadFailed);
                    return;
                }
                byte[] buf = new byte[2048];
                int len;
                // contentLength is -1 when the server sends no length; progress is then never
                // reported and only the final success arrives.
                long total = body.contentLength();
                long sum = 0;
                int lastProgress = -1;
                try (InputStream is = body.byteStream(); FileOutputStream fos = new FileOutputStream(file)) {
                    while ((len = is.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                        sum += len;
                        if (total > 0) {
                            // Integer percent, truncated: 1,024 of 4,096 bytes gives 0.25 * 100 =
                            // 25.
                            final int progress = (int) (sum * 1.0f / total * 100);
                            // Posts only when the whole percent changes, not after every
                            // 2,048-byte read.
                            if (progress != lastProgress) {
                                lastProgress = progress;
                                mainHandler.post(() -> listener.onDownloading(progress));
                            }
                        }
                    }
                    // The streams are flushed before success is reported; try-with-resources
                    // closes both streams on every path.
                    fos.flush();
                    running = false;
                    final String path = file.getAbsolutePath();
                    mainHandler.post(() -> listener.onDownloadSuccess(path));
                } catch (IOException e) {
                    running = false;
                    mainHandler.post(listener::onDownloadFailed);
                }
            }
        });
    }

    /**
     * 取消当前下载
     */
    public void cancelDownload() {
        // running is cleared at once, without waiting for the cancelled call's callback.
        if (currentCall != null) {
            currentCall.cancel();
        }
        running = false;
    }

    public interface OnDownloadListener {
        /**
         * 下载成功，downPath 为保存的文件路径
         */
        void onDownloadSuccess(String downPath);

        /**
         * 下载进度 0-100
         */
        void onDownloading(int progress);

        /**
         * Called for network errors, non-success responses, a missing body, write errors, and
         * after cancellation.
         */
        void onDownloadFailed();
    }
}
