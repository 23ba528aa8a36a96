// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves. Not available here
// (see Platform).
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;

/** The WechatMoments platform. */
public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    protected String getPlatformName() {
        return NAME;
    }
}
