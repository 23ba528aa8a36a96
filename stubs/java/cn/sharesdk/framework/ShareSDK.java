// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves. The platforms it hands
// out report that they are not available (see Platform).
package cn.sharesdk.framework;

import android.content.Context;

import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/** Hands out the platforms by name; null for a name it does not know. */
public class ShareSDK {

    /** Nothing to set up here. */
    public static void initSDK(Context context) {
    }

    /** Nothing to release here. */
    public static void stopSDK(Context context) {
    }

    public static Platform getPlatform(String name) {
        if (Wechat.NAME.equals(name)) {
            return new Wechat();
        }
        if (WechatMoments.NAME.equals(name)) {
            return new WechatMoments();
        }
        if (QQ.NAME.equals(name)) {
            return new QQ();
        }
        return null;
    }
}
