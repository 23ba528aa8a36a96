/*
 * Shows a paged list of groups that comes either from a category listing or from a keyword search,
 * with pull-to-refresh and load-more. A horizontal gallery of ten category icons sets typeId, the
 * search box starts a search, and both fill the shared groupInfoList that the adapter draws.
 * curPage and mLoadMoreType are shared by every request path. Refresh and category taps reset them
 * to page 1 in list mode, load-more raises the page and picks the request by mode, and a failed
 * later page steps the page back. A page shorter than twenty items ends load-more.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.GalleryAdapter;
import com.calnovio.android.adapter.GroupListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupListCallback;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class GroupListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, View.OnClickListener {

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;
    @Bind(R.id.et_search_group)
    EditText mEtSearchGroup;
    private GroupListUserAdapter mAdapter;
    private List<GroupInfo> groupInfoList = new ArrayList<>();
    private SwipeRefreshHelper mRefreshHelper;
    /**
     * Page of the next or in-flight request; it starts at 1 and is raised before each load-more
     * request goes out.
     */
    private int curPage = 1;
    private int mLoadMoreType = 1;          //上拉刷新的类型 1加载列表2加载搜索列表
    /**
     * Category sent with list requests; it equals the last tapped gallery position, and is 0
     * before any tap.
     */
    private int typeId = 0;

    private MyRecyclerView mRecyclerView;
    private GalleryAdapter mGalleryAdapter;
    private List<Integer> mDatas;
    private List<Integer> imgData;
    @Bind(R.id.iv_scroll_left)
    ImageView ivScrollLeft;
    @Bind(R.id.iv_scroll_right)
    ImageView ivScrollRight;
    LinearLayoutManager linearLayoutManager;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_list);
        ButterKnife.bind(this);
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        setupToolbar("群组", true);
        initEditText();
        mAdapter = new GroupListUserAdapter(this, groupInfoList);
        // The callbacks edit groupInfoList in place and notify mAdapter, not this wrapper.
        recyclerview.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRefreshHelper = new SwipeRefreshHelper(refresh);
        mRefreshHelper.setOnSwipeRefreshListener(this);
        mRefreshHelper.setOnLoadMoreListener((OnLoadMoreListener) this);
        mRefreshHelper.setLoadMoreEnable(true);
        // Posting to the view delays the first automatic refresh until after onCreate has
        // finished.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mRefreshHelper.autoRefresh();
            }
        });
        // mDatas and imgData are parallel: index i holds the normal and the pressed icon of the
        // same category, and that index becomes typeId when tapped.
        mDatas = new ArrayList<>(Arrays.asList(R.drawable.select_all_normal, R.drawable.select_city_normal,
                R.drawable.select_abroad_normal, R.drawable.select_friend_normal,R.drawable.select_exercise_normal,
                R.drawable.select_sport_normal, R.drawable.select_inter_normal,R.drawable.select_job_normal,
                R.drawable.select_business_normal, R.drawable.select_vocation_normal ));
        imgData = new ArrayList<>(Arrays.asList(R.drawable.select_all_press, R.drawable.select_city_press,
                R.drawable.select_abroad_press, R.drawable.select_friend_press,R.drawable.select_exercise_press,
                R.drawable.select_sport_press, R.drawable.select_inter_press,R.drawable.select_job_press,
                R.drawable.select_business_press, R.drawable.select_vocation_press ));
        mRecyclerView = (MyRecyclerView) findViewById(R.id.id_recyclerview_horizontal);
        mGalleryAdapter = new GalleryAdapter(this, mDatas,imgData);
        linearLayoutManager=new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        mRecyclerView.setAdapter(mGalleryAdapter);
        ivScrollLeft.setOnClickListener(this);
        ivScrollRight.setOnClickListener(this);
        // At position 0 only the right arrow shows, at 1 to 4 both arrows show, and at 5 only the
        // left arrow shows; any other position leaves them as they were.
        mRecyclerView.setOnItemScrollChangeListener(new MyRecyclerView.OnItemScrollChangeListener() {
            @Override
            public void onChange(View view, int position) {
                if (position==0){
                    ivScrollLeft.setVisibility(View.GONE);
                    ivScrollRight.setVisibility(View.VISIBLE);
                }else if (position==1||position==2||position==3||position==4){
                    ivScrollLeft.setVisibility(View.VISIBLE);
                    ivScrollRight.setVisibility(View.VISIBLE);
                }else if (position==5){
                    ivScrollLeft.setVisibility(View.VISIBLE);
                    ivScrollRight.setVisibility(View.GONE);

                }
            }
        });
        mGalleryAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                UMengEventUtil.onEvent(GroupListActivity.this, UMengEventUtil.UMengEvent.group_classify);
                // A category tap restarts list mode at page 1, so the next load-more asks for page
                // 2 of this category even if a search was active.
                typeId = position;
                curPage = 1;
                mLoadMoreType = 1;
                getGroupList();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_scroll_left:
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.iv_scroll_right:
                // Position 9 is the last of the ten icons and position 0 the first.
                mRecyclerView.smoothScrollToPosition(9);
                break;
        }
    }

    @Override
    public void onfresh() {
        // Refresh always returns to list mode and empties the search box, so pulling down drops a
        // running search.
        curPage = 1;
        mLoadMoreType = 1;
        mEtSearchGroup.setText("");
        getGroupList();
    }

    @Override
    public void loadMore() {
        // The page is raised before the request, and both failure callbacks lower it again.
        curPage += 1;
        if (mLoadMoreType == 1) {
            getGroupList();
        } else {
            // Search mode reuses whatever text is in the box now, so text edited without
            // submitting becomes the keyword for the next page.
            searchGroupByKeyWorld(mEtSearchGroup.getText().toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("创建").setIcon(R.drawable.event_add).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                gotoActivity(CreateGroupActivity.class);
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void initEditText() {
        mEtSearchGroup.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // Both the IME send action and an Enter key event submit; returning false does not
                // consume the event.
                if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtil.closeKeybord(mEtSearchGroup, GroupListActivity.this);
                    // An empty keyword shows a toast and skips the search.
                    if (TextUtils.isEmpty(mEtSearchGroup.getText().toString())) {
                        showToast(GroupListActivity.this, "请输入关键字");
                        return false;
                    }
                    // Only the page is reset here; mLoadMoreType may still be 1, and the success
                    // callback uses that to replace the category list with the first results.
                    curPage = 1;
                    searchGroupByKeyWorld(mEtSearchGroup.getText().toString());
                }
                return false;
            }
        });
    }


    private void getGroupList() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.check_groupList);
        GroupInfoManager.newInstance().getGroupList(AccountManager.newInstance().getLoginUid(), curPage, typeId, new IGroupListCallback() {
            @Override
            public void onGroupListSuccess(List<GroupInfo> data) {
                // Page 1 replaces the list and turns load-more back on, which an earlier short
                // page may have switched off.
                if (curPage == 1) {
                    groupInfoList.clear();
                    mRefreshHelper.refreshComplete();
                    mRefreshHelper.setLoadMoreEnable(true);
                }
                if (data != null) {
                    groupInfoList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    mRefreshHelper.loadMoreComplete(true);
                    // Twenty is treated as a full page: 20 items keep load-more on, while 7 items
                    // mean the last page was reached.
                    if (data.size() != 20) {
                        mRefreshHelper.setLoadMoreEnable(false);
                        mRefreshHelper.setNoMoreData();
                    }
                } else {
                    // A null result clears the list on page 1 and ends load-more on later pages.
                    if (curPage == 1) {
                        groupInfoList.clear();
                    } else {
                        mRefreshHelper.loadMoreComplete(true);
                        mRefreshHelper.setLoadMoreEnable(false);
                        mRefreshHelper.setNoMoreData();
                    }
                    mAdapter.notifyDataSetChanged();
                    showToast(GroupListActivity.this, "该类型无群组");
                }
            }

            @Override
            public void onGroupListCallFailed(String errMsg) {
                mRefreshHelper.refreshComplete();
                // A failed later page lowers curPage so the next load-more asks for that page
                // again; on page 1 only the refresh is ended.
                if (curPage != 1) {
                    curPage--;
                    mRefreshHelper.loadMoreComplete(true);
                } else {
                    mRefreshHelper.refreshComplete();
                }
                showToast(GroupListActivity.this, errMsg);
            }
        });
    }

    /**
     * 通过关键字搜索主群
     */
    private void searchGroupByKeyWorld(String keyWorld) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.group_search);
        String loginId = AccountManager.newInstance().getLoginUid();
        // The search call takes no typeId, so its results are not limited to the selected
        // category.
        GroupInfoManager.newInstance().searchGroup(keyWorld, loginId, curPage, new IGroupListCallback() {
            @Override
            public void onGroupListSuccess(List<GroupInfo> data) {
                // A first page, or any result that arrives while still in list mode, replaces the
                // current list instead of extending it.
                if (curPage==1||mLoadMoreType==1) {
                    groupInfoList.clear();
                    mRefreshHelper.refreshComplete();
                    mRefreshHelper.setLoadMoreEnable(true);
                }
                if (data!=null&&data.size()>0) {
                    // Search mode starts only on a non-empty result, so after an empty first
                    // search, load-more goes back to the category list.
                    mLoadMoreType = 2;
                    groupInfoList.addAll(data);
                    mRefreshHelper.loadMoreComplete(true);
                    if (data.size() != 20) {
                        mRefreshHelper.setLoadMoreEnable(false);
                        mRefreshHelper.setNoMoreData();
                    }
                }else {
                    // An empty search result clears the list on page 1 and ends load-more on later pages.
                    if (curPage == 1) {
                        groupInfoList.clear();
                    } else {
                        mRefreshHelper.loadMoreComplete(true);
                        mRefreshHelper.setLoadMoreEnable(false);
                        mRefreshHelper.setNoMoreData();
                    }
                }
                // Unlike the list request, an empty search shows no toast, and the adapter is
                // notified on both branches.
                mAdapter.notifyDataSetChanged();
                mGalleryAdapter.indexUpdate();

            }

            @Override
            public void onGroupListCallFailed(String errMsg) {
                // A failed later search page steps curPage back, so the next load-more asks for the
                // same page again.
                if (curPage != 1) {
                    curPage--;
                    mRefreshHelper.loadMoreComplete(true);
                } else {
                    mRefreshHelper.refreshComplete();
                }
                showToast(GroupListActivity.this, errMsg);
            }
        });
    }
}
