/*
 * Lets the logged-in user pick one of their groups and send that group a share message built from
 * the "key_bundle" intent extras. onCreate finishes at once unless there is a login uid and a
 * bundle. Otherwise it binds IMService to get a binder, shows the group list and loads it through
 * GroupInfoManager; swipe-to-refresh reloads it the same way. Tapping a row asks for confirmation,
 * then builds the JSON body and sends it to the group's multi-user chat through the binder. The
 * message is saved with ChatDBService and a FinishActivityEvent of type 105 is posted, which this
 * activity's own subscriber also receives to close itself.
 */
package com.calnovio.android.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;
import com.calnovio.android.adapter.MyGroupAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.db.ChatDBService;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.callback.IGroupMineCallback;
import com.calnovio.android.modle.ChatBodyBuilder;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.modle.GroupMine;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.ShareChatBody;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.service.IMService;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.OSSUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class ChooseGroupActivity extends BaseAppActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Extra key under which startActivity stores the user id.
     */
    public static final String GROUP_USER_ID = "group_user_id";

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshLayout;

    private MyGroupAdapter mAdapter;
    private List<GroupInfo> mGroupList;
    /**
     * Filled from AccountManager's login uid in onCreate; it is passed as both id arguments when
     * fetching groups.
     */
    private String mUserId;
    private ServiceConnection serviceConnection;
    /**
     * Null until onServiceConnected runs; binding is asynchronous, so sends depend on the service
     * having connected first.
     */
    private IMService.IMBinder mIMBinder;
    /**
     * Group counts from the last successful load, handed to the adapter alongside the list.
     */
    private int mCreateGroupSize;
    private int mJoinGroupSize;

    /**
     * Holds the share data read in buildBodyJson under the "key_share_*" keys.
     */
    Bundle mBundle;

    /**
     * The intent carries only the user id; it does not add the "key_bundle" extra that onCreate
     * checks for.
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, ChooseGroupActivity.class);
        intent.putExtra(GROUP_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_group_list);
        ButterKnife.bind(this);

        mUserId = AccountManager.newInstance().getLoginUid();
        mBundle = getIntent().getBundleExtra("key_bundle");
        // Both a login uid and the share bundle are needed, since buildBodyJson reads the bundle
        // and group loading uses the uid.
        if (!TextUtils.isEmpty(mUserId) && mBundle != null) {
            setupToolbar("我的群组", true);
            mRecyclerView = (RecyclerView) findViewById(R.id.rv_my_group);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mGroupList = new ArrayList<GroupInfo>();
            bindIMService();
            // The two counts are still 0 here; the real values reach the adapter later through
            // setGroupInfoList.
            mAdapter = new MyGroupAdapter(this, mGroupList, mCreateGroupSize, mJoinGroupSize, new OnItemClickListener() {
                @Override
                public void onItemClick(View v, final int position) {
                    showDialog("是否发送信息给该用户?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The position is resolved against mGroupList when the dialog is
                            // confirmed, so it uses the list as it stands after any refresh.
                            GroupInfo groupInfo = mGroupList.get(position);
                            GroupUser groupUser = getGroupUser(groupInfo.getGroup_id(), groupInfo.getName(), groupInfo.getAvatar().getFilepath());
                            String body = buildBodyJson(groupUser);
                            try {
                                sendTextMessage(body, groupInfo.getGroup_id());
                                // The message is stored locally only when sendTextMessage returns
                                // without throwing.
                                ChatModelWrapper wrapper = ChatUtil.getChatModel(body, "");
                                if (wrapper != null) {
                                    wrapper.setBodyJson(body);
                                    modifyWrapper(wrapper, groupUser);
                                    ChatDBService.getInstance().insertMessage(wrapper);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast(ChooseGroupActivity.this, "发送失败");
                            }
                            // Posted whether the send succeeded or failed; the subscriber in
                            // onFinishActivity then finishes this screen.
                            EventBus.getDefault().post(new FinishActivityEvent(105));
                        }
                    });
                }
            });
            mRecyclerView.setAdapter(mAdapter);
            mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sp_refresh);
            mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
            mRefreshLayout.setOnRefreshListener(this);
            getMyGroupData();
            // Registration happens only on this branch, after the adapter and refresh layout
            // exist.
            EventBus.getDefault().register(this);
        } else {
            finish();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("创建").setIcon(R.drawable.event_add).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                gotoActivity(CreateGroupActivity.class);
                // Returning false lets the menu item fall through to the normal menu handling
                // after the navigation.
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void getMyGroupData() {
        GroupInfoManager.newInstance().getMyGroupList(mUserId, mUserId, new IGroupMineCallback() {
            @Override
            public void onGroupMineCallSuccess(GroupMine groupMine) {
                // The spinner is stopped on both outcomes, so a pull-to-refresh never stays stuck.
                mRefreshLayout.setRefreshing(false);
                mCreateGroupSize = groupMine.getCreateListSize();
                mJoinGroupSize = groupMine.getJoinListSize();
                // A null or empty list leaves the previously shown groups in place. The count
                // fields are still updated but reach the adapter only when the list is non-empty.
                if (groupMine.getGroupInfoList() != null && groupMine.getGroupInfoList().size() > 0) {
                    // The list is cleared and refilled in place because the adapter was built
                    // around this same list instance.
                    mGroupList.clear();
                    mGroupList.addAll(groupMine.getGroupInfoList());
                    mAdapter.setGroupInfoList(mGroupList, mCreateGroupSize, mJoinGroupSize);
                }
            }

            @Override
            public void onGroupMineCallFailed(String error) {
                mRefreshLayout.setRefreshing(false);
                showToast(ChooseGroupActivity.this, error);
            }
        });
    }

    @Override
    public void onRefresh() {
        getMyGroupData();
    }

    private void sendTextMessage(String jsonStr, String groupId) throws Exception {
        // The whole share JSON goes out as the plain message body.
        Message chatMessage = new Message();
        chatMessage.setBody(jsonStr);

        // When no chat is returned, nothing is sent and the method throws.
        MultiUserChat muc = mIMBinder.createGroupChat(groupId);
        if (muc != null) {
            muc.sendMessage(chatMessage);
            showToast(this, "发送成功");
        } else {
            throw new Exception("group chat unavailable");
        }
    }

    private void bindIMService() {
        serviceConnection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                // The binder stays set after a disconnect because onServiceDisconnected does
                // nothing.
                mIMBinder = (IMService.IMBinder) iBinder;
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {
            }
        };
        Intent intent = new Intent(this, IMService.class);
        // BIND_AUTO_CREATE starts IMService if it is not already running.
        bindService(intent, serviceConnection, BaseAppActivity.BIND_AUTO_CREATE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinding happens whenever a bind was requested.
        if (serviceConnection != null) {
            unbindService(serviceConnection);
        }
        // Loader id 0 is destroyed on the way out.
        getSupportLoaderManager().destroyLoader(0);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Builds a type-5 share body with a fresh UUID id, the current time as ts, the group as target
     * and the login user as sender. It then copies the share fields from mBundle, using the share
     * title both as title and as body text. A key missing from the bundle leaves that field null.
     */
    private String buildBodyJson(GroupUser groupUser) {
        ChatBodyBuilder builder = new ChatBodyBuilder();
        // The cast relies on the builder returning a ShareChatBody for message type 5.
        ShareChatBody body = (ShareChatBody) builder
                .setMessageType(5)
                .setGroupUser(groupUser)
                .setId(OSSUtil.getUUID())
                .setTs(String.valueOf(ChatUtil.getCurrentTimeMillis()))
                .setUserInfo(getLoginChatUser())
                .build();
        body.setShare_title(mBundle.getString("key_share_title"));
        body.setAid(mBundle.getString("key_share_app_id"));
        body.setOid(mBundle.getString("key_share_o_user_id"));
        body.setShare_image(mBundle.getString("key_share_image"));
        body.setBody(mBundle.getString("key_share_title"));
        return ChatUtil.buildBodyJson(body);
    }

    /**
     * Sets fixed action, session and state codes on the stored message. When a group is given, it
     * also builds a ChatUser from it whose user id, nickname and avatar are the group's id, name
     * and avatar.
     */
    private void modifyWrapper(ChatModelWrapper wrapper, GroupUser groupUser) {
        wrapper.setMessageActionType(1);
        wrapper.setSessionType(103);
        wrapper.setMessageState(101);
        if (groupUser != null) {
            ChatUser chatUser = new ChatUser();
            chatUser.setUserId(groupUser.getGroupId());
            chatUser.setNickName(groupUser.getGroupName());
            chatUser.setHeadImg(groupUser.getGroupAvatar());
            wrapper.setChatUser(chatUser);
            wrapper.setGroupUser(groupUser);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishActivityEvent event) {
        // Other finish types are ignored, so only events of type 105 close this screen.
        if (event.getFinishType() == 105) {
            finish();
        }
    }

    /**
     * The VIP type is copied only when the login user has a vipcert; id, avatar and name are
     * always copied.
     */
    private ChatUser getLoginChatUser() {
        ChatUser chatUser = new ChatUser();
        UserInfo loginUser = AccountManager.newInstance().getLoginUser();
        if (loginUser.getVipcert() != null) {
            chatUser.setUserVip(loginUser.getVipcert().getType());
        }
        chatUser.setUserId(loginUser.getUid());
        chatUser.setHeadImg(loginUser.getAvatar());
        chatUser.setNickName(loginUser.getUname());
        return chatUser;
    }

    /**
     * Wraps the group's id, name and avatar file path, which feed both the message body and the
     * stored wrapper.
     */
    private GroupUser getGroupUser(String groupId, String groupName, String groupAvatar) {
        GroupUser groupUser = new GroupUser();
        groupUser.setGroupId(groupId);
        groupUser.setGroupName(groupName);
        groupUser.setGroupAvatar(groupAvatar);
        return groupUser;
    }
}
