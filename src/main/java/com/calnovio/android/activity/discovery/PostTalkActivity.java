/*
 * First posting step: each change to the title text reloads page 0 of matching talks for the
 * logged-in user into a list with pull-to-refresh and load-more paging. A response is used only if
 * the page and text are still what they were when it was requested. The next menu item passes the
 * trimmed title and the category id to PostImageTextActivity. The screen closes itself when finish
 * type 113 arrives after a successful post.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.TalkListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ITalkManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布话题第一步：输入标题并搜索相关话题；
 */

public class PostTalkActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
    @BindView(R.id.post_talk_content)
    EditText mPostTalkContent;
    @BindView(R.id.refresh)
    SwipeRefreshLayout refresh;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerview;
    private TalkListAdapter adapter;
    /**
     * Zero-based result page; reset to 0 for a new search or refresh, advanced by load-more and
     * stepped back when a load-more fails.
     */
    private int page = 0;
    private ITalkManager talkManager = TalkManager.newInstance();
    public static int REQUEST_CODE_TALK = 12;
    RecyclerAdapterWithHF mRecycleViewAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Same list instance the adapter holds, so clearing or adding here changes what is shown once
     * notifyDataSetChanged runs.
     */
    private List<NewTalkModel> talkList;

    private String mTypeId;
    private String searchText;

    /**
     * The id travels under "key_category_id", the key initEventAndData reads back into mTypeId.
     */
    public static void startActivity(Context context, String id) {
        Intent intent = new Intent(context, PostTalkActivity.class);
        intent.putExtra("key_category_id", id);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_post_talk;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("发布话题", true);
        mTypeId = getIntent().getStringExtra("key_category_id");
        initRecyclerView();
        mPostTalkContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit starts a new page-0 search; responses still in flight for earlier
                // text are discarded in getTalkList.
                searchText = s.toString();
                searchTalk(searchText);
            }
        });
    }

    private void initRecyclerView() {
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        ArrayList<NewTalkModel> list = new ArrayList<>();
        talkList = list;
        adapter = new TalkListAdapter(this, list);
        mRecycleViewAdapter = new RecyclerAdapterWithHF(adapter);
        recyclerview.setAdapter(mRecycleViewAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyBoardUtil.closeKeybord(mPostTalkContent, PostTalkActivity.this);
                }
                // Returning false lets the list still handle the touch and scroll after the
                // keyboard closes.
                return false;
            }
        });
    }

    /**
     * Uses the searchText field set by the text watcher and restarts from page 0.
     */
    private void searchTalk(String name) {
        page = 0;
        getTalkList();
    }

    @Override
    public void loadMore() {
        // The page advances only when something is already listed; with an empty list the load
        // repeats page 0.
        if (!talkList.isEmpty()) {
            this.page++;
        }
        getTalkList();
    }

    @Override
    public void onfresh() {
        page = 0;
        getTalkList();
    }

    private void getTalkList() {
        String uid = AccountManager.newInstance().getLoginUid();
        // Captured at request time; e.g. if "ab" is typed and then "abc", the answer for "ab"
        // finds searchText changed and is ignored.
        final int requestPage = page;
        final String requestText = searchText;
        talkManager.callTalkListData(uid, page, searchText, new IBaseRequestCallback<List<NewTalkModel>>() {
            @Override
            public void onRequestSuccess(List<NewTalkModel> temp) {
                if (requestPage != page || !TextUtils.equals(requestText, searchText)) {
                    // A stale load-more answer still stops the load-more spinner.
                    if (requestPage != 0) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    return;
                }
                // Page 0 replaces the list and re-enables loading more; later pages append.
                if (page == 0) {
                    talkList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                talkList.addAll(temp);
                adapter.notifyDataSetChanged();
                // Pages hold 20 items: any other count, e.g. 13, marks the end and turns load-more
                // off.
                if (temp.size() != 20) {
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                }
            }

            // Stops the spinner and steps a failed load-more back; the list is kept as is.
            @Override
            public void onRequestError(int errorCode, String errorMsg) {
                if (requestPage != page || !TextUtils.equals(requestText, searchText)) {
                    if (requestPage != 0) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    return;
                }
                if (page == 0) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    // Steps back so the next load-more asks for the same page again, e.g. a failed
                    // page 2 sets page to 1 and the retry requests 2.
                    page--;
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add(R.string.str_text_next)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    /**
     * Rejects an empty or blank field, then passes the trimmed title. The "mTypeId" key is the one
     * PostImageTextActivity reads.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (TextUtils.isEmpty(mPostTalkContent.getText().toString().trim())) {
            showToast("请输入海谈标题");
            return false;
        }
        Bundle bundle = new Bundle();
        bundle.putString("title", mPostTalkContent.getText().toString().trim());
        bundle.putString("mTypeId", mTypeId);
        gotoActivity(PostImageTextActivity.class, bundle);
        return super.onMenuItemClick(item);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishTalk(FinishActivityEvent event) {
        // 113 is the finish type PostImageTextActivity posts after its talk is published.
        if (event.getFinishType() == 113) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
