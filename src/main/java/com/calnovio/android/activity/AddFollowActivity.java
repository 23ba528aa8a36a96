/*
 * Shows a paged list of users the logged-in user can follow. The list is filled either from the
 * horn user list on pull-to-refresh or from a search whenever the search box text changes. Both
 * sources page through the shared curpage counter and write into the one followList that backs the
 * adapter, and listQuery records which source the list holds so load-more asks that source for the
 * next page. The callbacks clear the list on page 1, append otherwise, and stop the refresh or
 * load-more indicator; failures on later pages step curpage back so that page is asked for again.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.AddFollowAdapter;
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

public class AddFollowActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, FollowUserListCallback,IUserListCallback{

    @Bind(R.id.follow_input_edittext)
    SearchEditText followInputEdittext;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    private String getEditText;
    /**
     * Search text whose results followList currently holds, or null while it holds the horn list.
     */
    private String listQuery;
    private List<UserInfo> followList = new ArrayList<>();
    private AddFollowAdapter followAdapter;
    private int curpage = 1;
    /**
     * Replaced in onCreate with the logged-in uid, which the search requests send.
     */
    private String uid="1";
    private IUserInfoManager followManager;
    private IUserInfoManager.USER_INFO_LIST_TYPE moreuserType;
    private IUserInfoManager userInfoManager;


    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * otherid and sex are parsed from the logged-in user in onCreate and sent with every horn list
     * request; both stay 0 when there is no logged-in user, and a parse failure leaves the failing
     * value and any after it at 0.
     */
    private int otherid;
    private int sex;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_follow);
        ButterKnife.bind(this);
        setupToolbar();
        uid = AccountManager.newInstance().getLoginUid();
        UserInfo loginUser = AccountManager.newInstance().getLoginUser();
        moreuserType = IUserInfoManager.USER_INFO_LIST_TYPE.horn;
        if(loginUser!=null){
            try {
                otherid = Integer.parseInt(loginUser.getHorn_id());
                sex = Integer.parseInt(loginUser.getSex());
            } catch (Exception e) {

            }

        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mTitleTextView.setText("添加关注");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddFollowActivity.this.finish();
            }
        });

        followAdapter = new AddFollowAdapter(this, followList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(followAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // Load-more starts enabled here; the success callbacks re-enable it, and a short search
        // page turns it off.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        followManager = UserInfoManager.newInstance();
        userInfoManager = UserInfoManager.newInstance();
        // Posted so the first automatic refresh is started from the message queue after onCreate
        // has finished wiring the helper and listeners.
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
                getEditText = followInputEdittext.getText().toString();
                // An emptied box sends nothing and leaves listQuery on the last search, so
                // load-more keeps paging that search until the next swipe refresh resets it to
                // null.
                if (!TextUtils.isEmpty(getEditText)) {
                    // Every edit starts the search over at page 1, so the callback replaces the
                    // list instead of appending to it.
                    curpage = 1;
                    listQuery = getEditText;
                    followManager.addFollowUserList(uid, getEditText, curpage, AddFollowActivity.this);
                }

            }
        });
    }

    @Override
    public void onfresh() {
         // Resetting listQuery to null switches load-more back to the horn list.
         curpage = 1;
         listQuery = null;
         userInfoManager.callOtherUserList(moreuserType,otherid,curpage,sex,this);
    }

    @Override
    public void loadMore() {
        // curpage is advanced before the request. Both failure paths step it back.
        curpage++;
        if(!TextUtils.isEmpty(listQuery)){
            followManager.addFollowUserList(uid,listQuery,curpage,this);
        }else{
            userInfoManager.callOtherUserList(moreuserType,otherid,curpage,sex,this);
        }

    }

    @Override
    public void onFollowUserListSuccess(List<UserInfo> data) {
        // Page 1 replaces the list and ends the pull-to-refresh spinner; later pages are appended.
        if (curpage == 1) {
            followList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        followList.addAll(data);
        followAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
        // A page counts as full at 20 items: a search returning 20 keeps load-more on, while one
        // returning 13 turns it off and marks the end of the data.
        if(data.size()!=20){
            mSwipeRefreshHelper.setLoadMoreEnable(false);
            mSwipeRefreshHelper.setNoMoreData();
        }
    }

    @Override
    public void onFollowUserListCallFailed(String errMsg) {
        // A failed first page only stops the spinner; a failed later page undoes the increment
        // from loadMore, e.g. curpage 3 goes back to 2, so the next load-more asks for page 3
        // again.
        if(curpage==1){
            mSwipeRefreshHelper.refreshComplete();
        }else{
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
        showToast(this,errMsg);
    }

    @Override
    public void onLocationFailed(String errMsg) {

    }

    /**
     * Uses the same replace-or-append handling as the search callback, but with no 20-item check,
     * so load-more stays enabled after each horn page.
     */
    @Override
    public void onUserListSuccess(List<UserInfo> data, IUserInfoManager.USER_INFO_LIST_TYPE userinfoListType) {
        if (curpage == 1) {
            followList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        followList.addAll(data);
        followAdapter.notifyDataSetChanged();
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        mSwipeRefreshHelper.loadMoreComplete(true);
    }

    @Override
    public void onUserListCallFailed(String errMsg) {
        // The first-page refresh indicator is stopped, or a failed later page is stepped back.
        // No message is shown.
        if (curpage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            curpage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
