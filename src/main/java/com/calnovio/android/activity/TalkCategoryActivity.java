/*
 * Builds a four-column grid page of talks: an optional banner row, up to eight category cells,
 * then the talk list, which grows one page at a time. Loading is chained. onCreate prepares the
 * views and empty lists, then the banner request runs and, whether it succeeds or fails, starts
 * the first talk-category request. That request's callback fills the lists and creates or
 * refreshes the adapter. Scrolling to the end raises pageIndex and repeats the talk-category
 * request. The three lists are shared by reference with TalkCategoryAdapter, so they are only
 * changed in place. Pull-to-refresh is switched off and its callback does nothing.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.TalkCategoryAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.TalkCategory;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.util.DialogUtils;

import java.util.ArrayList;
import java.util.List;

public class TalkCategoryActivity extends BaseAppActivity implements OnLoadMoreListener,SwipeRefreshHelper.OnSwipeRefreshListener,View.OnClickListener {

    /**
     * 适配器
     */
    private RecyclerAdapterWithHF mAdapter;

    /**
     * Banners returned by the banner request; their count decides whether grid position 0 is a
     * full-width banner row.
     */
    private List<BannerAD> mBannerList;

    /**
     * 海谈分类列表
     */
    private List<TalkMainModel> mTalkCategoryList;

    /**
     * 主海谈列表
     */
    private List<NewTalkModel> mTalkList;

    /**
     * 列表
     */
    private RecyclerView mRecyclerView;

    /**
     * 刷新
     */
    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * 1-based page number sent with each talk-category request; it is raised before a load-more
     * and lowered again if that request fails.
     */
    private int pageIndex = 1;

    /**
     * Four columns; span sizes are set in setSpanSize once data has arrived.
     */
    private GridLayoutManager mLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_talk_category);
        initView();
        initData();
        getBannerData();
    }

    /**
     * 初始化View
     */
    private void initView(){
        mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new GridLayoutManager(this, 4);
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        // Only the load-more side of the helper is used; swiping down does not start a refresh.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);

        findViewById(R.id.iv_post_talk).setOnClickListener(this);
        findViewById(R.id.layout_search).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * Called after each page that brings talks, so the lookup always reads the current banner and
     * category counts.
     */
    private void setSpanSize(){
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With banners, position 0 takes the full width, 1 to 8 (one per category, at most
                // eight) take one column each, and the rest take the full width. Without banners,
                // the category cells start at 0.
                int head = Math.min(mTalkCategoryList.size(), 8);
                // Eight one-column cells fill exactly two rows of the four-column grid, so every
                // later full-width row starts on a fresh line.
                if(mBannerList.size()>0){
                    return (position >= 1 && position <= head) ? 1 : 4;
                }else{
                    // Example with no banners and 3 categories: positions 0 to 2 get one column
                    // each, and position 3 onward spans all four.
                    return (position >= head) ? 4 : 1;
                }
            }
        });

        // The adapter is created on the first page that brings talks, over the shared lists; later
        // pages only notify it.
        if(mAdapter == null){
            mRecyclerView.setLayoutManager(mLayoutManager);
            TalkCategoryAdapter adapter = new TalkCategoryAdapter(mBannerList,mTalkCategoryList,mTalkList,this);
            mAdapter = new RecyclerAdapterWithHF(adapter);
            mRecyclerView.setAdapter(mAdapter);
        }else{
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 初始化数据
     */
    private void initData(){
        mBannerList = new ArrayList<>();
        mTalkCategoryList = new ArrayList<>();
        mTalkList = new ArrayList<>();
    }

    /**
     * 获取广告数据
     */
    private void getBannerData(){
        // The dialog stays up across both requests and is dismissed in the talk-category
        // callbacks.
        showProgressDialog();
        CommonManager.newInstance().requestBannerAd(AccountManager.newInstance().getLoginUid(), 6, new IBannerAdCallBack() {
            @Override
            public void onRequestBannerSuccess(List<BannerAD> list) {
                // The banner list is cleared and refilled in place because the adapter holds this
                // same list.
                mBannerList.clear();
                if(list!=null && list.size()>0){
                    mBannerList.addAll(list);
                }
                getTalkCategoryData();
            }

            @Override
            public void onRequestBannerFailed(String errMsg) {
                // A banner failure is not reported; the page loads with no banner row.
                getTalkCategoryData();
            }
        });
    }

    /**
     * get talk category data from net
     */
    private void getTalkCategoryData(){

        String userId = AccountManager.newInstance().getLoginUid();

        TalkManager.newInstance().getTalkCategoryList(userId,pageIndex,20, new IBaseRequestCallback<TalkCategory>() {
            @Override
            public void onRequestSuccess(TalkCategory talkCategory) {
                dismissProgressDialog();
                if(talkCategory != null){

                    // Categories are taken only while the list is still empty, so later pages,
                    // which run the same request, do not add them again.
                    if(mTalkCategoryList.isEmpty() && talkCategory.getTalkCategoryList()!=null && !talkCategory.getTalkCategoryList().isEmpty()){
                        mTalkCategoryList.addAll(talkCategory.getTalkCategoryList());
                    }

                    if(talkCategory.getTalkList()!=null && talkCategory.getTalkList().size()>0){
                        mTalkList.addAll(talkCategory.getTalkList());
                        setSpanSize();
                        // On the first page load-more is only switched on; on later pages the
                        // running load-more indicator is stopped first.
                        if(pageIndex==1){
                            mSwipeRefreshHelper.setLoadMoreEnable(true);
                        }else{
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                        // A full page of 20 talks keeps load-more available, and anything shorter
                        // ends paging.
                        if(talkCategory.getTalkList().size() != 20){
                            mSwipeRefreshHelper.setNoMoreData();
                            mSwipeRefreshHelper.setLoadMoreEnable(false);
                        }else {
                            mSwipeRefreshHelper.setLoadMoreEnable(true);
                        }
                    }else if(pageIndex!=1){
                        mSwipeRefreshHelper.loadMoreComplete(true);
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    }

                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                showToast(TalkCategoryActivity.this,"获取海谈信息失败，错误码：" + errCode);
                // A failed first page leaves pageIndex at 1. A failed later page steps pageIndex
                // back, so the next load-more asks for the same page again.
                if(pageIndex==1){
                    mSwipeRefreshHelper.refreshComplete();
                }else{
                    pageIndex = pageIndex - 1;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });

    }

    @Override
    public void loadMore() {
        pageIndex = pageIndex + 1;
        getTalkCategoryData();
    }

    @Override
    public void onfresh() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
            case R.id.layout_search:
                gotoActivity(SearchTalkActivity.class);
                break;
            case R.id.iv_post_talk:
                // DialogUtils.checkUserIdentify decides whether the user may post; when it returns
                // false, no screen is opened.
                if(DialogUtils.checkUserIdentify(this)){
                    gotoActivity(PostTalkTypeActivity.class);
                }
                break;
        }
    }
}
