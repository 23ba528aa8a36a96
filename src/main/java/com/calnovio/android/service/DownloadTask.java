/*
 * Runs the download on AsyncTask's background thread and reports the result on the main thread.
 * doInBackground takes the first url argument, fetches it with a new OkHttpClient, streams the
 * body into the public Download folder in 8 KB chunks, and returns true only when the whole body
 * was written. onPostExecute turns that boolean into onSuccess or onFailed on the listener.
 */
package com.calnovio.android.service;

import android.os.AsyncTask;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Downloads one file (execute(url)) into the public Download folder, named by the last segment of
 * the url, and tells the listener whether it worked.
 */
public class DownloadTask extends AsyncTask<String, Integer, Boolean> {

    private DownloadListener listener;

    public DownloadTask(DownloadListener listener) {
        this.listener = listener;
    }

    @Override
    protected Boolean doInBackground(String... params) {
        String downloadUrl = params[0];
        String fileName = downloadUrl.substring(downloadUrl.lastIndexOf("/") + 1);
        File directory = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        File file = new File(directory, fileName);
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(downloadUrl).build()).execute()) {
            // A non-2xx status or missing body returns false before any directory or file is
            // touched.
            if (!response.isSuccessful() || response.body() == null) {
                response.close();
                return false;
            }
            // When the folder cannot be created, opening the output stream throws and the catch
            // below reports failure.
            directory.mkdirs();
            InputStream is = response.body().byteStream();
            try (OutputStream os = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                int len;
                while ((len = is.read(buffer)) != -1) {
                    os.write(buffer, 0, len);
                }
                os.close();
            }
            response.close();
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            // A partly written file is not kept.
            file.delete();
            return false;
        }
    }

    @Override
    protected void onPostExecute(Boolean success) {
        // This runs on the main thread, so the listener callbacks may touch views.
        if (success) {
            listener.onSuccess();
        } else {
            listener.onFailed();
        }
    }
}
