/*
 * Vertical container that appends text blocks and images one after another, so the display order
 * is the call order. Content is replaced by clearing and appending again. Images load through
 * Glide into full-width views that keep their aspect ratio and show a loading drawable until
 * ready. Network images can also open a full-screen viewer over a list.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;
import com.solririx.common.library.widget.ImageViewerActivity;

import java.io.File;
import java.util.ArrayList;

/**
 * 图文内容的展示：文字段和图片按添加顺序竖向排列
 */
public class RichTextLinearLayout extends LinearLayout {

    public RichTextLinearLayout(Context context) {
        // Delegates to the two-argument constructor, so instances created in code and from XML
        // both get vertical orientation.
        this(context, null);
    }

    public RichTextLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    /**
     * 在末尾加一段文字
     */
    public void addTextViewAtIndex(String text) {
        addTextViewAtIndex(text, null);
    }

    /**
     * 在末尾加一段文字，点击时执行 listener
     */
    public void addTextViewAtIndex(String text, View.OnClickListener listener) {
        TextView textView = new TextView(getContext());
        textView.setText(text);
        textView.setTextColor(getResources().getColor(R.color.txt_color));
        // Adds 4dp of extra space between lines with a multiplier of 1. The 5dp padding above and
        // below separates consecutive blocks.
        textView.setLineSpacing(AndroidUtils.dip2px(getContext(), 4), 1.0f);
        int padding = AndroidUtils.dip2px(getContext(), 5);
        textView.setPadding(0, padding, 0, padding);
        if (listener != null) {
            textView.setOnClickListener(listener);
        }
        addView(textView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 在末尾加一张本地图片
     */
    public void addImageViewAtIndex(String localImagePath) {
        ImageView imageView = createImageView();
        // Wrapping the path in a File makes Glide read it from disk rather than treat it as a URL.
        Glide.with(getContext()).load(new File(localImagePath)).placeholder(R.drawable.icon_event_loading).into(imageView);
        addView(imageView);
    }

    /**
     * 在末尾加一张网络图片。canClick 为 true 时点击后从 imageUrls 的第 index 张开始查看大图
     */
    public void addImageViewAtIndex(String imageUrl, boolean canClick, final ArrayList<String> imageUrls, final int index) {
        ImageView imageView = createImageView();
        Glide.with(getContext()).load(imageUrl).placeholder(R.drawable.icon_event_loading).into(imageView);
        if (canClick) {
            // The viewer gets the same list reference and the index captured here. The index
            // should be this image's position within imageUrls so the viewer opens on it, and
            // changes made to the list before the click are seen by the viewer.
            imageView.setOnClickListener(v -> ImageViewerActivity.startActivity(getContext(), imageUrls, index,
                    R.drawable.icon_event_loading));
        }
        addView(imageView);
    }

    private ImageView createImageView() {
        ImageView imageView = new ImageView(getContext());
        // adjustViewBounds with a WRAP_CONTENT height lets the height follow the image's aspect
        // ratio at full width.
        imageView.setAdjustViewBounds(true);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        int padding = AndroidUtils.dip2px(getContext(), 5);
        imageView.setPadding(0, padding, 0, padding);
        imageView.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return imageView;
    }

    /**
     * 清空所有内容
     */
    public void clearAllLayout() {
        removeAllViews();
    }
}
