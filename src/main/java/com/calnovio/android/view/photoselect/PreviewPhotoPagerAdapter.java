/*
 * Shows a list of photos in a ViewPager, one photo per page. Each page is a new ImageView that
 * fills the container and is loaded by Glide with fit-center scaling and an error drawable. The
 * view itself is also the page's key.
 */
package com.calnovio.android.view.photoselect;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.calnovio.android.R;

import java.util.List;

/**
 * 照片预览的分页：每页一张照片，完整显示
 */
public class PreviewPhotoPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<PhotoModel> mPhotoList;

    public PreviewPhotoPagerAdapter(Context context, List<PhotoModel> photoList) {
        this.mContext = context;
        this.mPhotoList = photoList;
    }

    @Override
    public int getCount() {
        // A null list gives zero pages, so the pager never asks instantiateItem for a page.
        return mPhotoList == null ? 0 : mPhotoList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // instantiateItem returns the ImageView as the key, so a page matches its key only when it
        // is the same object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Glide.with(mContext).load(mPhotoList.get(position).getPhotoPath())
                .error(R.drawable.mis_default_error)
                .fitCenter()
                .into(imageView);
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key is the view added in instantiateItem, so removing it takes the page out of the
        // container.
        container.removeView((View) object);
    }

    /**
     * 删除照片后，让 ViewPager 重建所有页
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
