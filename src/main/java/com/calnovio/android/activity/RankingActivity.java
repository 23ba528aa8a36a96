/*
 * Shows ranking lists as swipeable pages under a scrollable tab strip. startActivity passes the
 * starting page index as a string. onCreate binds the views, sets up the toolbar and calls
 * initDate, which requests Rank entries for the logged-in user. On success the entries are
 * appended to mDataList, and initView builds a page and a title per matching entry, then opens the
 * requested page. On error the callback only shows a toast, so no pages are built.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.adapter.RankingTabAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.BillboardFragment;
import com.calnovio.android.fragment.DoyenFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.Rank;

import java.util.ArrayList;
import java.util.List;

public class RankingActivity extends BaseAppActivity {
    /**
     * Intent extra key. Its value is a decimal string that initView parses as the starting page.
     */
    public final static String INDEX = "INDEX";

    @Bind(R.id.tab_FindFragment_title)
    TabLayout tabTitle;
    @Bind(R.id.vp_FindFragment_pager)
    ViewPager vpPager;

    private FragmentPagerAdapter fAdapter;
    private List<Fragment> listFragment;
    private List<String> listTitle;
    /**
     * Filled only by the success callback in initDate and read by initView.
     */
    private List<Rank> mDataList = new ArrayList<>();
    private String index;

    public static void startActivity(Context context, String index) {
        Intent toProductDetailActivity = new Intent(context, RankingActivity.class);
        toProductDetailActivity.putExtra(INDEX, index);
        context.startActivity(toProductDetailActivity);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ranking);
        ButterKnife.bind(this);
        setupToolbar("排行榜", true);
        index = getIntent().getStringExtra(INDEX);
        initDate();
    }

    private void initDate() {

        String uid = AccountManager.newInstance().getLoginUid();
        // The request is asynchronous, so initView runs only once the callback delivers the list.
        TalkManager.newInstance().getBillboardData(uid, 0, new IBaseRequestCallback<List<Rank>>() {
            @Override
            public void onRequestSuccess(List<Rank> mRank) {
                mDataList.addAll(mRank);
                initView();
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                showToast(RankingActivity.this, errMsg);
            }
        });

    }


    /**
     * Only templates rank1 and rank2 get a page and a title.
     */
    private void initView() {
        listFragment = new ArrayList<Fragment>();
        // The template picks the fragment class. Both kinds receive the entry's api, ext title and
        // ext url.
        for (int i = 0; i < mDataList.size(); i++) {
            if ("rank1".equals(mDataList.get(i).getRank_template())) {
                BillboardFragment mBillboardFragment = new BillboardFragment();
                mBillboardFragment.setInfo(mDataList.get(i).getApi(), mDataList.get(i).getExt_title(), mDataList.get(i).getExt_url());
                listFragment.add(mBillboardFragment);
            } else if ("rank2".equals(mDataList.get(i).getRank_template())) {
                DoyenFragment mDoyenFragment = new DoyenFragment();
                mDoyenFragment.setInfo(mDataList.get(i).getApi(), mDataList.get(i).getExt_title(), mDataList.get(i).getExt_url());
                listFragment.add(mDoyenFragment);
            }
        }
        listTitle = new ArrayList<String>();
        // This second pass uses the same filter as the first, so title i stays aligned with
        // fragment i. For example, templates rank1, other and rank2 yield two pages, titled by the
        // first and third entries.
        for (int i = 0; i < mDataList.size(); i++) {
            String template = mDataList.get(i).getRank_template();
            if ("rank1".equals(template) || "rank2".equals(template)) {
                listTitle.add(mDataList.get(i).getName());
            }
        }
        tabTitle.setTabMode(TabLayout.MODE_SCROLLABLE);

        for (int i = 0; i < listTitle.size(); i++) {
            tabTitle.addTab(tabTitle.newTab().setText(listTitle.get(i)));
        }
        fAdapter = new RankingTabAdapter(getSupportFragmentManager(), listFragment, listTitle);
        vpPager.setAdapter(fAdapter);
        // The index counts filtered pages, not entries in mDataList: "1" opens the second page.
        int index_id = Integer.parseInt(index);
        vpPager.setCurrentItem(index_id);
        // Links the tabs and the pager, so tapping a tab and swiping pages stay in step.
        tabTitle.setupWithViewPager(vpPager);
    }

}
