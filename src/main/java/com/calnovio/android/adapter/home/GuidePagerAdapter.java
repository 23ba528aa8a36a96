/*
 * Pages through a list of prebuilt views in a ViewPager. Each page is the list's view at that
 * position, added to the container when it is instantiated and removed when it is destroyed; the
 * view doubles as the page key, so isViewFromObject compares by identity.
 */
package com.calnovio.android.adapter.home;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * 引导页视图页面适配器
 */
public class GuidePagerAdapter extends PagerAdapter {
    private List<View> views;

    public GuidePagerAdapter(List<View> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views != null ? views.size() : 0;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // With a null list getCount is 0, so the pager never asks for a page and views is not
        // dereferenced here.
        View view = views.get(position);
        container.addView(view);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView(views.get(position));
    }

}
