// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves. No sign-in succeeds
// here, so nothing is ever stored in it.
package cn.sharesdk.framework;

import java.util.HashMap;

/** What a platform's sign-in stored: the user id and other values by key. */
public class PlatformDb {

    private final HashMap<String, String> values = new HashMap<>();

    public String getUserId() {
        return values.get("userID");
    }

    public String get(String key) {
        return values.get(key);
    }
}
