/*
 * Shows talk search results in a pull-to-refresh list that fetches 20 results per page with
 * zero-based page numbers. onCreate builds the backing list and the header/footer-wrapping adapter
 * and sends the first request. onCreateView inflates the root view once and attaches that adapter
 * and a SwipeRefreshHelper to it. Pull-to-refresh, load-more and setSearchKey all end in
 * getDataList, which reads pageIndex and mKeyword. Its callback reads pageIndex again to decide
 * whether to replace the shown results or append to them.
 */
package com.calnovio.android.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.calnovio.android.adapter.NewTalkAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

public class SearchTalkFragment extends BaseFragment implements
        SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Created in initView; both request callbacks use it to end the refresh or load-more and to
     * switch load-more on or off.
     */
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * The same instance is handed to NewTalkAdapter, so it is only cleared and appended to and
     * never reassigned; otherwise the adapter would keep showing the old list.
     */
    private List<NewTalkModel> mDataList;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Zero-based page number; 0 means the first page, and the callbacks treat 0 as a refresh
     * rather than a load-more.
     */
    private int pageIndex = 0;
    private String mKeyword;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // rootView is kept across view recreation, so inflation and the adapter and helper wiring
        // happen only the first time.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_base_list, container, false);
            initView(rootView);
        }
        return rootView;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so mAdapter already exists when initView attaches it
        // to the RecyclerView.
        initData();
    }

    private void initData() {
        mDataList = new ArrayList<>();
        NewTalkAdapter newTalkAdapter = new NewTalkAdapter(getActivity(), mDataList);
        mAdapter = new RecyclerAdapterWithHF(newTalkAdapter);
        // The first request goes out from onCreate with mKeyword as it stands at that moment,
        // before any view is built.
        getDataList();
    }

    private void initView(View view) {
        SwipeRefreshLayout mRefreshLayout =
                (SwipeRefreshLayout) view.findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        RecyclerView mRecyclerView = (RecyclerView) view.findViewById(R.id.recyclerview);
        mRecyclerView.setAdapter(mAdapter);
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setLayoutManager(mLayoutManager);

        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    @Override
    protected void lazyLoad() {
    }

    @Override
    public void loadMore() {
        // The page only advances once something has been loaded; with an empty list this requests
        // page 0 again, and that response is handled as a refresh that replaces the list.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getDataList();
    }

    @Override
    public void onfresh() {
        // Back to the first page, so a successful response clears the old results before adding
        // the new ones.
        pageIndex = 0;
        getDataList();
    }

    private void getDataList() {
        showProgressDialog();
        // Also the last-page test: a response shorter than this means the server has nothing more.
        final int pageSize = 20;
        String userId = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getSearchTalkList(userId,
                mKeyword,
                pageIndex,
                pageSize,
                new IBaseRequestCallback<List<NewTalkModel>>() {
                    @Override
                    public void onRequestSuccess(List<NewTalkModel> newTalkModels) {
                        dismissProgressDialog();
                        // pageIndex is read when the response arrives, so page 0 replaces the list
                        // and any later page is appended.
                        if (pageIndex == 0) {
                            mDataList.clear();
                            mSwipeRefreshHelper.refreshComplete();
                            mSwipeRefreshHelper.setLoadMoreEnable(true);
                        } else {
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                        mDataList.addAll(newTalkModels);
                        mAdapter.notifyDataSetChanged();
                        // With a page size of 20, a response of 20 keeps load-more on; a response
                        // of 7 marks no more data and turns load-more off.
                        if (newTalkModels.size() != pageSize) {
                            mSwipeRefreshHelper.setNoMoreData();
                            mSwipeRefreshHelper.setLoadMoreEnable(false);
                        } else {
                            mSwipeRefreshHelper.setLoadMoreEnable(true);
                        }
                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        dismissProgressDialog();
                        showToast(getContext(), errMsg);
                        if (pageIndex == 0) {
                            mSwipeRefreshHelper.refreshComplete();
                            mDataList.clear();
                        } else {
                            mSwipeRefreshHelper.loadMoreComplete(true);
                            // Undoes the increment from loadMore, so the next load-more asks for
                            // the same page again.
                            pageIndex--;
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * A new keyword restarts at page 0, so its results replace whatever the previous search
     * showed.
     */
    public void setSearchKey(String searchKey) {
        this.mKeyword = searchKey;
        pageIndex = 0;
        getDataList();
    }
}
