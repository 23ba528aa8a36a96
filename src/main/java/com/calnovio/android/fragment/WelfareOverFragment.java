/*
 * Shows a paged list of the user's own Welfare items, fetched through getMyWelfareList with status
 * code 3 and shown by WelfareOverAdapter, with pull-to-refresh and load-more. initEventAndData
 * wires the RecyclerView, the adapter and a SwipeRefreshHelper and posts an automatic refresh.
 * onfresh and loadMore set curpage, request that page, and receive the answer through the
 * WelfareMyListCallback methods. Those methods branch on the same curpage, so it has to be set
 * before each request.
 */
package com.calnovio.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.WelfareOverAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.WelfareMyListCallback;
import com.calnovio.android.modle.Welfare;

import java.util.ArrayList;
import java.util.List;

public class WelfareOverFragment  extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, WelfareMyListCallback {

    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;

    private SwipeRefreshHelper mSwipeRefreshHelper;

    private List<Welfare> welfareList = new ArrayList<>();

    private WelfareOverAdapter welfareAdapter;

    private IUserInfoManager welfareManager;

    /**
     * Page of the newest request: reset to 1 by onfresh, raised by loadMore, and lowered again if
     * a later page fails.
     */
    private int curpage = 1;
    private String uid = "1";
    /**
     * Fixed status code sent with every getMyWelfareList call from this fragment.
     */
    private int status=3;



    @Override
    protected int getLayout() {
        return R.layout.fragment_over;
    }

    @Override
    protected void initEventAndData() {
        // Replaces the placeholder uid before any request can be made.
        uid = AccountManager.newInstance().getLoginUid();

        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        welfareAdapter = new WelfareOverAdapter(getActivity(), welfareList);
        // The wrapper goes on the RecyclerView, while changes are reported through welfareAdapter.
        recyclerview.setAdapter(new RecyclerAdapterWithHF(welfareAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        // onfresh uses this manager, so it is assigned before autoRefresh is posted.
        welfareManager = UserInfoManager.newInstance();

        // Posted so that autoRefresh runs later on the UI thread, after initEventAndData has
        // returned.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    /**
     * Left empty because the first load comes from autoRefresh in initEventAndData.
     */
    @Override
    protected void lazyLoad() {
    }

    @Override
    public void onfresh() {
        curpage = 1;
        welfareManager.getMyWelfareList(uid, curpage, status, this);
    }

    @Override
    public void loadMore() {
        // Raised before the call so that the callbacks see the page being answered.
        curpage++;
        welfareManager.getMyWelfareList(uid, curpage, status, this);
    }

    @Override
    public void onWelfareMyListSuccess(List<Welfare> data) {
        // The first page replaces the rows and later ones append. For example, 20 items on page 1
        // keep load-more on, and 3 items on page 2 give 23 rows and switch load-more off.
        if (curpage == 1) {
            welfareList.clear();
            mSwipeRefreshHelper.refreshComplete();
        } else {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        // On a null result nothing in the list or the load-more state changes.
        if (data != null) {
            welfareList.addAll(data);
            welfareAdapter.notifyDataSetChanged();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            // a page shorter than 20 items is the last one
            if (data.size() != 20) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        }

    }

    @Override
    public void onWelfareMyListCallFailed(String errMsg) {
        // When page 1 fails, the refresh is ended and the old rows stay visible.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // Reverses the loadMore increment, so the next loadMore retries the page that failed.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
