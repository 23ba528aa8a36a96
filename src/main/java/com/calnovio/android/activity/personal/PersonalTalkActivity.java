/*
 * Shows a paged list of talk posts by the user whose id comes in the launching intent. The list
 * refreshes on swipe, extends on load-more, and reloads when an EVENT_ONFRESH_TALK
 * FinishActivityEvent arrives on the main thread. Setup reads the id, sets a first- or
 * third-person title, builds the list behind a header/footer adapter, requests page 1 with a
 * progress dialog, and then wires the views. Every load passes through getPersonalTalkList, which
 * uses the shared pageIndex and edits mDataList in place before notifying the wrapper. Pages hold
 * 20 items, and a short or empty page ends load-more.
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
import com.calnovio.android.adapter.discovery.NewTalkAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PersonalTalkActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    public static final String KEY_USER_ID = "user_id";

    private String mUserId;

    /**
     * Current page, starting at 1; refresh and the talk event reset it, loadMore raises it, and a
     * failed later page lowers it back.
     */
    private int pageIndex = 1;

    private List<NewTalkModel> mDataList;
    private RecyclerAdapterWithHF mAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    /**
     * Opens this screen for the given user; the id is read back from KEY_USER_ID in
     * initEventAndData.
     */
    public static void startActivity(Context context, String userID) {
        Intent intent = new Intent(context, PersonalTalkActivity.class);
        intent.putExtra(KEY_USER_ID, userID);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_personal;
    }

    @Override
    protected void initEventAndData() {

        mUserId = getIntent().getStringExtra(KEY_USER_ID);

        boolean isMine = isMine();

        setupToolbar(isMine ? "我的海谈" : "TA的海谈", true);

        // initData runs first so that mAdapter exists when initView attaches it to the
        // RecyclerView.
        initData();
        initView();
    }

    private void initView() {

        SwipeRefreshLayout swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        swipeRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        RecyclerView mCircleListRv = (RecyclerView) findViewById(R.id.rv_circle_list);
        mCircleListRv.setAdapter(mAdapter);
        mCircleListRv.setLayoutManager(new LinearLayoutManager(this));

        // One helper owns both the refresh indicator and the load-more footer and calls onfresh
        // and loadMore here.
        mSwipeRefreshHelper = new SwipeRefreshHelper(swipeRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    private void initData() {

        mDataList = new ArrayList<>();
        NewTalkAdapter adapter = new NewTalkAdapter(this, mDataList);
        // The wrapper lets the helper add a footer; notifications must go to it, because it is
        // what the RecyclerView holds.
        mAdapter = new RecyclerAdapterWithHF(adapter);

        getPersonalTalkList(true);
    }

    /**
     * 判断个人信息是否为自己
     */
    private boolean isMine() {
        return mUserId.equals(AccountManager.newInstance().getLoginUid());
    }

    /**
     * Fetches page pageIndex at 20 per page; the dialog appears only on the first load, since
     * gestures use the helper's own indicators.
     */
    private void getPersonalTalkList(final boolean showDialog) {

        if (showDialog) {
            showProgressDialog();
        }

        TalkManager.newInstance().getPersonalTalkList(mUserId, pageIndex, 20, new IBaseRequestCallback<List<NewTalkModel>>() {
            @Override
            public void onRequestSuccess(List<NewTalkModel> object) {
                dismissProgressDialog();
                // Null and empty replies go to the else branch, so the running indicator is
                // stopped in both branches.
                if (object != null && object.size() > 0) {

                    // Page 1 replaces the list contents; later pages are appended.
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mDataList.addAll(object);

                    mAdapter.notifyDataSetChanged();

                    // Fewer than 20 items marks the last page: 7 items disables load-more, while
                    // exactly 20 keeps it on.
                    if (object.size() != 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                } else {
                    // An empty page ends the running indicator and load-more; on page 1 it also
                    // empties the list.
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        mSwipeRefreshHelper.refreshComplete();
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                }
            }

            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                dismissProgressDialog();
                showToast(errorMsg);

                // Stops whichever indicator this request started, matching the page it asked for.
                // A failed load-more steps back so the same page is asked for again.
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getPersonalTalkList(false);
    }

    @Override
    public void loadMore() {
        // An empty list keeps pageIndex unchanged, so load-more then re-asks for the current page
        // rather than skipping one.
        if (!mDataList.isEmpty()) {
            pageIndex += 1;
        }
        getPersonalTalkList(false);
    }


    /**
     * 收到 EVENT_ONFRESH_TALK 事件时刷新列表
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(FinishActivityEvent event) {

        // Only the talk-refresh type reloads the list; other FinishActivityEvent types are ignored
        // here.
        if (event.getFinishType() == FinishActivityEvent.EVENT_ONFRESH_TALK) {
            onfresh();
        }
    }

}
