/*
 * Reads the app's version code and name from its own package info and reports the device maker and
 * model. It also handles self-update: downLoadApk queues the apk with the system DownloadManager
 * and returns its id, which identifies this download in the completion broadcast, and installApk
 * hands a file to the system installer. The two update steps share no state.
 */
package com.calnovio.android.util;

import android.app.DownloadManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.v4.content.FileProvider;

import java.io.File;

/**
 * 版本信息（来自包信息）、机型，以及下载/安装新版本 apk
 */
public class VersionUtil {

    /**
     * 版本号，取不到时为空字符串
     */
    public static String getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Falls back to an empty string when the package lookup failed, so callers never get null.
        return info == null ? "" : String.valueOf(info.versionCode);
    }

    /**
     * 版本名，取不到时为空字符串
     */
    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    /**
     * 手机型号
     */
    public static String getMobileType() {
        return Build.MANUFACTURER + " " + Build.MODEL;
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 用系统 DownloadManager 下载 apk 到下载目录，完成后系统发出 ACTION_DOWNLOAD_COMPLETE 广播
     */
    public static long downLoadApk(String url, Context context) {
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
        request.setMimeType("application/vnd.android.package-archive");
        // Saved in the public Downloads folder under the package name, e.g.
        // "com.calnovio.android.apk".
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS,
                context.getPackageName() + ".apk");
        DownloadManager downloadManager = (DownloadManager) context.getSystemService(Context.DOWNLOAD_SERVICE);
        return downloadManager.enqueue(request);
    }

    /**
     * 打开系统安装界面安装 apk（Android 7.0 起经 FileProvider 交出 content:// 地址并授予读取权限）
     */
    public static void installApk(Context context, File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Uri uri = Uri.fromFile(file);
        // The authority string must match a provider declared in the manifest, or getUriForFile
        // throws.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            uri = FileProvider.getUriForFile(context, "com.calnovio.android.provider", file);
        }
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        context.startActivity(intent);
    }
}
