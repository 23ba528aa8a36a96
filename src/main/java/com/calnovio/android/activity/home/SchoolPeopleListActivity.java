/*
 * Lists the members of one school page by page, 20 per request, with pull-to-refresh and
 * load-more. initData creates the list and its adapter and fires the first request with the
 * progress dialog; later refresh and load-more requests go through the same getDataList without
 * it. pageIndex is shared between the gestures and the callbacks, which append to or replace
 * mDataList and switch load-more on or off. A CODE_14 error shows a CretDialog at most once until
 * that dialog is clicked.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.home.SchoolPeopleListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.ArrayList;
import java.util.List;

public class SchoolPeopleListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Header/footer wrapper around the SchoolPeopleListUserAdapter; notifyDataSetChanged is sent
     * to this wrapper.
     */
    private RecyclerAdapterWithHF mAdapter;
    private String mSchoolId;
    public static final String KEY_SCHOOL_ID = "school_id";
    private int pageIndex = 1;
    /**
     * Passed to the data adapter in initData and afterwards only changed in place with clear and
     * addAll, never reassigned.
     */
    private List<UserInfo> mDataList;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * 默认提示弹框是否已经显示了,防止重复弹出
     */
    private boolean isShowCretDialog;


    @Override
    protected void initEventAndData() {
        setupToolbar("校友", true);
        mSchoolId = getIntent().getStringExtra(KEY_SCHOOL_ID);
        initData();
        initView();
    }

    private void initData() {
        mDataList = new ArrayList<>();
        SchoolPeopleListUserAdapter dataAdapter = new SchoolPeopleListUserAdapter(this, (ArrayList) mDataList);
        mAdapter = new RecyclerAdapterWithHF(dataAdapter);

        getDataList(true);
    }

    private void initView() {
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        RecyclerView listView = (RecyclerView) findViewById(R.id.rv_circle_list);
        listView.setAdapter(mAdapter);
        listView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    private void getDataList(boolean showDialog) {
        if (showDialog) {
            showProgressDialog(); // 显示请求框
        }
        String loginUid = AccountManager.newInstance().getLoginUid();

        // The page size of 20 passed here is the same threshold the success callback compares
        // against.
        UserInfoManager.newInstance().getSchoolFriendMemberList(loginUid, mSchoolId, pageIndex, 20, new IBaseRequestCallback<List<UserInfo>>() {
            @Override
            public void onRequestSuccess(List<UserInfo> result) {
                dismissProgressDialog();
                // A null or empty first page clears the list and ends the refresh; a null or
                // empty later page ends load-more.
                if (result != null && result.size() > 0) {
                    // Page 1 replaces the old rows; later pages are appended.
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mDataList.addAll(result);

                    mAdapter.notifyDataSetChanged();
                    // Fewer than 20 items marks the last page: for example 13 items turn load-more
                    // off, while 20 keep it on.
                    if (result.size() < 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }

                } else if (pageIndex == 1) {
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(false);
                }
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                dismissProgressDialog();
                // CODE_14 gets its own handling. Load-more is stopped with false and no toast is
                // shown; on page 1 the refresh spinner is stopped too.
                if (errorCode == NetConstant.Companion.getCODE_14()) {
                    if (pageIndex == 1) {
                        mSwipeRefreshHelper.refreshComplete();
                    }
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    // Repeated CODE_14 errors while the dialog is up open no second dialog; the
                    // dialog's click callback clears the flag.
                    if (isShowCretDialog) {
                        return;
                    }
                    isShowCretDialog = true;
                    CretDialog.builder(SchoolPeopleListActivity.this)
                            .setOnDialogClick(() -> isShowCretDialog = false)
                            .build();
                    return;
                }
                // Other errors show the message, and a failed later page steps pageIndex back so
                // the next loadMore repeats that page.
                showToast(errorMsg);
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
        // Swipe-triggered loads pass false, so only the first request from initData shows the
        // progress dialog.
        getDataList(false);

    }

    @Override
    public void loadMore() {
        // With no rows yet, load-more asks for page 1 again instead of page 2.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getDataList(false);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_school_people;
    }


}
