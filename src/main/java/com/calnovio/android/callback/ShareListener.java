/*
 * ShareSDK platform action listener that passes a fixed message to AndroidUtils.showToast for each
 * share outcome: completion, error or cancellation. The platform, action code, result map and
 * error are ignored.
 */
package com.calnovio.android.callback;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.calnovio.android.util.AndroidUtils;

import java.util.HashMap;

/**
 * 分享回调处理
 */
public class ShareListener implements PlatformActionListener {
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        AndroidUtils.showToast("分享成功");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
        AndroidUtils.showToast("分享失败");
    }

    @Override
    public void onCancel(Platform platform, int i) {
        AndroidUtils.showToast("取消分享");
    }
}
