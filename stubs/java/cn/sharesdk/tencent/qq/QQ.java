// Stand-in for ShareSDK (cn.sharesdk, MobTech), which no registry serves. Not available here
// (see Platform).
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

/** The QQ platform. */
public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    protected String getPlatformName() {
        return NAME;
    }
}
