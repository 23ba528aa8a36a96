/*
 * Shows a paged list of welfare items for the logged-in user, with pull-to-refresh and load-more.
 * initEventAndData wires the list, the adapter and SwipeRefreshHelper, then starts an automatic
 * refresh. onfresh and loadMore request pages through IUserInfoManager with a fixed status, and
 * the two callbacks either replace or append the results depending on curpage. curpage is the
 * shared state: it names the page last requested and is rolled back when a load-more fails.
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
import com.calnovio.android.adapter.discovery.WelfareListAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.WelfareListCallback;
import com.calnovio.android.modle.Welfare;

import java.util.ArrayList;
import java.util.List;

public class WelfareListOverFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener,OnLoadMoreListener, WelfareListCallback {
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private List<Welfare> welfareList = new ArrayList<>();
    private WelfareListAdapter welfareAdapter;
    private IUserInfoManager welfareManager;

    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * Page last requested, starting at 1. Both callbacks read it to tell a refresh from a
     * load-more.
     */
    private int curpage = 1;
    /**
     * Sent unchanged with every page request.
     */
    private int status = 3;
    /**
     * Replaced by the login uid in initEventAndData before any request is made.
     */
    private String uid = "1";

    @Override
    protected int getLayout() {
        return R.layout.fragment_list_over;
    }

    @Override
    protected void initEventAndData() {
        uid = AccountManager.newInstance().getLoginUid();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        welfareAdapter = new WelfareListAdapter(getActivity(), welfareList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(welfareAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);

        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        welfareManager = UserInfoManager.newInstance();
        // autoRefresh is posted to the recycler view's queue, so it runs after initEventAndData
        // returns rather than during setup.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onfresh() {
        curpage = 1;
        welfareManager.getWelfareList(uid, curpage, status, this);
    }

    @Override
    public void loadMore() {
        // The page number is incremented before the request. For example, with pages 1 and 2
        // loaded, curpage goes to 3; a failure resets it to 2, and the next loadMore asks for page
        // 3 again.
        curpage = curpage + 1;
        welfareManager.getWelfareList(uid, curpage, status, this);
    }



    @Override
    public void onWelfareListSuccess(List<Welfare> data) {
        // Page 1 replaces the list and ends the refresh state; later pages append and end the
        // load-more state.
        if (curpage == 1) {
            welfareList.clear();
            mSwipeRefreshHelper.refreshComplete();
        } else {
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        if (data != null) {
            welfareList.addAll(data);
            welfareAdapter.notifyDataSetChanged();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
            // The page size is 20. A page of any other size ends paging; for example, 20 items
            // keeps load-more on, while 7 turns it off. A null page leaves the flag as it was.
            int size = 20;
            if (data.size() != size) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        }
    }

    @Override
    public void onWelfareListCallFailed(String errMsg) {
        // A failed refresh only ends the spinner and keeps the old rows; a failed load-more also
        // undoes the page increment.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage = curpage - 1;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

}
