/*
 * Shows a paged list of users (fans, follows or visitors) belonging to the owner id ouid, with
 * pull-to-refresh, load-more and a search box. onCreate picks the list kind from the intent, which
 * sets the title, the invite row and moreuserType, then starts a refresh once the view is laid
 * out. Refresh and load-more fetch pages of the plain list through callUserListWhitOther, while
 * non-empty search text switches to addFollowUserList. Both paths report back through the callback
 * methods here, which share curpage and userInfoList, and a page of other than 20 items ends
 * paging.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.PublicListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.FollowUserListCallback;
import com.calnovio.android.logic.callback.IUserListCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.view.SearchEditText;

import java.util.ArrayList;
import java.util.List;

public class UserListActivity extends BaseAppActivity implements IUserListCallback, SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, FollowUserListCallback {
    public static final String UID = "uid";
    public static final String USER_LIST_TYPE = "user_list_type";

    @Bind(R.id.more_user_subtitle)
    TextView moreUserSubtitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    /**
     * List kind: 1, 2 or any other value; clickFollow reads it again.
     */
    int type;
    @Bind(R.id.rl_add_follow)
    RelativeLayout rlAddFollow;
    @Bind(R.id.add_innvite)
    TextView addInnvite;
    @Bind(R.id.follow_input_edittext)
    SearchEditText followInputEdittext;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private IUserInfoManager userInfoManager;
    /**
     * Backing list given to the adapter; cleared only when a page-1 result arrives.
     */
    private List<UserInfo> userInfoList = new ArrayList<>();
    /**
     * One-based page counter shared by plain and search paging.
     */
    private int curpage = 1;

    /**
     * Last search text; when non-empty, loadMore pages through search results.
     */
    private String getEditText;
    private PublicListUserAdapter adapter;
    /**
     * Owner id used when the intent carries no non-empty uid.
     */
    private String ouid = "1";
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;
    private IUserInfoManager followManager;

    /**
     * @param uid    该id是该列表的所属人id，开始进入此activity时，要给此id赋值的，刷新时以此id为准加载
     */
    public static void startActivity(Context context, String uid, String type) {
        Intent i = new Intent(context, UserListActivity.class);
        i.putExtra(UID, uid);
        i.putExtra(USER_LIST_TYPE, type);
        context.startActivity(i);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreuser);
        ButterKnife.bind(this);
        setupToolbar();
        String tmpuid = getIntent().getStringExtra(UID);
        if (!TextUtils.isEmpty(tmpuid)) {
            ouid = tmpuid;
        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText(R.string.str_tab_nearby_public);
        // 1 shows fans, 2 shows follows, anything else shows visitors with the invite row hidden.
        // startActivity passes the type as a String, MineFragment as an int.
        String tmptype = getIntent().getStringExtra(USER_LIST_TYPE);
        // Example: a String extra "2" parses to 2; with no String extra the int extra is used,
        // defaulting to 1. A non-numeric String throws NumberFormatException.
        type = TextUtils.isEmpty(tmptype) ? getIntent().getIntExtra(USER_LIST_TYPE, 1) : Integer.parseInt(tmptype);
        moreUserSubtitle.setVisibility(View.GONE);
        if (type == 1) {
            rlAddFollow.setVisibility(View.VISIBLE);
            addInnvite.setText("邀请好友");
            if (AccountManager.newInstance().isCurrentLoginUser(ouid)) {
                mTitleTextView.setText("我的粉丝");
            } else {
                mTitleTextView.setText("他的粉丝");
            }
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.fans;
        } else if (type == 2) {
            rlAddFollow.setVisibility(View.VISIBLE);
            addInnvite.setText("邀请好友");
            if (AccountManager.newInstance().isCurrentLoginUser(ouid)) {
                mTitleTextView.setText("我的关注");
            } else {
                mTitleTextView.setText("他的关注");
            }
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.follow;
        } else {
            rlAddFollow.setVisibility(View.GONE);
            mTitleTextView.setText("谁看过他");
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.look;
        }
        // The inner adapter is the one notified when userInfoList changes.
        adapter = new PublicListUserAdapter(UserListActivity.this, userInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(UserListActivity.this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        userInfoManager = UserInfoManager.newInstance();
        // Both fields come from UserInfoManager.newInstance(); one serves the plain list, the
        // other the search.
        followManager = UserInfoManager.newInstance();
        // Posting waits until the RecyclerView is laid out, so the first page loads through the
        // same path as a manual pull.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
        followInputEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // A non-empty text sends a follow-list search for ouid from page 1. It
                // also makes loadMore page through search results instead of the plain list.
                getEditText = followInputEdittext.getText().toString();
                // Clearing the text sends nothing and leaves the shown list as it is.
                if (!TextUtils.isEmpty(getEditText)) {
                    curpage = 1;
                    followManager.addFollowUserList(ouid, getEditText, curpage, UserListActivity.this);
                }

            }
        });
    }

    @OnClick(R.id.rl_add_follow)
    public void clickFollow() {
        // Both list kinds with the row visible open the invite screen; for other kinds the row is
        // hidden.
        if (type == 1) {
            gotoActivity(ShareInviteNewActivity.class);
        } else if (type == 2) {
            gotoActivity(ShareInviteNewActivity.class);
        }
    }

    @Override
    public void onUserListSuccess(List<UserInfo> data, IUserInfoManager.USER_INFO_LIST_TYPE userinfoListType) {
        // Page 1 replaces the list and stops the refresh spinner; later pages append.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        userInfoList.addAll(data);
        adapter.notifyDataSetChanged();
        // Load-more is re-enabled and completed each time; example: 20 items means more may
        // follow, while 13 disables load-more and marks no more data.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        if (data.size() != 20) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    /**
     * Location failures are ignored here.
     */
    @Override
    public void onLocationFailed(String errMsg) {
    }

    /**
     * A failed load-more rolls curpage back, so the next loadMore asks for the same page again.
     */
    @Override
    public void onUserListCallFailed(String errMsg) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    /**
     * Handles search pages the same way onUserListSuccess handles plain pages.
     */
    @Override
    public void onFollowUserListSuccess(List<UserInfo> data) {
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        userInfoList.addAll(data);
        adapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        if (data.size() != 20) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onFollowUserListCallFailed(String errMsg) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        // Only the search path shows the error message.
        showToast(UserListActivity.this, errMsg);
    }

    @Override
    public void onfresh() {
        // Re-enabled because an earlier short page may have switched load-more off.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        curpage = 1;
        // Page 1 of the plain list is requested with both the logged-in id and ouid.
        userInfoManager.callUserListWhitOther(moreuserType, AccountManager.newInstance().getLoginUid(), ouid, curpage, this);
    }

    @Override
    public void loadMore() {
        // Incremented before the request; on a failure it is rolled back.
        curpage += 1;
        if (!TextUtils.isEmpty(getEditText)) {
            followManager.addFollowUserList(ouid, getEditText, curpage, this);
        } else {
            userInfoManager.callUserListWhitOther(moreuserType, AccountManager.newInstance().getLoginUid(), ouid, curpage, this);
        }

    }
}
