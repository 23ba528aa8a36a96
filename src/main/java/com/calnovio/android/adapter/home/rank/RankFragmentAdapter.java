/*
 * Supplies the two ranking tabs, each backed by a new RankFragment. Position 0 is the overall
 * list, set up with "all" and an empty code and name. Position 1 is the region list, set up with
 * "region" and the code and name given to the constructor, and the tab count and titles come from
 * the fragments array.
 */
package com.calnovio.android.adapter.home.rank;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calnovio.android.fragment.home.RankFragment;

public class RankFragmentAdapter extends FragmentPagerAdapter {
    /**
     * Tab titles in page order; the array's length also sets getCount.
     */
    private String[] fragments = {"总榜单", "地区榜"};
    private String regionCode, regionName;

    public RankFragmentAdapter(FragmentManager fm, Context mContext, String regionCode, String
            regionName) {
        super(fm);
        this.regionCode = regionCode;
        this.regionName = regionName;
    }

    @Override
    public Fragment getItem(int position) {
        RankFragment fragment = new RankFragment();
        switch (position) {
            case 0:
                fragment.setInfo("all", "", "");
                return fragment;
            case 1:
                fragment.setInfo("region", regionCode, regionName);
                return fragment;
            default:

                return getItem(position);
        }
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return fragments[position];
    }

    @Override
    public Parcelable saveState() {
        return null;
    }
}
