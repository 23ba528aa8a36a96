/*
 * Shows a paged list of horn users for the logged-in user to invite. The list is loaded on
 * pull-to-refresh and extended on load-more through the same user list request. curpage sets both
 * the requested page and whether a result replaces or extends userInfoList, which backs the
 * adapter. ShareSDK is started in onCreate and stopped in onDestroy.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.ShareSDK;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.FriendListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class AddFriendActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener,OnLoadMoreListener, IUserListCallback,View.OnClickListener {

    @Bind(R.id.add_recyle)
    RecyclerView addRecyle;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    private IUserInfoManager userInfoManager;
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * curpage starts at 0 and is set to 1 by the first refresh; otherid and sex stay 0 when there
     * is no logged-in user or a parse fails.
     */
    private int otherid, sex, curpage;
    private FriendListAdapter adapter;
    private List<UserInfo> userInfoList;
    private String uid="2";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_addfriends);
        // Paired with ShareSDK.stopSDK in onDestroy.
        ShareSDK.initSDK(this);
        ButterKnife.bind(this);
        setupToolbar();
        uid = AccountManager.newInstance().getLoginUid();
        moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.horn;
        UserInfo loginUser = AccountManager.newInstance().getLoginUser();
        if(loginUser!=null){
            try {
                otherid = Integer.parseInt(loginUser.getHorn_id());
                sex = Integer.parseInt(loginUser.getSex());
            } catch (Exception e) {

            }
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        setupToolbar("邀请好友", true);
        userInfoList = new ArrayList<>();
        adapter = new FriendListAdapter(this, userInfoList);
        addRecyle.setAdapter(new RecyclerAdapterWithHF(adapter));
        addRecyle.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        // Load-more is not enabled here; in this class it is switched on only by onUserListSuccess
        // after a page arrives.
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        userInfoManager = UserInfoManager.newInstance();
        // The first refresh is posted so it runs after onCreate has set up the helper and its
        // listeners.
        addRecyle.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    public void onUserListSuccess(List<UserInfo> data, IUserInfoManager.USER_INFO_LIST_TYPE userinfoListType) {
        // Page 1 clears the list and stops the refresh spinner; any other page is appended to what
        // is shown.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        userInfoList.addAll(data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
    }

    @Override
    public void onUserListCallFailed(String errMsg) {
        // Failures show no message; a failed later page steps curpage back, e.g. 4 to 3, so the
        // next load-more retries page 4.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped before super.onDestroy, undoing the initSDK call made near the start of
        // onCreate.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public void onfresh() {
        curpage = 1;
        userInfoManager.callOtherUserList(moreuserType,otherid,curpage,sex,this);
    }

    @Override
    public void loadMore() {
        // Advanced before the request; onUserListCallFailed undoes it if the page fails.
        curpage++;
        userInfoManager.callOtherUserList(moreuserType,otherid,curpage,sex,this);
    }

    @Override
    public void onLocationFailed(String errMsg) {

    }

    @Override
    public void onClick(View v) {

    }
}
