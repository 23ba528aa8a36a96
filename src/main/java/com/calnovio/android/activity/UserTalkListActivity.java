/*
 * Shows a paged list of the logged-in user's discussions of one type (asked, replied or liked),
 * chosen by the int extra under KEY_REQUEST_TYPE. onCreate reads the type, getTitleText turns it
 * into a title and sets isAsk, and initView builds the list and posts an automatic refresh.
 * Pull-to-refresh resets pageIndex to 1, and load-more advances it. Both go through getDataList,
 * whose callback either replaces or appends items and decides from the page size whether more
 * pages exist. For asked topics, clicking an item can delete it, after which the list reloads from
 * page 1.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.NewTalkAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;

import java.util.ArrayList;
import java.util.List;

/**
 * 用户提问，回答过的讨论
 *
 */
public class UserTalkListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener,
        OnLoadMoreListener {

    /**
     * 提问
     */
    public static final int TYPE_ASK = 1;
    /**
     * 回答
     */
    public static final int TYPE_REPLY = 2;
    /**
     * 收藏
     */
    public static final int TYPE_LIKE = 3;


    /**
     * Intent extra key written by startActivity and read in onCreate. A missing extra reads as -1,
     * which matches no case in getTitleText, so the title stays empty and isAsk stays false.
     */
    public static final String KEY_REQUEST_TYPE = "key_request_type";

    private List<NewTalkModel> mDataList;
    /**
     * Sent unchanged to the server as the list type.
     */
    private int mTalkTypeId;
    // 请求页数
    private int pageIndex = 1;
    /**
     * Set only by getTitleText for TYPE_ASK and read once in initView, so it must be set before
     * initView runs.
     */
    private boolean isAsk = false;
    private RecyclerAdapterWithHF mAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_talk_list);

        mTalkTypeId = getIntent().getIntExtra(KEY_REQUEST_TYPE, -1);

        // getTitleText has to run before initView because it sets isAsk, which decides whether
        // items get a delete handler.
        setupToolbar(getTitleText(), true);
        initView();

    }

    private void initView() {
        mDataList = new ArrayList<>();
        NewTalkAdapter newTalkAdapter = new NewTalkAdapter(this, mDataList);
        // Only asked topics can be deleted; for the other types no click listener is set on the
        // items here.
        if (isAsk) {
            newTalkAdapter.setListener(new OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    final NewTalkModel model = mDataList.get(position);
                    // 删除提问的话题
                    showDialog("是否确定删除该话题?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            showProgressDialog();
                            String userId = AccountManager.newInstance().getLoginUid();
                            TalkManager.newInstance().deleteTalk(model.getThread_id(), userId,
                                    new IBaseRequestCallback<String>() {
                                        @Override
                                        public void onRequestSuccess(String str) {
                                            dismissProgressDialog();
                                            showToast(UserTalkListActivity.this, "删除成功");
                                            // After a delete the list is reloaded from the first
                                            // page, so the callback replaces the items instead of
                                            // appending to them.
                                            pageIndex = 1;
                                            getDataList();
                                        }

                                        @Override
                                        public void onRequestError(int errCode, String errMsg) {
                                            // On failure the progress dialog closes, the error is
                                            // shown, and the list is left as it was.
                                            dismissProgressDialog();
                                            showToast(UserTalkListActivity.this, errMsg);
                                        }
                                    });
                        }
                    });
                }
            });
        }
        // All later change notifications go through this wrapping adapter, not through
        // newTalkAdapter directly.
        mAdapter = new RecyclerAdapterWithHF(newTalkAdapter);

        // 获取下拉刷新容器
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        // 设置下拉刷新色彩
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        mRecyclerView.setAdapter(this.mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // 获取下拉刷新管理,并设置加载更多监听器
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);

        // Posted to the view's queue so the first load starts after onCreate has returned and the
        // refresh helper is fully set up.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    /**
     * talkType should be one of the TYPE_ constants; any other value gives an empty title.
     */
    public static void startActivity(Context context, int talkType) {
        Intent intent = new Intent(context, UserTalkListActivity.class);
        intent.putExtra(KEY_REQUEST_TYPE, talkType);
        context.startActivity(intent);
    }

    private String getTitleText() {
        String titleText = "";
        switch (mTalkTypeId) {
            case TYPE_ASK:
                titleText = "提出的话题";
                isAsk = true;
                break;
            case TYPE_REPLY:
                titleText = "回答的话题";
                break;
            case TYPE_LIKE:
                titleText = "收藏的话题";
                break;
        }
        return titleText;
    }

    @Override
    public void loadMore() {
        // The page only advances when items are already shown. With an empty list, a load-more
        // asks for the current page again instead of skipping to page 2.
        if (!mDataList.isEmpty()) pageIndex++;
        getDataList();
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getDataList();
    }

    /**
     * Used by refresh, load-more and delete. pageIndex is read again inside the callback, so page
     * 1 replaces the list and any later page appends to it.
     */
    private void getDataList() {
        String userId = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getUserTalkList(userId, mTalkTypeId, pageIndex,
                new IBaseRequestCallback<List<NewTalkModel>>() {

                    @Override
                    public void onRequestSuccess(List<NewTalkModel> newTalkModels) {
                        // Only page 1 clears the old items and ends the pull-to-refresh indicator.
                        // Later pages end the load-more footer instead.
                        if (pageIndex == 1) {
                            mDataList.clear();
                            mSwipeRefreshHelper.refreshComplete();
                            mSwipeRefreshHelper.setLoadMoreEnable(true);
                        } else {
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }

                        mDataList.addAll(newTalkModels);
                        mAdapter.notifyDataSetChanged();

                        // A page of exactly 20 keeps load-more enabled, and any other count ends
                        // paging. For example, 7 items turn it off, and a last page of exactly 20
                        // costs one more request that returns fewer.
                        if (newTalkModels.size() != 20) {
                            mSwipeRefreshHelper.setNoMoreData();
                            mSwipeRefreshHelper.setLoadMoreEnable(false);
                        } else mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        showToast(UserTalkListActivity.this, errMsg);
                        // Same split as on success, so whichever indicator is showing stops. A
                        // failed load-more steps the page back so the next one asks for it again.
                        if (pageIndex == 1) {
                            mSwipeRefreshHelper.refreshComplete();
                        } else {
                            pageIndex--;
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                        // Error code 4001 alone also empties the shown list. Any other error keeps
                        // the current items.
                        if (errCode == 4001) {
                            mDataList.clear();
                        }
                        mAdapter.notifyDataSetChanged();

                    }
                });
    }
}
