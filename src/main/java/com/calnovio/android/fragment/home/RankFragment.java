/*
 * Builds the ranking tabs. It fetches the list of boards, creates one RankChildFragment page for
 * each entry whose template is "rank1", and hands each page that entry's api, extra title and url
 * along with the type, region and regionName set through setInfo. Tabs and pager are wired
 * together once the data arrives. The fragment also receives the alpha events posted by its child
 * pages and uses them to tint the tab bar background.
 */
package com.calnovio.android.fragment.home;

import android.graphics.Color;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.RankingTabAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.util.AndroidUtils;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RankFragment extends BaseFragment {
    TabLayout mTabLayout;
    ViewPager mViewPager;
    /**
     * Successful responses are appended to this list, which is never cleared here.
     */
    private List<Rank> mDataList = new ArrayList<>();
    private String type;
    private String region;
    private String regionName;

    /**
     * initView reads these values when the board list arrives, so they must be set before that
     * response comes back.
     */
    public void setInfo(String type, String region, String regionName) {
        this.type = type;
        this.region = region;
        this.regionName = regionName;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_new_ranking;
    }

    @Override
    protected void initEventAndData() {
        // The listener moves the pager to the selected tab's position.
        mTabLayout.addOnTabSelectedListener(listener);
        initDate();
    }

    private void initDate() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getBillboardData(loginUid, 0, new IBaseRequestCallback<List<Rank>>() {
            @Override
            public void onRequestSuccess(List<Rank> response) {
                // Tabs and pages exist only after a successful response. On error the fragment
                // shows a toast and the pager stays empty.
                mDataList.addAll(response);
                initView();
            }

            @Override
            public void onRequestError(int code, String message) {
                showToast(message);
            }
        });
    }


    private void initView() {
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            // Entries with any other template are skipped, so page and tab positions count only
            // the "rank1" entries, not indices into mDataList.
            if ("rank1".equals(mDataList.get(i).getRank_template())) {
                RankChildFragment child = new RankChildFragment();
                child.setInfo(mDataList.get(i).getApi(), mDataList.get(i).getExt_title(),mDataList.get(i).getExt_url(), type, region, regionName);
                fragments.add(child);
            }
        }
        List<String> titleLists = new ArrayList<>();
        // Titles are taken only from entries with template rank1, matching the pages.
        for (int i = 0; i < mDataList.size(); i++) {
            if ("rank1".equals(mDataList.get(i).getRank_template())) {
                titleLists.add(mDataList.get(i).getName());
            }
        }
        for (int i = 0; i < titleLists.size(); i++) {
            mTabLayout.addTab(mTabLayout.newTab().setText(titleLists.get(i)));
        }
        RankingTabAdapter adapter = new RankingTabAdapter(getChildFragmentManager(), fragments, titleLists);
        mViewPager.setAdapter(adapter);
        // setupWithViewPager links the tab layout and the pager so that selecting a tab or swiping
        // a page updates the other.
        mTabLayout.setupWithViewPager(mViewPager);
    }

    TabLayout.OnTabSelectedListener listener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            mViewPager.setCurrentItem(tab.getPosition());
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {

        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    /**
     * Reads TabLayout's private mTabStrip field through reflection and gives every tab view zero
     * padding, an equal weight of 1 across the strip, and start and end margins converted from dp
     * by dip2px. If the field is missing or inaccessible, the exception is printed and no tab is
     * changed.
     */
    public void setTabLine(TabLayout tabLayout, final int leftDip, final int rightDip) {
        Class<?> tabLayoutClass = tabLayout.getClass();
        Field tabStrip = null;
        try {
            tabStrip = tabLayoutClass.getDeclaredField("mTabStrip");
            tabStrip.setAccessible(true);
            LinearLayout ll_tab = (LinearLayout) tabStrip.get(mTabLayout);
            for (int i = 0; i < ll_tab.getChildCount(); i++) {
                View child = ll_tab.getChildAt(i);
                child.setPadding(0, 0, 0, 0);
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
                params.setMarginStart(AndroidUtils.dip2px(getActivity(), leftDip));
                params.setMarginEnd(AndroidUtils.dip2px(getActivity(), rightDip));
                child.setLayoutParams(params);
                child.invalidate();
            }

        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinish(FinishActivityEvent event) {
        // The typeId must hold a decimal integer, as setSystemBarAlpha in RankChildFragment
        // supplies. Other event types are ignored.
        switch (event.getFinishType()) {
            case FinishActivityEvent.EVENT_RANK_ALPHA:
                // Alpha comes from RankChildFragment's scroll, from 0x7a to 255, over a dark grey of
                // 32, 32, 32.
                int alpha = Integer.parseInt(event.getTypeId());
                mTabLayout.setBackgroundColor(Color.argb(alpha,32, 32, 32));
                break;
        }
    }
}
