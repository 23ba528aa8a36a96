/*
 * Shows a pull-to-refresh, load-more list of talk items fetched 20 per page from TalkManager, with
 * subclasses choosing only the request type. onCreate builds the backing list and adapter and
 * starts the first page request. onCreateView then attaches that adapter and the
 * SwipeRefreshHelper, whose refresh and load-more hooks call back into onfresh and loadMore.
 * pageIndex is the shared state: both hooks set it before calling getTalkList, and the request
 * callbacks read it to tell a first-page refresh from an appended page. A FinishActivityEvent with
 * EVENT_ONFRESH_TALK also triggers a refresh.
 */
package com.calnovio.android.fragment.discovery;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkListActivity;
import com.calnovio.android.adapter.discovery.NewTalkAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public abstract class BaseTalkFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    private RecyclerAdapterWithHF mAdapter;
    /**
     * 1-based page number of the most recent request; page 1 means the list is replaced rather
     * than appended.
     */
    private int pageIndex = 1;

    private List<NewTalkModel> mDataList;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is kept in rootView and reused, so initView runs only once while
        // rootView is non-null.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView in the fragment lifecycle, so mAdapter exists by the
        // time initView attaches it.
        initData();
    }

    private void initData() {
        mDataList = new ArrayList<>();
        NewTalkAdapter adapter = new NewTalkAdapter(getActivity(), mDataList);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        getTalkList();
    }

    private void initView(View rootView) {
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        //recyclerview
        RecyclerView mRecyclerview = (RecyclerView) rootView.findViewById(R.id.recyclerview);
        mRecyclerview.setAdapter(mAdapter);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getContext()));
        //swiperefresh
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    public void getTalkList() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getTalkList(loginUid, getCategoryId(), getRequestType(), pageIndex, 20, new IBaseRequestCallback<List<NewTalkModel>>() {
            @Override
            public void onRequestSuccess(List<NewTalkModel> response) {
                // Page 1 replaces the list and ends the pull-to-refresh; any later page is
                // appended and ends load-more.
                if (pageIndex == 1) {
                    mDataList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mDataList.addAll(response);
                mAdapter.notifyDataSetChanged();
                // A short page marks the end: with 20 then 7 items, the second response disables
                // load-more. If the last page is exactly full, one more request returning 0 items
                // ends it the same way.
                if (response.size() != 20) {
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                // CODE_14 ends a page-1 refresh, finishes load-more with false and shows CretDialog,
                // returning before the page-based completion below.
                if (code == NetConstant.Companion.getCODE_14()) {
                    if (pageIndex == 1) {
                        mSwipeRefreshHelper.refreshComplete();
                    }
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    CretDialog.builder(getActivity()).build();
                    return;
                }
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    // Rolls back the increment from loadMore so the next load-more asks for the
                    // same page again; for example, a failed page 3 leaves pageIndex at 2.
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    private String getCategoryId() {
        // Returns an empty string when the host is not a TalkListActivity, including when
        // getActivity() is null, since instanceof is false for null.
        if (getActivity() instanceof TalkListActivity) {
            return ((TalkListActivity) getActivity()).getCategoryId();
        }
        return "";
    }

    protected abstract int getRequestType();

    /**
     * Does nothing; the first request is already sent from onCreate.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void loadMore() {
        // With an empty list the index is not advanced, so load-more re-requests page 1, and its
        // result replaces the list instead of being appended.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getTalkList();
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getTalkList();
    }

    /**
     * Delivered on the main thread; only EVENT_ONFRESH_TALK (144) restarts from page 1, and every
     * other code is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(FinishActivityEvent event) {
        if (event.getFinishType() == FinishActivityEvent.EVENT_ONFRESH_TALK) {
            onfresh();
        }
    }
}
