/*
 * Lets the user type a topic title, searches existing topics as the text changes, and shows the
 * matches in a paged list with pull-to-refresh and load-more. Typing, refreshing and loading more
 * all set the shared page field and then call getTalkList, which tags each request with the page
 * and text it was sent for so that late answers are dropped. The next menu item passes the trimmed
 * title and the category id on to PostImageTextActivity. Between onCreate and onDestroy the screen
 * is registered on EventBus and closes itself on a FinishActivityEvent of type 113.
 */
package com.calnovio.android.activity;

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

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.TalkListAdapter;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 发布话题第一步，设置话题名称
 */
public class PostTalkActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
    public static int REQUEST_CODE_TALK = 12;
    @Bind(R.id.post_talk_content)
    EditText mPostTalkContent;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    /**
     * Zero-based page index sent with each request; page 0 replaces the list, any higher page
     * appends to it.
     */
    private int page = 0;

    private ITalkManager talkManager = TalkManager.newInstance();
    private List<NewTalkModel> talkList;
    private TalkListAdapter adapter;
    /**
     * Category id read from the "key_category_id" extra and forwarded under the key "mTypeId".
     */
    private String mTypeId;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    RecyclerAdapterWithHF mRecycleViewAdapter;
    /**
     * Latest editor text; it stays null until the first edit, and getTalkList sends it as the
     * search term.
     */
    private String searchText;


    /**
     * The category id goes in under "key_category_id", the key onCreate reads into mTypeId.
     */
    public static void startActivity(Context context, String categoryId) {
        Intent it = new Intent(context, PostTalkActivity.class);
        it.putExtra("key_category_id", categoryId);
        context.startActivity(it);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_post_talk);
        // Must follow setContentView so the bound views exist, and precede initRecyclerView, which
        // uses refresh and recyclerview.
        ButterKnife.bind(this);
        setupToolbar("发布话题", true);
        mTypeId = getIntent().getStringExtra("key_category_id");
        // Needed for onActivityFinishTalk to receive events; onDestroy unregisters.
        EventBus.getDefault().register(this);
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
                // Every edit stores the whole text and restarts from page 0, so each keystroke
                // sends a new request.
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

        talkList = new ArrayList<>();
        adapter = new TalkListAdapter(this, talkList);
        mRecycleViewAdapter = new RecyclerAdapterWithHF(adapter);

        recyclerview.setAdapter(mRecycleViewAdapter);
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        // A touch down on the list hides the keyboard; returning false lets the list still scroll.
        recyclerview.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    KeyBoardUtil.closeKeybord(mPostTalkContent, PostTalkActivity.this);
                }
                return false;
            }
        });
    }

    /**
     * getTalkList reads the searchText field, which afterTextChanged sets just before this call,
     * not the parameter.
     */
    private void searchTalk(String searchText) {
        page = 0;
        getTalkList();
    }

    @Override
    public void loadMore() {
        // With an empty list the page is not advanced, so load-more re-requests page 0 and that
        // answer replaces the list.
        if (!talkList.isEmpty()) {
            page++;
        }
        getTalkList();
    }

    @Override
    public void onfresh() {
        page = 0;
        getTalkList();
    }

    /**
     * Page 0 replaces the list and any other page appends to it. The page value is captured when
     * the request is sent.
     */
    private void getTalkList() {
        String uid = AccountManager.newInstance().getLoginUid();
        // Captured so a late answer can be recognised: with a page 2 load-more pending, typing a
        // letter sets page 0 and new text, so when the page 2 answer arrives it fails the check
        // below and is not appended.
        final int requestPage = page;
        final String requestText = searchText;
        talkManager.callTalkListData(uid, page, searchText, new IBaseRequestCallback<List<NewTalkModel>>() {
            @Override
            public void onRequestSuccess(List<NewTalkModel> newTalkModels) {
                // A stale load-more answer still stops its spinner; a stale page 0 answer does
                // nothing, since the newer page 0 request will end the refresh.
                if (requestPage != page || !TextUtils.equals(requestText, searchText)) {
                    if (requestPage != 0) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    return;
                }
                if (page == 0) {
                    talkList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                    // Re-enabled because an earlier short page may have switched load-more off.
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                talkList.addAll(newTalkModels);
                adapter.notifyDataSetChanged();
                // Pages hold 20 items: exactly 20 keeps load-more on, while any other count, for
                // example 7, marks the end of the data.
                if (newTalkModels.size() != 20) {
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                // On error the list is left as it is, the matching spinner is stopped, and a
                // failed load-more steps the page back.
                if (requestPage != page || !TextUtils.equals(requestText, searchText)) {
                    if (requestPage != 0) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    return;
                }
                if (page == 0) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    // For example, a failed request for page 3 returns page to 2, so the next
                    // loadMore asks for page 3 again.
                    page--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The click reaches onMenuItemClick below.
        menu.add(R.string.str_text_next).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The check and the title passed on both use the trimmed text. mTypeId is null if the
        // screen was started without the extra.
        if (TextUtils.isEmpty(mPostTalkContent.getText().toString().trim())) {
            showToast(this, "请输入海谈标题");
            // A blank or whitespace-only title shows the toast and returns without calling the
            // base handler.
            return false;
        } else {
            Bundle args = new Bundle();
            args.putString("title", mPostTalkContent.getText().toString().trim());
            args.putString("mTypeId", mTypeId);
            // This screen stays open behind the next one until a FinishActivityEvent of type 113
            // arrives.
            gotoActivity(PostImageTextActivity.class, args);

        }
        return super.onMenuItemClick(item);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishTalk(FinishActivityEvent event) {
        // Events with any other finish type are ignored.
        if (event.getFinishType() == 113) {
            finish();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
