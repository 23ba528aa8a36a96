/*
 * Lets the logged-in user pick one of their groups and send it a share message built from a Bundle
 * passed in the intent. initEventAndData closes the screen at once when there is no login uid or
 * no bundle. Otherwise it binds IMService, sets up the list and pull-to-refresh, and loads the
 * groups through GroupInfoManager. Tapping a row shows a dialog whose listener builds a share
 * body, sends it to the group's multi-user chat through the binder received in onServiceConnected,
 * stores a local copy in ChatDBService and posts a CHOOSE_FRIEND FinishActivityEvent. mGroupList
 * is the one list shared by the adapter, the refresh callback and the click handler.
 */
package com.calnovio.android.activity.message;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.MyGroupAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.db.ChatDBService;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.IGroupInfoManager;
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

    public static final String GROUP_USER_ID = "group_user_id";

    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshLayout;

    private List<GroupInfo> mGroupList;
    private MyGroupAdapter mAdapter;

    /**
     * Set only in onServiceConnected, so it stays null until the service has connected.
     * sendTextMessage dereferences it.
     */
    private IMService.IMBinder mIMBinder;
    /**
     * Holds the result of bindService. onDestroy uses it to decide whether to unbind.
     */
    private boolean mServiceBound;

    /**
     * These two counts come from the latest successful load. They are 0 until then, and 0 is what
     * the adapter receives at construction.
     */
    private int mCreateGroupSize;
    private int mJoinGroupSize;
    private String mUserId;
    /**
     * The share payload from the caller. buildBodyJson reads every share field from it.
     */
    Bundle mBundle;

    /**
     * The screen also needs a bundle under ChooseChatActivity's KEY_BUNDLE. Without one,
     * initEventAndData finishes it straight away.
     */
    public static void startActivity(@NonNull Context context, String groupUserId) {
        Intent intent = new Intent(context, ChooseGroupActivity.class);
        intent.putExtra(GROUP_USER_ID, groupUserId);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_my_group_list;
    }

    @Override
    protected void initEventAndData() {
        mUserId = AccountManager.newInstance().getLoginUid();
        mBundle = getIntent().getBundleExtra(ChooseChatActivity.Companion.getKEY_BUNDLE());
        // Both checks run before any view setup, so a screen that finishes here never binds the
        // service or loads groups.
        if (TextUtils.isEmpty(mUserId) || mBundle == null) {
            finish();
        } else {
            setupToolbar("我的群组", true);
            mRecyclerView = (RecyclerView) findViewById(R.id.rv_my_group);
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mGroupList = new ArrayList<>();
            //绑定服务
            bindIMService();
            // The adapter is given mGroupList itself, so the later clear and addAll on that list
            // change what it shows. The counts passed here are still 0 and are updated later
            // through setGroupInfoList.
            mAdapter = new MyGroupAdapter(this, mGroupList, mCreateGroupSize, mJoinGroupSize, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    showDialog("是否发送信息给该用户?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // The tapped group's id, name and avatar path become the GroupUser. It
                            // is embedded in the message body and also attached to the stored
                            // copy.
                            GroupInfo groupInfo = mGroupList.get(position);
                            GroupUser groupUser = getGroupUser(groupInfo.getGroup_id(), groupInfo.getName(),
                                    groupInfo.getAvatar().getFilepath());
                            String body = buildBodyJson(groupUser);
                            // If mIMBinder is still null or the send throws, control goes to the
                            // catch below. A failure toast is shown and nothing is stored.
                            try {
                                sendTextMessage(body, groupInfo.getGroup_id());
                                // ChatUtil.getChatModel parses the same body again. A null result
                                // skips the local insert, even though the message was already
                                // sent.
                                ChatModelWrapper chatModel = ChatUtil.getChatModel(body, "");
                                if (chatModel != null) {
                                    chatModel.setBodyJson(body);
                                    modifyWrapper(chatModel, groupUser);
                                    // The insert happens only after modifyWrapper has marked the
                                    // model as an outgoing group message.
                                    ChatDBService.getInstance().insertMessage(chatModel);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast("发送失败");
                            }
                            // Posted on success and on failure alike. onFinishActivity closes this
                            // screen, along with any other subscriber that finishes on
                            // CHOOSE_FRIEND.
                            EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.CHOOSE_FRIEND));
                        }
                    });

                }
            });
            mRecyclerView.setAdapter(mAdapter);
            mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.sp_refresh);
            mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
            mRefreshLayout.setOnRefreshListener(this);
            // This is the first load. Both callbacks of getMyGroupData reset the refresh
            // indicator, so it works here and for pulls alike.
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
                        // Returning false does not consume the click, so the menu's normal item
                        // handling still runs after the screen is opened.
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
        IGroupInfoManager manager = GroupInfoManager.newInstance();
        manager.getMyGroupList(mUserId, mUserId, new IGroupMineCallback() {
            @Override
            public void onGroupMineCallSuccess(GroupMine groupMine) {
                // The spinner is stopped first in both callbacks, so a pull ends whether the load
                // succeeds or fails.
                mRefreshLayout.setRefreshing(false);
                mCreateGroupSize = groupMine.getCreateListSize();
                mJoinGroupSize = groupMine.getJoinListSize();
                // A null or empty list clears the items shown. The new counts reach the adapter too.
                mGroupList.clear();
                if (groupMine.getGroupInfoList() != null) {
                    mGroupList.addAll(groupMine.getGroupInfoList());
                }
                mAdapter.setGroupInfoList(mGroupList, mCreateGroupSize, mJoinGroupSize);
            }

            @Override
            public void onGroupMineCallFailed(String error) {
                mRefreshLayout.setRefreshing(false);
                showToast(error);
            }
        });
    }

    /**
     * Throws whatever sendMessage throws. If createGroupChat returns null, nothing is sent and it
     * throws too.
     */
    private void sendTextMessage(String body, String chatRoomName) throws Exception {
        //message
        Message msg = new Message();
        msg.setBody(body);
        //发送群组消息
        MultiUserChat chat = mIMBinder.createGroupChat(chatRoomName);
        if (null != chat) {
            chat.sendMessage(msg);
            // The success toast is shown right after sendMessage returns, before the caller stores
            // the local copy.
            showToast("发送成功");
        } else {
            throw new Exception("group chat unavailable");
        }
    }

    private void bindIMService() {
        Intent intent = new Intent(this, IMService.class);
        mServiceBound = bindService(intent, serviceConnection, BIND_AUTO_CREATE);
    }

    /**
     * onServiceDisconnected leaves mIMBinder unchanged, so a disconnected binder is still the one
     * that gets used.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mIMBinder = (IMService.IMBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds whenever the bind was made, even before onServiceConnected.
        if (mServiceBound) {
            unbindService(serviceConnection);
        }
        getSupportLoaderManager().destroyLoader(0);
    }

    /**
     * Builds a share body. The title is written both as share_title and as body. Any key
     * missing from the bundle leaves that field null, since Bundle.getString returns null for
     * absent keys.
     */
    private String buildBodyJson(GroupUser groupUser) {
        ChatBodyBuilder builder = new ChatBodyBuilder();
        // The built body is cast to ShareChatBody so the share-specific setters below can be used.
        // Its id is a fresh UUID, and ts is the current time in milliseconds written as a decimal
        // string.
        ShareChatBody shareInfo = (ShareChatBody) builder
                .setMessageType(ChatUtil.MESSAGE_TYPE_SHARE)
                .setGroupUser(groupUser)
                .setId(OSSUtil.getUUID())
                .setTs(String.valueOf(ChatUtil.getCurrentTimeMillis()))
                .setUserInfo(getLoginChatUser())
                .build();
        shareInfo.setShare_title(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_TITLE()));
        shareInfo.setAid(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_APP_ID()));
        shareInfo.setOid(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_O_USER_ID()));
        shareInfo.setShare_image(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_IMAGE()));
        shareInfo.setBody(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_TITLE()));
        shareInfo.setShare_content(mBundle.getString(ChooseChatActivity.Companion.getKEY_SHARE_CONTENT()));
        return ChatUtil.buildBodyJson(shareInfo);
    }

    private void modifyWrapper(ChatModelWrapper wrapper, GroupUser groupUser) {
        // Sets fixed action, session and state values on the parsed model before it is stored.
        wrapper.setMessageActionType(ChatUtil.TYPE_ACTION_TO);
        wrapper.setSessionType(ChatUtil.SESSION_TYPE_GROUP);
        wrapper.setMessageState(101);
        // For a group, the ChatUser stands for the group itself: the group's id, name and avatar
        // fill userId, nickName and headImg.
        if (groupUser != null) {
            ChatUser user = new ChatUser();
            user.setUserId(groupUser.getGroupId());
            user.setNickName(groupUser.getGroupName());
            user.setHeadImg(groupUser.getGroupAvatar());
            wrapper.setChatUser(user);
            wrapper.setGroupUser(groupUser);
        }
    }

    /**
     * Copies the login user's uid, avatar and name into a ChatUser. The vip type is set only when
     * getVipcert is non-null.
     */
    private ChatUser getLoginChatUser() {
        ChatUser chatUser = new ChatUser();
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (userInfo.getVipcert() != null) {
            chatUser.setUserVip(userInfo.getVipcert().getType());
        }
        chatUser.setUserId(userInfo.getUid());
        chatUser.setHeadImg(userInfo.getAvatar());
        chatUser.setNickName(userInfo.getUname());
        return chatUser;
    }


    private GroupUser getGroupUser(String groupId, String groupName, String avatar) {
        GroupUser groupUser = new GroupUser();
        groupUser.setGroupId(groupId);
        groupUser.setGroupName(groupName);
        groupUser.setGroupAvatar(avatar);
        return groupUser;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishActivityEvent event) {
        // Only CHOOSE_FRIEND closes this screen. Other types are ignored.
        if (event.getFinishType() == FinishActivityEvent.CHOOSE_FRIEND) {
            finish();
        }
    }

}
