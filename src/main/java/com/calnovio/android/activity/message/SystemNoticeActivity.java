/*
 * Shows system messages as a list with pull-to-refresh and load-more, both driven by a
 * SwipeRefreshHelper. A refresh resets the cursor lastId to 0, and a load-more sets it to the last
 * shown message's id. Both then call getDataList, which passes lastId to CommonManager. A response
 * read with cursor 0 replaces the list, while any other cursor appends to it. A page of anything
 * other than 20 items ends paging. The first refresh starts on its own once the RecyclerView has
 * been posted to.
 */
package com.calnovio.android.activity.message;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.message.SystemNoticeAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IMessageListCallBack;
import com.calnovio.android.modle.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>
 * 系统通知消息列表
 * </p>
 */

public class SystemNoticeActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private RecyclerAdapterWithHF mAdapter;
    private List<Message> mDataList;
    /**
     * Paging cursor: 0 means the first page, otherwise it holds the message id of the last row
     * shown.
     */
    private int lastId = 0;

    @Override
    protected int getLayout() {
        return R.layout.activity_system_notice;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("我的消息", true);
        initView();
    }

    private void initView() {
        mDataList = new ArrayList<>();
        SystemNoticeAdapter systemNoticeAdapter = new SystemNoticeAdapter(this, mDataList);
        // The inner adapter shares mDataList, so rows change by mutating that list and then
        // notifying the wrapper mAdapter.
        mAdapter = new RecyclerAdapterWithHF(systemNoticeAdapter);

        SwipeRefreshLayout refresh = (SwipeRefreshLayout) findViewById(R.id.refresh);
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_system_notice_list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // Posting delays autoRefresh until the RecyclerView has been attached and laid out.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });

    }

    private void getDataList() {
        CommonManager.newInstance().requestMessageList(-1, lastId, new IMessageListCallBack() {
            @Override
            public void onRequestListSuccess(ArrayList<Message> list) {
                // lastId is read when the response arrives, not when it was requested. With 0, old
                // rows are cleared before the new page is added.
                if (lastId == 0) {
                    mDataList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mDataList.addAll(list);
                mAdapter.notifyDataSetChanged();

                // A full page of 20 rows keeps load-more on, while 7 rows, or 0, marks no more
                // data and disables load-more.
                if (list.size() != 20) {
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                }
            }

            @Override
            public void onRequestListFailed(String msg) {
                showToast(msg);
                // A failure only ends the running spinner. The list keeps its rows, so the next
                // load-more asks again after the same last id.
                if (lastId == 0) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void loadMore() {
        // With an empty list, lastId keeps its value, which is 0 after a refresh. Load-more then
        // refetches the first page and replaces the list.
        if (!mDataList.isEmpty()) {
            lastId = mDataList.get(mDataList.size() - 1).getMessage_id();
        }
        getDataList();
    }

    @Override
    public void onfresh() {
        lastId = 0;
        getDataList();
    }
}
