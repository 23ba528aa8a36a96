/*
 * Shows a paged list of talk posts for the school id passed in the school_id extra, with
 * pull-to-refresh and load-more driven by SwipeRefreshHelper. initData builds the adapter and
 * requests page 1 with a progress dialog, then initView attaches the adapter and registers this
 * activity as the refresh and load-more listener. Every request goes through getDataList, which
 * reads the shared pageIndex. onfresh resets it to 1, loadMore advances it, and a failed later
 * page steps it back. A FinishActivityEvent of type EVENT_ONFRESH_TALK delivered on the main
 * thread also triggers a refresh.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 校友谈
 */
public class SchoolTalkListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
    public static final String KEY_SCHOOL_ID = "school_id";

    /**
     * Shared with SchoolTalkListAdapter. It is created only in initData and afterwards only
     * cleared and appended in place.
     */
    private List<NewTalkModel> mDataList;
    private RecyclerAdapterWithHF mAdapter;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Page number sent with the next request, starting at 1. The success and error callbacks read
     * it at the time they run.
     */
    private int pageIndex = 1;
    private String mSchoolId;

    @Override
    protected void initEventAndData() {
        setupToolbar("校友谈", true);
        mSchoolId = getIntent().getStringExtra(KEY_SCHOOL_ID);
        // initData starts the first request before initView creates mSwipeRefreshHelper. Because
        // the callbacks use mSwipeRefreshHelper, initView must have run by the time a response
        // arrives.
        initData();
        initView();
    }

    private void initData() {

        mDataList = new ArrayList<>();
        SchoolTalkListAdapter adapter = new SchoolTalkListAdapter(this, mDataList);
        // The RecyclerView gets this wrapper, and the wrapper is what gets notified; the inner
        // adapter reads the same mDataList.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        getDataList(true);
    }

    private void initView() {
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        RecyclerView rvCircleList = (RecyclerView) findViewById(R.id.rv_circle_list);
        rvCircleList.setAdapter(mAdapter);
        rvCircleList.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);

    }

    private void getDataList(final boolean showDialog) {
        if (showDialog) {
            showProgressDialog();
        }
        String uid = AccountManager.newInstance().getLoginUid();
        // Pages hold 20 items, and the same number is used below to decide whether more pages may
        // exist.
        UserInfoManager.newInstance().getSchoolCircleList(uid, mSchoolId, pageIndex, 20
                , new IBaseRequestCallback<List<NewTalkModel>>() {
                    @Override
                    public void onRequestSuccess(List<NewTalkModel> talks) {
                        dismissProgressDialog();
                        // An empty page returns early: page 1 clears the list and finishes the
                        // refresh, later pages finish load-more with no more data.
                        if (talks == null || talks.size() <= 0) {
                            if (pageIndex == 1) {
                                mDataList.clear();
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshHelper.refreshComplete();
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(false);
                            }
                            return;
                        } else {
                            // Page 1 replaces the list instead of adding to it. It also re-enables
                            // load-more in case an earlier short page turned it off.
                            if (pageIndex == 1) {
                                mDataList.clear();
                                mSwipeRefreshHelper.refreshComplete();
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(true);
                            }
                            mDataList.addAll(talks);
                            mAdapter.notifyDataSetChanged();
                            // A short page ends paging. For example, 7 items on page 2 are added
                            // and then no more data is set, while a full page of 20 keeps
                            // load-more on.
                            if (talks.size() < 20) {
                                mSwipeRefreshHelper.setNoMoreData();
                                mSwipeRefreshHelper.setLoadMoreEnable(false);
                            } else {
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            }
                        }
                    }

                    @Override
                    public void onRequestError(int errorCode, String message) {
                        dismissProgressDialog();
                        showToast(message);
                        if (pageIndex == 1) {
                            mSwipeRefreshHelper.refreshComplete();
                        } else {
                            // The failed page was never added, so stepping back makes the next
                            // load-more ask for it again. For example, a failure on page 3 leaves
                            // pageIndex at 2.
                            pageIndex = pageIndex - 1;
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                    }
                });

    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getDataList(false);
    }

    @Override
    public void loadMore() {
        // pageIndex only advances when something is already loaded, so load-more on an empty list
        // asks for the current page again.
        if (!mDataList.isEmpty()) {
            pageIndex = pageIndex + 1;
        }
        getDataList(false);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(final FinishActivityEvent event) {
        // Other finish types posted with the same event class are ignored here.
        if (event.getFinishType() == FinishActivityEvent.EVENT_ONFRESH_TALK) {
            onfresh();
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_school_people;
    }
}
