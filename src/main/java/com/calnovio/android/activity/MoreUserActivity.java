/*
 * Lists other users who share the logged-in user's school, vocation or horn, chosen by an intent
 * extra, in a paged list with pull-to-refresh and load-more. onCreate picks the list type and the
 * id to query from the login user, then sets up the adapter and SwipeRefreshHelper and posts an
 * automatic refresh. onfresh and loadMore ask UserInfoManager for page curpage, and the
 * IUserListCallback methods merge or roll back based on that same curpage.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.PublicListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MoreUserActivity extends BaseAppActivity implements IUserListCallback, SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra key read in onCreate; when it is absent, MORE_USER_SCHOOL is used.
     */
    public static final String MORE_USER_TYPE = "moreusertype";
    public static final int MORE_USER_SCHOOL = 1;
    public static final int MORE_USER_VOCATION = 2;
    public static final int MORE_USER_HORN = 3;
    @Bind(R.id.more_user_subtitle)
    TextView moreUserSubtitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private int sex;
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;
    private PublicListUserAdapter adapter;

    private List<UserInfo> userInfoList = new ArrayList<UserInfo>();
    private int curpage = 1;
    private IUserInfoManager userInfoManager;
    /**
     * Id sent as the list filter. It stays 0 when there is no login user or its id string does not
     * parse as an int.
     */
    private int otherid = 0;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moreuser);
        ButterKnife.bind(this);
        setupToolbar();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText(R.string.str_tab_nearby_public);
        UserInfo loginUser = AccountManager.newInstance().getLoginUser();
        // Any value other than MORE_USER_SCHOOL or MORE_USER_VOCATION, including unknown ones,
        // falls through to the horn branch.
        int type = getIntent().getIntExtra(MORE_USER_TYPE, MORE_USER_SCHOOL);
        if (type == MORE_USER_SCHOOL) {
            moreUserSubtitle.setText(R.string.string_public_school);
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.school;
            if (loginUser != null) {
                try {
                    otherid = Integer.parseInt(loginUser.getSchool_id());
                } catch (Exception ex) {
                }
            }
        } else if (type == MORE_USER_VOCATION) {
            moreUserSubtitle.setText(R.string.string_public_vocation);
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.vocation;
            if (loginUser != null) {
                try {
                    otherid = Integer.parseInt(loginUser.getVocation_id());
                } catch (Exception ex) {
                }
            }
        } else {//号角
            moreUserSubtitle.setText(R.string.string_public_horn);
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.horn;
            if (loginUser != null) {
                try {
                    // If the horn id does not parse, the exception also skips the sex parse, so
                    // both values stay 0.
                    otherid = Integer.parseInt(loginUser.getHorn_id());
                    sex = Integer.parseInt(loginUser.getSex());
                } catch (Exception ex) {
                }
            }
        }
        adapter = new PublicListUserAdapter(MoreUserActivity.this, userInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(MoreUserActivity.this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(MoreUserActivity.this);
        mSwipeRefreshHelper.setOnLoadMoreListener(MoreUserActivity.this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        userInfoManager = UserInfoManager.newInstance();
        // Deferred so autoRefresh runs after onCreate returns and the list is attached.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });

    }

    @Override
    public void onUserListSuccess(List<UserInfo> data, IUserInfoManager.USER_INFO_LIST_TYPE userinfoListType) {
        // A page-1 reply replaces the list; later pages are appended to it.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        userInfoList.addAll(data);

        adapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // loadMoreComplete is called for every page, including page 1 right after refreshComplete.
        mSwipeRefreshHelper.loadMoreComplete(true);
        // Pages hold 20 users. Any other size, such as 7, disables load-more and shows
        // no-more-data.
        if (data.size() != 20) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onLocationFailed(String errMsg) {

    }

    @Override
    public void onUserListCallFailed(String errMsg) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // Roll back the loadMore increment so a retry asks for the same page.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Override
    public void onfresh() {
        curpage = 1;
        // sex is only read in the horn branch of onCreate and stays 0 for the other list types,
        // but it is passed on every request.
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, MoreUserActivity.this);
    }

    @Override
    public void loadMore() {
        curpage++;
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, MoreUserActivity.this);
    }
}
