/*
 * Supplies the home screen's pager tabs: position 0 builds a RecommendFragment and position 1 a
 * NearbyUserFragment, while the page count and tab titles come straight from the title array given
 * to the constructor.
 */
package com.calnovio.android.adapter.personal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.view.ViewGroup;

import com.calnovio.android.fragment.home.NearbyUserFragment;
import com.calnovio.android.fragment.home.RecommendFragment;

public class HomeFragmentAdapter extends FragmentPagerAdapter {


    private String[] sTitle;

    public HomeFragmentAdapter(FragmentManager fm, String[] title) {
        super(fm);
        sTitle = title;
    }

    /**
     * Empty and without a call to super, so a page swiped out of range is never detached by the
     * FragmentPagerAdapter default.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Positions other than 0 and 1 return null, so the title array, whose length is the page
        // count, must hold no more than two entries.
        switch (position) {
            case 0:
                fragment = new RecommendFragment();
                break;
            case 1:
                fragment = new NearbyUserFragment();
                break;

        }
        return fragment;
    }

    @Override
    public int getCount() {
        return sTitle.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return sTitle[position];
    }
}
