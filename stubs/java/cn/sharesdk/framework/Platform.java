// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves. No sharing service or
// third-party app is reachable here: every share or sign-in tells the listener, on the main
// thread, through onError that the platform is not available.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/** One sharing / sign-in platform (WeChat, Moments, QQ). */
public abstract class Platform {

    /** The action of showUser: fetching the signed-in user's profile. */
    public static final int ACTION_USER_INFOR = 8;
    /** The action of share. */
    private static final int ACTION_SHARE = 9;

    /** Share type: an image. */
    public static final int SHARE_IMAGE = 2;

    private PlatformActionListener platformActionListener;
    private final PlatformDb db = new PlatformDb();

    /** The platform's name, as its NAME constant says. */
    protected abstract String getPlatformName();

    public void SSOSetting(boolean disable) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.platformActionListener = listener;
    }

    public PlatformActionListener getPlatformActionListener() {
        return platformActionListener;
    }

    /** What sign-in stored for this platform; nothing, since no sign-in succeeds here. */
    public PlatformDb getDb() {
        return db;
    }

    public void share(ShareParams params) {
        reportNotAvailable(ACTION_SHARE);
    }

    public void showUser(String account) {
        reportNotAvailable(ACTION_USER_INFOR);
    }

    private void reportNotAvailable(final int action) {
        final PlatformActionListener listener = platformActionListener;
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onError(Platform.this, action,
                        new IllegalStateException(getPlatformName() + " is not available on this device"));
            }
        });
    }

    /** What to share; kept as given. */
    public static class ShareParams {

        private final HashMap<String, Object> params = new HashMap<>();

        public ShareParams() {
        }

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImageData(Bitmap imageData) {
            params.put("imageData", imageData);
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setSite(String site) {
            params.put("site", site);
        }

        public void setSiteUrl(String siteUrl) {
            params.put("siteUrl", siteUrl);
        }

        public void setWxPath(String wxPath) {
            params.put("wxPath", wxPath);
        }
    }
}
