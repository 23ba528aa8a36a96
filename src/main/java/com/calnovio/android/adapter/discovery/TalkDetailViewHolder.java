/*
 * Holds the views of the talk detail row and prepares its WebView once, when the holder is built,
 * so TalkDetailAdapter only has to call loadUrl on it. The constructor looks up every view by id
 * and then calls initWebView, which depends on mWbTalkContent having been found first.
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
import com.calnovio.android.util.RichTextLinearLayout;
import com.calnovio.android.view.NetworkImageView;

/**
 * 话题-详情-视图持有者
 */

public class TalkDetailViewHolder extends RecyclerView.ViewHolder {

    public View topView;
    public View bestView;
    public TextView tvTitle;
    public TextView tvUserName;
    public NetworkImageView ivHeadView;
    public ImageView ivUserAge;
    public ImageView ivCountry;
    public ImageView ivStore;
    public TextView tvTalkTime;
    public TextView tvCommentCount;
    public RichTextLinearLayout mRiceTextView;
    public View vipView;
    public NetworkImageView imgHonor;
    public TextView textLv;
    /**
     * Renders the talk's HTML page. Its settings last for the holder's lifetime because they are
     * applied only in the constructor.
     */
    public WebView mWbTalkContent;

    public TalkDetailViewHolder(View itemView) {
        super(itemView);

        topView = itemView.findViewById(R.id.tv_top);
        bestView = itemView.findViewById(R.id.tv_best);
        tvTitle = itemView.findViewById(R.id.tv_talk_title);
        tvUserName = itemView.findViewById(R.id.tv_user_name);
        ivHeadView = itemView.findViewById(R.id.talk_header_image);
        ivUserAge = itemView.findViewById(R.id.user_age);
        ivCountry = itemView.findViewById(R.id.talk_country_image);
        ivStore = itemView.findViewById(R.id.talk_store_image);
        tvTalkTime = itemView.findViewById(R.id.tv_talk_time);
        tvCommentCount = itemView.findViewById(R.id.tv_comment_count);
        mRiceTextView = itemView.findViewById(R.id.et_new_content);
        vipView = itemView.findViewById(R.id.talk_certificate_image);
        imgHonor = itemView.findViewById(R.id.iv_honor_bg);
        textLv = itemView.findViewById(R.id.tv_lv);
        mWbTalkContent = itemView.findViewById(R.id.wb_talk_content);
        // Must follow the lookup of mWbTalkContent, since initWebView reads its settings.
        initWebView();
    }

    private void initWebView() {
        WebSettings webSetting = mWbTalkContent.getSettings();
        webSetting.setJavaScriptEnabled(true);
        webSetting.setUseWideViewPort(true);  //将图片调整到适合webview的大小
        webSetting.setLoadWithOverviewMode(true);  // 缩放至屏幕的大小

        webSetting.setBuiltInZoomControls(true);  //设置内置的缩放控件
        webSetting.setSupportZoom(true);  //支持缩放。若为false，则该WebView不可缩放
        webSetting.setDisplayZoomControls(false); //隐藏原生的缩放控件

        webSetting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSetting.setJavaScriptCanOpenWindowsAutomatically(true); //支持通过JS打开新窗口
        webSetting.setDomStorageEnabled(true); // 开启 DOM storage API 功能
        webSetting.setBlockNetworkImage(false);// 是否阻止网络图像

        // LOAD_NO_CACHE makes each load fetch from the network instead of reusing cached copies.
        webSetting.setCacheMode(WebSettings.LOAD_NO_CACHE); //设置缓存模式
        webSetting.setAllowFileAccess(true); // 设置可以访问文件
        webSetting.setAllowFileAccessFromFileURLs(false);//不允许file页面中的JS读取其他File
        webSetting.setAllowUniversalAccessFromFileURLs(false);//不允许file页面中的JS跨域访问

        // setMixedContentMode exists only from API 21 (Lollipop), hence the version check.
        // Compatibility mode lets secure pages load some insecure content, such as images.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSetting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        // Setting a WebViewClient keeps navigation inside this WebView instead of handing links to
        // another app; the override returns the default result.
        mWbTalkContent.setWebViewClient(new WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                return super.shouldOverrideUrlLoading(view, request);
            }
        });
    }
}
