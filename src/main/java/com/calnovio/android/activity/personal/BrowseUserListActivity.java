/*
 * Shows a paged list of users who viewed a given uid, with pull-to-refresh and load-more driven by
 * SwipeRefreshHelper. A header counter is visible only when the count list is non-empty. listtype
 * picks the list requested (0 from the header row, 1 from the circle tab), and each switch starts
 * a fresh refresh. Every request's callback carries the refresh generation it began under, so
 * replies that arrive after a newer refresh are dropped. A page of other than 20 users ends
 * load-more.
 */
package com.calnovio.android.activity.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.BrowsListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IBrowseUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class BrowseUserListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IBrowseUserListCallback {
    public static final String USER_LIST_TYPE = "userlisttype";
    public static final String UID = "uid";
    TextView browseZiliao;
    TextView browseZiliaoLeft;
    TextView browseZiliaoAdd;
    TextView browseZiliaoNum;
    TextView browseZiliaoRight;
    LinearLayout llBrowseZiliao;
    TextView browseCircle;

    /**
     * Set to 0 by clickUser and 1 by clickCircle; starts at 0.
     */
    private int listtype;
    private IUserInfoManager userInfoManager;
    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private BrowsListUserAdapter adapter;
    private List<UserInfo> userInfoList = new ArrayList<>();
    /**
     * Page last requested; while it is 1, a successful reply replaces the list instead of
     * appending.
     */
    private int curpage = 1;
    /**
     * Bumped on every refresh; callbacks made under an older value are ignored.
     */
    private int refreshGeneration;
    /**
     * Used when the intent has no non-empty UID extra.
     */
    private String uid = "1";
    @Override
    protected void initEventAndData() {

        setupToolbar();
      final  String intuid = getIntent().getStringExtra(UID);
        if (!TextUtils.isEmpty(intuid)){
           uid = intuid;
        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mTitleTextView.setText(R.string.str_tab_nearby_public);
        // The title depends on whether uid is the logged-in user.
        if (AccountManager.newInstance().isCurrentLoginUser(uid)){
            mTitleTextView.setText("谁看过我");
        }else {
            mTitleTextView.setText("谁看过TA");
        }


        adapter = new BrowsListUserAdapter(this, userInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        userInfoManager = UserInfoManager.newInstance();
        // Deferred with post, so the first refresh starts only after all the setup above.
        recyclerview.post(() -> mSwipeRefreshHelper.autoRefresh());

    }

    public void clickUser() {
        listtype = 0;
        mSwipeRefreshHelper.autoRefresh();
    }


    public void clickCircle() {
        listtype = 1;
        mSwipeRefreshHelper.autoRefresh();
    }


    @Override
    public void onfresh() {
        // Resets to page 1 and bumps the generation before the call, so any reply still pending
        // from earlier requests is discarded.
        curpage = 1;
        refreshGeneration++;
        userInfoManager.callBrowseUserList(uid,listtype, 1, callbackFor(refreshGeneration));
    }

    @Override
    public void loadMore() {
        // Pre-increments curpage, and a failed reply rolls it back; a refresh started meanwhile
        // makes this reply stale.
        userInfoManager.callBrowseUserList(uid,listtype, ++curpage, callbackFor(refreshGeneration));
    }

    private IBrowseUserListCallback callbackFor(final int generation) {
        return new IBrowseUserListCallback() {
            @Override
            public void onBrowseUserListSuccess(List<UserInfo> countList, List<UserInfo> userList) {
                if (generation == refreshGeneration) {
                    BrowseUserListActivity.this.onBrowseUserListSuccess(countList, userList);
                }
            }

            @Override
            public void onBrowseUserListCallFailed(String msg) {
                if (generation == refreshGeneration) {
                    BrowseUserListActivity.this.onBrowseUserListCallFailed(msg);
                }
            }
        };
    }

    @Override
    public void onBrowseUserListSuccess(List<UserInfo> countList, List<UserInfo> userList) {
        // Returns early once the views are unbound.
        if (browseZiliaoLeft == null || browseZiliaoAdd == null) return;



        // curpage is read when the reply arrives, so a reply for page 1 clears the list and ends
        // the refresh spinner.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        if (countList.size()==0){
            browseZiliaoLeft.setVisibility(View.GONE);
            browseZiliaoAdd.setVisibility(View.GONE);
            browseZiliaoRight.setVisibility(View.GONE);
            browseZiliaoNum.setVisibility(View.GONE);
        }else {
            browseZiliaoLeft.setVisibility(View.VISIBLE);
            browseZiliaoAdd.setVisibility(View.VISIBLE);
            browseZiliaoRight.setVisibility(View.VISIBLE);
            browseZiliaoNum.setVisibility(View.VISIBLE);
            browseZiliaoNum.setText(countList.size()+"");
        }
        userInfoList.addAll(userList);
        adapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        // Any size other than 20 is treated as the last page; e.g. 13 users turns load-more off
        // and shows no-more-data.
        if (userList.size() != 20) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onBrowseUserListCallFailed(String msg) {
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            // A failed load-more undoes the pre-increment, so the same page is asked for next
            // time.
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        showToast(msg);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_browseuser;
    }
}
