// Stand-in for GalleryFinal (cn.finalteam:galleryfinal), which no registry serves.
// Written from the app's callers. There is no picker screen: a gallery call takes the newest
// picture in the device's picture folder (Environment.DIRECTORY_PICTURES, sub-folders included),
// and a camera call reports that no camera is available.
package cn.finalteam.galleryfinal;

import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import cn.finalteam.galleryfinal.model.PhotoInfo;

/**
 * Picks pictures and hands them to the caller's {@link OnHanlderResultCallback} on the main
 * thread, with the request code the caller gave.
 */
public class GalleryFinal {

    public interface OnHanlderResultCallback {
        void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHandlerFailure(int requestCode, String errorMsg);
    }

    private static final String[] IMAGE_SUFFIXES = {".jpg", ".jpeg", ".png", ".gif", ".webp", ".bmp"};

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    /** Picks one picture: the newest in the picture folder. */
    public static void openGallerySingle(final int requestCode, FunctionConfig config,
                                         final OnHanlderResultCallback callback) {
        File newest = newestPicture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        if (newest == null) {
            deliverFailure(requestCode, "没有找到图片", callback);
            return;
        }
        PhotoInfo info = new PhotoInfo();
        info.setPhotoPath(newest.getAbsolutePath());
        final List<PhotoInfo> result = new ArrayList<>();
        result.add(info);
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onHandlerSuccess(requestCode, result);
                }
            }
        });
    }

    /**
     * Picks several pictures: the ones the config already holds as chosen, plus the newest in the
     * picture folder when it is not among them and the most allowed is not reached.
     */
    public static void openGalleryMuti(final int requestCode, FunctionConfig config,
                                       final OnHanlderResultCallback callback) {
        final List<PhotoInfo> result = new ArrayList<>(config.selected);
        File newest = newestPicture(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES));
        boolean chosen = false;
        for (PhotoInfo info : result) {
            chosen |= newest != null && newest.getAbsolutePath().equals(info.getPhotoPath());
        }
        if (newest != null && !chosen && result.size() < config.mutiSelectMaxSize) {
            PhotoInfo info = new PhotoInfo();
            info.setPhotoPath(newest.getAbsolutePath());
            result.add(info);
        }
        if (result.isEmpty()) {
            deliverFailure(requestCode, "没有找到图片", callback);
            return;
        }
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onHandlerSuccess(requestCode, result);
                }
            }
        });
    }

    /** Takes a picture with the camera; there is none here, so the caller hears a failure. */
    public static void openCamera(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        deliverFailure(requestCode, "没有可用的相机", callback);
    }

    private static void deliverFailure(final int requestCode, final String message,
                                       final OnHanlderResultCallback callback) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                if (callback != null) {
                    callback.onHandlerFailure(requestCode, message);
                }
            }
        });
    }

    private static File newestPicture(File dir) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return null;
        }
        File newest = null;
        for (File file : files) {
            File candidate = file.isDirectory() ? newestPicture(file) : (isImage(file) ? file : null);
            if (candidate != null && (newest == null || candidate.lastModified() > newest.lastModified())) {
                newest = candidate;
            }
        }
        return newest;
    }

    private static boolean isImage(File file) {
        String name = file.getName().toLowerCase(Locale.US);
        for (String suffix : IMAGE_SUFFIXES) {
            if (name.endsWith(suffix)) {
                return true;
            }
        }
        return false;
    }
}
