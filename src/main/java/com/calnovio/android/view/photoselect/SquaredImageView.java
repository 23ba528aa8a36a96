/*
 * An ImageView whose height is forced to its measured width, for square grid cells, with helpers
 * that load a local path or URL into it through Glide.
 */
package com.calnovio.android.view.photoselect;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

/**
 * 正方形的图片（高度等于宽度），用于照片宫格
 */
public class SquaredImageView extends AppCompatImageView {

    public SquaredImageView(Context context) {
        super(context);
    }

    public SquaredImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // The parent measures first, then the height is replaced by the width, so a column 120 px
        // wide gives a 120 x 120 cell whatever height the spec asked for.
        setMeasuredDimension(getMeasuredWidth(), getMeasuredWidth());
    }

    /**
     * 按 size x size 加载本地路径或网址的图片并裁剪铺满，失败时显示 errorRes
     */
    public void setLocalImage(Context context, String path, int errorRes, int size) {
        // Cropping to fill is the default.
        setLocalImage(context, path, errorRes, size, true);
    }

    /**
     * 按 size x size 加载本地路径或网址的图片，centerCrop 为 true 时裁剪铺满，否则完整显示；失败时显示 errorRes
     */
    public void setLocalImage(Context context, String path, int errorRes, int size, boolean centerCrop) {
        // errorRes serves both as the placeholder while loading and as the failure image.
        DrawableRequestBuilder<String> builder = Glide.with(context)
                .load(path)
                .placeholder(errorRes)
                .error(errorRes);
        // A size of zero or less skips the override, leaving Glide to size the request from the
        // view.
        if (size > 0) {
            builder.override(size, size);
        }
        if (centerCrop) {
            builder.centerCrop();
        } else {
            builder.fitCenter();
        }
        builder.into(this);
    }
}
