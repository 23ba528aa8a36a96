/*
 * Shows a paged, pull-to-refresh list of users who share one attribute with the logged-in account:
 * school, vocation or horn, chosen by the int extra under MORE_USER_TYPE. initEventAndData reads
 * that extra, fixes the list kind and the id to match from the login user, wires the adapter to
 * SwipeRefreshHelper, and starts the first refresh. onfresh and loadMore request a page from the
 * user info manager. The IUserListCallback methods then fill the shared userInfoList or roll back
 * curpage.
 */
package com.calnovio.android.activity.home;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.PublicListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class MoreUserActivity extends BaseAppActivity implements IUserListCallback,
        SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
    /**
     * 学校相同
     */
    public static final int MORE_USER_SCHOOL = 1;
    /**
     * 职业相同
     */
    public static final int MORE_USER_VOCATION = 2;
    /**
     * 领域相同
     */
    public static final int MORE_USER_HORN = 3;
    /**
     * Intent extra key read in initEventAndData. A missing extra falls back to MORE_USER_SCHOOL,
     * and any value other than 1 or 2 takes the horn branch.
     */
    public static final String MORE_USER_TYPE = "moreusertype";

    /**
     * Package-private so the binding class in this package can assign them; initEventAndData uses
     * them directly, so binding must have run first.
     */
    TextView moreUserSubtitle;
    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;

    private IUserInfoManager userInfoManager;

    private PublicListUserAdapter adapter;
    /**
     * Backing list handed to the adapter once; the callbacks change it in place and then notify,
     * so it must not be swapped for a new list.
     */
    private List<UserInfo> userInfoList = new ArrayList<>();
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Page last requested: set to 1 by onfresh, raised by loadMore, and lowered again when a later
     * page fails.
     */
    private int curpage = 1;
    /**
     * Id of the matching school, vocation or horn from the login user. It stays 0 when nobody is
     * logged in or the id does not parse as an int.
     */
    private int otherid = 0;    //其他id还是自己的
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;
    /**
     * Parsed only in the horn branch; for school and vocation it stays 0 but is still sent with
     * every request.
     */
    private int sex;     //性别

    @Override
    protected void initEventAndData() {
        setupToolbar();
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText(R.string.str_tab_nearby_public);
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        int type = getIntent().getIntExtra(MORE_USER_TYPE, MORE_USER_SCHOOL);
        if (type == MORE_USER_SCHOOL) {
            moreUserSubtitle.setText(R.string.string_public_school);
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.school;
            if (userInfo != null) {
                try {
                    otherid = Integer.parseInt(userInfo.getSchool_id());
                } catch (Exception e) {
                }
            }
        } else if (type == MORE_USER_VOCATION) {
            moreUserSubtitle.setText(R.string.string_public_vocation);
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.vocation;
            if (userInfo != null) {
                try {
                    otherid = Integer.parseInt(userInfo.getVocation_id());
                } catch (Exception e) {
                }
            }
        } else {
            moreUserSubtitle.setText(R.string.string_public_horn);
            moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.horn;
            if (userInfo != null) {
                try {
                    otherid = Integer.parseInt(userInfo.getHorn_id());
                    // If the horn id fails to parse, the exception skips this line too and sex
                    // stays 0.
                    sex = Integer.parseInt(userInfo.getSex());
                } catch (Exception e) {
                }
            }
        }
        adapter = new PublicListUserAdapter(this, userInfoList);
        RecyclerAdapterWithHF mAdapterWithHF = new RecyclerAdapterWithHF(adapter);
        recyclerview.setAdapter(mAdapterWithHF);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(MoreUserActivity.this);
        mSwipeRefreshHelper.setOnLoadMoreListener(MoreUserActivity.this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        userInfoManager = UserInfoManager.newInstance();
        // Posting delays autoRefresh until the RecyclerView is attached, so the first load begins
        // with the refresh indicator showing.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_moreuser;
    }

    @Override
    public void onLocationFailed(String error) {

    }

    @Override
    public void onUserListSuccess(List<UserInfo> members, IUserInfoManager.USER_INFO_LIST_TYPE listType) {
        // Page 1 means a refresh, so the old rows are dropped before the new batch is appended;
        // later pages only append.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        userInfoList.addAll(members);
        adapter.notifyDataSetChanged();
        // Re-enabled on each success because an earlier short page may have turned load-more off.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        // A batch of exactly 20 keeps paging open; any other size, such as 13 or 0, counts as the
        // last page and shows the no-more-data state.
        if (members.size() != 20){
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onUserListCallFailed(String msg, int errorCode) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // Undoes the increment from loadMore so the same page is asked for again; for example,
            // page 3 fails, curpage drops to 2, and the next loadMore requests 3.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }

    @Override
    public void onfresh() {
        curpage = 1;
        userInfoManager.callOtherUserList(moreuserType, otherid, 1, sex, this);
    }

    @Override
    public void loadMore() {
        curpage++;
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, this);
    }
}
