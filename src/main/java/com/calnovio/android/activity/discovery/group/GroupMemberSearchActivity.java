/*
 * Searches the members of one group as the user types, showing results page by page in a
 * swipe-to-refresh list with load-more. getEditText and pageIndex are shared by the text watcher,
 * pull-to-refresh, load-more and the request callbacks. Each new text or refresh restarts at page
 * 1, and load-more advances the page. Replies for text that has since changed are dropped, and a
 * failed later page rolls pageIndex back.
 */
package com.calnovio.android.activity.discovery.group;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.GroupMemberSearchAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.view.SearchEditText;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索用户
 */
public class GroupMemberSearchActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    SearchEditText followInputEdittext;
    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;
    private GroupMemberSearchAdapter followAdapter;
    /**
     * Backing list handed to the adapter; cleared in place on page 1 and extended on later pages.
     */
    private List<UserInfo> followList = new ArrayList<>();
    private String getEditText;
    private int mGroupId;
    /**
     * One-based page of the latest request; page 1 replaces the list, later pages append to it.
     */
    private int pageIndex = 1;
    private SwipeRefreshHelper mSwipeRefreshHelper;


    @Override
    protected void initEventAndData() {
        setupToolbar();
        // A missing group id extra yields 0, which is still sent with every search.
        mGroupId = getIntent().getIntExtra("flag_group_id_team_member", 0);
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mTitleTextView.setText("小组成员搜索");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view-> finish());
        followAdapter = new GroupMemberSearchAdapter(this, followList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(followAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        followInputEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }


            @Override
            public void afterTextChanged(Editable editable) {
                getEditText = followInputEdittext.getText().toString();
                // Clearing the box sends no request, so the previous results stay on screen.
                if (!TextUtils.isEmpty(getEditText)) {
                    pageIndex = 1;
                    userSearch();
                }
            }
        });
    }

    private void userSearch() {
        // The text is captured per request so its reply can be matched against the text current
        // when it arrives.
        final String query = getEditText;
        GroupManager.newInstance().userSearch(query, String.valueOf(mGroupId),pageIndex, new IBaseRequestCallback<List<UserInfo>>() {
            @Override
            public void onRequestSuccess(List<UserInfo> userInfos) {
                // Only the answer for the current search text changes the list.
                if (!TextUtils.equals(query, getEditText)) {
                    return;
                }
                // A null or empty page stops the running indicator, empties the list on page 1
                // and turns load-more off.
                if (userInfos == null || userInfos.size() <= 0) {
                    if (pageIndex == 1) {
                        followList.clear();
                        followAdapter.setData(followList);
                        followAdapter.notifyDataSetChanged();
                        mSwipeRefreshHelper.refreshComplete();
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                    return;
                }
                refresh.setVisibility(View.VISIBLE);
                if (pageIndex == 1) {
                    followList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                followList.addAll(userInfos);
                followAdapter.setData(followList);
                followAdapter.notifyDataSetChanged();
                // A full page of 20 suggests more may follow: 20 results keep load-more on, 7
                // results mark the end.
                if (userInfos.size() != 20) {
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                }
            }

            @Override
            public void onRequestError(int code, String message) {
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    // Undoes the increment from loadMore so the next attempt requests the same
                    // page again.
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_add_follow;
    }


    @Override
    public void loadMore() {
        // With an empty list the page is not advanced, so the current page is requested again.
        if (!followList.isEmpty()) {
            pageIndex = pageIndex + 1;
        }
        userSearch();
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        userSearch();
    }

}
