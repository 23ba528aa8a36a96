/*
 * Static helpers: a short toast through the application instance, dp/px conversion by display
 * density, screen width, a package-installed check, and cache size and clearing. The two cache
 * methods cover the same places, the app's internal cache dir and, when external storage is
 * mounted, its external cache dir, using recursive helpers that sum file lengths or delete bottom
 * up. getFormatSize turns a byte count into a two-decimal string for display.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.calnovio.android.HaiguiApplication;

import java.io.File;
import java.math.BigDecimal;

/**
 * 常用的 Android 工具方法：Toast、尺寸换算、屏幕宽度、应用是否安装、缓存大小与清理
 */
public class AndroidUtils {

    public static void showToast(String msg) {
        // Uses the application context, so no activity is needed; like any Toast it must run on a
        // thread with a Looper, normally the main thread.
        Toast.makeText(HaiguiApplication.getInstance(), msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * dp 转 px（四舍五入）
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest for positive values: 10dp at density 2.75
        // is 27.5, which becomes 28.
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * px 转 dp（四舍五入）
     */
    public static int px2dip(Context context, float pxValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding the other way: 28px at density 2.75 is about 10.18, which becomes 10.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * 屏幕宽度（px）
     */
    public static int getScreenWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 是否安装了包名为 packageName 的应用
     */
    public static boolean hasAppInstalled(String packageName, Context context) {
        PackageInfo packageInfo;
        try {
            // Flag 0 asks for no extra details; only whether the lookup throws matters.
            packageInfo = context.getPackageManager().getPackageInfo(packageName, 0);
        } catch (PackageManager.NameNotFoundException e) {
            packageInfo = null;
        }
        return packageInfo != null;
    }

    /**
     * 缓存大小（字节）：内部缓存目录，加上外部存储可用时的外部缓存目录
     */
    public static long getTotalCacheSize(Context context) throws Exception {
        long cacheSize = getFolderSize(context.getCacheDir());
        // getExternalCacheDir may still return null here, which getFolderSize counts as 0.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return cacheSize;
    }

    /**
     * 清除内部缓存和外部缓存目录中的内容
     */
    public static void clearAllCache(Context context) {
        // deleteDir removes the cache directory itself as well as its contents.
        deleteDir(context.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(context.getExternalCacheDir());
        }
    }

    /**
     * Children are deleted before their directory, since File.delete fails on a non-empty
     * directory. It stops at the first entry that cannot be deleted and returns false; a null dir
     * counts as done.
     */
    private static boolean deleteDir(File dir) {
        if (dir == null) {
            return true;
        }
        if (dir.isDirectory()) {
            String[] children = dir.list();
            if (children != null) {
                for (String child : children) {
                    boolean success = deleteDir(new File(dir, child));
                    if (!success) {
                        return false;
                    }
                }
            }
        }
        return dir.delete();
    }

    private static long getFolderSize(File file) throws Exception {
        long size = 0;
        if (file == null) {
            return 0;
        }
        // listFiles returns null for a plain file or an unreadable directory, and that case yields
        // the entry's own length.
        File[] fileList = file.listFiles();
        if (fileList == null) {
            return file.length();
        }
        for (File item : fileList) {
            if (item.isDirectory()) {
                size = size + getFolderSize(item);
            } else {
                size = size + item.length();
            }
        }
        return size;
    }

    /**
     * 格式化单位：Byte、KB、MB、GB、TB
     */
    public static String getFormatSize(double size) {
        // Each step divides by 1024 and stops at the first unit whose value is below 1: 1536 bytes
        // gives 1.5 KB, printed as "1.50KB"; under 1024 bytes the raw double is printed, so 512
        // gives "512.0Byte".
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return size + "Byte";
        }

        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            // Going through Double.toString keeps the decimal value as printed, so HALF_UP rounds
            // the shown digits, e.g. 1.005 becomes 1.01.
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }

        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }

        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
