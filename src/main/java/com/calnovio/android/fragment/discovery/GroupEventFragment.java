/*
 * Shows a group's events as a paged list with pull-to-refresh and load-more. initEventAndData
 * wires the RecyclerView and SwipeRefreshHelper, then lazyLoad fetches page 1 for the group id
 * taken from GroupDetailActivity. curpage is the shared paging state: onfresh resets it to 1 and
 * loadMore advances it. The two callbacks either replace or append to mEventList, and they roll
 * curpage back when a later page fails.
 */
package com.calnovio.android.fragment.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.GroupDetailActivity;
import com.calnovio.android.adapter.discovery.GroupEventAdapter;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IEvenCallback;
import com.calnovio.android.modle.Event;
import com.calnovio.android.util.AndroidUtils;

import java.util.ArrayList;
import java.util.List;

public class GroupEventFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IEvenCallback {

    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;

    private String mGroupId;

    private GroupEventAdapter adapter;

    private List<Event> mEventList = new ArrayList<>();

    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * 1-based page number of the last request sent.
     */
    private int curpage = 1;

    @Override
    protected int getLayout() {
        return R.layout.fragment_group_event;
    }

    @Override
    protected void lazyLoad() {
        // Returns unless the BaseFragment flags show the view prepared, visible and not yet
        // loaded.
        if(!isPreloadview||!isVisible||isLoaded){
            return;
        }

        // An empty group id skips the load. Outside GroupDetailActivity, mGroupId stays null and
        // the request is still sent.
        if(getActivity() instanceof GroupDetailActivity){
            mGroupId = ((GroupDetailActivity)getActivity()).getGroupId();
            if(TextUtils.isEmpty(mGroupId)){
                return;
            }
        }

        getEventList();

    }

    @Override
    protected void initEventAndData() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        adapter = new GroupEventAdapter(getActivity(), mEventList);
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerview.setAdapter(recyclerAdapterWithHF);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // hasPreloadView runs before lazyLoad, whose guard reads isPreloadview.
        hasPreloadView();
        lazyLoad();
    }

    @Override
    public void onfresh() {
        // Re-enables load-more, which an earlier short page may have turned off.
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
    public void onEventListSuccess(List<Event> eventList) {

        // Page 1 replaces the list; later pages append to it.
        if(curpage==1){
            mEventList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }else {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }

        if(eventList!=null){
            mEventList.addAll(eventList);
            adapter.notifyDataSetChanged();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            // A full page is 20 items. Any other size, such as 7, means there are no further
            // pages, so load-more is turned off.
            if(eventList.size()!=20){
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        }else {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }

    }

    @Override
    public void onEventListCallFailed(String msg) {
        AndroidUtils.showToast(msg);
        if(curpage==1){
            mSwipeRefreshHelper.refreshComplete();
        }else {
            // Stepping back means the next loadMore requests the same page again; a failed page 3
            // leaves curpage at 2.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    private void getEventList(){
        GroupInfoManager.newInstance().getGroupEven(AccountManager.newInstance().getLoginUid(),curpage,mGroupId,this);
    }
}
