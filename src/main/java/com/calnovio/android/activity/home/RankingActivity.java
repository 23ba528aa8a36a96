/*
 * Shows each ranking list as a tab in a scrollable TabLayout over a ViewPager. initEventAndData
 * sets the toolbar, reads the starting page index from the Intent, then requests the list data for
 * the logged-in user; only the success callback builds the fragments, titles and adapter, so the
 * pager stays empty until then, and after an error only a toast appears.
 */
package com.calnovio.android.activity.home;

import android.content.Context;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.home.RankingTabAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.home.BillboardFragment;
import com.calnovio.android.fragment.home.DoyenFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.Rank;

import java.util.ArrayList;
import java.util.List;

/**
 * 【所有】排行榜
 */
public class RankingActivity extends BaseAppActivity {

    @BindView(R.id.tab_FindFragment_title)
    TabLayout tabTitle;
    @BindView(R.id.vp_FindFragment_pager)
    ViewPager vpPager;


    /**
     * Filled by the request callback; entries are appended, so each success adds to what is
     * already there before initView runs.
     */
    private List<Rank> mDataList = new ArrayList<>();
    private String index;
    public static final String INDEX = "INDEX";


    /**
     * The index is passed as a string and later parsed with Integer.parseInt, so it must hold a
     * decimal page number.
     */
    public static void startActivity(Context context, String index) {
        Intent intent = new Intent(context, RankingActivity.class);
        intent.putExtra(INDEX, index);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_ranking;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("排行榜", true);
        index = getIntent().getStringExtra(INDEX);
        initDate();
    }


    private void initDate() {
        // 获取登陆id
        String loginUid = AccountManager.newInstance().getLoginUid();
        // 请求数据
        TalkManager.newInstance().getBillboardData(loginUid, 0, new IBaseRequestCallback<List<Rank>>() {
            @Override
            public void onRequestSuccess(List<Rank> response) {
                // Each success appends the response and builds the tabs from the whole list.
                mDataList.addAll(response);
                initView();
            }

            @Override
            public void onRequestError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    private void initView() {
        List<Fragment> fragmentList = new ArrayList<>();
        // Only templates "rank1" and "rank2" produce a fragment, and nameList below takes a
        // title from the same entries.
        for (int i = 0; i < mDataList.size(); i++) {
            if ("rank1".equals(mDataList.get(i).getRank_template())) {
                BillboardFragment billboardFragment = new BillboardFragment();
                billboardFragment.setInfo(mDataList.get(i).getApi(), mDataList.get(i).getExt_title(), mDataList.get(i).getExt_url());
                fragmentList.add(billboardFragment);
            } else if ("rank2".equals(mDataList.get(i).getRank_template())) {
                DoyenFragment doyenFragment = new DoyenFragment();
                doyenFragment.setInfo(mDataList.get(i).getApi(), mDataList.get(i).getExt_title(), mDataList.get(i).getExt_url());
                fragmentList.add(doyenFragment);
            }
        }
        // 初始化标题
        List<String> nameList = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            String template = mDataList.get(i).getRank_template();
            // Uses the same template filter as the fragment loop so title i belongs to fragment i;
            // for templates rank1, other, rank2 both lists have two items, taken from entries 0
            // and 2.
            if ("rank1".equals(template) || "rank2".equals(template)) {
                nameList.add(mDataList.get(i).getName());
            }
        }
        // Scrollable mode lets any number of titles fit by scrolling instead of squeezing them
        // into the width.
        tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < nameList.size(); i++) {
            tabTitle.addTab(tabTitle.newTab().setText(nameList.get(i)));
        }

        RankingTabAdapter adapter = new RankingTabAdapter(getSupportFragmentManager(), fragmentList, nameList);

        vpPager.setAdapter(adapter);
        // A null or non-numeric index throws NumberFormatException here; the number counts only
        // kept entries, so in the example above "1" opens the rank2 page.
        vpPager.setCurrentItem(Integer.parseInt(index));
        // setupWithViewPager repopulates the tab strip from the adapter and keeps tab selection
        // and pager position in sync.
        tabTitle.setupWithViewPager(vpPager);    // 给TabLayout设置ViewPager
    }
}
