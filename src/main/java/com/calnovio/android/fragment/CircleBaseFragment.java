/*
 * Shows a paged, pull-to-refresh list of circles of one list type, which subclasses choose in
 * initLoad. onCreate sets the type, picks up the login uid and restores any cached list.
 * initEventAndData wraps CircleListAdapter in a header/footer adapter and wires the swipe helper,
 * and lazyLoad starts the first fetch once the view is ready and visible. Refresh and load-more
 * both call circleManager.callCircleListData with curPage. Replies come back through listCallback
 * to onCircleListSuccess or onCircleListCallFailed, which update circleList, the paging state and
 * the cache; item taps open the circle's detail screen.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.adapter.discovery.CircleListAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.ICircleManager;
import com.calnovio.android.logic.callback.ICircleListCallback;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.util.PreferencesUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleBaseFragment extends BaseFragment implements ICircleListCallback
        , SwipeRefreshHelper.OnSwipeRefreshListener
        , OnLoadMoreListener, RecyclerAdapterWithHF.OnItemClickListener {
    /**
     * Cache keys per list type. USER has no key, so that list is never restored or saved.
     */
    private static final String KEY_CACHE_NEW_CIRCLE_LIST = "NEW_CIRCLE_LIST";
    private static final String KEY_CACHE_MYFOLLOW_CIRCLE_LIST = "FOLLOW_CIRCLE_LIST";
    private static final String KEY_CACHE_HOT_CIRCLE_LIST = "HOT_CIRCLE_LIST";

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;

    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private SwipeRefreshHelper mSwipeRefreshHelper;


    protected ICircleManager circleManager = CircleManager.newInstance();
    /**
     * One-based page index; a value of 1 marks a reply as a refresh, which replaces the list
     * instead of appending to it.
     */
    protected int curPage;

    protected CircleListAdapter adapter;
    /**
     * Rows passed to the adapter and used for click lookups; onCreate may replace it with the
     * cached list before the adapter is built.
     */
    protected ArrayList<Circle> circleList;
    protected ICircleManager.CIRCLE_LIST_TYPE listType;
    private RecyclerAdapterWithHF mRecycleViewAdapter;

    /**
     * The default is overwritten in onCreate with the logged-in uid before any request is made.
     */
    protected String uid = "1";
    /**
     * Stays empty unless a subclass sets it in initLoad, as CircleSomeoneFragment does for the
     * viewed user.
     */
    protected String ouid = "";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // FOLLOW is the default, kept when a subclass leaves initLoad empty.
        listType = ICircleManager.CIRCLE_LIST_TYPE.FOLLOW;
        curPage = 1;
        circleList = new ArrayList<>();
        uid = AccountManager.newInstance().getLoginUid();
        // Must run before the cache lookup below, because the type set by the subclass picks which
        // key is read.
        initLoad();
        // A non-empty cached list is what initEventAndData hands to the adapter, so cached rows
        // show before any reply arrives.
        if (listType == ICircleManager.CIRCLE_LIST_TYPE.LATEST) {
            circleList = PreferencesUtil.loadObjects(getActivity(), KEY_CACHE_NEW_CIRCLE_LIST);
        } else if (listType == ICircleManager.CIRCLE_LIST_TYPE.FOLLOW) {
            circleList = PreferencesUtil.loadObjects(getActivity(), KEY_CACHE_MYFOLLOW_CIRCLE_LIST);
        } else if (listType == ICircleManager.CIRCLE_LIST_TYPE.HOT) {
            circleList = PreferencesUtil.loadObjects(getActivity(), KEY_CACHE_HOT_CIRCLE_LIST);
        }
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void initEventAndData() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        adapter = new CircleListAdapter(getActivity(), circleList);
        // The wrapper carries the item click listener; taps come back to onItemClick with the
        // adapter position.
        mRecycleViewAdapter = new RecyclerAdapterWithHF(adapter);
        mRecycleViewAdapter.setOnItemClickListener(this);
        recyclerview.setAdapter(mRecycleViewAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // Enabled from the start; it is switched off only after a short page and switched back on
        // by each refresh.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        hasPreloadView();
        lazyLoad();
    }

    /**
     * Hook for subclasses to set listType or ouid; it runs inside onCreate, before any view
     * exists.
     */
    protected void initLoad() {

    }

    @Override
    protected void lazyLoad() {
        // All four guards must hold, so a hidden, already loaded or unbound fragment starts no
        // request.
        if (isPreloadview && isVisible && !isLoaded && recyclerview != null) {
            // With nothing cached, the fetch goes through the helper's autoRefresh; cached rows
            // are instead refreshed by calling onfresh directly.
            if (circleList.isEmpty()) {
                // Posted so the refresh runs after the current UI pass, not inside initEventAndData.
                recyclerview.post(new Runnable() {
                    @Override
                    public void run() {
                        mSwipeRefreshHelper.autoRefresh();
                    }
                });
            } else {
                onfresh();
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onCircleListSuccess(List<Circle> data, ICircleManager.CIRCLE_LIST_TYPE circleListType) {
        // Page 1 is a refresh, so earlier rows, including cached ones, are dropped before the new
        // data is added.
        if (curPage == 1) {
            hasLoaded();
            circleList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        circleList.addAll(data);
        adapter.notifyDataSetChanged();
        // Called for every page, including page 1, so the load-more footer always leaves its
        // loading state.
        mSwipeRefreshHelper.loadMoreComplete(true);
        // 是否还有更多数据
        if (data.size() != 10) {
            // Reached when a page holds other than 10 rows (CircleListRequest's page size), e.g.
            // 7, so no further page is requested.
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }

        // The whole accumulated list is saved, not just this page; after a 10-row page and then a
        // 7-row page, 17 rows are cached.
        if (listType == ICircleManager.CIRCLE_LIST_TYPE.LATEST) {
            PreferencesUtil.saveObjects(getActivity(), KEY_CACHE_NEW_CIRCLE_LIST, circleList);
        } else if (listType == ICircleManager.CIRCLE_LIST_TYPE.FOLLOW) {
            PreferencesUtil.saveObjects(getActivity(), KEY_CACHE_MYFOLLOW_CIRCLE_LIST, circleList);
        } else if (listType == ICircleManager.CIRCLE_LIST_TYPE.HOT) {
            PreferencesUtil.saveObjects(getActivity(), KEY_CACHE_HOT_CIRCLE_LIST, circleList);
        }
    }

    @Override
    public void onCircleListCallFailed(String errMsg, ICircleManager.CIRCLE_LIST_TYPE circleListType) {
        // A failed refresh leaves the current rows, cached or earlier ones, on screen.
        if (curPage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // Undoes the increment in loadMore, so a retry asks for the same page again: a failed
            // page 3 sets curPage back to 2, and the next loadMore requests 3.
            curPage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }

        showToast(errMsg);
    }

    @Override
    public void onLocationFailed(String errMsg) {

    }

    @Override
    public void onfresh() {
        // Turns load-more back on, since an earlier short page may have switched it off.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        curPage = 1;
        // CircleListRequest's page size must match the size test in onCircleListSuccess.
        circleManager.callCircleListData(listType, curPage, uid, ouid, listCallback());

    }

    @Override
    public void loadMore() {
        // The page counter moves before the request; onCircleListCallFailed moves it back on
        // error.
        curPage++;
        circleManager.callCircleListData(listType, curPage, uid, ouid, listCallback());
    }

    /**
     * Hands the list result to onCircleListSuccess and onCircleListCallFailed with this list's
     * type.
     */
    private IBaseRequestCallback<List<Circle>> listCallback() {
        // The type is captured when the request is made, so the reply reports the type it was
        // asked for.
        final ICircleManager.CIRCLE_LIST_TYPE type = listType;
        return new IBaseRequestCallback<List<Circle>>() {
            @Override
            public void onRequestSuccess(List<Circle> data) {
                onCircleListSuccess(data, type);
            }

            @Override
            public void onRequestError(int errorCode, String message) {
                onCircleListCallFailed(message, type);
            }
        };
    }

    @Override
    public void onItemClick(RecyclerAdapterWithHF adapter, RecyclerView.ViewHolder vh, int position) {
        // Taps at positions at or beyond circleList.size(), or after the fragment has lost its
        // activity, are ignored.
        if (getActivity() != null && position < circleList.size()) {
            CircleDetailActivity.startActivity(getActivity(), circleList.get(position).getCircle_id());
        }
    }

    @Override
    public void resetSearch() {
        Log.e("tag", this + ":resetSearch");
        // Skipped when the views are not bound, before initEventAndData or after onDestroyView.
        if (recyclerview != null && mSwipeRefreshHelper != null) {
            // Posting defers autoRefresh until the view's queue runs, which keeps it out of the
            // caller's current call stack.
            recyclerview.post(new Runnable() {
                @Override
                public void run() {
                    mSwipeRefreshHelper.autoRefresh();
                }
            });
        }
    }
}
