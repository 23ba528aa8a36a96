/*
 * Pages through the given child fragments and titles each tab with the name field of the result
 * bean at the same index. Both lists are kept by reference. The title list must be at least as
 * long as the fragment list, because getCount reads only the fragments.
 */
package com.calnovio.android.adapter.search;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.calnovio.android.modle.search.SearchNewResultBean;

import java.util.List;

/**
 * Search result tabs: one child fragment per result type, titled with that type's name.
 */
public class SearchNewTabAdapter extends FragmentPagerAdapter {

    private List<Fragment> mFragmentList;
    private List<SearchNewResultBean> mTitleList;

    public SearchNewTabAdapter(FragmentManager fm, List<Fragment> fragmentList, List<SearchNewResultBean> titleList) {
        super(fm);
        this.mFragmentList = fragmentList;
        this.mTitleList = titleList;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitleList.get(position).name;
    }
}
