/*
 * Shows a two-tab pager of the user's activity orders: tab 0 is titled as paid and tab 1 as
 * unpaid, and each tab holds an order list fragment given a status string. The intent's int extra
 * "type" picks the starting behaviour: 200 opens the unpaid tab, while 100 reads a serialized
 * Event, requests a QR code path for it and then opens the share dialog. A main-thread
 * FinishActivityEvent subscriber switches tabs after another screen finishes: a cancelled order
 * lands on tab 1 and any other finish type lands on tab 0.
 */
package com.calnovio.android.activity.event;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.ViewGroup;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.discovery.OrderStateFragment;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.modle.Event;
import com.calnovio.android.view.EnhanceTabLayout;
import com.calnovio.android.view.dialog.EventShareDialog;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class OrderStateActivity extends BaseAppActivity {
    @BindView(R.id.tabLayout)
    EnhanceTabLayout mTabLayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    /**
     * The order of these titles must match getItem, with paid at 0 and unpaid at 1; the array
     * length also sets the adapter's page count.
     */
    private String[] listTitle = {"已支付活动", "未支付活动"};
    private Event mEventInfo;

    @Override
    protected void initEventAndData() {
        setupToolbar();
        mTitleTextView.setText("我的活动");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(v -> finish());
        initView();
    }

    private void initView() {
        for (String title : listTitle) {
            mTabLayout.addTab(title);
        }
        mTabLayout.setupWithViewPager(mViewPager);
        mViewPager.setAdapter(new OrderStatePagerAdapter(getSupportFragmentManager(), listTitle));
        // Keeps the inner TabLayout's selected tab in step when the user swipes between pages.
        mViewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(mTabLayout.getTabLayout()));
        // The default of -1, used when the extra is absent, leaves the first tab showing and opens
        // no dialog.
        int type = getIntent().getIntExtra("type", -1);
        if (type == 200) {
            mViewPager.setCurrentItem(1);
        } else if (type == 100) {
            // mEventInfo is set only on this path, and getLiteAppQrCode dereferences it, so the
            // call must stay after the assignment.
            mEventInfo = (Event) getIntent().getSerializableExtra("event");
            getLiteAppQrCode();
        }
    }

    private void getLiteAppQrCode() {
        // On success the returned path is stored on the event before the share dialog opens, so
        // the dialog receives an event that already has it; on error only the message is toasted.
        EventManager.newInstance().getLiteAppQrCode(mEventInfo.getEvent_id(), new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                mEventInfo.setLiteAppQrCodePath(data);
                EventShareDialog.INSTANCE.showShareDialog(OrderStateActivity.this, mEventInfo);
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                showToast(errMsg);
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent event) {
        // Runs on the main thread because it changes the ViewPager.
        if (event.getFinishType() == FinishActivityEvent.CANCLE_ORDER) {
            mViewPager.setCurrentItem(1);
        } else {
            mViewPager.setCurrentItem(0);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_order_state;
    }

    class OrderStatePagerAdapter extends FragmentPagerAdapter {
        private String[] sTitle;

        OrderStatePagerAdapter(FragmentManager fm, String[] sTitles) {
            super(fm);
            this.sTitle = sTitles;
        }

        @Override
        public Fragment getItem(int position) {
            Fragment fragment;
            switch (position) {
                case 0:
                    // Position 0 gets the fragment built with "2" and position 1 the one built
                    // with "1", matching the title order.
                    fragment = OrderStateFragment.Companion.newInstance("2");
                    break;
                case 1:
                    fragment = OrderStateFragment.Companion.newInstance("1");
                    break;
                default:
                    fragment = getItem(position);
            }
            return fragment;
        }

        @Override
        public int getCount() {
            // Page count comes from the titles, so adding a title also needs a matching case in
            // getItem.
            return sTitle.length;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return sTitle[position];
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // pages are kept instead of being destroyed
        }
    }
}
