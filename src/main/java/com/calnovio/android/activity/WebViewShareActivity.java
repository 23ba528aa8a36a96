package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;

/**
 * In-app browser opened from circle ads and link cards and from official messages.
 */
public class WebViewShareActivity extends BaseAppActivity {

    public static final String KEY_TITLE = "title";
    public static final String KEY_URL = "url";

    private WebView mWebView;

    /**
     * otherBrowser true (the server's other_browser flag "1") hands the url to the system browser
     * instead. The last flag (true from official messages, false from the circle feed) changes
     * nothing in how the page is shown.
     */
    public static void jumpActivity(Context context, String title, String url, boolean otherBrowser, boolean fromMessage) {
        if (otherBrowser) {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            return;
        }
        Intent intent = new Intent(context, WebViewShareActivity.class);
        intent.putExtra(KEY_TITLE, title);
        intent.putExtra(KEY_URL, url);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_webview_share;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar(getIntent().getStringExtra(KEY_TITLE), true);
        mWebView = (WebView) findViewById(R.id.webview);
        mWebView.getSettings().setJavaScriptEnabled(true);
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
