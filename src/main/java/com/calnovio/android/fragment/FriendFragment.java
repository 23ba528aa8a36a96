/*
 * Shows the logged-in user's friends in a paged list, 20 per request, with pull-to-refresh,
 * load-more, and a row that opens the user's groups. getLayout supplies the layout, and
 * initEventAndData wires the list and the SwipeRefreshHelper from rootView. onfresh and loadMore
 * set currentPage and call getFriendList. Its callback replaces or appends to mUserInfoList, turns
 * load-more on or off based on whether a full page came back, and rolls the page back on failure.
 */
package com.calnovio.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.MyGroupActivity;
import com.calnovio.android.adapter.personal.PublicListUserAdapter;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.FollowUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class FriendFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener,
        OnLoadMoreListener, View.OnClickListener {

    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * 1-based page; loadMore raises it before the request and a failed later page lowers it again.
     */
    private int currentPage = 1;

    private SwipeRefreshLayout mRefreshLayout;

    private RecyclerView mRecyclerView;

    private List<UserInfo> mUserInfoList = new ArrayList<>();

    /**
     * Holds mUserInfoList and is handed that same list again after each append.
     */
    private PublicListUserAdapter mAdapter;

    @Override
    protected int getLayout() {
        return R.layout.fragment_friend;
    }

    @Override
    protected void initEventAndData() {
        rootView.findViewById(R.id.layout_my_group).setOnClickListener(this);
        mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.rv_friend_list);
        mAdapter = new PublicListUserAdapter(getActivity(), mUserInfoList);
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // The helper calls onfresh and loadMore on this fragment.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.autoRefresh();

        // Runs on every view creation, with currentPage as it stands.
        getFriendList();
    }

    @Override
    protected void lazyLoad() {

    }

    private void getFriendList() {
        String loginUserId = AccountManager.newInstance().getLoginUid();
        // Uses a page size of 20, which is also the full-page test in the success handler.
        UserInfoManager.newInstance().getFriendList(loginUserId, currentPage, 20, new FollowUserListCallback() {
            @Override
            public void onFollowUserListSuccess(List<UserInfo> userInfoList) {
                mSwipeRefreshHelper.refreshComplete();
                // Page 1 replaces the list; later pages append to it.
                if (currentPage == 1) {
                    mUserInfoList.clear();
                }
                // A null reply adds nothing and does not update the adapter, though page 1 has
                // already cleared the list.
                if (userInfoList != null) {
                    mUserInfoList.addAll(userInfoList);
                    mAdapter.setUserInfoList(mUserInfoList);
                }
                // Exactly 20 items keep load-more on and end any load in progress. Fewer, or a
                // null reply, turn it off and mark no more data if a load was running; for
                // example, 7 friends on page 2 end paging.
                if ((userInfoList != null) && (userInfoList.size() == 20)) {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                    if (mSwipeRefreshHelper.isLoadingMore()) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                    if (mSwipeRefreshHelper.isLoadingMore()) {
                        mSwipeRefreshHelper.setNoMoreData();
                    }
                }
            }

            @Override
            public void onFollowUserListCallFailed(String errMsg) {
                mSwipeRefreshHelper.refreshComplete();
                // Stepping back lets the next load-more request the same page again.
                if (currentPage != 1) {
                    currentPage--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                } else {
                    mSwipeRefreshHelper.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onfresh() {
        currentPage = 1;
        getFriendList();
    }

    @Override
    public void loadMore() {
        currentPage++;
        getFriendList();
    }

    @Override
    public void onClick(View v) {
        // Only the group row is handled; it opens the group screen for the logged-in user's id.
        switch (v.getId()) {
            case R.id.layout_my_group:
                String loginUserId = AccountManager.newInstance().getLoginUid();
                MyGroupActivity.startActivity(getActivity(), loginUserId);
                break;
        }
    }
}
