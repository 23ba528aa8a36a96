/*
 * Shows three swipeable pages under an EnhanceTabLayout: a NearbyUserFragment, a SchoolFragment
 * and a SocialFragment, with one tab per entry of listTitle. The inner adapter creates the pages
 * and keeps a reference to page 0, so the search dialog opened from doClick can push its filter
 * values into that page. A tab selection shows the search header only on the first tab and reports
 * an event tag for the other two. Clicks reach doClick through the listeners that
 * NearbyFragment_ViewBinding installs.
 */
package com.calnovio.android.fragment.home;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.NearbySearchDialog;
import com.calnovio.android.activity.home.ShareInviteNewActivity;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.view.EnhanceTabLayout;

public class NearbyFragment extends BaseFragment {
    /**
     * These three view fields are filled in and cleared by NearbyFragment_ViewBinding from the
     * tabLayout, nearby_viewpager and nearby_title_search views.
     */
    EnhanceTabLayout mTabLayout;
    ViewPager mViewPager;
    View mSearchNearbyUserView;

    /**
     * The length of this array sets the page count through getCount, so any new title needs a
     * matching case in getItem.
     */
    private String[] listTitle = new String[]{"附近", "校友", "社团"};
    /**
     * Set by the adapter for position 0 in both getItem and instantiateItem, and read by the
     * search result callback, so it stays null until page 0 has been created.
     */
    private NearbyUserFragment mNearbyUserFragment;
    public static NearbyFragment newInstance(){
        Bundle args = new Bundle();
        NearbyFragment fragment = new NearbyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_nearby;
    }

    @Override
    protected void initEventAndData() {
        // Adds the tabs to the EnhanceTabLayout before the pager is attached.
        for (String tiele : listTitle) {
            mTabLayout.addTab(tiele);
        }
        MyPageAdapter myPageAdapter = new MyPageAdapter(getChildFragmentManager(), listTitle);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(myPageAdapter);
        // Feeds pager swipes into the TabLayout returned by getTabLayout, so the selected tab
        // follows the visible page.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));

        // Tab selections go to setSelectLayout, which toggles the header and reports the event.
        mTabLayout.addOnTabSelectedListener(new MyTabSelectedListener());

        mViewPager.setAdapter(myPageAdapter);
    }

    /**
     * Dispatches on the clicked view's id. It is called from the debouncing listeners set up in
     * NearbyFragment_ViewBinding.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.nearby_title_search:
                VisitSaveUtil.setEvent("home/nearby:click:filter");
                NearbySearchDialog dialog1 = new NearbySearchDialog();
                dialog1.show(getChildFragmentManager(), "searchActivity");
                // The dialog returns a map keyed by NEARBY_SEARCH_* strings. The sex, age and
                // certificate entries are cast to int, so they must be present Integers, while the
                // country entry is optional and becomes null when absent.
                dialog1.setOnResultListener(resultData -> {
                    int sex = (int) resultData.get("NEARBY_SEARCH_SEX");
                    String time = String.valueOf(resultData.get("NEARBY_SEARCH_TIME"));
                    int age = (int) resultData.get("NEARBY_SEARCH_AGE");
                    int authstatus = (int) resultData.get("NEARBY_SEARCH_CERTIFICATE");
                    Country country = resultData.containsKey("NEARBY_SEARCH_COUNTRY") ? (Country) resultData.get("NEARBY_SEARCH_COUNTRY") : null;
                    // Forwards the filters to page 0, which requires mNearbyUserFragment to have
                    // been set by the adapter.
                    mNearbyUserFragment.setNearbyInfo(country, authstatus, sex, age, time + "");
                });
                break;
            case R.id.nearby_title_invite:
                // The invite screen opens only when checkUserLogin returns true. It uses the
                // activity_open enter animation and 0 for the exit animation.
                if(DialogUtils.checkUserLogin(getContext())){
                    gotoActivity(ShareInviteNewActivity.class);
                    getActivity().overridePendingTransition(R.anim.activity_open,0);
                }
                break;
        }
    }


    /**
     * This is a non-static inner class so that it can write the outer mNearbyUserFragment field.
     */
    public class MyPageAdapter extends FragmentPagerAdapter {
        private String[] sTitle;

        MyPageAdapter(FragmentManager fm, String[] sTitle) {
            super(fm);
            this.sTitle = sTitle;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    mNearbyUserFragment = NearbyUserFragment.newInstance();
                    return mNearbyUserFragment;
                case 1:
                    return SchoolFragment.newInstance();
                case 2:
                    return SocialFragment.newInstance();
            }
            return getItem(position);
        }

        @Override
        public int getCount() {
            return sTitle.length;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // The base class can return a fragment restored by the FragmentManager without calling
            // getItem, for example after recreation. Reassigning here keeps mNearbyUserFragment
            // pointing at the live page 0.
            Object item = super.instantiateItem(container, position);
            if (position == 0) {
                mNearbyUserFragment = (NearbyUserFragment) item;
            }
            return item;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

        @Override
        public CharSequence getPageTitle(int position) {
            return sTitle[position];
        }
    }

    /**
     * 切换头部布局
     */
    private void setSelectLayout(int index) {
        // INVISIBLE keeps the header's space in the layout on tabs 1 and 2, so the layout does not
        // shift when switching tabs.
        mSearchNearbyUserView.setVisibility(index == 0 ? View.VISIBLE : View.INVISIBLE);


        // Only tabs 1 and 2 report an event tag; tab 0 reports none.
        if (index == 1) {
            VisitSaveUtil.setEvent("home/index:click:college");
        } else if (index == 2) {
            VisitSaveUtil.setEvent("home/index:click:assoc");
        }
    }

    /**
     * Only selection acts. Reselecting the current tab does nothing, so setSelectLayout does not
     * run again.
     */
    private class MyTabSelectedListener implements TabLayout.OnTabSelectedListener {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int index = tab.getPosition();
            setSelectLayout(index);
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    }
}
