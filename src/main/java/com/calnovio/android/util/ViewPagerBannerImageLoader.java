/*
 * Gives the banner library a Glide-based loader: each path object is turned into a string and
 * loaded into the view, with a loading drawable shown until the image arrives.
 */
package com.calnovio.android.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;
import com.youth.banner.loader.ImageLoader;

/**
 * 轮播图的图片加载（Glide）
 */
public class ViewPagerBannerImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(String.valueOf(path)).placeholder(R.drawable.icon_event_loading).into(imageView);
    }
}
