/*
 * Shows a paged list of groups for a type id in a pull-to-refresh list that also loads more pages.
 * onCreate finishes when the group id is empty, then binds views, wires SwipeRefreshHelper to this
 * activity and posts an automatic refresh. onfresh resets curPage to 1 and loadMore advances it,
 * and both request that page from IGroupInfoManager with the type id. The callbacks read curPage
 * to decide whether to replace or extend groupInfoList, and to undo a failed page step. The single
 * menu item finishes the screen and posts FinishActivityEvent(102).
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.GroupRecommendListAdapter;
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

/**
 * 群申请列表
 */
public class GroupApplyListActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IGroupRecommentListCallback {
    public static final String KEY_GROUP_ID= "group_id";
    public static final String KEY_TYPE_ID = "type_id";

    private String mTypeId;
    private String mGroupId;

    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;
    @Bind(R.id.refresh)
    SwipeRefreshLayout refresh;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private GroupRecommendListAdapter adapter;
    /**
     * The adapter is built around this very list, so it is cleared and filled in place and never
     * reassigned.
     */
    private List<GroupInfo> groupInfoList =new ArrayList<>();
    private IGroupInfoManager groupInfoManager;
    /**
     * Page number of the most recent request, starting at 1; it is shared between the request
     * methods and the callbacks.
     */
    private int curPage=1;

    public static void startActivity(Context context, String groupId, String typeId) {
        Intent intent = new Intent(context, GroupApplyListActivity.class);
        intent.putExtra(KEY_GROUP_ID, groupId);
        intent.putExtra(KEY_TYPE_ID, typeId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_apply_group_list);
        mTypeId =getIntent().getStringExtra(KEY_TYPE_ID);
        mGroupId=getIntent().getStringExtra(KEY_GROUP_ID);
        if (TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }
        ButterKnife.bind(this);
        refresh.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        setupToolbar("申请加入群组", false);

        adapter = new GroupRecommendListAdapter(this, groupInfoList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(this));

        mSwipeRefreshHelper = new SwipeRefreshHelper(refresh);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);

        groupInfoManager= GroupInfoManager.newInstance();

        // Posting runs the first refresh after onCreate returns, once the RecyclerView is
        // attached.
        recyclerview.post(new Runnable() {
            @Override
            public void run() {
                mSwipeRefreshHelper.autoRefresh();
            }
        });

    }

    @Override
    public void onfresh() {
        //刷新主动加载更多
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        // Resetting to 1 makes the success callback clear the old rows before adding the new page.
        curPage=1;
        groupInfoManager.getGroupRecommentList(AccountManager.newInstance().getLoginUid(), mTypeId, curPage, this);
    }

    @Override
    public void loadMore() {
        // The page number is advanced before the request; if it fails, the failure callback steps
        // it back. For example, a failed page 3 leaves curPage at 2, so the next loadMore asks for
        // page 3 again.
        curPage++;
        groupInfoManager.getGroupRecommentList(AccountManager.newInstance().getLoginUid(), mTypeId, curPage, this);
    }



    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One action item is added in code and always shown in the toolbar.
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
    public void onGroupRecommentListCallSuccess(List<GroupInfo> data) {
        // A first-page result replaces the list and ends the pull-to-refresh spinner.
        if (curPage==1){
            groupInfoList.clear();
            mSwipeRefreshHelper.refreshComplete();
        }
        // With null data nothing is appended, nor is the load-more state changed.
        if (data!=null){
            groupInfoList.addAll(data);
            adapter.notifyDataSetChanged();
            mSwipeRefreshHelper.loadMoreComplete(true);
            // A full page holds 20 groups, and any other size turns off loading more. For example,
            // 13 rows end paging, while exactly 20 keep it on, so a last page of exactly 20 costs
            // one more request.
            if (data.size()!=20){
                mSwipeRefreshHelper.setLoadMoreEnable(false);
                mSwipeRefreshHelper.setNoMoreData();
            }
        }
    }

    @Override
    public void onGroupRecommentListCallFailed(String error) {
        // A failed first page only stops the spinner, while a failed later page rolls curPage back
        // and ends the load-more state.
        if (curPage==1){
            mSwipeRefreshHelper.refreshComplete();
        }else{
            curPage--;
            mSwipeRefreshHelper.loadMoreComplete(true);
        }
    }
}
