/*
 * Hosts two OrderStateFragment pages in a ViewPager: page 0 gets state "2" and page 1 gets state
 * "1". Two header tabs switch between the pages, and the selected tab shows in the accent colour
 * while the other shows white. The activity stays registered with EventBus from onCreate to
 * onDestroy, so a FinishActivityEvent posted by OrderDetailActivity moves the pager, with type 106
 * going to page 1 and any other type to page 0. An intent extra "type" of 200 opens page 1
 * directly.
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
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.OrderStateFragment;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 订单状态Activity
 */
public class OrderStateActivity extends BaseAppActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    private ViewPager mViewPager;
    private TextView mTvPayOrder;
    private TextView mTvUnPayOrder;

    /**
     * 当新建Activity，设置FragmentManager
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_state);
        // Registration must happen before any event can arrive. It is paired with unregister in
        // onDestroy so the bus stops holding this activity once it is destroyed.
        EventBus.getDefault().register(this);
        mViewPager = (ViewPager) findViewById(R.id.viewpager);

        List<Fragment> fragmentList = new ArrayList<>();
        OrderStateFragment mPayFragment = new OrderStateFragment();
        Bundle paiedBundle = new Bundle();
        // Added first, so this fragment is page 0, the page for the tv_pay_order_list tab.
        paiedBundle.putString("state", "2");
        mPayFragment.setArguments(paiedBundle);
        fragmentList.add(mPayFragment);

        OrderStateFragment mUnPayFragment = new OrderStateFragment();
        Bundle unPayBundle = new Bundle();
        // Added second, so this fragment is page 1. That index is used by the unpaid tab, the
        // type-200 start and event 106.
        unPayBundle.putString("state", "1");
        mUnPayFragment.setArguments(unPayBundle);
        fragmentList.add(mUnPayFragment);

        OrderStatePagerAdapter adapter = new OrderStatePagerAdapter(getSupportFragmentManager(), fragmentList);

        mViewPager.setAdapter(adapter);
        // onPageSelected keeps the tab colours in step when the user swipes rather than taps.
        mViewPager.setOnPageChangeListener(this);

        mTvPayOrder = (TextView) findViewById(R.id.tv_pay_order_list);
        mTvPayOrder.setOnClickListener(this);
        mTvUnPayOrder = (TextView) findViewById(R.id.tv_un_pay_order_list);
        mTvUnPayOrder.setOnClickListener(this);

        // 200: 直接打开未支付订单页
        int type = getIntent().getIntExtra("type", -1);
        // The default is -1, so a missing or different type leaves the pager on page 0.
        if (type == 200) {
            mViewPager.setCurrentItem(1);
        }

        setupToolbar();
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText("我的订单");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_pay_order_list:
                // Sets the same colours onPageSelected uses for page 0.
                mViewPager.setCurrentItem(0);
                mTvPayOrder.setTextColor(getResources().getColor(R.color.colorAccent));
                mTvUnPayOrder.setTextColor(getResources().getColor(R.color.white));
                break;
            case R.id.tv_un_pay_order_list:
                mViewPager.setCurrentItem(1);
                mTvPayOrder.setTextColor(getResources().getColor(R.color.white));
                mTvUnPayOrder.setTextColor(getResources().getColor(R.color.colorAccent));
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // With two pages, any position other than 0 is page 1, the unpaid tab.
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

    /**
     * OrderState 的ViewPager适配器
     */
    class OrderStatePagerAdapter extends FragmentPagerAdapter {

        /**
         * Keeps the caller's list itself, so page order is the order of the adds in onCreate.
         */
        private List<Fragment> mFragmentList;

        public OrderStatePagerAdapter(FragmentManager fm, List<Fragment> fragmentList) {
            super(fm);
            mFragmentList = fragmentList;
        }

        @Override
        public Fragment getItem(int i) {
            // FragmentPagerAdapter asks for an item only when it holds no fragment for that
            // position, and the pre-built instance with its state argument is returned.
            return mFragmentList.get(i);
        }

        @Override
        public int getCount() {
            // Always two here, matching the two fragments added in onCreate.
            return mFragmentList.size();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);

    }

    /**
     * ThreadMode.MAIN delivers the event on the main thread whatever thread posted it, which the
     * ViewPager change needs.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent event) {
       // 106 comes from OrderDetailActivity after a successful payment or withdrawal and selects
       // the unpaid page. Any other type selects page 0.
       if(event.getFinishType() == 106) {
           mViewPager.setCurrentItem(1);
       } else {
           mViewPager.setCurrentItem(0);
       }
    }
}
