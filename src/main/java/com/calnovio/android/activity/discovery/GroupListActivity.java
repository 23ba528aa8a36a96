/*
 * Lists groups in a pull-to-refresh list that loads page by page. Groups are fetched either by the
 * category picked in a horizontal gallery or by a keyword typed in the search box. The fields
 * curPage, typeId and mLoadMoreType are shared by the refresh, load-more, category and search
 * paths, and together they decide which request the next loadMore sends. Both request paths change
 * groupInfoList in place, and that same list backs GroupListUserAdapter. The create menu item
 * first runs a version check and then opens CreateGroupActivity.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.message.CreateGroupActivity;
import com.calnovio.android.adapter.discovery.GalleryAdapter;
import com.calnovio.android.adapter.discovery.GroupListUserAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupListCallback;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;
import com.calnovio.android.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 发现界面->群组页面
 */
public class GroupListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, View.OnClickListener {

    /**
     * These views and the two arrows below are package-private so GroupListActivity_ViewBinding
     * can assign them.
     */
    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;
    EditText mEtSearchGroup;

    // 更新数据的
    private GroupListUserAdapter mAdapter;
    //加载更多声明的帮助变量
    private SwipeRefreshHelper mRefreshHelper;

    /**
     * This same instance is given to GroupListUserAdapter. It is only cleared and appended to,
     * never replaced, so the adapter always sees the current data.
     */
    private List<GroupInfo> groupInfoList = new ArrayList<>();
    private int curPage = 1;//当前页 和展示瀑布流的页
    /**
     * Refresh and category taps set it to 1. Only a search response with at least one group sets
     * it to 2, and loadMore reads it to pick the request.
     */
    private int mLoadMoreType = 1;//加载更多的类型 1:按分类刷新 2:按 关键字查询
    private int typeId = 0;//0 全部 1 同城 2 海外 3 约会 4 活动 5 运动 6 兴趣 7求职 8商家 9假期

    /**
     * A horizontal gallery of ten category icons. The tapped position is used directly as typeId.
     */
    private MyRecyclerView mRecyclerView;
    private GalleryAdapter mGalleryAdapter;
    private List<Integer> mDatas;
    private List<Integer> imgData;
    LinearLayoutManager linearLayoutManager;

    ImageView ivScrollLeft;
    ImageView ivScrollRight;

    @Override
    protected int getLayout() {
        return R.layout.activity_group_list;
    }

    @Override
    protected void initEventAndData() {
        // Pull-to-refresh setup: the group adapter goes into RecyclerAdapterWithHF from the same
        // pull-refresh library as SwipeRefreshHelper, and the helper then drives refresh and
        // load-more for this list.
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        setupToolbar("群组", true);
        initEditText();
        mAdapter = new GroupListUserAdapter(this, groupInfoList);
        RecyclerAdapterWithHF recyclerAdapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        recyclerview.setAdapter(recyclerAdapterWithHF);
        // This local variable hides the field of the same name. The field is assigned further down
        // for the category gallery.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerview.setLayoutManager(linearLayoutManager);
        mRefreshHelper = new SwipeRefreshHelper(refresh);
        //设置监听动作改变和监听加载更多改变
        mRefreshHelper.setOnSwipeRefreshListener(this);
        mRefreshHelper.setOnLoadMoreListener(this);
        mRefreshHelper.setLoadMoreEnable(true);
        // Posted, so the first automatic refresh runs on a later main-thread pass, after setup has
        // returned.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mRefreshHelper.autoRefresh();
            }
        });



        //分类栏目的数据
        mDatas = new ArrayList<>(Arrays.asList(R.drawable.select_all_normal, R.drawable.select_city_normal, R.drawable.select_abroad_normal,
                R.drawable.select_friend_normal, R.drawable.select_exercise_normal, R.drawable.select_sport_normal,
                R.drawable.select_inter_normal, R.drawable.select_job_normal, R.drawable.select_business_normal,
                R.drawable.select_vocation_normal));
        // Parallel to mDatas: index i in both lists is the same category, normal and pressed.
        // Their order must match the typeId mapping, with 0 for all and 9 for holidays.
        imgData = new ArrayList<>(Arrays.asList(R.drawable.select_all_press, R.drawable.select_city_press, R.drawable.select_abroad_press,
                R.drawable.select_friend_press, R.drawable.select_exercise_press, R.drawable.select_sport_press,
                R.drawable.select_inter_press, R.drawable.select_job_press, R.drawable.select_business_press,
                R.drawable.select_vocation_press));

        //分类栏目
        mRecyclerView = (MyRecyclerView) findViewById(R.id.id_recyclerview_horizontal);
        //初始化适配器
        mGalleryAdapter = new GalleryAdapter(this, mDatas, imgData);
        //创建LayoutManager
        linearLayoutManager = new LinearLayoutManager(this);
        //设置布局管理器
        linearLayoutManager.setOrientation(OrientationHelper.HORIZONTAL);
        mRecyclerView.setLayoutManager(linearLayoutManager);
        //设置适配器
        mRecyclerView.setAdapter(mGalleryAdapter);

        ivScrollLeft.setOnClickListener(this);
        ivScrollRight.setOnClickListener(this);

        // Arrow visibility follows the reported position. Position 0 hides the left arrow, 1 to 4
        // show both, and 5 hides the right arrow. Any other position leaves them as they are.
        mRecyclerView.setOnItemScrollChangeListener(new MyRecyclerView.OnItemScrollChangeListener() {
            @Override
            public void onChange(View view, int position) {
                if (position == 0) {
                    ivScrollLeft.setVisibility(View.GONE);
                    ivScrollRight.setVisibility(View.VISIBLE);
                } else if (position == 1 || position == 2 || position == 3 || position == 4) {
                    ivScrollLeft.setVisibility(View.VISIBLE);
                    ivScrollRight.setVisibility(View.VISIBLE);
                } else if (position == 5) {
                    ivScrollLeft.setVisibility(View.VISIBLE);
                    ivScrollRight.setVisibility(View.GONE);
                }
            }
        });
        //设置item的点击事件
        mGalleryAdapter.setOnItemClickLitener(new GalleryAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                UMengEventUtil.onEvent(GroupListActivity.this, UMengEventUtil.UMengEvent.group_classify);

                // Switches to category mode on page 1. The search box text is left as it is, and
                // only onfresh clears it.
                typeId = position;
                curPage = 1;
                mLoadMoreType = 1;
                getGroupList();
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_scroll_left:
                mRecyclerView.smoothScrollToPosition(0);
                break;
            case R.id.iv_scroll_right:
                // Scrolls to the last of the ten categories.
                mRecyclerView.smoothScrollToPosition(9);
                break;
        }
    }

    @Override
    public void onfresh() {
        // A pull refresh always returns to category mode with the current typeId and empties the
        // search box.
        curPage = 1;
        mLoadMoreType = 1;
        mEtSearchGroup.setText("");
        getGroupList();
    }

    @Override
    public void loadMore() {
        // The page is advanced before the request. The failure handlers step it back.
        curPage++;
        // In search mode the keyword is read from the box again, so text edited without submitting
        // is what the next page searches for.
        if (mLoadMoreType == 1) {
            getGroupList();
        } else {
            searchGroupByKeyWorld(mEtSearchGroup.getText().toString());
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("创建")
                .setIcon(R.drawable.event_add)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        checkUpdateVersion();
                        // Returning false leaves the click unconsumed, so normal menu dispatch
                        // still runs.
                        return false;
                    }
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * 检测版本号更新
     */
    private void checkUpdateVersion() {
        // Every callback dismisses the dialog. All of them except onHasNewVersion go on to open
        // CreateGroupActivity.
        showProgressDialog();
        UpdateDialogManager
                .getDefault()
                .checkVersion(this, UpdateVersionType.TYPE_POST_GROUP, new UpdateDialogManager.OnCheckVersionCallback() {
                    @Override
                    public void onHasNewVersion(VersionEntity versionEntity) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNoNewVersion() {
                        dismissProgressDialog();
                        gotoActivity(CreateGroupActivity.class);
                    }

                    @Override
                    public void onHasCheckVersionError() {
                        dismissProgressDialog();
                        gotoActivity(CreateGroupActivity.class);
                    }

                    @Override
                    public void onCancelUpdateVersion() {
                        dismissProgressDialog();
                        gotoActivity(CreateGroupActivity.class);
                    }
                });

    }

    /**
     * 初始化搜索框输入事件
     */
    private void initEditText() {
        mEtSearchGroup.setOnEditorActionListener((view, actionId, event) -> {
            // Handles the keyboard's search action or a hardware Enter key. The event is null for
            // keyboard actions, so it is checked first.
            if ((actionId == EditorInfo.IME_ACTION_SEARCH) || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                KeyBoardUtil.closeKeybord(mEtSearchGroup, GroupListActivity.this);
                // An empty keyword shows a toast and skips the search.
                if (TextUtils.isEmpty(mEtSearchGroup.getText().toString())) {
                    showToast("请输入关键字");
                    return false;
                }
                // Only the page is reset here. The mode changes to 2 in the success handler, and
                // only when results come back.
                curPage = 1;
                //点击了搜索
                searchGroupByKeyWorld(mEtSearchGroup.getText().toString());
            }
            // Returning false lets the editor's default action handling run as well.
            return false;
        });
    }

    /**
     * 请求网络，加载群组列表
     */
    private void getGroupList() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.check_groupList);

        String userId = AccountManager.newInstance().getLoginUid();
        // Pages hold 20 items. Any page with a different size ends loading more; for example, 45
        // groups come back as 20, 20 and 5, and the third page stops loading.
        GroupInfoManager.newInstance().getGroupList(userId, curPage, typeId, new IGroupListCallback() {

            @Override
            public void onGroupListSuccess(List<GroupInfo> infoList) {
                // Page 1 replaces the list, stops the refresh spinner and turns load-more back on
                // after an earlier end.
                if (curPage == 1) {
                    groupInfoList.clear();
                    mRefreshHelper.refreshComplete();
                    mRefreshHelper.setLoadMoreEnable(true);
                }

                if (infoList != null) {
                    groupInfoList.addAll(infoList);
                    mAdapter.notifyDataSetChanged();
                    mRefreshHelper.loadMoreComplete(true);
                    if (infoList.size() != 20) {
                        mRefreshHelper.setLoadMoreEnable(false);
                        mRefreshHelper.setNoMoreData();
                    }
                } else {
                    // A null result clears the list on page 1. On a later page it ends loading more.
                    if (curPage == 1) {
                        groupInfoList.clear();
                        mAdapter.notifyDataSetChanged();
                        showToast("该类型无群组");
                    } else {
                        mRefreshHelper.loadMoreComplete(false);
                    }
                }
            }

            @Override
            public void onGroupListCallFailed(String message) {
                // A failed later page steps curPage back. For example, loadMore moves it from 2 to
                // 3 and fails, it returns to 2, and the next loadMore asks for page 3 again.
                mRefreshHelper.refreshComplete();
                if (curPage != 1) {
                    curPage--;
                    mRefreshHelper.loadMoreComplete(true);
                } else {
                    mRefreshHelper.refreshComplete();
                }
                showToast(message);
            }
        });
    }

    /**
     * 请求网络，按关键字查找群组。
     */
    private void searchGroupByKeyWorld(String keyWorld) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.group_search);

        String userId = AccountManager.newInstance().getLoginUid();
        GroupInfoManager.newInstance().searchGroup(keyWorld, userId, curPage, new IGroupListCallback() {

            @Override
            public void onGroupListSuccess(List<GroupInfo> infoList) {
                // The first search response replaces whatever category results were showing.
                if (curPage == 1 || mLoadMoreType == 1) {
                    groupInfoList.clear();
                    mRefreshHelper.refreshComplete();
                    mRefreshHelper.setLoadMoreEnable(true);
                }
                if (infoList != null && infoList.size() > 0) {
                    // Later loadMore calls now continue this search instead of the category list.
                    mLoadMoreType = 2;
                    groupInfoList.addAll(infoList);
                    mRefreshHelper.loadMoreComplete(true);
                    if (infoList.size() != 20) {
                        mRefreshHelper.setLoadMoreEnable(false);
                        mRefreshHelper.setNoMoreData();
                    }
                } else {
                    // An empty or null search result clears the list on page 1, and mLoadMoreType
                    // keeps its previous value. On a later page it ends loading more.
                    if (curPage == 1) {
                        groupInfoList.clear();
                    } else {
                        mRefreshHelper.loadMoreComplete(false);
                    }
                }
                // Runs after every successful search response, whatever its size.
                mAdapter.notifyDataSetChanged();
                mGalleryAdapter.indexUpdate();
            }

            @Override
            public void onGroupListCallFailed(String message) {
                // On page 1 a failure leaves the list, the mode and the refresh state as they
                // were, and shows only the message.
                if (curPage != 1) {
                    curPage--;
                    mRefreshHelper.loadMoreComplete(true);
                }
                showToast(message);
            }
        });
    }
}
