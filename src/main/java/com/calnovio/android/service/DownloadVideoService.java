/*
 * Downloads the URL given in the intent extra only while storage read and write permissions are
 * held, by handing it to a DownloadTask. The result comes back through the listener, which clears
 * the task reference and shows a toast.
 */
package com.calnovio.android.service;

import android.Manifest;
import android.app.IntentService;
import android.content.Intent;

import com.calnovio.android.util.ToastUtil;
import com.mob.MobSDK;

import pub.devrel.easypermissions.EasyPermissions;

public class DownloadVideoService extends IntentService {
    private DownloadTask downloadTask;
    public static final String DOWNLOAD_URL = "download_url";
    /**
     * Both outcomes drop the task reference, so the finished task is no longer held.
     */
    private DownloadListener listener = new DownloadListener() {


        @Override
        public void onSuccess() {
            downloadTask = null;
            ToastUtil.showToast("Download Success");

        }

        @Override
        public void onFailed() {

            downloadTask = null;
            ToastUtil.showToast("Download Failed");

        }
    };
    public DownloadVideoService() {

        super("DownloadVideoService");

    }


    @Override
    protected void onHandleIntent(Intent intent) {
        String download_url = intent.getStringExtra(DOWNLOAD_URL);
        String[] PERMISSIONS_storage = { Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE};
        // Only download when storage access has been granted
        if (EasyPermissions.hasPermissions(MobSDK.getContext(),PERMISSIONS_storage)){
            downloadTask = new DownloadTask(listener);
            downloadTask.execute(download_url);}


    }
}
