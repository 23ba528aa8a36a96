/*
 * Builds share text, titles and landing URLs, and starts sharing in two ways. One is a bottom
 * panel where the user picks a target. The other is a direct web-page share to one platform
 * through ShareSDK. The direct routes differ only in platform name and all go through
 * shareWebPage, which fills the same parameters and uses the launcher icon when no image URL is
 * given.
 */
package com.calnovio.android.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.Gravity;

import com.calnovio.android.R;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.view.SharePopupWindow;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

/**
 * 分享：底部分享面板（SharePopupWindow），以及直接分享网页到微信、朋友圈、QQ
 */
public class ShareUtil {

    /**
     * 网页分享（ShareSDK 的 SHARE_WEBPAGE）
     */
    private static final int SHARE_WEBPAGE = 4;

    /**
     * 分享内容的最大长度
     */
    private static final int MAX_CONTENT_LENGTH = 50;

    /**
     * 分享的文字：内容的前 50 个字，没有内容时为空字符串
     */
    public static String buildShareContent(int aid, String content) {
        // Null and empty content both return "".
        if (TextUtils.isEmpty(content)) {
            return "";
        }
        // Cuts by char count. For example, a 60-character text keeps its first 50, and text of 50
        // characters or fewer is returned whole.
        return content.length() > MAX_CONTENT_LENGTH ? content.substring(0, MAX_CONTENT_LENGTH) : content;
    }

    /**
     * 分享的标题：没有标题时用应用名
     */
    public static String buildShareTitle(int aid, String title) {
        // A null or empty title falls back to a fixed app name string.
        return TextUtils.isEmpty(title) ? "我是海归" : title;
    }

    /**
     * 分享的网页地址：后台的分享页，按类型(aid)和对象id(oid)
     */
    public static String buildShareURL(int aid, String oid) {
        // For example, aid 3 and oid abc give the server base followed by
        // /html/share/detail?aid=3&oid=abc.
        return BaseAppRequest.URL_BASE_SERVER + "/html/share/detail?aid=" + aid + "&oid=" + oid;
    }

    /**
     * 在 activity 底部弹出分享面板，面板内容按 shareModel 的分享类型决定
     */
    public static void share(ShareModel shareModel, Activity activity, ShareListener listener) {
        SharePopupWindow sharePopupWindow = new SharePopupWindow(activity);
        sharePopupWindow.setPlatformActionListener(listener);
        sharePopupWindow.prepareShareWindow(shareModel);
        // The panel is anchored to the decor view, so the activity's window must already be
        // attached when this is called.
        sharePopupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 用标题、文字、图片、链接组成分享内容后弹出分享面板
     */
    public static void share(String title, String text, String imageUrl, String url, Activity activity,
                             ShareListener listener, int shareType, String uid) {
        // Packs the arguments into a ShareModel and reuses the model-based overload.
        ShareModel shareModel = new ShareModel.Builder()
                .setTitle(title)
                .setText(text)
                .setImageUrl(imageUrl)
                .setUrl(url)
                .setShareType(shareType)
                .setUid(uid)
                .build();
        share(shareModel, activity, listener);
    }

    /**
     * 邀请：分享网页给微信好友
     */
    public static void inviteFromWX(Context context, String title, String text, String imageUrl, String url,
                                    PlatformActionListener listener) {
        shareWebPage(context, Wechat.NAME, title, text, imageUrl, url, listener);
    }

    /**
     * 邀请：分享网页给 QQ 好友
     */
    public static void inviteFromQQ(Context context, String title, String text, String imageUrl, String url,
                                    PlatformActionListener listener) {
        shareWebPage(context, QQ.NAME, title, text, imageUrl, url, listener);
    }

    /**
     * 分享网页到微信朋友圈
     */
    public static void shareToWXFriend(Context context, String title, String text, String imageUrl, String url,
                                       PlatformActionListener listener) {
        shareWebPage(context, WechatMoments.NAME, title, text, imageUrl, url, listener);
    }

    /**
     * 没有图片地址时用应用图标
     */
    private static void shareWebPage(Context context, String platformName, String title, String text,
                                     String imageUrl, String url, PlatformActionListener listener) {
        Platform.ShareParams shareParams = new Platform.ShareParams();
        shareParams.setShareType(SHARE_WEBPAGE);
        shareParams.setTitle(title);
        shareParams.setText(text);
        // The same link fills url, titleUrl and siteUrl because different platforms read the link
        // from different fields.
        shareParams.setUrl(url);
        shareParams.setTitleUrl(url);
        shareParams.setSite(title);
        shareParams.setSiteUrl(url);
        // A null or empty imageUrl means the launcher icon is decoded and sent as raw image data
        // instead.
        if (!TextUtils.isEmpty(imageUrl)) {
            shareParams.setImageUrl(imageUrl);
        } else {
            shareParams.setImageData(BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher));
        }
        // The platform is looked up by name on each call. The listener set here receives that
        // share's result callbacks.
        Platform platform = ShareSDK.getPlatform(platformName);
        platform.setPlatformActionListener(listener);
        platform.share(shareParams);
    }
}
