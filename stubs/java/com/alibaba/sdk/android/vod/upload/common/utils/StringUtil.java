// Stand-in for the string helper of Aliyun's VOD upload SDK, which no registry serves; the app
// uses nothing else of that SDK.
package com.alibaba.sdk.android.vod.upload.common.utils;

/** String checks. */
public class StringUtil {

    /** True for null and for the empty string. */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
