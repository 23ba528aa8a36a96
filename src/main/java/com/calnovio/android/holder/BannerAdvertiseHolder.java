/*
 * Shows a list of banner ads as an auto-playing image carousel inside one recycler row. The
 * constructor finds the banner view, may fix its height, and prepares an image loader and the
 * screen width. initView then gives the carousel image URLs built from the ads and routes each
 * click back to the same list by position, so the URL list and the ad list must stay
 * index-aligned.
 */
package com.calnovio.android.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewPagerBannerImageLoader;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerAdvertiseHolder extends RecyclerView.ViewHolder {
    private Context mContext;
    private ImageLoader imageLoader;
    private int mScreenWidth;
    /**
     * Set by the first initView call; once it is non-null, later calls return early, so a recycled
     * holder keeps showing its first list.
     */
    private List<BannerAD> mBannerAdList;
    private Banner bannerView;

    public BannerAdvertiseHolder(View rootView, int rvRootWidth) {
        super(rootView);
        mContext = rootView.getContext();

        bannerView = (Banner) rootView.findViewById(R.id.roll_pager);

        // A value of 0, as the one-argument constructor passes, leaves the layout height alone;
        // otherwise the height is set to that value, so 1080 gives a banner 1080 pixels tall.
        if (rvRootWidth != 0) {
            ViewGroup.LayoutParams params = bannerView.getLayoutParams();
            params.height = rvRootWidth;
            bannerView.setLayoutParams(params);
        }
        if (imageLoader == null) {
            imageLoader = new ViewPagerBannerImageLoader();
        }
        mScreenWidth = AndroidUtils.getScreenWidth(mContext);
    }

    public BannerAdvertiseHolder(View rootView) {
        this(rootView, 0);
    }

    public void initView(final List<BannerAD> mBannerAdList) {
        if (this.mBannerAdList != null) {
            return;
        }
        this.mBannerAdList = mBannerAdList;
        bannerView.setImageLoader(imageLoader);
        bannerView.setImages(getStringList(mBannerAdList));
        bannerView.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                BannerAD bannerAD = mBannerAdList.get(position);
                CommonManager.newInstance().sendAdvertiseID(bannerAD.getAd_id(), null);
                if (DialogUtils.checkUserLogin(mContext)) {
                    // An is_out of 0 opens an in-app screen chosen by aid and oid. Any other value
                    // loads the url in WebViewActivity, passing true as the last argument only
                    // when other_browser equals "1".
                    if (bannerAD.getIs_out() == 0) {
                        JumpUtils.toActivityByAID(mContext, bannerAD.getIntAid(), bannerAD.getOid(), false);
                    } else
                        WebViewActivity.jumpActivity(mContext, "", bannerAD.getUrl(), "1".equals(bannerAD.getOther_browser()));
                }
            }
        });
        bannerView.start();
    }

    private List<String> getStringList(List<BannerAD> bannerADs) {
        List<String> data = new ArrayList<>();
        for (int i = 0; i < bannerADs.size(); i++) {
            // Each URL is requested at screen width by 200 dp in pixels, with one URL per ad in
            // list order.
            data.add(PictureUtil.getAvatarUrl(mContext, bannerADs.get(i).getImg(),
                    mScreenWidth, AndroidUtils.dip2px(mContext, 200)));
        }
        return data;
    }
}
