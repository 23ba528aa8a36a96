/*
 * Shows search results as tabs, one per SearchNewResultBean, each backed by a SearchChildFragment
 * in a ViewPager. setSearchTag must be called before the view is set up, since initView reads the
 * tag, the list and the fallback aid to configure each child. A later EVENT_SEARCH_TAG event
 * switches the pager to the tab whose aid matches.
 */
package com.calnovio.android.fragment.search;

import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.calnovio.android.R;
import com.calnovio.android.adapter.search.SearchNewTabAdapter;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.modle.search.SearchNewResultBean;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SearchNewResultFragment extends BaseFragment {
    //问答标签
    @BindView(R.id.tab_FindFragment_title)
    TabLayout mTabLayout;

    @BindView(R.id.vp_FindFragment_pager)
    ViewPager mViewPager;

    private String mSearchTag;
    private List<SearchNewResultBean> mDataList = new ArrayList<>();

    private String mAid;

    public void setSearchTag(String searchTag, List<SearchNewResultBean> dataList, String aid) {
        mSearchTag = searchTag;
        // The caller's list is kept as is, not copied, and replaces the empty default.
        mDataList = dataList;
        mAid = aid;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_search_new_result;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        List<Fragment> list = new ArrayList<>();
        for (int i = 0; i < mDataList.size(); i++) {
            SearchChildFragment fragment = new SearchChildFragment();
            // An aid of "0" is replaced by the fragment-level aid; the first tab gets stream type
            // "1" and every later tab "2".
            String aid_ = "0".equals(mDataList.get(i).aid) ? mAid : mDataList.get(i).aid;
            //如果是第一个tab
            String streamType_ = (i == 0 ? "1" : "2");
            fragment.setInfo(aid_, streamType_, mSearchTag);
            list.add(fragment);
            mTabLayout.addTab(mTabLayout.newTab().setText(mDataList.get(i).name));
        }
        // The adapter gets the same child list and beans, so pager index i matches mDataList index
        // i.
        SearchNewTabAdapter tabAdapter = new SearchNewTabAdapter(getChildFragmentManager(), list, mDataList);
        mViewPager.setAdapter(tabAdapter);
        mTabLayout.setupWithViewPager(mViewPager);

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateChangeEvent(FinishActivityEvent activityEvent) {
        if (activityEvent.getFinishType() == FinishActivityEvent.EVENT_SEARCH_TAG) {
            String appId = activityEvent.getAppId();
            // Matches against the raw aid in mDataList, so a tab whose aid was "0" is selected
            // only for app id "0", not for mAid; the first match wins.
            for (int i = 0; i < mDataList.size(); i++) {
                if (appId.equals(mDataList.get(i).aid)) {
                    mViewPager.setCurrentItem(i);
                    break;
                }
            }
        }
    }
}
