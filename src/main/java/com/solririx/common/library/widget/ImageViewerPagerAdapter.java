/*
 * Supplies one ImageView page per picture string, loaded through Glide and scaled to fit. Each
 * page view is itself the key returned to the ViewPager, so isViewFromObject is an identity check
 * and destroyItem removes that same view.
 */
package com.solririx.common.library.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

import java.util.List;

/**
 * 看大图的分页：每页一张图片完整显示，加载时和失败时显示 defaultImage；点击图片关闭看图页
 */
public class ImageViewerPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<String> mPicList;
    private final int mDefaultImage;

    public ImageViewerPagerAdapter(Context context, List<String> picList, int defaultImage) {
        this.mContext = context;
        this.mPicList = picList;
        this.mDefaultImage = defaultImage;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages rather than failing.
        return mPicList == null ? 0 : mPicList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        DrawableRequestBuilder<String> builder = Glide.with(mContext).load(mPicList.get(position)).fitCenter();
        // 0 means no default image, so no placeholder or error drawable is set.
        if (mDefaultImage != 0) {
            builder.placeholder(mDefaultImage).error(mDefaultImage);
        }
        builder.into(imageView);
        // Tapping a page closes the viewer only when the context is an Activity; with any other
        // context the page has no click action.
        if (mContext instanceof Activity) {
            imageView.setOnClickListener(v -> ((Activity) mContext).finish());
        }
        // The adapter must add the page to the container itself before returning it.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}
