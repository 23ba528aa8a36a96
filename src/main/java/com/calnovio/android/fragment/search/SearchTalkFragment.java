/*
 * Searches talk topics by keyword and shows them in a paged list with pull-to-refresh and
 * load-more. Pages are 0-based and are requested 20 at a time from TalkManager with the logged-in
 * uid. getDataList is the one fetch path, used by setSearchKey, refresh, load-more and the first
 * setup. Page 0 replaces the list and later pages append, and an EVENT_ONFRESH_TALK event reloads
 * from page 0.
 */
package com.calnovio.android.fragment.search;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.NewTalkAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 搜索界面对应的话题内容搜索
 *
 */
public class SearchTalkFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    private List<NewTalkModel> mDataList;
    /**
     * 0-based; 0 means the next response replaces the list.
     */
    private int pageIndex = 0;

    private RecyclerAdapterWithHF mAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    private String mKeyword;

    @Override
    protected int getLayout() {
        return R.layout.fragment_base_list;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    protected void initEventAndData() {
        // initData runs first because it builds the adapter that initView attaches to the
        // RecyclerView.
        initData();
        initView(rootView);
    }

    private void initData() {
        mDataList = new ArrayList<>();
        NewTalkAdapter adapter = new NewTalkAdapter(getActivity(), mDataList);
        mAdapter = new RecyclerAdapterWithHF(adapter);
        // The first fetch starts here with the keyword held at this point, which is still null if
        // setSearchKey has not run.
        getDataList();
    }

    private void initView(View view) {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));

        mSwipeRefreshHelper = new SwipeRefreshHelper(refreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    @Override
    public void loadMore() {
        // The page advances only when items are shown, so an empty list asks for page 0 again.
        if (!mDataList.isEmpty()) pageIndex++;
        getDataList();
    }

    @Override
    public void onfresh() {
        pageIndex = 0;
        getDataList();
    }

    private void getDataList() {
        String uid = AccountManager.newInstance().getLoginUid();
        // The page index and the page size of 20 are sent together, so pageIndex 2 asks for the
        // third block of 20.
        TalkManager.newInstance().getSearchTalkList(uid, mKeyword, pageIndex, 20, new IBaseRequestCallback<List<NewTalkModel>>() {
            @Override
            public void onRequestSuccess(List<NewTalkModel> listData) {
                if (pageIndex == 0) {
                    mDataList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mDataList.addAll(listData);
                mAdapter.notifyDataSetChanged();
                // Exactly 20 results keep load-more on; any other count, e.g. 7, marks the end.
                if (listData.size() != 20) {
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                }
            }

            @Override
            public void onRequestError(int i, String s) {
                showToast(s);
                if (pageIndex == 0){
                    mSwipeRefreshHelper.refreshComplete();
                    // An error on the first page empties the whole list.
                    mDataList.clear();
                    mAdapter.notifyDataSetChanged();
                }else {
                    // A failed load-more keeps the shown pages and steps back so a retry asks for the same page.
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    public void setSearchKey(String keyWord) {
        mKeyword = keyWord;
        // A new keyword always restarts at page 0, so its first response replaces the old results.
        pageIndex = 0;
        getDataList();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(FinishActivityEvent activityEvent) {
        // Any other finish type is ignored.
        if (activityEvent.getFinishType() == FinishActivityEvent.EVENT_ONFRESH_TALK){
            onfresh();
        }
    }
}
