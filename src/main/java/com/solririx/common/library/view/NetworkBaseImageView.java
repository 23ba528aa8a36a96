/*
 * Extends RoundedImageView with overloads that load an image from a URL string or a File into this
 * view through Glide. Each overload builds one Glide request with a placeholder and no load
 * animation, then calls into(this), so a later call on the same view replaces the earlier request.
 * The String overloads that take a resource id all lead to the four-argument version, which can
 * switch off both the memory and disk caches. The width and height overloads can fix the decoded
 * size and center-crop the image.
 */
package com.solririx.common.library.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.makeramen.roundedimageview.RoundedImageView;

import java.io.File;

/**
 * 封装此控件主要是为glid图片加载提供缓存服务:
 * 1:在不同界面或者刷新下使得图片缓除了存在内存中也可缓存在磁盘
 * 2:方便处理错误图片加载失败时候的状态
 */
public class NetworkBaseImageView extends RoundedImageView {

    public NetworkBaseImageView(Context context) {
        super(context);
    }

    public NetworkBaseImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NetworkBaseImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * 加载图片资源
     * @param url               地址
     * @param placeholderRes    预显示图片资源
     * @param errorDrawable     错误加载的图片
     */
    public void setImageWithUrl(String url, Drawable placeholderRes, Drawable errorDrawable) {
        DrawableRequestBuilder<String> builder = Glide.with(getContext().getApplicationContext()) // 这里使用getApplicationContext可以避免图片加载依赖了当前Activity的生命周期
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(placeholderRes);

        // The error image is set only when one is given.
        if (errorDrawable != null) {
            builder.error(errorDrawable);
        }
        builder.into(this);
    }
    /**
     * 加载图片资源
     * @param url               地址
     * @param placeholderRes    预显示图片资源
     * @param errorDrawable     错误加载的图片
     */
    public void setImageWithUrl(String url, int placeholderRes, Drawable errorDrawable, boolean disableImageCache) {
        // A null or empty url becomes "", so the contains check below cannot throw.
        url=TextUtils.isEmpty(url)?"":url;
        // Any url containing "storage" is treated as a local file path and replaced by its
        // absolute form; a path that is already absolute stays the same.
        if (url.contains("storage")) {
            File file = new File(url);
            url = file.getAbsolutePath();
        }
        // ALL caches both the source and the transformed image on disk; NONE is used when caching
        // is disabled. dontAnimate drops the fade, so the image appears at once, including from cache.
        Glide.with(getContext().getApplicationContext())
                .load(url)
                .diskCacheStrategy(disableImageCache ? DiskCacheStrategy.NONE : DiskCacheStrategy.ALL)
                .skipMemoryCache(disableImageCache)
                .dontAnimate()
                .placeholder(placeholderRes)
                .error(errorDrawable)
                .into(this);
    }

    public void setImageWithUrl(String url, int placeholderRes, Drawable errorDrawable) {
        // Caching stays on, so both Glide caches are used.
        setImageWithUrl(url, placeholderRes, errorDrawable, false);
    }

    public void setImageWithUrl(String url, int placeholderRes) {
        setImageWithUrl(url, placeholderRes, null);
    }

    /**
     * Same as the first String overload, except that the placeholder is a resource id and the
     * source is a File.
     */
    public void setImageWithUrl(File file, int placeholderRes, Drawable errorDrawable) {
        DrawableRequestBuilder<File> builder = Glide.with(getContext().getApplicationContext()) // 这里使用getApplicationContext可以避免图片加载依赖了当前Activity的生命周期
                .load(file)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .dontAnimate()
                    .placeholder(placeholderRes);
        if (errorDrawable != null) {
                builder.error(errorDrawable);
            }
            builder.into(this);
    }
    public void setImageWithUrl(File file, int placeholderRes) {
        setImageWithUrl(file, placeholderRes, null);
    }
    public void setImageWithUrl(String url, int placeholderRes, int width, int height, boolean cropFit) {
        // This request uses the view's own context rather than the application context, so Glide
        // ties it to that context's lifecycle.
        DrawableRequestBuilder<String> builder = Glide.with(getContext())
                .load(url)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .dontAnimate()
                .placeholder(placeholderRes);
        // The size is fixed only when both width and height are non-zero; a 0 in either keeps
        // Glide's default sizing from the view.
        if (width != 0 && height != 0) {
            builder.override(width, height);
        }
        //图片自适应
        if (cropFit) {
            builder.centerCrop();
        }
        builder.into(this);
    }

    public void setImageWithUrl(String url, int placeholderRes, int width, int height) {
        // Center-crop is turned on by default for this shorter overload.
        setImageWithUrl(url, placeholderRes, width, height, true);
    }
}
