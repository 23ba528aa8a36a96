/*
 * Shows a paged, pull-to-refresh list of users fetched through UserInfoManager.callOtherUserList
 * with the horn list type, passing the logged-in user's horn id and sex. SwipeRefreshHelper drives
 * the paging: onfresh resets curpage to 1 and loadMore advances it. The manager answers through
 * this activity's IUserListCallback methods. Those methods use curpage to decide whether to
 * replace or append rows in userInfoList, the list FriendListAdapter displays.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.FriendListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 添加朋友
 */
public class AddFriendActivity extends BaseAppActivity
        implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IUserListCallback,View.OnClickListener {


    RecyclerView addRecyle;
    SwipeRefreshLayout refresh;
    //页数
    private int curpage;
    //获取类型
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;
    private List<UserInfo> userInfoList;
    //刷新
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private FriendListAdapter adapter;
    /**
     * Replaced by the login uid in initEventAndData before any request is made.
     */
    private String uid = "2";
    private IUserInfoManager userInfoManager;

    /**
     * otherid and sex stay 0 when there is no logged-in user or their strings fail to parse; they
     * are sent as-is with every page request.
     */
    private int otherid;
    private int sex;

    @Override
    protected int getLayout() {
        return R.layout.activity_addfriends;
    }


    @Override
    protected void initEventAndData() {
        setupToolbar();
        uid = AccountManager.newInstance().getLoginUid();
        moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.horn;
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (userInfo != null) {
            // Parsing is sequential, so if the horn id parses but sex does not, otherid is set and
            // sex keeps 0.
            try {
                otherid =Integer.parseInt(userInfo.getHorn_id());
                sex=Integer.parseInt(userInfo.getSex());
            } catch (Exception e) {
            }
        }

        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        setupToolbar("邀请好友",true);


        userInfoList = new ArrayList<>();
        adapter = new FriendListAdapter(this, userInfoList);
        addRecyle.setAdapter(new RecyclerAdapterWithHF(adapter));
        addRecyle.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);

        userInfoManager = UserInfoManager.newInstance();
        // Posting defers the automatic first refresh, which ends up in onfresh, until the
        // RecyclerView's queued runnable runs after this setup has finished.
        addRecyle.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    public void onLocationFailed(String errorInfo){
    }

    @Override
    public void onUserListSuccess(List<UserInfo> userInfos, IUserInfoManager.USER_INFO_LIST_TYPE
                                  userListType) {
        // Page 1 means a refresh, so old rows are cleared before appending; for example, after
        // loadMore sets curpage to 2 the new users are appended to the existing rows.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        userInfoList.addAll(userInfos);
        adapter.notifyDataSetChanged();
        // Load more is switched on only after a successful reply, so paging cannot start before
        // the first page has loaded.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);

    }

    @Override
    public void onUserListCallFailed(String msg, int errorCode) {
        // A page-1 request ends the refresh indicator. A failed later page ends load more and
        // steps curpage back so the same page is requested again.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Override
    public void onfresh() {
        // Every refresh restarts from page 1, which onUserListSuccess treats as a full
        // replacement.
        curpage = 1;
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, this);

    }

    @Override
    public void loadMore() {
        // The page is advanced before the call, so the callbacks see the number of the page being
        // loaded.
        curpage++;
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onClick(View v) {

    }
}
