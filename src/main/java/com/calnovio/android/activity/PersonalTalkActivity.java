/*
 * Lists a user's talk posts, paged 20 at a time with pull-to-refresh and load-more. onCreate reads
 * the user id from the intent, picks the toolbar title by comparing it with the logged-in uid,
 * builds NewTalkAdapter over mDataList and requests page 1, then wires the RecyclerView and
 * SwipeRefreshHelper. Each TalkManager response replaces the rows on page 1 or appends them on
 * later pages, and a failed load-more steps pageIndex back so it can be retried.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.NewTalkAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人海谈列表
 */
public class PersonalTalkActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
    public static final String KEY_USER_ID = "user_id";
    private RecyclerAdapterWithHF mAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Shared with NewTalkAdapter, so it is only changed in place and followed by
     * notifyDataSetChanged.
     */
    private List<NewTalkModel> mDataList;
    /**
     * One-based page of the current request; onfresh resets it, loadMore advances it and a failed
     * load-more steps it back.
     */
    private int pageIndex = 1;
    private String mUserId;


    /**
     * 跳转至{@link PersonalTalkActivity}
     *
     * @param context 上下文语境
     * @param userId  用户id
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, PersonalTalkActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_personal);
        // isMine calls equals on this value, so the intent must carry KEY_USER_ID.
        mUserId = getIntent().getStringExtra(KEY_USER_ID);
        setupToolbar(isMine() ? "我的海谈" : "TA的海谈", true);
        initData();
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_circle_list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mDataList = new ArrayList<>();

        // The wrapper, not this adapter, is what the RecyclerView and the notify calls use.
        NewTalkAdapter newTalkAdapter = new NewTalkAdapter(this, mDataList);
        mAdapter = new RecyclerAdapterWithHF(newTalkAdapter);

        getPersonalTalkList(true);
    }

    /**
     * 是否为当前登录用户
     *
     * @return true为当前登录用户, false为其他用户
     */
    private boolean isMine() {
        return mUserId.equals(AccountManager.newInstance().getLoginUid());
    }

    /**
     * 获取个人的海谈
     *
     * @param needShowProgress 是否展示进度条
     */
    private void getPersonalTalkList(boolean needShowProgress) {
        if (needShowProgress) {
            showProgressDialog();
        }
        // Asks for 20 talk posts of mUserId at the current pageIndex.
        TalkManager.newInstance().getPersonalTalkList(mUserId, pageIndex, 20, new IBaseRequestCallback<List<NewTalkModel>>() {
            @Override
            public void onRequestSuccess(List<NewTalkModel> newTalkModels) {
                dismissProgressDialog();
                // A null or empty page is treated as a page with no rows.
                {
                    // Page 1 replaces the rows, so a refresh that returns nothing leaves the list
                    // empty.
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    if (newTalkModels != null) {
                        mDataList.addAll(newTalkModels);
                    }
                    mAdapter.notifyDataSetChanged();

                    // A null page or one shorter than 20 ends load-more: e.g. 0 rows on page 2
                    // marks no more data, while exactly 20 keeps it on.
                    if (newTalkModels == null || newTalkModels.size() != 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                showToast(PersonalTalkActivity.this, errMsg);
                // Ends whichever indicator is running; a failed load-more rolls pageIndex back.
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
        // Restarts at page 1 without a progress dialog; the response then clears the old rows.
        pageIndex = 1;
        getPersonalTalkList(false);
    }

    @Override
    public void loadMore() {
        // With rows present the page advances: e.g. after page 2 fails and rolls back to 1, the
        // next load-more asks for page 2 again.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getPersonalTalkList(false);
    }
}
