/*
 * Shows a paged list of users for the user ouid: fans for type "1", followed users for "2", and
 * people who viewed the profile for any other type. Pull-to-refresh and load-more go through
 * SwipeRefreshHelper, and results come back through the callback interfaces this class implements.
 * Once the search box holds text, refresh and load-more send addFollowUserList with that text
 * instead of the plain list request. Both request kinds share curpage and userInfoList: page 1
 * replaces the list and later pages append. A page of any size other than 20 turns load-more off,
 * and a failed later page rolls curpage back. The view fields are filled by
 * UserListActivity_ViewBinding and must be bound before initEventAndData runs.
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.home.ShareInviteNewActivity;
import com.calnovio.android.adapter.personal.PublicListUserAdapter;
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
    /**
     * Package-private so the binding class in this package can assign and clear these views.
     */
    TextView moreUserSubtitle;
    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;
    RelativeLayout rlAddFollow;
    TextView addInnvite;
    SearchEditText followInputEdittext;
    private String type;

    private List<UserInfo> userInfoList = new ArrayList<>();
    private PublicListUserAdapter adapter;
    private IUserInfoManager userInfoManager;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Which plain list to request, chosen from the type extra in initEventAndData.
     */
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;
    /**
     * 1-based page shared by the list and search requests. loadMore raises it before sending, and
     * the failure callbacks lower it again.
     */
    private int curpage = 1;
    /**
     * Used when the uid extra is missing or empty.
     */
    private String ouid = "1";
    private IUserInfoManager followManager;
    /**
     * Last search text. It is null until the first edit, and a non-empty value sends refresh and
     * load-more to the search request.
     */
    private String getEditText;


    @Override
    protected int getLayout() {
        return R.layout.activity_moreuser;
    }

    /**
     * userListType selects the list: "1" for fans, "2" for followed users, anything else for
     * viewers.
     */
    public static void startActivity(Context context, String uid, String userListType) {
        Intent intent = new Intent(context, UserListActivity.class);
        intent.putExtra(UID, uid);
        intent.putExtra(USER_LIST_TYPE, userListType);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        String uids = getIntent().getStringExtra(UID);
        if (!TextUtils.isEmpty(uids)) {
            ouid = uids;
        }
        // The subtitle and rlAddFollow are hidden in every branch below.
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText(R.string.str_tab_nearby_public);
        type = getIntent().getStringExtra(USER_LIST_TYPE);
        moreUserSubtitle.setVisibility(View.GONE);
        // Both titles depend on whether ouid is the logged-in user.
        if ("1".equals(type)) {
            rlAddFollow.setVisibility(View.GONE);
            addInnvite.setText("邀请好友");
            if (AccountManager.newInstance().isCurrentLoginUser(ouid)) {
                mTitleTextView.setText("我的粉丝");
            } else {
                mTitleTextView.setText("TA的粉丝");
            }
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.fans;

        } else if ("2".equals(type)) {
            rlAddFollow.setVisibility(View.GONE);
            addInnvite.setText("邀请好友");
            if (AccountManager.newInstance().isCurrentLoginUser(ouid)) {
                mTitleTextView.setText("我的关注");
            } else {
                mTitleTextView.setText("TA的关注");
            }
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.follow;

        } else {
            rlAddFollow.setVisibility(View.GONE);
            mTitleTextView.setText("谁看过TA");
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.look;

        }
        adapter = new PublicListUserAdapter(this, userInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        userInfoManager = UserInfoManager.newInstance();
        // Both managers come from UserInfoManager.newInstance(); the search request uses
        // followManager and the plain list request uses userInfoManager.
        followManager = UserInfoManager.newInstance();
        // Posted so autoRefresh runs after the view is attached. It starts the first load through
        // the refresh listener, which calls onfresh for page 1.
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
                // Each edit sends a search from page 1. Clearing the text sends nothing and
                // leaves the shown list unchanged.
                getEditText = followInputEdittext.getText().toString();
                if (!TextUtils.isEmpty(getEditText)) {
                    curpage = 1;
                    followManager.addFollowUserList(ouid, getEditText, curpage, UserListActivity.this);
                }

            }
        });
    }

    @Override
    public void onLocationFailed(String error) {

    }

    /**
     * Called by the binding's click listener on rlAddFollow. It opens the invite screen for types
     * "1" and "2" and does nothing for the viewer list.
     */
    public void clickFollow() {
        if ("1".equals(type)) {
            gotoActivity(ShareInviteNewActivity.class);
        } else if ("2".equals(type)) {
            gotoActivity(ShareInviteNewActivity.class);
        }

    }

    @Override
    public void onUserListSuccess(List<UserInfo> body, IUserInfoManager.USER_INFO_LIST_TYPE type) {
        // For example, a page-1 answer replaces the list and ends the refresh spinner, while a
        // page-3 answer is appended to what is shown.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        userInfoList.addAll(body);
        adapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        // 20 is taken as the full page size. For example, 20 results keep load-more on, while 7
        // results mark the end of the data.
        if (body.size() != 20) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onUserListCallFailed(String error, int errorCode) {
        // For example, if page 3 fails, curpage drops back to 2, so the next loadMore asks for
        // page 3 again.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }

    }

    @Override
    public void onFollowUserListSuccess(List<UserInfo> body) {
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        userInfoList.addAll(body);
        adapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        if (body.size() != 20) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onFollowUserListCallFailed(String error) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        // Only search failures show the error; plain list failures are silent.
        showToast(error);
    }

    @Override
    public void onfresh() {
        // Refresh always starts at page 1, of the search results while search text is present.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        curpage = 1;
        if (!TextUtils.isEmpty(getEditText)) {
            followManager.addFollowUserList(ouid, getEditText, curpage, this);
        } else {
            // The plain list is requested with the logged-in uid as viewer and ouid as the user
            // whose list is shown.
            userInfoManager.callUserListWhitOther(this.moreuserType, AccountManager.newInstance().getLoginUid(), ouid, curpage, this);
        }
    }

    @Override
    public void loadMore() {
        // Raised before sending so the callbacks see the requested page; a failure undoes it.
        curpage += 1;
        if (!TextUtils.isEmpty(getEditText)) {
            followManager.addFollowUserList(ouid, getEditText, curpage, this);
        } else {
            userInfoManager.callUserListWhitOther(this.moreuserType, AccountManager.newInstance().getLoginUid(), ouid, curpage, this);

        }
    }

}
