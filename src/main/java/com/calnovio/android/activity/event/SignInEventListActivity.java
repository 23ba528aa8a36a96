/*
 * Shows an event's check-in list as two tabs, checked-in and not checked-in, for the event id
 * passed under KEY_EVENT_ID. initEventAndData reads the id and asks EventManager for ticket
 * counts, and only a successful reply reaches initView. initView builds one
 * SignInEventListFragment per tab and tab titles that carry the counts, then wires them to the
 * ViewPager. mTabLayout and vpPager are assigned by SignInEventListActivity_ViewBinding.
 */
package com.calnovio.android.activity.event;

import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.RankingTabAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.event.SignInEventListFragment;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.modle.TicketCountBean;
import com.calnovio.android.view.EnhanceTabLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 签到列表
 */
public class SignInEventListActivity extends BaseAppActivity{
    /**
     * Intent extra key the caller must set; its value is sent with the count request and passed on
     * to both fragments.
     */
    public static final String KEY_EVENT_ID = "event_id";
    EnhanceTabLayout mTabLayout;

    ViewPager vpPager;

    private String eventId;

    @Override
    protected int getLayout() {
        return R.layout.activity_sign_in_event_list;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("签到列表");

        eventId = getIntent().getStringExtra(KEY_EVENT_ID);

        // Tabs and pages are built only after this request returns; on error only a toast is shown
        // and the screen has no tabs.
        getTicketCount();
    }

    private void getTicketCount() {
        showProgressDialog();
        EventManager.newInstance().getTicketCount(eventId, new IBaseRequestCallback<TicketCountBean>() {
            @Override
            public void onRequestSuccess(TicketCountBean data) {
                dismissProgressDialog();
                initView(data);
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    private void initView(TicketCountBean bean){
        List<Fragment> fragmentList = new ArrayList<>();
        // The checked-in fragment (isTicket true) is added first so its page index matches the
        // first title, "已签到".
        fragmentList.add(initFragment(true));
        fragmentList.add(initFragment(false));

        final List<String> mTitleContent = new ArrayList<>();
        // Titles embed the counts from the reply, for example UsedCount 12 and NotCount 3 give
        // "已签到 12 人" and "未签到 3 人".
        mTitleContent.add("已签到 " + bean.UsedCount + " 人");
        mTitleContent.add("未签到 " + bean.NotCount + " 人");
        for (int i = 0; i < mTitleContent.size(); i++) {
            mTabLayout.addTab(mTitleContent.get(i));
        }
        mTabLayout.setupWithViewPager(vpPager);
        RankingTabAdapter adapter = new RankingTabAdapter(getSupportFragmentManager(), fragmentList, mTitleContent);
        vpPager.setAdapter(adapter);
        // Forwards page swipes to the inner TabLayout so the selected tab follows the visible
        // page.
        vpPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
    }

    /**
     * Each fragment gets the same eventId and differs only in the isTicket flag, both passed
     * through its arguments Bundle.
     */
    private SignInEventListFragment initFragment(boolean isTicket){
        SignInEventListFragment signInEventListFragment = new SignInEventListFragment();
        Bundle bundle = new Bundle();
        bundle.putString("eventId", eventId);
        bundle.putBoolean("isTicket", isTicket);
        signInEventListFragment.setArguments(bundle);
        return signInEventListFragment;
    }
}
