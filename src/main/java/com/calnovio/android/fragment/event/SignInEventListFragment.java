/*
 * Shows a paged list of users for one event, split into two kinds by the isTicket argument, which
 * the request sends as "1" or "2". Pull-to-refresh restarts at page 1, and the load-more footer
 * asks for the next page. Both paths go through getTicket, which shares pageIndex with its
 * callback. The eventId and isTicket arguments must be set before the view is set up, because
 * initView reads them from getArguments.
 */
package com.calnovio.android.fragment.event;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;

import com.calnovio.android.R;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.holder.SignInEventListAdapter;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IGetTicketCallback;
import com.calnovio.android.modle.UserInfo;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import java.util.List;

public class SignInEventListFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        RecyclerArrayAdapter.OnLoadMoreListener {
    EasyRecyclerView mRecyclerView;
    /**
     * Page counter that starts at 1; onRefresh resets it, onLoadMore raises it and a failed load
     * rolls it back.
     */
    private int pageIndex = 1;
    private String eventId;
    private SignInEventListAdapter mAdapter;
    private boolean isTicket;

    @Override
    protected int getLayout() {
        return R.layout.fragment_sign_in_event_list;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        isTicket = getArguments().getBoolean("isTicket");
        eventId = getArguments().getString("eventId");
        mRecyclerView.setAdapterWithProgress(mAdapter = new SignInEventListAdapter(getActivity(), isTicket));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setRefreshListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setMore(R.layout.view_more,this);
        onRefresh();
    }

    @Override
    public void onRefresh() {
        pageIndex = 1;
        getTicket();
    }

    @Override
    public void onLoadMore() {
        pageIndex++;
        getTicket();
    }

    private void getTicket() {
        String isTicketStr;
        if (isTicket){
            isTicketStr = "1";
        }else {
            isTicketStr = "2";
        }
        EventManager.newInstance().getTicketList(eventId, pageIndex, isTicketStr, new IGetTicketCallback() {
            @Override
            public void onGetTicketSuccess(List<UserInfo> dataList) {
                // A response for page 1 replaces the rows; any later page is appended.
                if (pageIndex == 1){
                    mAdapter.clear();
                }
                mAdapter.addAll(dataList);
            }

            @Override
            public void onGetTicketSuccessFailed(int code, String msg) {
                // Undoes the increment from onLoadMore so the next load-more asks for the same
                // page: a failure on page 3 sets the counter back to 2, and the next onLoadMore
                // requests 3 again. The counter never drops below 1.
                if (SignInEventListFragment.this.pageIndex > 1) {
                    SignInEventListFragment.this.pageIndex--;
                }
                showToast(msg);
            }
        });
    }
}
