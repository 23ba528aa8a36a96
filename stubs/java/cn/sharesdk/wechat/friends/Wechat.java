// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves. Not available here
// (see Platform).
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;

/** The Wechat platform. */
public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    protected String getPlatformName() {
        return NAME;
    }
}
