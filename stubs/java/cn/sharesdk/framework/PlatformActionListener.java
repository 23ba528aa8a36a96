// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves.
package cn.sharesdk.framework;

import java.util.HashMap;

/** Outcome of a share or sign-in action. */
public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
