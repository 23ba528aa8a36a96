/*
 * Shows a paged list of users fetched from UserInfoManager for the horn list type, with
 * pull-to-refresh and load-more driven by SwipeRefreshHelper. The logged-in user's horn id and sex
 * are sent with every request. onfresh resets curpage to 1 and loadMore increments it, and both
 * success and failure callbacks read curpage to choose between replacing and appending. The fields
 * addRecyle and refresh are filled by the generated binding, so binding must happen before
 * initEventAndData uses them.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.GroupAddFriendAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupAddFriendActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener,
        OnLoadMoreListener, IUserListCallback, View.OnClickListener {
    RecyclerView addRecyle;
    SwipeRefreshLayout refresh;

    private List<UserInfo> userInfoList;
    private GroupAddFriendAdapter adapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private IUserInfoManager userInfoManager;
    /**
     * Page of the latest request: 1 means a refresh, higher values mean load-more, and it drops
     * back by one when a load-more fails.
     */
    private int curpage;
    /**
     * Both values stay 0 when there is no logged-in user or their strings do not parse.
     */
    private int otherid;
    private int sex;
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;

    @Override
    protected void initEventAndData() {
        setupToolbar();

        moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.horn;

        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (userInfo != null) {
            // Parsing stops at the first bad value. For example, a numeric horn id with a
            // non-numeric sex sets otherid and leaves sex at 0, and the stack trace is printed.
            try {
                otherid = Integer.parseInt(userInfo.getHorn_id());
                sex = Integer.parseInt(userInfo.getSex());
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected)); //设置刷新控件颜色

        setupToolbar("添加好友", true);
        userInfoList = new ArrayList<>();
        adapter = new GroupAddFriendAdapter(this, (ArrayList<UserInfo>) userInfoList);
        addRecyle.setAdapter(new RecyclerAdapterWithHF(adapter));
        addRecyle.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);

        userInfoManager = UserInfoManager.newInstance();

        // Posted to the RecyclerView's queue, so the automatic refresh starts after this setup
        // method has returned.
        addRecyle.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }


    @Override
    public void onLocationFailed(String message) {
    }

    @Override
    public void onUserListSuccess(List<UserInfo> userInfoList, IUserInfoManager.USER_INFO_LIST_TYPE type) {
        // Page 1 replaces the whole list and ends the refresh indicator; later pages only append.
        if (curpage == 1) {
            this.userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }

        this.userInfoList.addAll(userInfoList);

        adapter.notifyDataSetChanged();
        // Load-more is enabled only after the first success and is not disabled anywhere in this
        // class, so more pages stay requestable even after a short page.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
    }

    @Override
    public void onUserListCallFailed(String errMsg, int errorCode) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // A failed load-more steps the page back, so the next loadMore asks for the same page
            // again. For example, page 3 fails, curpage becomes 2, and the next loadMore requests
            // 3.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }


    @Override
    public void onfresh() {
        curpage = 1;
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, this);
    }

    @Override
    public void loadMore() {
        curpage++;
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, this);
    }

    @Override
    public void onClick(View view) {
    }

    /**
     * Opens GroupInviteFriendActivity; the binding calls this when the rl_add_friend row is
     * tapped.
     */
    public void clickAddFriend() {
        gotoActivity(GroupInviteFriendActivity.class);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_group_add_friend ;
    }

}
