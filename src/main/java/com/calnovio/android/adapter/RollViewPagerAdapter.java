/*
 * Supplies pages for a rolling banner pager from a list of BannerAD. Each page inflates a fresh
 * layout and loads its banner image, sized to the screen width by 200 dp, showing a loading
 * drawable until the image arrives.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.jude.rollviewpager.adapter.StaticPagerAdapter;

import java.util.List;

/**
 * description: 轮播ViewPager适配器
 */

public class RollViewPagerAdapter extends StaticPagerAdapter {

    private List<BannerAD> mBannerAdList;
    private int mScreenWidth;
    private Context mContext;

    public RollViewPagerAdapter(List<BannerAD> bannerAdList, Context context) {
        mBannerAdList = bannerAdList;
        mContext = context;
        // The screen width is read once here and reused for every page.
        mScreenWidth = AndroidUtils.getScreenWidth(mContext);
    }

    @Override
    public View getView(ViewGroup container, int position) {
        View rootView = View.inflate(container.getContext(), R.layout.adapter_event_banner, null);
        NetworkImageView ivBanner = (NetworkImageView) rootView.findViewById(R.id.adapter_event_banner);
        // The image URL is built for the full screen width and a fixed 200 dp height, matching the
        // space the banner fills.
        ivBanner.setImageWithUrl(PictureUtil.getAvatarUrl(mContext,
                mBannerAdList.get(position).getImg(),
                mScreenWidth, AndroidUtils.dip2px(rootView.getContext(), 200)), R.drawable.icon_event_loading);
        return rootView;
    }

    @Override
    public int getCount() {
        // The page count follows the list size, so an empty list gives no pages.
        return mBannerAdList.size();
    }
}
