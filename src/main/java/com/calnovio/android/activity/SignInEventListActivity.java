/*
 * Shows an event's attendees as two lists, signed-in and not signed-in, on two ViewPager pages
 * with tab-like headers. onCreate reads the event id extra and requests the ticket lists from
 * EventManager with this activity as the callback. onGetTicketSuccess builds one fragment per
 * list, puts the counts in the headers and installs the pager adapter. Header taps move the pager
 * and page changes recolour the headers, so either way the current page's header carries the
 * accent colour.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.fragment.SignInEventListFragment;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IGetTicketCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class SignInEventListActivity extends BaseAppActivity implements View.OnClickListener, ViewPager.OnPageChangeListener, IGetTicketCallback {
    /**
     * Intent extra key the caller must set to the event id.
     */
    public static final String KEY_EVENT_ID = "event_id";
    /**
     * Header for page 0, the signed-in list.
     */
    private TextView mTvPayOrder;
    /**
     * Header for page 1, the not-signed-in list.
     */
    private TextView mTvUnPayOrder;
    private ViewPager mViewPager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_sign_in_event_list);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);
        mTvPayOrder = (TextView) findViewById(R.id.tv_pay_order_list);
        mTvPayOrder.setOnClickListener(this);
        mTvUnPayOrder = (TextView) findViewById(R.id.tv_un_pay_order_list);
        mTvUnPayOrder.setOnClickListener(this);

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("扫描活动");
        String eventId = getIntent().getStringExtra(KEY_EVENT_ID);
        // getTicket opens a progress dialog, and both ticket callbacks dismiss it.
        getTicket(eventId);
    }
    @Override
    public void onClick(View v) {
        // Index 0 is the signed-in page and 1 the not-signed-in page, matching the order fragments
        // are added in onGetTicketSuccess. Before the adapter is set, ViewPager has no pages and
        // setCurrentItem has nothing to move to.
        switch (v.getId()) {
            case R.id.tv_pay_order_list:
                mViewPager.setCurrentItem(0);
                mTvPayOrder.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvUnPayOrder.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_un_pay_order_list:
                mViewPager.setCurrentItem(1);
                mTvPayOrder.setTextColor(getResources().getColor(R.color.white));
                mTvUnPayOrder.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
        }
    }



    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Position 0 highlights the signed-in header; any other position highlights the second
        // header.
        if (position == 0) {
            mTvUnPayOrder.setTextColor(getResources().getColor(R.color.white));
            mTvPayOrder.setTextColor(getResources().getColor(R.color.colorAccent));
        } else {
            mTvPayOrder.setTextColor(getResources().getColor(R.color.white));
            mTvUnPayOrder.setTextColor(getResources().getColor(R.color.colorAccent));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onGetTicketSuccess(List<UserInfo> signInEventList, List<UserInfo> unSignInEventList) {
        dismissProgressDialog();
        List<Fragment> fragmentList = new ArrayList<>();
        // Headers change only for non-empty lists. For example, 3 signed-in users gives the label,
        // four spaces, "3" and then the '人' character; because the left side is already a String,
        // the char is appended as text, not added as a number.
        if (signInEventList!=null&&signInEventList.size()>0) {
            mTvPayOrder.setText("已签到" + "    " + signInEventList.size() + '人');
        }
        if (unSignInEventList!=null&&unSignInEventList.size()>0){
            mTvUnPayOrder.setText("未签到" + "    " + unSignInEventList.size() + '人');
        }
        // Both lists are passed even when empty or null, so the pager always has two pages. The
        // casts require the lists to be ArrayLists, which the fragment arguments carry as
        // Serializable.
        fragmentList.add(initFragment((ArrayList<UserInfo>) signInEventList));
        fragmentList.add(initFragment((ArrayList<UserInfo>) unSignInEventList));
        OrderStatePagerAdapter adapter = new OrderStatePagerAdapter(getSupportFragmentManager(), fragmentList);
        // 装填
        mViewPager.setAdapter(adapter);
        // The page listener is attached only once the data and adapter are in place.
        mViewPager.setOnPageChangeListener(this);

    }

    /**
     * On failure the dialog closes but no adapter is set, so the pager stays empty and the headers
     * keep their layout text.
     */
    @Override
    public void onGetTicketSuccessFailed(String errMsg) {
        dismissProgressDialog();
    }
    /**
     * Serves a fixed list of fragments by position; its count is always the list size, here two.
     */
    class OrderStatePagerAdapter extends FragmentPagerAdapter {

        private List<Fragment> mFragmentList;

        public OrderStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }


        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public int getCount() {
            return mFragmentList.size();
        }
    }

    /**
     * Stores the user list in the new fragment's arguments under "userList"; a null list is stored
     * as null.
     */
    private SignInEventListFragment initFragment(ArrayList<UserInfo> userList) {
        SignInEventListFragment fragment = new SignInEventListFragment();
        Bundle unPayBundle = new Bundle();
        unPayBundle.putSerializable("userList", userList);
        fragment.setArguments(unPayBundle);
        return fragment;
    }
    /**
     * Shows the progress dialog before issuing the request so the callbacks always have a dialog
     * to dismiss.
     */
    private void getTicket(String eventId) {
        // 查询ticket
        showProgressDialog();
        EventManager.newInstance().getTicketList(eventId, this, "1", "800");
    }

}
