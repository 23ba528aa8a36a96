/*
 * Adds overloads that forward to NetworkBaseImageView's setImageWithUrl and always pass
 * R.drawable.icon_event_loading as the placeholder, so callers supply only a url or a file.
 */
package com.calnovio.android.view;

import android.content.Context;
import android.util.AttributeSet;

import com.calnovio.android.R;
import com.solririx.common.library.view.NetworkBaseImageView;

import java.io.File;

/**
 * 网络图片控件（Glide 加载，可圆角/圆形），在 NetworkBaseImageView 上补充不带占位图参数的加载方法
 */
public class NetworkImageView extends NetworkBaseImageView {

    public NetworkImageView(Context context) {
        super(context);
    }

    public NetworkImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加载网络图片或本地路径，占位图为默认的加载图
     */
    public void setImageWithUrl(String url) {
        setImageWithUrl(url, R.drawable.icon_event_loading);
    }

    /**
     * 加载本地文件，占位图为默认的加载图
     */
    public void setImageWithUrl(File file) {
        setImageWithUrl(file, R.drawable.icon_event_loading);
    }

    /**
     * 投票图片：裁剪铺满控件
     */
    public void setVoteImageWithUrl(String url) {
        // Uses the five-argument base overload with 0, 0 and true; what those values do is decided
        // by NetworkBaseImageView.
        setImageWithUrl(url, R.drawable.icon_event_loading, 0, 0, true);
    }
}
