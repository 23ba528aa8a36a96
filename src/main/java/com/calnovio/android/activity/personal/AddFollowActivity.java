/*
 * Lists users to follow from two feeds that share followList, curpage and one SwipeRefreshHelper.
 * A swipe refresh loads the horn list for the login user's horn id and sex. Typing text starts a
 * search by uid and that text. listQuery records which feed is showing so loadMore asks the same
 * feed for its next page. A page-1 result replaces the list and later pages are appended to it.
 */
package com.calnovio.android.activity.personal;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.AddFollowAdapter;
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

/**
 * 查找关注的人
 */
public class AddFollowActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, FollowUserListCallback, IUserListCallback {

    @BindView(R.id.follow_input_edittext)
    SearchEditText followInputEdittext;
    private String getEditText;
    /**
     * Search text whose results followList holds, or null while it holds the horn list.
     */
    private String listQuery;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    private AddFollowAdapter followAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * The same list object is given to the adapter and changed in place, so notifyDataSetChanged
     * is enough to show new rows.
     */
    private List<UserInfo> followList = new ArrayList<>();
    private IUserInfoManager followManager;
    private IUserInfoManager userInfoManager;
    /**
     * Page number starting at 1; the success callbacks treat page 1 as a reload and clear the
     * list.
     */
    private int curpage = 1;
    /**
     * Replaced by the login uid in initEventAndData before any search can run.
     */
    private String uid = "1";
    /**
     * otherid and sex come from the login user and stay 0 when there is no user or parsing fails.
     */
    private int otherid;
    private int sex;
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;

    @Override
    protected int getLayout() {
        return R.layout.activity_add_follow;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        uid = AccountManager.newInstance().getLoginUid();
        UserInfo loginUser = AccountManager.newInstance().getLoginUser();
        moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.horn;
        if (loginUser != null) {
            // The exception is swallowed, so if parsing sex fails, the otherid already parsed is
            // kept.
            try {
                otherid = Integer.parseInt(loginUser.getHorn_id());
                sex = Integer.parseInt(loginUser.getSex());
            } catch (Exception e) {

            }
        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mTitleTextView.setText("查找好友");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view -> finish());
        followAdapter = new AddFollowAdapter(this, followList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(followAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        followManager = UserInfoManager.newInstance();
        userInfoManager = UserInfoManager.newInstance();
        // Queued on the RecyclerView so that the first refresh starts after initialization has
        // finished.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
        followInputEdittext.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                //文字改变之前的代码
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //文字改变的代码
            }

            @Override
            public void afterTextChanged(Editable editable) {
                //改变之后的代码
                getEditText = followInputEdittext.getText().toString();
                // Clearing the box sends nothing; the list and listQuery keep the last search
                // until a swipe refresh sets listQuery back to null.
                if (!TextUtils.isEmpty(getEditText)) {
                    // Each change with text restarts at page 1, so onFollowUserListSuccess clears
                    // the old rows before adding the new ones.
                    curpage = 1;
                    listQuery = getEditText;
                    followManager.addFollowUserList(uid, getEditText, curpage, AddFollowActivity.this);
                }
            }
        });
    }

    @Override
    public void onLocationFailed(String msg) {

    }


    @Override
    public void onfresh() {
        curpage = 1;
        // A null listQuery sends later loadMore calls to the horn feed.
        listQuery = null;
        userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, this);
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request. A failed page rolls it back in the failure
        // callbacks.
        curpage++;
        if (!TextUtils.isEmpty(listQuery))
            followManager.addFollowUserList(uid, listQuery, curpage, this);
        else
            userInfoManager.callOtherUserList(moreuserType, otherid, curpage, sex, this);
    }

    @Override
    public void onFollowUserListSuccess(List<UserInfo> list) {
        if (curpage == 1) {
            followList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        followList.addAll(list);
        followAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        // Pages hold 20 rows: a full page keeps loading enabled, while a page of 13, for example,
        // turns loading off and marks that there is no more data.
        if (list.size() != 20) {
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
        showToast(error);

    }

    @Override
    public void onUserListSuccess(List<UserInfo> list, IUserInfoManager.USER_INFO_LIST_TYPE user_info_list_type) {
        // This success path does not check the page size, so loading more stays enabled after
        // every horn page.
        if (curpage == 1) {
            followList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        followList.addAll(list);
        followAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
    }

    @Override
    public void onUserListCallFailed(String error, int errorCode) {
        // Unlike a failed search, this failure shows no toast.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }



}
