/*
 * Hosts three swipeable tabs whose pages are child fragments created once in onCreate, and keeps
 * the tab labels, the pager and the title-bar search button in step. Tapping a tab moves the
 * pager, and every page change calls setSelectLayout, which marks the matching tab and shows the
 * search button only on the first page. The search button opens NearbySearchActivity for a result.
 * onActivityResult unpacks its filters and passes them to the first page's fragment through
 * setNearbyInfo.
 */
package com.calnovio.android.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.activity.NearbySearchActivity;
import com.calnovio.android.activity.ShareInviteNewActivity;
import com.calnovio.android.modle.Country;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.view.UnderLineTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * 附近界面（包括：附近，校友，社团子界面）
 */

public class NearbyFragment extends BaseFragment implements ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Request code that onActivityResult matches to recognise the search screen's reply.
     */
    public static final int REQUEST_CODE_SEARCH_USER = 4;

    private ViewPager mViewPager;

    private MyPageAdapter mAdapter;

    private UnderLineTextView mLayoutNearby;
    private UnderLineTextView mLayoutSchool;
    private UnderLineTextView mLayoutOrganization;

    private View mSearchNearbyUserView;
    /**
     * Held apart from the adapter's list so search filters can reach the first page directly.
     */
    private NearbyUserFragment nearbyUserFragment;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs before onCreateView, so mAdapter exists when initView hands it to the pager;
        // getChildFragmentManager makes the pages children of this fragment.
        initFragmentList();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Views, listeners and the adapter are set up only on the first inflation. A reused root
        // is detached from its old parent so the container can add it again.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_nearby, container, false);
            mViewPager = (ViewPager) rootView.findViewById(R.id.nearby_viewpager);
            mSearchNearbyUserView = rootView.findViewById(R.id.nearby_title_search);
            mSearchNearbyUserView.setOnClickListener(this);
            rootView.findViewById(R.id.nearby_title_invite).setOnClickListener(this);
            mLayoutNearby = (UnderLineTextView) rootView.findViewById(R.id.layout_nearby);
            mLayoutNearby.setOnClickListener(this);
            mLayoutSchool = (UnderLineTextView) rootView.findViewById(R.id.layout_school);
            mLayoutSchool.setOnClickListener(this);
            mLayoutOrganization = (UnderLineTextView) rootView.findViewById(R.id.layout_organization);
            mLayoutOrganization.setOnClickListener(this);
            initView();
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        // Bound on every call, including when the root view is reused.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    private void initView() {
        mLayoutNearby.setTextContent("附近");
        mLayoutSchool.setTextContent("校友");
        mLayoutOrganization.setTextContent("社团");
        // Marks the first tab and shows the search button for the initial page; later changes come
        // through onPageSelected.
        setSelectLayout(0);
        // Keeps one page on each side of the current one. With three pages, the third is released
        // while the first is showing, and FragmentStatePagerAdapter saves its state.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    @Override
    protected void lazyLoad() {}

    /**
     * Does nothing before onCreate has created the first page's fragment.
     */
    public void setNearbyInfo(Country country, int certificate, int
            sex, int age, int time) {
        if (nearbyUserFragment != null) {
            nearbyUserFragment.setNearbyInfo(country, certificate, sex, age, time);
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Fires both for swipes and for the setCurrentItem calls in onClick, so the tab highlight
        // follows either.
        setSelectLayout(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_nearby:
                // setCurrentItem is skipped when the tapped tab is already current.
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.layout_school:
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.layout_organization:
                if (mViewPager.getCurrentItem() != 2) {
                    mViewPager.setCurrentItem(2);
                }
                break;
            case R.id.nearby_title_search:
                // Started from the fragment, so the result returns to this fragment's
                // onActivityResult with REQUEST_CODE_SEARCH_USER.
                startActivityForResult(new Intent(getContext(), NearbySearchActivity.class), REQUEST_CODE_SEARCH_USER);
                getActivity().overridePendingTransition(R.anim.dialog_right_show, R.anim.dialog_right_hide);
                break;
            case R.id.nearby_title_invite:
                // The invite screen opens only when DialogUtils.checkUserLogin returns true.
                if (DialogUtils.checkUserLogin(getContext())) {
                    gotoActivity(ShareInviteNewActivity.class);
                }
                break;
        }
    }

    private void setSelectLayout(int position) {
        mLayoutNearby.setSelected(position == 0);
        mLayoutSchool.setSelected(position == 1);
        mLayoutOrganization.setSelected(position == 2);
        // INVISIBLE, unlike GONE, keeps the search button's space, so the title bar layout does
        // not shift between tabs.
        mSearchNearbyUserView.setVisibility(position == 0 ? View.VISIBLE : View.INVISIBLE);
    }

    private void initFragmentList() {
        List<Fragment> dataList = new ArrayList<>();
        nearbyUserFragment = new NearbyUserFragment();
        dataList.add(nearbyUserFragment);
        SchoolFragment schoolFriendFragment = new SchoolFragment();
        dataList.add(schoolFriendFragment);
        SocialFragment socialFragment = new SocialFragment();
        dataList.add(socialFragment);
        mAdapter = new MyPageAdapter(getChildFragmentManager(), dataList);
    }

    /**
     * Serves the fixed list built in initFragmentList: position 0 is the nearby-users page, 1 the
     * school page and 2 the social page, matching the tab indexes in onClick and setSelectLayout.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {
        private List<Fragment> dataList;

        MyPageAdapter(FragmentManager fragmentManager, List<Fragment> fragments) {
            super(fragmentManager);
            dataList = fragments;
        }

        @Override
        public Fragment getItem(int position) {
            // Returns the same instance every time, so a page rebuilt after being released is the
            // fragment already held in the list.
            return dataList.get(position);
        }

        @Override
        public int getCount() {
            return dataList.size();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Filters are applied only for a successful reply that carries data. Each missing int
        // extra becomes 0, and country stays null unless its extra is present.
        if (requestCode == REQUEST_CODE_SEARCH_USER && resultCode == Activity.RESULT_OK && data != null) {
            int sex = data.getIntExtra("NEARBY_SEARCH_SEX", 0);
            int time = data.getIntExtra("NEARBY_SEARCH_TIME", 0);
            int age = data.getIntExtra("NEARBY_SEARCH_AGE", 0);
            int certificate = data.getIntExtra("NEARBY_SEARCH_CERTIFICATE", 0);
            Country country = null;
            if (data.hasExtra("NEARBY_SEARCH_COUNTRY")) {
                country = (Country) data.getSerializableExtra("NEARBY_SEARCH_COUNTRY");
            }
            setNearbyInfo(country, certificate, sex, age, time);
        }
    }

}
