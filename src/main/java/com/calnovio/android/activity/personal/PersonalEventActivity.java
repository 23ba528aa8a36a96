/*
 * Shows a paged list of the events that one user took part in, where the user id comes from the
 * launching intent, with pull-to-refresh and load-more. initEventAndData reads the id, picks a
 * first- or third-person title by comparing the id with the logged-in id, builds the list and
 * adapter, starts the first page request, and then wires the views. The first load and both
 * gestures go through getPersonalEventList. That method reads the shared pageIndex and, on reply,
 * either replaces or extends mDataList in place so the wrapped adapter sees the change. Pages hold
 * 20 items, and a shorter page switches load-more off.
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.PersonalEventAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.modle.Event;

import java.util.ArrayList;
import java.util.List;

public class PersonalEventActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    public static final String KEY_USER_ID = "user_id";

    private String mUserId;

    /**
     * 1-based page number sent with each request; refresh resets it to 1, loadMore raises it, and
     * a failed later page steps it back.
     */
    private int pageIndex = 1;

    private List<Event> mDataList;
    private RecyclerAdapterWithHF mAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * Opens this screen for the given user; the id travels under KEY_USER_ID and is read back in
     * initEventAndData.
     */
    public static void startActivity(Context context, String userID) {
        Intent intent = new Intent(context, PersonalEventActivity.class);
        intent.putExtra(KEY_USER_ID, userID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_personal;
    }

    @Override
    protected void initEventAndData() {

        // The id decides both the toolbar title and whose events are fetched.
        mUserId = getIntent().getStringExtra(KEY_USER_ID);

        boolean isMine = isMine();

        setupToolbar(isMine ? "我参与的活动" : "TA参与的活动", true);

        // initData runs first so that mAdapter exists when initView hands it to the RecyclerView.
        initData();
        initView();
    }

    private void initView() {

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        RecyclerView mCircleListRv = (RecyclerView) findViewById(R.id.rv_circle_list);
        mCircleListRv.setAdapter(mAdapter);
        mCircleListRv.setLayoutManager(new LinearLayoutManager(this));

        // The helper drives both the refresh spinner and the load-more footer, and it calls back
        // into onfresh and loadMore here.
        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    private void initData() {

        mDataList = new ArrayList<>();
        PersonalEventAdapter adapter = new PersonalEventAdapter(this, mDataList, mUserId);
        // Wraps the item adapter so the helper can add a load-more footer; the RecyclerView is
        // bound to this wrapper, so change notifications go to it.
        mAdapter = new RecyclerAdapterWithHF(adapter);

        getPersonalEventList(true);
    }

    /**
     * 判断个人信息是否为自己
     */
    private boolean isMine() {
        // True when the viewed id equals the logged-in id, which selects the first-person title.
        return mUserId.equals(AccountManager.newInstance().getLoginUid());
    }

    /**
     * Requests page pageIndex with 20 events per page; showDialog is true only for the first load,
     * because the gestures already show their own indicator.
     */
    private void getPersonalEventList(final boolean showDialog) {

        if (showDialog) {
            showProgressDialog();
        }

        EventManager.newInstance().getPersonalEventList(mUserId, pageIndex, 20, new IBaseRequestCallback<List<Event>>() {
            @Override
            public void onRequestSuccess(List<Event> object) {
                dismissProgressDialog();
                if (object != null) {

                    // Page 1 replaces the list, as after a pull-to-refresh; any later page is
                    // appended.
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mDataList.addAll(object);

                    mAdapter.notifyDataSetChanged();

                    // A full page of 20 means more may follow; a page of 13, for example, marks
                    // the end and disables load-more.
                    if (object.size() != 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                }
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);

                // A failed later page decrements pageIndex so the next loadMore asks for the same
                // page again; for example, a failure on page 3 sets it back to 2.
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    pageIndex -= 1;
                }
            }
        });
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getPersonalEventList(false);
    }

    @Override
    public void loadMore() {
        // With an empty list pageIndex stays put, so load-more with nothing shown retries the
        // current page instead of skipping ahead.
        if (!mDataList.isEmpty()) {
            pageIndex += 1;
        }
        getPersonalEventList(false);
    }
}
