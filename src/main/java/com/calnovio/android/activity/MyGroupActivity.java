/*
 * Shows the groups of a given user, either the logged-in user or someone else, in a RecyclerView
 * with swipe-to-refresh and a menu item to create a group. Callers open it through startActivity,
 * which passes the user id as an extra. onCreate checks both that id and the login id, sets the
 * title, builds the adapter and loads data. getMyGroupData is used both at start and on refresh.
 * Its success callback pushes the list plus the created and joined counts into the adapter.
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

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.adapter.MyGroupAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupMineCallback;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.modle.GroupMine;

import java.util.ArrayList;
import java.util.List;

public class MyGroupActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener {
    public static final String GROUP_USER_ID = "group_user_id";

    SwipeRefreshLayout mRefreshLayout;
    RecyclerView mRecyclerView;
    private MyGroupAdapter mAdapter;
    private List<GroupInfo> mGroupList;
    private int mCreateGroupSize;
    private int mJoinGroupSize;
    private String mUserId;
    private String oUid;

    /**
     * Builds the intent with GROUP_USER_ID set to userId; an empty or null id makes the started
     * activity finish at once.
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, MyGroupActivity.class);
        intent.putExtra(GROUP_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group_list);
        ButterKnife.bind(this);

        oUid = getIntent().getStringExtra(GROUP_USER_ID);
        mUserId = AccountManager.newInstance().getLoginUid();
        // Both the viewed user's id and the login id are sent with every request, so the screen
        // closes if either one is missing.
        if (TextUtils.isEmpty(oUid) || TextUtils.isEmpty(mUserId)) {
            finish();
        } else {
            if (AccountManager.newInstance().isCurrentLoginUser(oUid)) {
                setupToolbar("我的群组", true);
            } else {
                setupToolbar("他的群组", true);
            }
            mRecyclerView = (RecyclerView) findViewById(R.id.rv_my_group);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mGroupList = new ArrayList<>();
            // Both counts are still 0 here; the real values arrive with the first successful reply
            // through setGroupInfoList.
            mAdapter = new MyGroupAdapter(this, mGroupList, mCreateGroupSize, mJoinGroupSize);
            mRecyclerView.setAdapter(mAdapter);


            mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sp_refresh);
            mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
            mRefreshLayout.setOnRefreshListener(this);
            getMyGroupData();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("创建")
                .setIcon(R.drawable.event_add)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        gotoActivity(CreateGroupActivity.class);
                        // Returning false lets normal menu handling continue after
                        // CreateGroupActivity is started.
                        return false;
                    }
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onRefresh() {
        getMyGroupData();
    }

    private void getMyGroupData() {
        GroupInfoManager.newInstance().getMyGroupList(mUserId, oUid, new IGroupMineCallback() {
            @Override
            public void onGroupMineCallSuccess(GroupMine groupMine) {
                mRefreshLayout.setRefreshing(false);
                mCreateGroupSize = groupMine.getCreateListSize();
                mJoinGroupSize = groupMine.getJoinListSize();
                // An empty or null group list leaves the adapter's previous list and counts
                // untouched, even though the count fields here were already updated.
                if (groupMine.getGroupInfoList() != null && groupMine.getGroupInfoList().size() > 0) {
                    mGroupList.clear();
                    mGroupList.addAll(groupMine.getGroupInfoList());
                    mAdapter.setGroupInfoList(mGroupList, mCreateGroupSize, mJoinGroupSize);

                }
            }

            @Override
            public void onGroupMineCallFailed(String errMsg) {
                mRefreshLayout.setRefreshing(false);
                // Failures stop the spinner and show the error message as a toast; the list is
                // left as it is.
                showToast(MyGroupActivity.this, errMsg);
            }
        });

    }
}
