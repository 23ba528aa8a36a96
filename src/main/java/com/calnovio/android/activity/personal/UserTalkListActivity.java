/*
 * Shows a paged list of the logged-in user's topics for one list type taken from the launch
 * intent, with pull-to-refresh and load-more driven by SwipeRefreshHelper. Refresh, load-more,
 * onResume, a successful delete and a matching FinishActivityEvent all lead into getDataList. It
 * asks TalkManager for the current page and merges the answer into mDataList, the list the wrapped
 * adapter draws. getTitleText must run before initView, because it sets isAsk, which decides
 * whether rows get a delete listener. When mType is non-empty, an empty first page or a failure
 * with nothing listed swaps the list for the empty-state view.
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.PostTalkTypeActivity;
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

public class UserTalkListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * 话题类型
     */
    public static final int TYPE_ASK = 1;
    public static final int TYPE_REPLY = 2;
    public static final int TYPE_LIKE = 3;

    /**
     * KEY_TALK_TYPE carries the int list type (TYPE_ASK etc.) and KEY_TYPE carries the string
     * mType; startActivity pairs them that way.
     */
    public static final String KEY_TYPE = "KEY_TYPE_ID";
    public static final String KEY_TALK_TYPE = "key_request_type";
    //数据源
    private List<NewTalkModel> mDataList;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Page to request next, starting at 1; onfresh resets it, loadMore advances it, and a failed
     * load-more steps it back.
     */
    private int pageIndex = 1;
    private SwipeRefreshLayout mRefreshLayout;
    private TextView mTvPost;
    private RelativeLayout mRlNonePost;
    //话题类型
    private int mTalkTypeId;
    //标记是否是自己提出的话题:只有自己提出的话题才能删除
    private boolean isAsk = false;
    //刷新工具
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private String mType;

    @Override
    protected int getLayout() {
        return R.layout.activity_user_talk_list;

    }

    @Override
    protected void initEventAndData() {
        // Defaults to -1 when the extra is absent, which matches no TYPE_ constant, so the title
        // stays empty and isAsk stays false.
        mTalkTypeId = getIntent().getIntExtra(KEY_TALK_TYPE, -1);
        mType = getIntent().getStringExtra(KEY_TYPE);
        // getTitleText sets isAsk as a side effect, so this call has to come before initView picks
        // the adapter.
        setupToolbar(getTitleText(), true);
        initView();
    }

    private void initView() {
        mDataList = new ArrayList<NewTalkModel>();
        RecyclerView.Adapter adapter;
        if (isAsk) {
            // Only the user's own topics get the three-argument adapter plus a delete listener;
            // every other type uses the plain adapter.
            adapter = new NewTalkAdapter(this, mDataList, true);
            //设置点击监听
            ((NewTalkAdapter) adapter).setListener((v, position) -> {
                // The row is read when tapped, so the confirm dialog deletes that topic even if
                // the list is reloaded before the user confirms.
                NewTalkModel talkModel = mDataList.get(position);
                showDialog("是否确定删除该话题?",
                        (dialog, which) -> {
                            showProgressDialog();
                            String loginUid = AccountManager.newInstance().getLoginUid();
                            TalkManager.newInstance().deleteTalk(talkModel.getThread_id(), loginUid, new IBaseRequestCallback<String>() {
                                @Override
                                public void onRequestSuccess(String result) {
                                    dismissProgressDialog();
                                    showToast("删除成功");
                                    //删除成功后全局刷新
                                    onfresh();
                                }

                                @Override
                                public void onRequestError(int errno, String error) {
                                    // On failure the progress dialog closes and the error shows;
                                    // the row stays in the list.
                                    dismissProgressDialog();
                                    showToast(error);
                                }
                            });
                        });
            });
        } else {
            adapter = new NewTalkAdapter(this, mDataList);
        }
        mTvPost = (TextView) findViewById(R.id.tv_post);
        mRlNonePost = (RelativeLayout) findViewById(R.id.rl_none_post);
        // The row adapter is wrapped for the refresh helper, and data changes are announced on
        // this wrapper rather than on the inner adapter.
        mAdapter = new RecyclerAdapterWithHF(adapter);

        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recyclerview);
        recyclerView.setAdapter(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));

        //设置下拉刷新相关
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        //　自动刷新
        recyclerView.post(() -> mSwipeRefreshHelper.autoRefresh());
        //设置点击监听
        mTvPost.setOnClickListener(this);
    }

    /**
     * A null or empty third argument keeps the empty-state view hidden even when no topics come
     * back.
     */
    public static void startActivity(Context context, int type, String mType) {
        Intent intent = new Intent(context, UserTalkListActivity.class);
        intent.putExtra(KEY_TALK_TYPE, type);
        intent.putExtra(KEY_TYPE, mType);
        context.startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_post:
                //跳到发布话题页面
                gotoActivity(PostTalkTypeActivity.class);
                break;
        }
    }

    /**
     * Maps mTalkTypeId to the toolbar title and sets isAsk only for TYPE_ASK; an unknown id
     * returns an empty title.
     */
    private String getTitleText() {
        String text = "";
        switch (mTalkTypeId) {
            case TYPE_ASK:
                text = "提出的话题";
                isAsk = true;
                break;
            case TYPE_REPLY:
                text = "回答的话题";
                break;
            case TYPE_LIKE:
                text = "收藏的话题";
                break;
        }
        return text;
    }

    @Override
    public void loadMore() {
        // With nothing listed, the page is not advanced, so load-more on an empty list asks for
        // the same page again. With rows shown and pageIndex 2, it asks for page 3.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getDataList();
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getDataList();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every return to the foreground reloads from page 1; this also runs on first display,
        // alongside the posted autoRefresh.
        onfresh();
    }

    final void getDataList() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        // The page asked for: a refresh may reset pageIndex before a load-more answers.
        final int page = pageIndex;
        TalkManager.newInstance().
                getUserTalkList(loginUid, mTalkTypeId, page, new IBaseRequestCallback<List<NewTalkModel>>() {
                    @Override
                    public void onRequestSuccess(List<NewTalkModel> modelList) {
                        // A null or empty response ends the running indicator and load-more, and
                        // on page 1 it empties the list; only with a non-empty mType does the
                        // empty-state view appear.
                        if (modelList != null && modelList.size() > 0) {
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mRlNonePost.setVisibility(View.GONE);
                            //当刷新的页码为第一页的时候,代表是下拉刷新,
                            // 刷新成功直接全局刷新
                            if (page == 1) {
                                // Page 1 replaces the list instead of appending to it.
                                mDataList.clear();
                                mSwipeRefreshHelper.refreshComplete();
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(true);
                            }
                            mDataList.addAll(modelList);
                            mAdapter.notifyDataSetChanged();
                            //当请求到的数据小于服务器分页的数据,就代表已没有更多数据,
                            // 禁止上拉加载功能
                            if (modelList.size() != 20) {
                                mSwipeRefreshHelper.setNoMoreData();
                                mSwipeRefreshHelper.setLoadMoreEnable(false);
                            } else {
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            }
                        } else {
                            if (page == 1) {
                                mDataList.clear();
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshHelper.refreshComplete();
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(true);
                            }
                            mSwipeRefreshHelper.setNoMoreData();
                            mSwipeRefreshHelper.setLoadMoreEnable(false);
                            if (page == 1 && !TextUtils.isEmpty(mType)) {
                                mRlNonePost.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }

                        }
                    }

                    @Override
                    public void onRequestError(int errno, String error) {
                        showToast(error);
                        // A failure shows the empty-state view when mType is non-empty and no
                        // rows stay listed.
                        if (!TextUtils.isEmpty(mType) && (mDataList.isEmpty() || errno == 4001)) {
                            mRlNonePost.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        //当刷新的页码为第一页的时候,代表是下拉刷新
                        if (page == 1) {
                            mSwipeRefreshHelper.refreshComplete();
                        } else {//上拉加载
                            // Stepped back so the next load-more asks for the failed page again.
                            if (pageIndex == page) {
                                pageIndex--;
                            }
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                        if (errno == 4001) {
                            // errno 4001 drops every listed row; the notify below then redraws
                            // whichever case ran.
                            mDataList.clear();
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Delivered on the main thread; only EVENT_ONFRESH_TALK triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(FinishActivityEvent event){
        if(event.getFinishType()==FinishActivityEvent.EVENT_ONFRESH_TALK){
            onfresh();
        }
    }


}
