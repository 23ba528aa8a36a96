/*
 * Shows the invite page returned for the logged-in user in a WebView. It lets the user share a
 * screenshot of that page to WeChat friends, WeChat Moments or QQ through ShareSDK, or open the
 * address-book invite screen. At start-up the invite URL is requested from ProjectInfoManager;
 * onRequestSuccess stores it in path, and initWebView loads it after syncCookie has handled the
 * access-token cookie. Once MyWebChromeClient reports 100% progress, it closes the progress dialog
 * and sets isImgReady, which getImgPath needs before it renders mScrollView to an image file and
 * keeps the path in share_image. Each share first asks for storage permissions, and this activity
 * receives the platform callbacks.
 */
package com.calnovio.android.activity.home;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.baidu.mobstat.StatService;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.AddressListActivityNew;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.modle.InviteUserBean;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ImageUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.VersionUtil;
import com.calnovio.android.util.rxPermissions.RxPermissions;

import java.util.HashMap;
import java.util.Locale;

public class ShareInviteNewActivity extends BaseAppActivity implements IBaseRequestCallback<InviteUserBean>, PlatformActionListener {

    @BindView(R.id.scrollView)
    RelativeLayout mScrollView;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.img_logo)
    ImageView mImgLogo;

    /**
     * Invite URL from InviteUserBean.url; it stays null when the request fails, and initWebView
     * still runs in that case.
     */
    private String path;
    /**
     * Full-screen view and its callback from the web page; they are held between onShowCustomView
     * and onHideCustomView.
     */
    private View xCustomView;
    private WebChromeClient.CustomViewCallback mCustomViewCallback;
    private Platform platform_wxFriend;
    private Platform platform_circle;
    private Platform platform_qqFriend;
    /**
     * Path of the rendered page image. Once it is non-empty, getImgPath does not render again, so
     * every later share reuses the same file.
     */
    private String share_image;
    /**
     * Set true when a granted share starts and reset to false whenever a share stops early.
     */
    private boolean isClick = false;

    /**
     * Set when the page reaches 100% load progress; getImgPath renders nothing before that.
     */
    private boolean isImgReady;

    @Override
    protected int getLayout() {
        return R.layout.activity_share_invite_new;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("邀请好友",true);
        mToolbar.setNavigationIcon(R.drawable.ic_share_close2);

        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        // Without a logged-in user the screen closes before any request is sent.
        if(userInfo== null){
            finish();
            showToast("网络连接异常，请稍后再试");
            return;
        }
        // The dialog is closed either when the page reaches 100% or in onRequestError.
        showProgressDialog();
        ProjectInfoManager.newInstance().inviteUser(AccountManager.newInstance().getLoginUid(), this);
    }

    private void initWebView() {
        //同步cookie
        syncCookie(path);
        mWebView.loadUrl(path);
        mWebView.setWebViewClient(new MyWebViewClient());
        mWebView.setWebChromeClient(new MyWebChromeClient());
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        String ua = webSettings.getUserAgentString();
        // Appends an app marker with the version code to the WebView's user agent.
        webSettings.setUserAgentString(ua + " CalnoVioAPP/" + VersionUtil.getVersionCode(this));
        webSettings.setUseWideViewPort(true);
        webSettings.setDisplayZoomControls(false);
        webSettings.setLoadWithOverviewMode(true);
        StatService.trackWebView(this, mWebView, new MyWebChromeClient());
    }

    /**
     * The address-book button opens its screen directly. The three share buttons run their share
     * method only after both storage permissions are granted.
     */
    @OnClick({R.id.invite_weixin_bg, R.id.invite_friend_bg, R.id.invite_qq_bg, R.id.invite_address_bg})
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.invite_address_bg://通讯录
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.yq_share_totxl);
                startActivity(new Intent(ShareInviteNewActivity.this,AddressListActivityNew.class));
                break;

            case R.id.invite_weixin_bg://微信好友
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.yq_share_towxf);
                                if (!isClick) isClick = true;
                                share_WxFriend();
                            } else {
                                showToast("未获取权限！");
                            }
                        });

                break;
            case R.id.invite_friend_bg://微信朋友圈
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.yq_share_towxp);
                                if (!isClick) isClick = true;
                                share_CircleFriend();
                            } else {
                                showToast("未获取权限！");
                            }
                        });

                break;
            case R.id.invite_qq_bg://QQ好友
                new RxPermissions(this)
                        .request(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                                Manifest.permission.READ_EXTERNAL_STORAGE)
                        .subscribe(granted -> {
                            if (granted) {
                                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.yq_share_toqqf);
                                if (!isClick) isClick = true;
                                share_QQFriend();
                            } else {
                                showToast("未获取权限！");
                            }
                        });

                break;
        }
    }

    private void share_CircleFriend() {

        // The WeChat paths first check that the WeChat client is installed; the QQ path has no
        // such check.
        if (!AndroidUtils.hasAppInstalled("com.tencent.mm", this)) {
            showToast("请先安装微信");
            isClick = false;
            return;
        }

        // If the page has not finished loading, no image is produced and nothing is shared; only
        // the "generating" toast appears.
        getImgPath();
        if (TextUtils.isEmpty(share_image)) {
            isClick = false;
            return;
        }
        platform_circle = ShareSDK.getPlatform(WechatMoments.NAME);

        //设置要分享的资料的参数 比如分享的标题 分享的图片等等
        Platform.ShareParams paramsWeiXin = new Platform.ShareParams();
        // Shares only a local image file, with no title, text or link.
        paramsWeiXin.setShareType(Platform.SHARE_IMAGE);
        paramsWeiXin.setImagePath(share_image);

        platform_circle.setPlatformActionListener(this); //设置分享事件回调
        //执行分享
        platform_circle.share(paramsWeiXin);
    }
    private void share_WxFriend() {

        if (!AndroidUtils.hasAppInstalled("com.tencent.mm", this)) {
            showToast("请先安装微信");
            isClick = false;
            return;
        }

        getImgPath();
        if (TextUtils.isEmpty(share_image)) {
            isClick = false;
            return;
        }
        platform_wxFriend = ShareSDK.getPlatform(Wechat.NAME);
        //设置要分享的资料的参数 比如分享的标题 分享的图片等等
        Platform.ShareParams paramsWeiXin = new Platform.ShareParams();
        paramsWeiXin.setShareType(Platform.SHARE_IMAGE);
        paramsWeiXin.setImagePath(share_image);
        platform_wxFriend.setPlatformActionListener(this); //设置分享事件回调
        //执行分享
        platform_wxFriend.share(paramsWeiXin);
    }

    private void share_QQFriend() {

        getImgPath();
        if (TextUtils.isEmpty(share_image)) {
            isClick = false;
            return;
        }

        platform_qqFriend = ShareSDK.getPlatform(QQ.NAME);

        //设置要分享的资料的参数 比如分享的标题 分享的图片等等
        Platform.ShareParams paramsWeiXin = new Platform.ShareParams();
        paramsWeiXin.setShareType(Platform.SHARE_IMAGE);
        paramsWeiXin.setImagePath(share_image);


        platform_qqFriend.setPlatformActionListener(this); //设置分享事件回调
        //执行分享
        platform_qqFriend.share(paramsWeiXin);
    }

    /**
     * Renders only when there is no image yet and the page is ready. mImgLogo is shown just for
     * the capture, so it appears in the image but not on screen. The width is the screen width and
     * the height is mScrollView's height. In every other case, including when an image already
     * exists, it only shows a "generating image" toast.
     */
    private void getImgPath() {
        if(TextUtils.isEmpty(share_image)&&isImgReady) {
            mImgLogo.setVisibility(View.VISIBLE);
            DisplayMetrics dm = new DisplayMetrics();
             getWindowManager().getDefaultDisplay().getMetrics(dm);
            int width = dm.widthPixels;
            int height = mScrollView.getHeight();
            share_image = ImageUtils.getViewBitmap(mScrollView, width, height, "makemone2" , this);
            mImgLogo.setVisibility(View.GONE);
        }else{
            showToast("正在生成图片~");
        }
    }

    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        showToast("分享成功~");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {

    }

    @Override
    public void onCancel(Platform platform, int i) {

    }

    @Override
    public void onRequestSuccess(InviteUserBean inviteUserBean) {
        // The progress dialog stays open here and is closed by the page's progress callback.
        path = inviteUserBean.url;
        initWebView();
    }

    @Override
    public void onRequestError(int code, String msg) {
        // Loads the WebView with whatever path holds, closes the dialog and shows a network-error
        // toast.
        initWebView();
        dismissProgressDialog();
        showToast("网络连接异常，请稍后再试");
    }

    private void syncCookie(String url) {
        //同步cookie
        String authToken = SharedPreferencesUtil.getStringByKey(ShareInviteNewActivity.this,"access_token", "");
        if (Build.VERSION.SDK_INT < 21) {
            CookieSyncManager.createInstance(this);
        }
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.removeAllCookie();
        if (!isCookieHost(url)) {
            return;
        }
        String cookieValue = "access_token=" + authToken+";domain=.invite-app.example;expire=2592000;";
        cookieManager.setCookie(url, cookieValue);
    }

    /**
     * Accepts the exact host or any subdomain of it, ignoring case. The leading dot in the
     * endsWith check rejects a host that only ends with the same letters without a dot before
     * them. Empty URLs and URLs without a host return false.
     */
    private boolean isCookieHost(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase(Locale.ROOT);
        return host.equals("invite-app.example") || host.endsWith(".invite-app.example");
    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            syncCookie(url);
            view.loadUrl(url);
            return true;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }
    }

    private class MyWebChromeClient extends WebChromeClient {

        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            // Full progress marks the page as ready to capture and ends the loading dialog.
            if (newProgress == 100) {
                dismissProgressDialog();
                isImgReady = true;
            }
            super.onProgressChanged(view, newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);//设置成横屏模式
            mWebView.setVisibility(View.INVISIBLE);
            if (xCustomView != null) {
                callback.onCustomViewHidden();
                return;
            }
            xCustomView = view;
            mCustomViewCallback = callback;
            ((ViewGroup) getWindow().getDecorView()).addView(view, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }

        @Override
        public void onHideCustomView() {
            // Undoes onShowCustomView: portrait again, view removed, callback notified, WebView
            // shown.
            if (xCustomView == null) return;
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
            xCustomView.setVisibility(View.GONE);
            ((ViewGroup) getWindow().getDecorView()).removeView(xCustomView);
            xCustomView = null;
            mCustomViewCallback.onCustomViewHidden();
            mWebView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first steps through the WebView's history and leaves the screen only when there is
        // none.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (mWebView != null && mWebView.canGoBack()) {
                mWebView.goBack();
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            // Loading is stopped and the WebView destroyed before the activity itself is torn
            // down.
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void finish() {
        super.finish();
        // Every finish, including the early one without a user, plays the close animation.
        overridePendingTransition(0, R.anim.activity_close);
    }
}
