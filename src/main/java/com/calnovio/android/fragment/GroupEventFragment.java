/*
 * Lists a group's events in a paged RecyclerView with pull-to-refresh and load-more. The view is
 * built once and reused, and lazyLoad fetches only when the base-class flags say the view is
 * preloaded, visible and not yet loaded. onfresh resets curpage to 1 and loadMore advances it, and
 * both call getEventList. The callbacks read curpage to decide whether to replace or append the
 * list.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.GroupDetailActivity;
import com.calnovio.android.adapter.GroupEventAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IEvenCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表Fragment
 */

public class GroupEventFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IEvenCallback {

    @Bind(R.id.recyclerview)
    RecyclerView         recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout   refresh;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private GroupEventAdapter  adapter;
    private List<Event> mEventList = new ArrayList<>();
    /**
     * One-based page number; it must be updated before a request because the callbacks read it to
     * choose between replacing and appending.
     */
    private int curpage = 1;
    private String mGroupId;

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_group_event, container, false);
            ButterKnife.bind(this, rootView);
            // Colour, adapter, layout manager and refresh helper are set up only on the first
            // inflate; a reused rootView keeps them.
            refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
            adapter = new GroupEventAdapter(getActivity(), mEventList);
            recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
            recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
            mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
            mSwipeRefreshHelper.setOnLoadMoreListener(this);
            mSwipeRefreshHelper.setLoadMoreEnable(true);

        } else {
            //缓存的rootView需要判断是否已经被加过parent， 如果有parent需要从parent删除，要不然会发生这个rootview已经有parent的错误。
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        //判断是否加载视图 否则显示不出
        hasPreloadView();
        //如果可见就加载数据
        lazyLoad();
        return rootView;
    }

    @Override
    protected void lazyLoad() {
        //如果视图可见就加载数据 isLoaded 防止重复加载
        if (isPreloadview && isVisible && !isLoaded) {
            if (getActivity() instanceof GroupDetailActivity) {
                mGroupId = ((GroupDetailActivity) getActivity()).getGroupId();
                // Without a group id, no request is made.
                if (TextUtils.isEmpty(mGroupId)) return;
            }
            getEventList();
        }
    }

    @Override
    public void onfresh() {
        // Re-enabled because an earlier short page may have switched load-more off.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        curpage = 1;
        getEventList();
    }

    @Override
    public void loadMore() {
        curpage++;
        getEventList();
    }

    @Override
    public void onEventListSuccess(List<Event> data) {
        // Page 1 means a refresh, so the old events are cleared before the new ones are added.
        if (curpage == 1) {
            mEventList.clear();
            adapter.notifyDataSetChanged();
            mSwipeRefreshHelper.refreshComplete();
        } else {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        if (data != null) {
            mEventList.addAll(data);
            adapter.notifyDataSetChanged();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            // Pages are taken to hold 20 events: a page of 20 keeps load-more on, while a page of
            // 13 marks the end of the list.
            if (data.size() != 20) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        } else {
            // A null page is treated as the end of the list.
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onEventListCallFailed(String errMsg) {
        AndroidUtils.showToast(getActivity(), errMsg);
        // A failed refresh keeps the events already shown.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // 加载失败时回退页码，下次重新加载同一页
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
    /**
     * The request uses curpage and mGroupId as they are at call time, and the result comes back
     * through onEventListSuccess or onEventListCallFailed.
     */
    private void getEventList() {
        GroupInfoManager.newInstance().getGroupEven(AccountManager.newInstance().getLoginUid(), curpage,mGroupId, this);
    }
}
