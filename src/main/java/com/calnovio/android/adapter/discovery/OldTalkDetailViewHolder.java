/*
 * Holds the views of the talk post row, each looked up once by id, and sets up its WebView so that
 * each bind only needs to load a URL. The WebView runs JavaScript with DOM storage, fits the page
 * to the view width with pinch zoom but no zoom buttons, bypasses the cache, and keeps navigation
 * inside itself through a WebViewClient.
 */
package com.calnovio.android.adapter.discovery;

import android.os.Build;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.view.CircleMultiImageView;
import com.calnovio.android.view.NetworkImageView;

public class OldTalkDetailViewHolder extends RecyclerView.ViewHolder {

    public TextView              tvTitle;
    public TextView              tvUserName;
    public NetworkImageView      ivHeadView;
    public ImageView             ivVip;
    public ImageView             ivCountry;
    public ImageView             ivStore;
    public TextView              tvTalkTime;
    public TextView              tvCommentCount;
    public TextView              tvBrowse;
    public CircleMultiImageView mMultiImageView;
    public ImageView ivUserAge;
    public NetworkImageView imgHonor;
    public TextView textLv;
    public WebView mWbTalkContent;

    public OldTalkDetailViewHolder(View itemView) {
        super(itemView);
        tvTitle = itemView.findViewById(R.id.talk_title_text);
        tvUserName = itemView.findViewById(R.id.talk_nick_text);
        ivHeadView = itemView.findViewById(R.id.talk_header_image);
        ivVip = itemView.findViewById(R.id.talk_certificate_image);
        ivCountry = itemView.findViewById(R.id.talk_country_image);
        ivStore = itemView.findViewById(R.id.talk_store_image);
        tvTalkTime = itemView.findViewById(R.id.talk_time_text);
        tvCommentCount = itemView.findViewById(R.id.talk_comment_num_text);
        tvBrowse = itemView.findViewById(R.id.talk_browse_num_text);
        mMultiImageView = itemView.findViewById(R.id.talk_content_multi_image);
        imgHonor = itemView.findViewById(R.id.iv_honor_bg);
        textLv = itemView.findViewById(R.id.tv_lv);
        ivUserAge = itemView.findViewById(R.id.user_age);
        mWbTalkContent = itemView.findViewById(R.id.wb_talk_content);
        // The WebView is configured once per holder rather than per bind, since the holder is
        // reused across binds.
        initWebView();
    }

    private void initWebView() {
        WebSettings settings = mWbTalkContent.getSettings();
        settings.setJavaScriptEnabled(true);

        //自适应屏幕
        settings.setUseWideViewPort(true);
        // Together with the wide viewport above, overview mode zooms out so the page width fits
        // the view.
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        // Zoom stays available by pinch gesture while the on-screen zoom buttons are hidden.
        settings.setDisplayZoomControls(false);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDomStorageEnabled(true);

        //设置加载图片加载
        settings.setBlockNetworkImage(false);
        // Every load fetches from the network rather than the cache.
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // File access is on, but pages loaded from file URLs may not read other files or other
        // origins.
        settings.setAllowFileAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //允许加载混合内容
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Setting a WebViewClient keeps link navigation inside this WebView instead of handing it
        // to another app.
        mWbTalkContent.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }

}
