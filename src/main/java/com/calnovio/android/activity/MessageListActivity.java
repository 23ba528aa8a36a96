/*
 * Shows one kind of message, chosen by the "aid" extra, as a pull-to-refresh list that loads more
 * pages as it scrolls, and lets the user clear that kind. Refresh and load-more both call
 * CommonManager.requestMessageList with mAid and mLastId. The shared success and failure callbacks
 * tell which of the two they answer by whether mLastId is 0. Results go into mMessageArrayList,
 * the list the adapter reads, so each change is followed by notifyDataSetChanged. The clear menu
 * item asks CommonManager to delete the messages, and the list is emptied only when that succeeds.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Toast;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.CircleMessageListAdapter;
import com.calnovio.android.adapter.TalkMessageListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IMessageClearCallBack;
import com.calnovio.android.logic.callback.IMessageListCallBack;
import com.calnovio.android.modle.Message;

import java.util.ArrayList;

public class MessageListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IMessageListCallBack, IMessageClearCallBack {
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout mRefresh;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    RecyclerView.Adapter mAdapter;
    ArrayList<Message> mMessageArrayList = new ArrayList<>();

    private int mAid;
    /**
     * Paging cursor sent with each list request; 0 marks a refresh, which the callbacks use to
     * decide whether to replace the list or append to it.
     */
    private int mLastId;

    @Override
    protected int getLayout() {
        return R.layout.activity_base_pull_list;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        setupToolbar("消息", true);

        // aid: 2 and 3 use the circle message list, 4 the talk message list
        mAid = getIntent().getIntExtra("aid", 2);
        if (mAid == 4) {
            mAdapter = new TalkMessageListAdapter(this, mMessageArrayList);
        } else if (mAid == 2) {
            mAdapter = new CircleMessageListAdapter(this, mMessageArrayList);
        } else if (mAid == 3) {
            mAdapter = new CircleMessageListAdapter(this, mMessageArrayList);
        }
        mRecyclerview.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));

        mRefresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // Posted to the view's message queue so the first automatic refresh starts after
        // initEventAndData has finished wiring the helper and adapter.
        mRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    /**
     * The aid chooses the adapter and is sent with every list and clear request, e.g. 4 opens the
     * talk message list.
     */
    public static void startActivity(Context context, int aid) {
        Intent intent = new Intent(context, MessageListActivity.class);
        intent.putExtra("aid", aid);
        context.startActivity(intent);
    }

    @Override
    public void onfresh() {
        // Resetting to 0 asks for the first page and makes onRequestListSuccess replace the list
        // and end the refresh spinner.
        mLastId = 0;
        CommonManager.newInstance().requestMessageList(mAid, mLastId, this);
    }

    @Override
    public void loadMore() {
        // The id of the last message shown becomes the cursor; with an empty list mLastId keeps
        // its previous value.
        if (!mMessageArrayList.isEmpty()) {
            mLastId = mMessageArrayList.get(mMessageArrayList.size() - 1).getMessage_id();
        }

        CommonManager.newInstance().requestMessageList(mAid, mLastId, this);
    }

    @Override
    public void onRequestListSuccess(ArrayList<Message> messages) {
        // A zero cursor means this answers a refresh, so the old rows are dropped and the spinner
        // stopped; a load-more page is appended instead.
        if (mLastId == 0) {
            mMessageArrayList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        mMessageArrayList.addAll(messages);
        mAdapter.notifyDataSetChanged();

        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // A page of fewer than 20 is taken as the last one: 12 results call
        // loadMoreComplete(false) to stop further loading, while 20 leave it on for the next page.
        if (messages.size() < 20) {
            mSwipeRefreshHelper.loadMoreComplete(false);
        } else {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Override
    public void onRequestListFailed(String errMsg) {
        // Only a failed refresh has its spinner ended here.
        if (mLastId == 0) {
            mSwipeRefreshHelper.refreshComplete();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("清除").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item click sends the clear request; the shown list changes only in
        // onClearMessageSuccess.
        CommonManager.newInstance().clearMessage(mAid, this);
        return super.onMenuItemClick(item);
    }

    @Override
    public void onClearMessageSuccess() {
        mMessageArrayList.clear();
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onClearMessageFailed(String errMsg) {
        Toast.makeText(this, "清除失败", Toast.LENGTH_SHORT).show();
    }
}
