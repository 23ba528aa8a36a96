/*
 * Shows the members of one group and lets the logged-in user manage them. The group id arrives as
 * an intent extra; initEventAndData checks it together with the login uid, builds the list and its
 * adapter, then fetches members through GroupInfoManager, and pull-to-refresh repeats that fetch.
 * Tapping a row either opens the member's profile or, depending on the status the adapter reports,
 * opens a dialog of admin or removal actions. Each action that succeeds on the server calls
 * getMyGroupData again, so the rows and the adapter's counts are re-read from the server rather
 * than edited locally.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.GroupMemberAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupAdminCallback;
import com.calnovio.android.logic.callback.IGroupMemberCallback;
import com.calnovio.android.logic.callback.IGroupRemoveMemberCallback;
import com.calnovio.android.logic.callback.IGroupTransferCallback;
import com.calnovio.android.modle.GroupMember;
import com.calnovio.android.modle.MemberInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能说明 : 群成员
 */
public class GroupMemberActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener {

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Intent extra key holding the group id; written by startActivity and read back in
     * initEventAndData.
     */
    public static final String GROUP_USER_ID = "group_user_id";
    /**
     * Backing rows for the adapter; refilled in place on each successful fetch and handed again to
     * setMemberList.
     */
    private List<MemberInfo> mGroupList;
    private GroupMemberAdapter mAdapter;
    private String mUserId;
    private String mGroupId;
    /**
     * Counts from the last successful fetch; both stay 0 until the first one arrives.
     */
    private int mManagerSize;
    private int mMemberSize;

    public static void startActivity(Context context, String groupId) {
        Intent intent = new Intent(context, GroupMemberActivity.class);
        intent.putExtra(GROUP_USER_ID, groupId);
        context.startActivity(intent);
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_group_member;
    }

    @Override
    protected void initEventAndData() {

        mUserId = AccountManager.newInstance().getLoginUid();
        mGroupId = getIntent().getStringExtra(GROUP_USER_ID);
        // With no login or no group id the screen closes before any view is set up, so every later
        // request can assume both ids are non-empty.
        if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mGroupId)) {
            finish();
            return;
        }

        setupToolbar("群成员", true);

        mRecyclerView = findViewById(R.id.rv_group_member);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mGroupList = new ArrayList<>();
        // mManagerSize and mMemberSize are still 0 here; the real counts reach the adapter only
        // through setMemberList after a fetch succeeds.
        mAdapter = new GroupMemberAdapter(mGroupList, this, mManagerSize, mMemberSize, mUserId, new GroupMemberAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int type, int groupUserStatus, MemberInfo memberInfo) {

                // Type 1 opens the profile. Type 2 picks a dialog by groupUserStatus: 3 gets the
                // full admin dialog, 2 gets the removal-only dialog, and any other value does
                // nothing.
                if (type == 1) {//to user profile
                    UserProfileActivity.startActivity(GroupMemberActivity.this, memberInfo.getUid());
                } else if (type == 2) {

                    if (groupUserStatus == 3) {//adminDialog
                        // The tapped member's own status is passed so the dialog can offer either
                        // revoking or granting admin rights.
                        showAdminDialog(memberInfo.getUid(), mGroupId, memberInfo.getGroupuser_status());
                    } else if (groupUserStatus == 2) {//maneger
                        showManagerDialog(memberInfo.getUid(), mGroupId);
                    }
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The refresh layout must be looked up before getMyGroupData runs, because both fetch
        // callbacks stop its spinner.
        mRefreshLayout = findViewById(R.id.sp_refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mRefreshLayout.setOnRefreshListener(this);
        //request data
        getMyGroupData();
    }

    @Override
    public void onRefresh() {
        //request data
        getMyGroupData();
    }


    /**
     * request server data
     */
    private void getMyGroupData() {
        GroupInfoManager.newInstance().getGroupMemberList(mUserId, mGroupId, new IGroupMemberCallback() {
            @Override
            public void onGroupMemberCallSuccess(GroupMember groupMember) {

                // The spinner is stopped on both success and failure, so a pull never leaves it
                // running.
                mRefreshLayout.setRefreshing(false);

                mManagerSize = groupMember.getManagerListSize();

                mMemberSize = groupMember.getMemberListSize();
                // A null or empty member list leaves the displayed rows and the adapter's counts
                // unchanged, even though the two size fields were just overwritten.
                if (groupMember.getMemberList() != null && groupMember.getMemberList().size() > 0) {
                    mGroupList.clear();
                    mGroupList.addAll(groupMember.getMemberList());
                    mAdapter.setMemberList(mGroupList, mManagerSize, mMemberSize, groupMember.getGroupUserState());
                }
            }

            @Override
            public void onGroupMemberCallFailed(String errorMsg) {
                mRefreshLayout.setRefreshing(false);
                showToast(errorMsg);
            }
        });
    }


    /**
     * The dialog's index maps to which: 0 removes and reports, 1 only removes, 2 dismisses. Both
     * removals still go through the confirmation in kickPerson.
     */
    private void showManagerDialog(final String oUserId, final String groupId) {
        final String loginUserId = AccountManager.newInstance().getLoginUid();
        // Without a logged-in user the dialog is never shown.
        if (TextUtils.isEmpty(loginUserId)) return;

        String[] itemNames = new String[]{"移除并举报", "移除", "取消"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(itemNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        kickPerson(loginUserId, oUserId, groupId, true);
                        break;
                    case 1:
                        kickPerson(loginUserId, oUserId, groupId, false);
                        break;
                    case 2:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * @param oUserStatus 2：管理员
     */
    private void showAdminDialog(final String oUserId, final String groupId, int oUserStatus) {
        final String loginUserId = AccountManager.newInstance().getLoginUid();
        if (TextUtils.isEmpty(loginUserId)) return;
        //对方是管理员则撤销，否则设置为管理员
        String op = oUserStatus == 2 ? "撤销管理员" : "设置为管理员";
        // Item order must match the switch indices below. For example, if oUserStatus is 2 the
        // first label is the revoke text and case 0 sends manager flag 0; any other status shows
        // the grant text and sends 1.
        String[] itemNames = new String[]{op, "转让群主", "移除并举报", "移除", "取消"};

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(itemNames, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0: //设置管理员
                        setManager(loginUserId, groupId, oUserId, oUserStatus == 2 ? 0 : 1);
                        break;
                    case 1: //转让群主
                        // Transfer asks for a second confirmation before anything is sent.
                        transferGroupMember(loginUserId, oUserId, groupId);
                        break;
                    case 2://移除并举报
                        kickPerson(loginUserId, oUserId, groupId, true);
                        break;
                    case 3://移除
                        kickPerson(loginUserId, oUserId, groupId, false);
                        break;
                    case 4:
                        dialog.dismiss();
                        break;
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * Sends the admin flag chosen in showAdminDialog. On success it toasts and refetches; on
     * failure it only shows the server's message and leaves the list as it was.
     */
    private void setManager(String loginUserId, String groupId, String oUserId, int manager) {

        GroupInfoManager.newInstance().adminGroupMember(loginUserId, groupId, oUserId, manager, new IGroupAdminCallback() {
            @Override
            public void onGroupAdminCallSuccess(String message) {
                showToast("修改成功");
                getMyGroupData();
            }

            @Override
            public void onGroupAdminCallFailed(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }


    /**
     * The transfer request is sent only from the listener given to showDialog, so nothing reaches
     * the server until the confirmation is answered.
     */
    private void transferGroupMember(final String loginUserId, final String oUserId, final String groupId) {

        showDialog("是否确定转让群组?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GroupInfoManager.newInstance().transferGroupMember(loginUserId, groupId, oUserId, new IGroupTransferCallback() {
                    @Override
                    public void onGroupTransferCallSuccess(String message) {
                        showToast("转让成功");
                        getMyGroupData();
                    }

                    @Override
                    public void onGroupTransferCallFailed(String errorMsg) {
                        showToast(errorMsg);
                    }
                });
            }
        });
    }

    /**
     * Removal happens after confirmation. When needReport is true, the report screen opens only
     * after the server confirms the removal, so a failed removal never leads to a report.
     */
    private void kickPerson(final String loginUserId, final String oUserId, final String groupId, final boolean needReport) {

        showDialog("是否确认移除该成员?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                GroupInfoManager.newInstance().removeGroupMember(loginUserId, groupId, oUserId, new IGroupRemoveMemberCallback() {
                    @Override
                    public void onGroupRemoveCallSuccess(String message) {
                        showToast("修改成功");
                        if (needReport) {
                            // The report screen is launched first; the refetch on the next line
                            // still runs and refreshes this screen underneath it.
                            reportPerson(oUserId);
                        }
                        getMyGroupData();
                    }

                    @Override
                    public void onGroupRemoveCallFailed(String errorMsg) {
                        showToast(errorMsg);
                    }
                });
            }
        });
    }

    private void reportPerson(String oUserId) {

        // The login uid is read again here rather than taken from kickPerson's argument.
        String loginUid = AccountManager.newInstance().getLoginUid();
        ReportActivity.startActivity(this, loginUid, oUserId, 1);
    }

}
