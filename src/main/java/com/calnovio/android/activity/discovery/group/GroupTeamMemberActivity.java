/*
 * Lists the members of a group team. The list loads on start, on pull-to-refresh, on a tap of the
 * error view, and when an EventBus FinishActivityEvent of type 129 arrives. GroupManager's user
 * list is flattened by setData into one mixed list for the adapter: the group id as an Integer,
 * section title strings, and manager, applicant and common member beans. Each bean is stamped with
 * a status string and the login user's owner and manager flags. mStatus and the role flags carry
 * over from the manager loop into the later sections.
 */
package com.calnovio.android.activity.discovery.group;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.group.GroupTeamMemberAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.modle.group.GroupUserListBean;
import com.jude.easyrecyclerview.EasyRecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GroupTeamMemberActivity extends BaseAppActivity implements
        View.OnClickListener, SwipeRefreshLayout.OnRefreshListener{

    /**
     * Assigned by GroupTeamMemberActivity_ViewBinding; it must be bound before initRecyclerView
     * runs.
     */
    EasyRecyclerView recyclerView;

    /**
     * 组队ID
     */
    public static final String FLAG_GROUP_ID = "flag_group_id";
    /**
     * 组队 成员列表bean
     * 获得接口数据 传递数据给 adapter
     */
    private GroupUserListBean mGroupUserListBean;
    private GroupTeamMemberAdapter mAdapter;
    /**
     * 获取圈子ID
     */
    private String mGroupID;
    /**
     * 用户状态
     */
    private String mStatus;

    public static void startTeamMember(Context context, String id) {
        Intent intent = new Intent(context, GroupTeamMemberActivity.class);
        intent.putExtra(FLAG_GROUP_ID, id);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_team_member;
    }

    @Override
    protected void initEventAndData() {
        // initView must run first because it sets mGroupID, which the onRefresh call inside
        // initRecyclerView sends with the request.
        initView();
        initRecyclerView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        mGroupUserListBean = new GroupUserListBean();
        mGroupID = getIntent().getStringExtra(FLAG_GROUP_ID);

        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    /**
     * 初始化EasyRecyclerView
     */
    private void initRecyclerView() {
        mAdapter = new GroupTeamMemberAdapter(this);
        // The progress view shows until the first data or error arrives.
        recyclerView.setAdapterWithProgress(mAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setErrorView(R.layout.view_error);
        recyclerView.setRefreshListener(this);
        onRefresh();

        // A tap on the error view switches back to the progress view and repeats the same request.
        recyclerView.getErrorView().setOnClickListener(v -> {
            recyclerView.showProgress();
            onRefresh();
        });
    }

    /**
     * 点击事件
     *
     * @param view 被点击的控件
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // 返回键
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        getDataList();
    }

    /**
     * 获取数据
     */
    private void getDataList() {
        GroupManager.newInstance().getUserList(mGroupID, new IBaseRequestCallback<GroupUserListBean>() {
            @Override
            public void onRequestSuccess(GroupUserListBean data) {
                // The field is overwritten even with null, but only non-null data rebuilds the
                // list, so a null success leaves the old rows on screen.
                mGroupUserListBean = data;
                if (data != null) {
                    // Clearing first keeps a refresh from appending a second copy of every
                    // section.
                    mAdapter.clear();
                    // 传递数据给adapter
                    List<Object> objects = setData();
                    mAdapter.addAll(objects);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestError(int msgCode, String msg) {
                showToast(msg);
                // Shows the error view set in initRecyclerView; the next successful load replaces
                // it.
                recyclerView.showError();
            }
        });
    }

    /**
     * 添加数据类型
     *
     * @return 返回该类型数据
     */
    private List<Object> setData() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        boolean isMine = false;
        boolean isManager = false;
        List<Object> objects = new ArrayList<>();
        // mGroupID must parse as an int here; it becomes the first item, ahead of the manager
        // section title.
        objects.add(Integer.valueOf(mGroupID));
        objects.add("组长/管理员");
        //管理
        for (int i = 0; i < mGroupUserListBean.manager.size(); i++) {
            GroupUserListBean.ManagerBean managerBean = mGroupUserListBean.manager.get(i);
            // mStatus ends as the last manager's status, and every applicant and common member
            // bean gets that value. For example, managers with status "3" then "2" leave "2" for
            // the later sections.
            managerBean.isStatus = mStatus = managerBean.status;
            // The role flags are never reset inside the loop. If the login user is the second
            // manager with status "3", the first manager bean gets isMine false, while that user's
            // bean, later managers, applicants and common members all get true.
            if (managerBean.uid.equals(loginUid)) {// 登录用户
                if ("3".equals(managerBean.status)) {// 组长
                    isMine = true;
                } else if ("2".equals(managerBean.status)) {// 管理员
                    isManager = true;
                }
            }
            managerBean.isMine = isMine;
            managerBean.isManager = isManager;
            objects.add(managerBean);
        }
        //申请
        if (mGroupUserListBean.apply.size() > 0) {
            objects.add("申请加入");
            for (int i = 0; i < mGroupUserListBean.apply.size(); i++) {
                GroupUserListBean.ApplyBean applyBean = mGroupUserListBean.apply.get(i);
                applyBean.isStatus = mStatus;
                applyBean.isMine = isMine;
                applyBean.isManager = isManager;
                objects.add(applyBean);
            }
        }
        //普通组员
        if (mGroupUserListBean.common.size() > 0) {
            objects.add("组员");
            for (int i = 0; i < mGroupUserListBean.common.size(); i++) {
                GroupUserListBean.CommonBean commonBean = mGroupUserListBean.common.get(i);
                commonBean.isStatus = mStatus;
                commonBean.isMine = isMine;
                commonBean.isManager = isManager;
                objects.add(commonBean);
            }
        }
        return objects;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishTalk(FinishActivityEvent event) {
        // Only finish type 129 reloads the list; the screen itself stays open.
        if (event.getFinishType() == 129) {
            onRefresh();
        }
    }
}
