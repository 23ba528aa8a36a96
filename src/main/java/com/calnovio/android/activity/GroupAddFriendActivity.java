/*
 * Shows a paged list of users to add as friends, fetched through UserInfoManager as the horn list
 * type with the login user's horn id and sex. Swipe refresh loads page 1 and replaces the list,
 * while load-more requests the next page and appends to it. Results and failures come back through
 * the IUserListCallback methods, which also close the refresh and load-more indicators. The
 * add-friend row opens GroupInviteFriendActivity.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.GroupAddFriendAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupAddFriendActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IUserListCallback, View.OnClickListener {
    @Bind(R.id.add_recyle)
    RecyclerView addRecyle;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * Stays 0 until the first onfresh sets it to 1; the callbacks use it to tell a refresh from a
     * load-more.
     */
    private int curpage;
    private int otherid;
    private IUserInfoManager userInfoManager;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private int sex;
    private List<UserInfo> userInfoList;
    private GroupAddFriendAdapter adapter;
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_add_friend);
        ButterKnife.bind(this);
        setupToolbar();
        moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.horn;
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (userInfo != null) {
            // otherid and sex start at 0 and stay 0 when no user is logged in or parsing fails; a
            // bad horn id also skips the sex parse.
            try {
                otherid = Integer.parseInt(userInfo.getHorn_id());
                sex = Integer.parseInt(userInfo.getSex());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        setupToolbar("添加好友", true);
        userInfoList = new ArrayList<>();
        adapter = new GroupAddFriendAdapter(this, userInfoList);
        addRecyle.setAdapter(new RecyclerAdapterWithHF(adapter));
        addRecyle.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        userInfoManager = UserInfoManager.newInstance();
        // Posting to the list view delays autoRefresh until the view is attached, and autoRefresh
        // then calls onfresh.
        addRecyle.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    public void onUserListSuccess(List<UserInfo> data, IUserInfoManager.USER_INFO_LIST_TYPE userinfoListType) {
        // Page 1 clears old rows and closes the refresh spinner; later pages only append.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        userInfoList.addAll(data);
        adapter.notifyDataSetChanged();
        // Load-more is re-enabled after every success, however many items arrived, so the list
        // keeps offering more pages.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
    }

    @Override
    public void onLocationFailed(String errMsg) {

    }

    @Override
    public void onUserListCallFailed(String errMsg) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // Steps the page back so the next loadMore retries the failed page: page 3 fails,
            // curpage returns to 2, and the next scroll requests 3 again.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Override
    public void onfresh() {
        curpage = 1;
        // Both loads send the same list type, id and sex; only the page differs.
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, this);
    }

    @Override
    public void loadMore() {
        curpage++;
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, this);
    }

    @Override
    public void onClick(View v) {

    }

    @OnClick(R.id.rl_add_friend)
    public void clickAddFriend() {
        gotoActivity(GroupInviteFriendActivity.class);
    }
}
