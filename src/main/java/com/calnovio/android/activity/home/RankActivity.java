/*
 * Shows ranking lists in a ViewPager driven by a TabLayout, opened through startRankActivity with
 * a region code, a region name and a starting tab. On setup it reads the extras, builds the
 * RankFragmentAdapter and selects the requested page. The tab listener then guards tab 1, which
 * needs a region: with no region code it shows a dialog offering RankCityActivity instead. The
 * city label is made visible only when tab 1 is selected with a region set, and a one-time guide
 * overlay highlights it there. A FinishActivityEvent from the city screen sends the pager back to
 * tab 0.
 */
package com.calnovio.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.adapter.home.rank.RankFragmentAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.util.CalculatorBean;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.ShowCaseImageView;
import com.calnovio.android.util.ShowCaseView;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 排行榜详情
 */
public class RankActivity extends BaseAppActivity {

    TabLayout mTabLayout;
    ViewPager mViewPager;
    TextView mTxtRankCity;


    /**
     * Both fields are filled from intent extras and become null when an extra is missing;
     * TextUtils.isEmpty treats null the same as this empty default.
     */
    private String regionCode = "";
    private String regionStr = "";
    /**
     * Page to open first; 0 when the extra is absent.
     */
    private int currentPos;

    /**
     * The extra keys "region", "regionStr" and "currentPos" must match the ones read in
     * getIntentData. RankCityActivity passes 1 here so the user lands on the regional tab after
     * picking a city.
     */
    public static void startRankActivity(Context context, String region, String regionStr, int currentPos) {
        Intent intent = new Intent(context, RankActivity.class);
        intent.putExtra("region", region);
        intent.putExtra("regionStr", regionStr);
        intent.putExtra("currentPos", currentPos);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_new_ranking;
    }

    @Override
    protected void initEventAndData() {
        getIntentData();
    }

    /**
     * setupWithViewPager comes before setAdapter, so the tabs are built from the adapter once it
     * is set. The selection listener is added only after that.
     */
    private void getIntentData() {
        VisitSaveUtil.setEvent("home/index:click:rank");
        regionCode = getIntent().getStringExtra("region");
        regionStr = getIntent().getStringExtra("regionStr");
        currentPos = getIntent().getIntExtra("currentPos", 0);
        mTxtRankCity.setText(regionStr);
        mTabLayout.setupWithViewPager(mViewPager);
        RankFragmentAdapter adapter = new RankFragmentAdapter(getSupportFragmentManager(), this, regionCode, regionStr);
        mViewPager.setAdapter(adapter);
        mTabLayout.addOnTabSelectedListener(listener);
        // When currentPos is 1, this page change selects tab 1 and fires the listener, so the
        // region check and the guide also run for the starting page. For 0 the first tab is
        // already selected and nothing fires.
        mViewPager.setCurrentItem(currentPos);

    }

    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            int position = tab.getPosition();
            // Without a region code the pager still moves to tab 1, but the label stays hidden and
            // a dialog asks for a region. One dialog callback returns the pager to tab 0; the
            // other opens RankCityActivity.
            if (position == 1 && TextUtils.isEmpty(regionCode)) {
                mViewPager.setCurrentItem(tab.getPosition());
                mTxtRankCity.setVisibility(View.INVISIBLE);
                DialogUtils.showDialog(RankActivity.this, "请选择您想加入的地区榜单", (dialog, which) -> mViewPager.setCurrentItem(0), (dialog, which) -> JumpUtils.gotoActivity(RankActivity.this, RankCityActivity.class));
            } else {
                mViewPager.setCurrentItem(tab.getPosition());
                // The label is visible on position 1 and invisible otherwise. The guide is
                // attempted on every tab-1 selection, but setTaskGuide shows it at most once.
                mTxtRankCity.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.INVISIBLE);
                if (tab.getPosition() == 1) {
                    setTaskGuide();
                }
            }

        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            // TabLayout calls this for the old tab before onTabSelected runs for the new one, so
            // the final visibility is decided by onTabSelected.
            mTxtRankCity.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.INVISIBLE);
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
            mTxtRankCity.setVisibility(tab.getPosition() == 1 ? View.VISIBLE : View.INVISIBLE);
        }
    };

    /**
     * Shared click handler for the back arrow and the city label, wired in the binding class.
     * Tapping the label finishes this screen because RankCityActivity starts a fresh RankActivity
     * once a city is chosen.
     */
    public void doClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.txt_rank_city:
                JumpUtils.gotoActivity(this, RankCityActivity.class);
                finish();
                break;
        }
    }


    /**
     * 增加任务引导
     */
    private void setTaskGuide() {
        // The "KEY_GUIDE_RANK" flag makes the overlay one-time. It is written inside the posted
        // block after show(), so it is set only once the guide has actually been shown.
        if (!SharedPreferencesUtil.getBoolByKey(this, "KEY_GUIDE_RANK", false)) {
            // Posting to the label's queue defers the work until the pending layout has run, so
            // addCoverView reads a measured size and a real screen position.
            mTxtRankCity.post(() -> {
                ShowCaseView showCaseTask = new ShowCaseView(this);
                ArrayList<View> mViews = new ArrayList<>();
                mViews.add(addCoverView(showCaseTask, R.layout.item_rank_guide));
                showCaseTask.addViews(mViews);
                showCaseTask.show();
                SharedPreferencesUtil.putBoolByKey(this, "KEY_GUIDE_RANK", true);

            });
        }
    }

    /**
     * Builds one overlay page whose focus is a rounded rectangle the size of the city label,
     * centred on it. Example: a label at screen (100, 300) measuring 200×60 gives centre (200,
     * 330), using integer halves; the radius is fixed at 10.
     */
    private View addCoverView(ShowCaseView showCaseTask, int layoutId) {
        ArrayList<CalculatorBean> arrayList = new ArrayList<>();
        int location[] = new int[2];
        mTxtRankCity.getLocationOnScreen(location);
        CalculatorBean mCalc1 = new CalculatorBean();
        mCalc1.setmCircleCenterX(location[0] + mTxtRankCity.getMeasuredWidth() / 2);
        mCalc1.setmCircleCenterY(location[1] + mTxtRankCity.getMeasuredHeight() / 2);
        mCalc1.setmCircleRadius(10);
        mCalc1.setmFocusHeight(mTxtRankCity.getMeasuredHeight());
        mCalc1.setmFocusWidth(mTxtRankCity.getMeasuredWidth());
        mCalc1.setmFocusShape(ShowCaseImageView.FocusShape.ROUNDED_RECTANGLE);
        arrayList.add(mCalc1);
        View mView = LayoutInflater.from(this).inflate(layoutId, null, false);
        ShowCaseImageView showCaseImageView = (ShowCaseImageView) mView.findViewById(R.id.image_showcase);
        showCaseImageView.setAnimationEnabled(false);
        showCaseImageView.setCalculatorBeen(arrayList);
        // Tapping the highlight dismisses the whole ShowCaseView, not just this page.
        showCaseImageView.setOnClickListener(view -> {
            showCaseTask.dismiss();

        });
        return mView;
    }

    /**
     * Runs on the main thread because it moves the pager. The event comes from
     * RankCityActivity.onBackPressed, and every other finish type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        int finishType = event.getFinishType();
        //从选城市页返回时切回第一个榜单
        if (finishType == FinishActivityEvent.EVENT_RANK_FINSH_CITY) {
            mViewPager.setCurrentItem(0);
        }
    }
}
