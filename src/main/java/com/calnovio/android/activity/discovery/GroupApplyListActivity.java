/*
 * Shows a paged list of groups from getGroupRecommentList for the type id passed in, with
 * pull-to-refresh and load-more via SwipeRefreshHelper. The "完成" menu action closes the screen and
 * posts FinishActivityEvent(102). Requests send the login uid and mTypeId; the group id only
 * decides whether the screen opens. A page holding exactly 20 items keeps load-more on, and any
 * other size turns it off.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.GroupRecommendListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.IGroupInfoManager;
import com.calnovio.android.logic.callback.IGroupRecommentListCallback;
import com.calnovio.android.modle.GroupInfo;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class GroupApplyListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener,
        OnLoadMoreListener, IGroupRecommentListCallback {

    public final static String KEY_GROUP_ID = "group_id";
    public final static String KEY_TYPE_ID  = "type_id";

    RecyclerView recyclerview;
    SwipeRefreshLayout refresh;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private GroupRecommendListAdapter adapter;

    private List<GroupInfo> groupInfoList = new ArrayList<>();
    private IGroupInfoManager groupInfoManager;
    /**
     * Page of the latest request; 1 means refresh, and a failed load-more steps it back by one.
     */
    private int curPage = 1;

    private String mGroupId;
    private String mTypeId;

    public static void startActivity(Context context, String groupId, String typeId){

        Intent intent = new Intent(context, GroupApplyListActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_TYPE_ID, typeId);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {

        mTypeId = getIntent().getStringExtra(KEY_TYPE_ID);
        mGroupId = getIntent().getStringExtra(KEY_GROUP_ID);
        // The group id is required to open the screen, though no request uses it.
        if(TextUtils.isEmpty(mGroupId)){
            finish();
            return;
        }
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        setupToolbar("申请加入群组", false);
        adapter = new GroupRecommendListAdapter(this, groupInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // Load-more starts enabled, before any page has arrived.
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        groupInfoManager = GroupInfoManager.newInstance();

        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    public void onfresh() {
        // A refresh turns load-more back on, since an earlier short page may have disabled it.
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        curPage = 1;
        groupInfoManager.getGroupRecommentList(AccountManager.newInstance().getLoginUid(), mTypeId, curPage, this);
    }

    @Override
    public void loadMore() {
        curPage++;
        groupInfoManager.getGroupRecommentList(AccountManager.newInstance().getLoginUid(), mTypeId, curPage, this);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item is added without an id; onMenuItemClick does not check which item was clicked.
        menu.add("完成").setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        finish();
        EventBus.getDefault().post(new FinishActivityEvent(102));
        return super.onMenuItemClick(item);
    }

    @Override
    public void onGroupRecommentListCallSuccess(List<GroupInfo> groupInfos) {
        // Page 1 replaces the list and ends the refresh indicator; later pages append.
        if (curPage == 1) {
            groupInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        // A null result leaves the list as it is and does not call loadMoreComplete.
        if (groupInfos != null) {
            groupInfoList.addAll(groupInfos);
            adapter.notifyDataSetChanged();
            mSwipeRefreshHelper.loadMoreComplete(true);
            // Exactly 20 items keep load-more enabled. Any other count, such as 7 or 0, disables
            // it and marks that there is no more data.
            if (groupInfos.size() != 20) {
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        }
    }

    @Override
    public void onGroupRecommentListCallFailed(String errMsg) {
        if (curPage == 1) {
            mSwipeRefreshHelper.refreshComplete();
        } else {
            mSwipeRefreshHelper.loadMoreComplete(true);
            // Stepping the page back makes the next loadMore request the failed page again.
            curPage--;
        }

    }

    @Override
    protected int getLayout() {
        return R.layout.activity_apply_group_list;
    }

}
