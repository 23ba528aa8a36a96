/*
 * Shows the user's messages in a vertical list that loads its first page automatically and more
 * pages on scroll. A pull or auto refresh resets the cursor lastId to 0, while a load-more sets it
 * to the id of the last message shown. getDataList then requests from that cursor, and one
 * callback both fills the shared mDataList and tells SwipeRefreshHelper whether the request was a
 * refresh or a load-more. A page shorter than 20 items ends paging.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.SystemNoticeAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IMessageListCallBack;
import com.calnovio.android.modle.Message;

import java.util.ArrayList;
import java.util.List;

/**
 * 系统消息
 */
public class SystemNoticeActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Backing list is created here and passed to SystemNoticeAdapter, so it is changed in place
     * and the wrapper adapter is notified rather than replaced.
     */
    private List<Message> mDataList;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Paging cursor: 0 means fetch from the start; otherwise it holds the message id of the last
     * item already shown.
     */
    private int lastId = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_notice);
        setupToolbar("我的消息",true);
        initView();
    }

    private void initView(){

        mDataList = new ArrayList<>();
        SystemNoticeAdapter systemNoticeAdapter = new SystemNoticeAdapter(this, mDataList);
        mAdapter = new RecyclerAdapterWithHF(systemNoticeAdapter);

        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_system_notice_list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);

        // Posting delays the automatic refresh until the RecyclerView has been attached and laid
        // out.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });

    }


    private void getDataList(){
       CommonManager.newInstance().requestMessageList(0, lastId, new IMessageListCallBack() {
           @Override
           public void onRequestListSuccess(ArrayList<Message> list) {

               // A lastId of 0 marks a refresh, so old rows are dropped before the new page is
               // appended; otherwise the page goes after the existing rows.
               if(lastId == 0){
                   mDataList.clear();
                   mSwipeRefreshHelper.refreshComplete();
                   mSwipeRefreshHelper.setLoadMoreEnable(true);
               }else{
                   mSwipeRefreshHelper.loadMoreComplete(true);
               }

               mDataList.addAll(list);
               mAdapter.notifyDataSetChanged();

               // Pages are taken to hold 20 items. A full page of 20 keeps load-more on, while 13
               // items, or none, marks the end of the data.
               if(list.size() != 20){
                   mSwipeRefreshHelper.setNoMoreData();
                   mSwipeRefreshHelper.setLoadMoreEnable(false);
               }else {
                   mSwipeRefreshHelper.setLoadMoreEnable(true);
               }

           }

           @Override
           public void onRequestListFailed(String errMsg) {
                showToast(SystemNoticeActivity.this,errMsg);

               // Whichever indicator was started, refresh or load-more, is stopped so the list
               // does not stay loading; rows already shown are kept.
               if(lastId == 0){
                   mSwipeRefreshHelper.refreshComplete();
               }else{
                   mSwipeRefreshHelper.loadMoreComplete(true);
               }

           }
       });
    }


    @Override
    public void loadMore() {
        // On an empty list the cursor keeps its current value.
        if(!mDataList.isEmpty()){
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
