/*
 * Shows a paged list of users for one uid, in one of two list types, with pull-to-refresh and
 * load-more driven by SwipeRefreshHelper. Each refresh resets to page 1 and increments
 * refreshGeneration. callbackFor tags every request with the generation current when it was sent,
 * so replies to requests made before the latest refresh are dropped. Replies that pass go to
 * onBrowseUserListSuccess or onBrowseUserListCallFailed, which update curpage, the list, the count
 * labels and the load-more state.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.BrowsListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IBrowseUserListCallback;
import com.calnovio.android.modle.UserInfo;

import java.util.ArrayList;
import java.util.List;

public class BrowseUserListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener,
        OnLoadMoreListener, IBrowseUserListCallback {

    @Bind(R.id.browse_ziliao)
    TextView browseZiliao;
    @Bind(R.id.browse_ziliao_left)
    TextView browseZiliaoLeft;
    @Bind(R.id.browse_ziliao_add)
    TextView browseZiliaoAdd;
    @Bind(R.id.browse_ziliao_num)
    TextView browseZiliaoNum;
    @Bind(R.id.browse_ziliao_right)
    TextView browseZiliaoRight;
    @Bind(R.id.ll_browse_ziliao)
    LinearLayout llBrowseZiliao;
    @Bind(R.id.browse_circle)
    TextView browseCircle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    private BrowsListUserAdapter adapter;
    private List<UserInfo> userInfoList = new ArrayList<>();

    //查看资料 0  圈子 1
    private int listtype;

    /**
     * The 1-based page of the latest request. loadMore increments it before sending, and a failed
     * load-more rolls it back.
     */
    private int curpage = 1;

    /**
     * Increases by one on each refresh; a reply is accepted only if it carries the current value.
     */
    private int refreshGeneration;

    public static final String UID = "uid";

    public static final String USER_LIST_TYPE = "userlisttype";

    /**
     * Used when the intent carries no non-empty uid extra.
     */
    private String uid = "1";

    private IUserInfoManager userInfoManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_browseuser);
        ButterKnife.bind(this);
        setupToolbar();

        String tmpuid = getIntent().getStringExtra(UID);
        if (!TextUtils.isEmpty(tmpuid)) {
            uid = tmpuid;
        }

        //SwipeRefreshLayout
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));


        mToolbar.setNavigationIcon(R.drawable.ic_back);


        mTitleTextView.setText(R.string.str_tab_nearby_public);

        // Overrides the title set on the line above: one text when uid belongs to the logged-in
        // user, another otherwise.
        if (AccountManager.newInstance().isCurrentLoginUser(uid)) {
            mTitleTextView.setText("谁看过我");
        } else {
            mTitleTextView.setText("谁看过他");
        }

        adapter = new BrowsListUserAdapter(this, userInfoList);
        //为了能添加header and footer 需要使用 RecyclerAdapterWithHF 再包一层
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        //下拉刷新  加载更多
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        userInfoManager = UserInfoManager.newInstance();

        // Posting to the RecyclerView defers the first refresh until after onCreate has returned
        // and the view is attached.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @OnClick(R.id.ll_browse_ziliao)
    public void clickUser() {
        // listtype must be set before autoRefresh, because the refresh request reads it.
        listtype = 0;
        mSwipeRefreshHelper.autoRefresh();
    }

    @OnClick(R.id.browse_circle)
    public void clickCircle() {
        listtype = 1;
        mSwipeRefreshHelper.autoRefresh();
    }

    /**
     * Assigned in onCreate and used by the click handlers and callbacks, so none of them may run
     * before onCreate.
     */
    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * 下拉刷新
     */
    @Override
    public void onfresh() {
        curpage = 1;
        refreshGeneration++;
        // The new generation is captured in the callback, so any earlier refresh or load-more
        // reply still in flight will be ignored.
        userInfoManager.callBrowseUserList(uid, listtype, curpage, callbackFor(refreshGeneration));

    }

    /**
     * 加载更多
     */
    @Override
    public void loadMore() {
        curpage++;
        // Load-more reuses the current generation, so its reply is accepted unless a refresh has
        // started since it was sent.
        userInfoManager.callBrowseUserList(uid, listtype, curpage, callbackFor(refreshGeneration));
    }

    private IBrowseUserListCallback callbackFor(final int generation) {
        return new IBrowseUserListCallback() {
            @Override
            public void onBrowseUserListSuccess(List<UserInfo> data, List<UserInfo> olddata) {
                // For example, a refresh sent as generation 1 is followed by a tab switch that
                // starts generation 2; when the generation-1 reply arrives, 1 != 2 and it is
                // dropped.
                if (generation == refreshGeneration) {
                    BrowseUserListActivity.this.onBrowseUserListSuccess(data, olddata);
                }
            }

            @Override
            public void onBrowseUserListCallFailed(String errMsg) {
                if (generation == refreshGeneration) {
                    BrowseUserListActivity.this.onBrowseUserListCallFailed(errMsg);
                }
            }
        };
    }

    @Override
    public void onBrowseUserListSuccess(List<UserInfo> data, List<UserInfo> olddata) {
        // On page 1 the old rows are cleared before new ones are appended, so a refresh replaces
        // the list instead of extending it.
        if (curpage == 1) {
            userInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();

        }

        // The size of data drives the count labels, and olddata is what gets appended to the list.
        // With five entries in data the count shows "5"; with none, all four labels are hidden.
        if (data.size() == 0) {
            browseZiliaoLeft.setVisibility(View.GONE);
            browseZiliaoAdd.setVisibility(View.GONE);
            browseZiliaoRight.setVisibility(View.GONE);
            browseZiliaoNum.setVisibility(View.GONE);
        } else {
            browseZiliaoLeft.setVisibility(View.VISIBLE);
            browseZiliaoAdd.setVisibility(View.VISIBLE);
            browseZiliaoRight.setVisibility(View.VISIBLE);
            browseZiliaoNum.setVisibility(View.VISIBLE);
            browseZiliaoNum.setText(data.size() + "");
        }

        userInfoList.addAll(olddata);
        adapter.notifyDataSetChanged();

        // Load-more is switched back on after every success, so a list that reached its end
        // earlier can page again after a refresh.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        // 每页 20 条，不足一页说明没有更多数据
        if (olddata.size() != 20) {
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onBrowseUserListCallFailed(String errMsg) {
        // A failed page 1 only ends the refresh. A failed later page rolls curpage back, so if
        // page 3 fails, curpage returns to 2 and the next loadMore asks for page 3 again.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }

        showToast(this, errMsg);
    }
}
