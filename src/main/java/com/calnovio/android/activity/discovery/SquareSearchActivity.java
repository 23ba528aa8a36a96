/*
 * Runs a keyword search screen. On start it requests hot search terms from GroupManager and merges
 * them with keywords stored locally through ListDataSave, then shows both through
 * SquareSearchAdapter. A keyboard submit, or a FinishActivityEvent of type 122, sets mKeyWord and
 * resets pageIndex to 1. It then runs one of two searches, chosen by the intent's
 * flag_group_talk_search extra: the paged in-group content search or the single-request
 * all-content search. Each result sets a new header/footer wrapper on the same RecyclerView, so
 * the list shows whichever request answered last. Load more and refresh drive only the paged group
 * search, which shares pageIndex and mGroupBeanList.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import cn.finalteam.galleryfinal.model.GroupHistory;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.ListDataSave;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.square.GroupTalkSearchResultAdapter;
import com.calnovio.android.adapter.discovery.square.SquareSearchAdapter;
import com.calnovio.android.adapter.discovery.square.SquareSearchResultAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.SquareSearchBean;
import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.util.KeyBoardUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SquareSearchActivity extends BaseAppActivity implements View.OnClickListener, SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    private EditText mEtSearchEvent;
    private SquareSearchAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private SwipeRefreshLayout mRefreshLayout;
    /**
     * Holds the hot terms and the local history shown before any search. It is replaced as a whole
     * when the hot list arrives.
     */
    private GroupHistory mGroupHistoryList;
    private SquareSearchResultAdapter mSearchAdapter;
    private GroupTalkSearchResultAdapter mGroupTalkSearchAdapter;
    /**
     * Collects the pages of the group search. It is cleared when page 1 answers with items and
     * appended to on later pages.
     */
    private List<FreshContentListBean> mGroupBeanList;
    /**
     * Name handed to ListDataSave for the stored keyword history.
     */
    public static final String SQUARE_SEARCH = "square_search";
    private ListDataSave mDataSave;
    /**
     * 1-based page of the group talk search. It is set back to 1 by onfresh and by each new
     * keyword.
     */
    private int pageIndex = 1;
    /**
     * Keyword of the current search, reused for every page of the group search.
     */
    private String mKeyWord = "";

    @Override
    protected int getLayout() {
        return R.layout.activity_square_search;
    }

    @Override
    protected void initEventAndData() {
        initView();
        initEditText();
    }

    private void initView() {
        mDataSave = new ListDataSave(this, SQUARE_SEARCH);
        mGroupHistoryList = new GroupHistory();
        mGroupBeanList = new ArrayList<>();
        findViewById(R.id.txt_square_search_cancel).setOnClickListener(this);
        mEtSearchEvent = (EditText) findViewById(R.id.tv_search);
        mEtSearchEvent.requestFocus();
        mRecyclerView = (RecyclerView) findViewById(R.id.id_sticky_recycler_view);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        // The swipe gesture is disabled here, but the helper below is still given both the refresh
        // and the load more listeners.
        mRefreshLayout.setEnabled(false);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        getDataList();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SquareSearchAdapter(this);
        mAdapter.setData(mGroupHistoryList);
        // The list starts with this history wrapper; the search methods later set their own
        // wrappers in its place.
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        mAdapter.notifyDataSetChanged();
        mSearchAdapter = new SquareSearchResultAdapter(this);
        mGroupTalkSearchAdapter = new GroupTalkSearchResultAdapter(this);
    }

    private void getDataList() {
        showProgressDialog();
        GroupManager.newInstance().getHotSearchList(new IBaseRequestCallback<String[]>() {
            @Override
            public void onRequestSuccess(String[] data) {
                dismissProgressDialog();
                // On a null answer the previous history list and adapter data stay as they were.
                if (data != null) {
                    mGroupHistoryList = null;
                    GroupHistory bean = new GroupHistory();
                    List<GroupHistory.NetHisList> list = new ArrayList<>();
                    List<GroupHistory.HisList> list1 = new ArrayList<>();
                    for (String netItem : data) {
                        GroupHistory.NetHisList itemBean = new GroupHistory.NetHisList();
                        itemBean.netHisList = netItem;
                        list.add(itemBean);
                    }
                    bean.netHisList = list;
                    // Local history is reread on each success under the same "string" key that the
                    // editor action writes to, so keywords saved since the last load appear too.
                    List<String> dataList = mDataSave.getDataList("string");
                    for (String keyword : dataList) {
                        GroupHistory.HisList hisList = new GroupHistory.HisList();
                        hisList.hislist = keyword;
                        list1.add(hisList);
                    }
                    bean.hisList = list1;
                    mGroupHistoryList = bean;
                    mAdapter.setData(mGroupHistoryList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    private void initEditText() {
        mEtSearchEvent.setOnEditorActionListener((v, actionId, event) -> {
            // Accepts either the keyboard's send action or an Enter key event; other actions fall
            // through to return false.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                KeyBoardUtil.closeKeybord(mEtSearchEvent, SquareSearchActivity.this);
                String str = mEtSearchEvent.getText().toString();
                if (TextUtils.isEmpty(str)) {
                    showToast("请输入关键字");
                    return false;
                }
                // The keyword is saved before any request, so it enters the history even if the
                // search then fails.
                mDataSave.setDataList("string", str);
                mKeyWord = str;
                pageIndex = 1;
                // Without extras the all-content search runs. The paged group search is chosen
                // only when flag_group_talk_search is exactly "1".
                if (getIntent().getExtras() != null) {
                    String stringExtra = getIntent().getStringExtra("flag_group_talk_search");
                    if ("1".equals(stringExtra)) {
                        getToppedTalkDataList();
                    } else {
                        getSearchAllList();
                    }
                } else {
                    getSearchAllList();
                }
            }
            return false;
        });
    }

    private void getSearchAllList() {
        showProgressDialog();
        GroupManager.newInstance().getSearchAllList(mKeyWord, new IBaseRequestCallback<SquareSearchBean>() {
            @Override
            public void onRequestSuccess(SquareSearchBean data) {
                dismissProgressDialog();
                if (data != null) {
                    // The current keyword is copied onto the result before it is bound to the
                    // result adapter.
                    data.keyWord = mKeyWord;
                    mSearchAdapter.setData(data);
                    mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mSearchAdapter));
                    mSearchAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    private void getToppedTalkDataList() {
        // The group id is read from the intent on every page request; getStringExtra gives null
        // when the extra is absent.
        String groupId = getIntent().getStringExtra("flag_group_id");
        GroupManager.newInstance().getContentSearch(mKeyWord, pageIndex, groupId, new IBaseRequestCallback<List<FreshContentListBean>>() {
            @Override
            public void onRequestSuccess(List<FreshContentListBean> data) {
                // A null or empty page changes no paging state, but the adapter below is still
                // rebound with whatever mGroupBeanList already holds.
                if (data != null && data.size() > 0) {
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    if (pageIndex == 1) {
                        mGroupBeanList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mGroupBeanList.addAll(data);
                    // A page of 20 counts as full and keeps load more on; anything shorter ends
                    // paging. Example: pages of 20, 20, then 7 give 47 entries and no further
                    // load.
                    if (data.size() != 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                }
                mGroupTalkSearchAdapter.setData(mGroupBeanList);
                // A new wrapper is set on every answer, including later pages, rather than only
                // notifying the existing one.
                mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mGroupTalkSearchAdapter));
                mGroupTalkSearchAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                showToast(msg);
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    // Rolls the page back so the next load more asks for the same page again.
                    pageIndex -= 1;
                }
            }
        });
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Any touch-down anywhere on the screen hides the keyboard first, then the event is passed
        // on as usual.
        if (MotionEvent.ACTION_DOWN == ev.getAction()) {
            KeyBoardUtil.closeKeybord(mEtSearchEvent, this);
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onResume() {
        super.onResume();
        KeyBoardUtil.closeKeybord(mEtSearchEvent, this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.txt_square_search_cancel) {
            finish();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Type 121 reloads hot terms and history. Type 122 searches with the event's app id as
        // keyword, using the same branch as the editor action.
        if (event.getFinishType() == 121) {
            getDataList();
        } else if (event.getFinishType() == 122) {
            mKeyWord = event.getAppId();
            pageIndex = 1;
            if (getIntent().getExtras() != null) {
                String stringExtra = getIntent().getStringExtra("flag_group_talk_search");
                if ("1".equals(stringExtra)) {
                    getToppedTalkDataList();
                } else {
                    getSearchAllList();
                }
            } else {
                getSearchAllList();
            }
            // The field is filled after the request starts; the request already took its keyword
            // from mKeyWord.
            mEtSearchEvent.setText(mKeyWord);
        }
    }

    @Override
    public void onfresh() {
        // Restarts the group search at page 1, whose successful answer clears the old list before
        // adding.
        pageIndex = 1;
        getToppedTalkDataList();
    }

    @Override
    public void loadMore() {
        // Load more is skipped until some page has produced items, so pageIndex cannot advance
        // past an empty first page.
        if (!mGroupBeanList.isEmpty()) {
            pageIndex += 1;
            getToppedTalkDataList();
        }
    }
}
