/*
 * Pages through the group teams of one school with pull-to-refresh and load-more. Both gestures
 * reach getDataList through onfresh and loadMore, which share pageIndex: refresh resets it to 1,
 * load-more raises it, and a failed later page lowers it again. Each successful page is appended
 * to mDataList, which is emptied first on page 1. A page of other than 20 items turns load-more
 * off.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.group.GroupSchoolAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.SchoolDetail;

import java.util.ArrayList;
import java.util.List;

public class SchoolMemberListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {


    /**
     * Wrapped in RecyclerAdapterWithHF for the list, and given mDataList again after each
     * successful page.
     */
    GroupSchoolAdapter userAdapter;
    private String mSchoolId;
    public static final String KEY_SCHOOL_ID = "school_id";
    private int pageIndex = 1;
    private List<SchoolDetail.GroupTeam> mDataList;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private SwipeRefreshLayout mRefreshLayout;

    @Override
    protected void initEventAndData() {
        setupToolbar("校友会", true);
        mSchoolId = getIntent().getStringExtra(KEY_SCHOOL_ID);
        initView();
    }

    private void initView() {
        mDataList = new ArrayList<>();
        userAdapter = new GroupSchoolAdapter(this);

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(userAdapter));

        // Gives the adapter the still empty list before any request runs.
        userAdapter.setData(mDataList);

        // No request is issued directly in initView; the first page is loaded once autoRefresh
        // reaches onfresh.
        mSwipeRefreshHelper.autoRefresh();

    }


    private void getDataList(boolean showDialog) {

        if (showDialog) {
            showProgressDialog(); // 显示请求框
        }

        GroupManager.newInstance().getCollegeGroupTeam(mSchoolId, pageIndex, new IBaseRequestCallback<List<SchoolDetail.GroupTeam>>() {
            @Override
            public void onRequestSuccess(List<SchoolDetail.GroupTeam> result) {
                dismissProgressDialog();
                // A null or empty first page clears the list, and a null or empty later page ends
                // load-more. The refresh spinner is stopped further down.
                if (result != null && result.size() > 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    // Page 1 replaces the old rows and re-enables load-more, which an earlier
                    // short page may have turned off.
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }

                    mDataList.addAll(result);
                    userAdapter.setData(mDataList);
                    userAdapter.notifyDataSetChanged();

                    // A full page of 20 means more may follow: for example 20 items keep load-more
                    // on, while 7 items mark the end.
                    if (result.size() != 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                } else if (pageIndex == 1) {
                    mDataList.clear();
                    userAdapter.notifyDataSetChanged();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(false);
                }
                // Runs on every success path, so the spinner also stops after a load-more or an
                // empty page.
                mSwipeRefreshHelper.refreshComplete();
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);
                // A failed later page steps pageIndex back, so the next loadMore asks for the same
                // page again. For example, a failed page 3 leaves pageIndex at 2, and the retry
                // requests 3.
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }

            }
        });
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getDataList(true);
    }

    @Override
    public void loadMore() {
        if (mDataList != null) {
            // Each loadMore advances one page before requesting it.
            pageIndex++;
        }
        getDataList(true);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_school_member;
    }


}
