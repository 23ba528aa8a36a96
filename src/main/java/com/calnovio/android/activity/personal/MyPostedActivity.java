/*
 * Shows the logged-in user's posts as a two-tab pager, one tab per entry of listTitle, with pages
 * built by MyPostedFragmentAdapter. initEventAndData sets up a toolbar whose back icon finishes
 * the activity, then initView wires the tabs. The EnhanceTabLayout and ViewPager are linked both
 * ways: page swipes select tabs on the inner TabLayout through TabLayoutOnPageChangeListener, and
 * tab selections move the pager through onTabSelected. mTabLayout and mViewPager are written by
 * MyPostedActivity_ViewBinding.
 */
package com.calnovio.android.activity.personal;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.personal.PersonalCircleFragment;
import com.calnovio.android.fragment.personal.UserTalkListFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.view.EnhanceTabLayout;

import org.greenrobot.eventbus.EventBus;

/**
 * 我发表的
 */
public class MyPostedActivity extends BaseAppActivity implements TabLayout.OnTabSelectedListener {
    /**
     * Package-private so the generated binding can assign it directly.
     */
    EnhanceTabLayout mTabLayout;
    ViewPager mViewPager;


    /**
     * Supplies both the tab labels and, through the adapter's getCount, the number of pages.
     */
    private String[] listTitle = {"海归圈", "海谈"};
    private MyPostedFragmentAdapter fAdapter;

    @Override
    protected int getLayout() {
        return R.layout.activity_my_posted;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("我发布的");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
        initView();
    }

    private void initView() {
        for (String aListTitle : listTitle) {
            mTabLayout.addTab(aListTitle);
        }
        // The adapter gets the same array, so tab order and page order stay aligned.
        fAdapter = new MyPostedFragmentAdapter(getSupportFragmentManager(), listTitle);
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(fAdapter);
        //使TabLayout和ViewPager相关联
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        mTabLayout.addOnTabSelectedListener(this);
    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        // Moves the pager to the tapped tab's index; tab 0 and page 0 are the same content.
        mViewPager.setCurrentItem(tab.getPosition());
        // Selecting the second tab posts EVENT_CTICLE_TAB_CHAGE on the default EventBus.
        if (tab.getPosition() == 1) {
            EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EVENT_CTICLE_TAB_CHAGE));
        }
    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    /**
     * Builds a fresh fragment for each page: position 0 is the circle list of the logged-in uid,
     * position 1 the talk list.
     */
    public class MyPostedFragmentAdapter extends FragmentPagerAdapter {

        private String[] sTitle;

        MyPostedFragmentAdapter(FragmentManager fm, String[] sTitle) {
            super(fm);
            this.sTitle = sTitle;
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return PersonalCircleFragment.newInstance(AccountManager.newInstance().getLoginUid(), "1");
                case 1:
                    return UserTalkListFragment.newInstance(1, "1");
                default:
                    return getItem(position);
            }
        }

        @Override
        public int getCount() {
            // Two titles mean two pages, so the pager only requests positions 0 and 1; a new title
            // needs a matching case in getItem.
            return sTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return sTitle[position];
        }

        /**
         * A no-op replaces FragmentPagerAdapter's detach, so a page scrolled off-screen stays
         * attached.
         */
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {

        }

    }

}
