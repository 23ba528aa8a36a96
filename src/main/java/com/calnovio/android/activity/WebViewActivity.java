package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.network.BaseAppRequest;

/**
 * In-app browser: shows one page with the given title. Ads, agreements, help and rule pages, link
 * cards and messages open here.
 */
public class WebViewActivity extends BaseAppActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    /**
     * Pages on the app's own web host. BaseAppRequest.URL_BASE_SERVER is set when the app starts,
     * before this class is first used.
     */
    public static final String URL_SHARE_PROTOCOL = BaseAppRequest.URL_BASE_SERVER + "/html/share/protocol";
    public static final String URL_SHARE_RRIVACY = BaseAppRequest.URL_BASE_SERVER + "/html/share/privacy";
    public static final String URL_USE_PRIVACY = BaseAppRequest.URL_BASE_SERVER + "/html/use/privacy";
    public static final String URL_USE_HEIP = BaseAppRequest.URL_BASE_SERVER + "/html/use/help";
    public static final String URL_USE_GRADE = BaseAppRequest.URL_BASE_SERVER + "/html/use/grade";
    public static final String SCORE_RULE = BaseAppRequest.URL_BASE_SERVER + "/html/use/score";

    private WebView mWebView;

    public static void jumpActivity(Context context, String title, String url) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    /**
     * otherBrowser true (the server's other_browser flag "1") hands the url to the system browser
     * instead.
     */
    public static void jumpActivity(Context context, String title, String url, boolean otherBrowser) {
        if (otherBrowser) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        } else {
            jumpActivity(context, title, url);
        }
    }

    /**
     * The callers' page kinds (2 agreements, 3 help, 4 rules, -1 links and messages) are all shown
     * the same way.
     */
    public static void jumpActivity(Context context, String title, String url, int type) {
        jumpActivity(context, title, url);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar(getIntent().getStringExtra(KEY_TITLE), true);
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Links inside the page stay in this screen.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(getIntent().getStringExtra(KEY_URL));
    }

    @Override
    protected void onDestroy() {
        if (mWebView != null) {
            mWebView.stopLoading();
            mWebView.destroy();
        }
        super.onDestroy();
    }
}
