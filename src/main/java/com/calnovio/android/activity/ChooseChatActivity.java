/*
 * Lets the logged-in user share content into one of their existing conversations. The content
 * comes as a bundle under KEY_BUNDLE; the screen closes at once if that bundle or the login uid is
 * missing. A loader reads this user's rows from the session table into chatList, which the adapter
 * shows in comparator order. Tapping a row and confirming builds a share message as JSON and sends
 * it through the bound IMService to a group (type 103) or a single user (type 104). The sent
 * message is stored through ChatDBService, then the screen closes. The create-chat row forwards
 * the same bundle to FriendActivity, and a FinishActivityEvent of type 105 closes this screen.
 */
package com.calnovio.android.activity;

import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.os.Bundle;
import android.os.IBinder;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.calnovio.android.R;
import com.calnovio.android.adapter.ChooseChatAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.OnItemClickListener;
import com.calnovio.android.db.ChatDBService;
import com.calnovio.android.db.HGDBConfig;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.ChatBodyBuilder;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.ShareChatBody;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.service.IMService;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.OSSUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smackx.muc.MultiUserChat;

/**
 * description：选择聊天
 */
public class ChooseChatActivity extends BaseAppActivity implements LoaderManager.LoaderCallbacks<Cursor>, View.OnClickListener {
    /**
     * Intent extra key that carries the share bundle. The other keys name entries inside that
     * bundle, read by buildBodyJson.
     */
    public static final String KEY_BUNDLE = "key_bundle";
    public static final String KEY_GROUP_ID = "key_group_id";
    public static final String KEY_GROUP_AVATAR = "key_group_avatar";
    public static final String KEY_GROUP_NAME = "key_group_name";
    public static final String KEY_SHARE_TITLE = "key_share_title";
    public static final String KEY_SHARE_APP_ID = "key_share_app_id";
    public static final String KEY_SHARE_O_USER_ID = "key_share_o_user_id";
    public static final String KEY_SHARE_IMAGE = "key_share_image";

    /**
     * Limits the session query to this user's conversations.
     */
    private String loginUserId;
    Bundle mBundle;
    private ChooseChatAdapter mAdapter;

    /**
     * The adapter holds this same list, so it is refilled in place rather than replaced.
     */
    private List<ChatModelWrapper> chatList = new ArrayList<>();
    /**
     * Null until onServiceConnected runs; sendTextMessage calls methods on it.
     */
    private IMService.IMBinder mIMBinder;
    /**
     * Becomes true once bindService has been called, so onDestroy unbinds only after a bind.
     */
    private boolean mServiceBound;

    public static void startActivity(Context context, Bundle bundle) {
        Intent intent = new Intent(context, ChooseChatActivity.class);
        intent.putExtra(KEY_BUNDLE, bundle);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        loginUserId = AccountManager.newInstance().getLoginUid();
        mBundle = getIntent().getBundleExtra(KEY_BUNDLE);
        // On this path the activity finishes without setting a layout, binding the service,
        // starting the loader or registering with EventBus.
        if (TextUtils.isEmpty(loginUserId) || mBundle == null) {
            finish();
        } else {
            setContentView(R.layout.activity_choose_chat);
            setupToolbar("选择",true);
            findViewById(R.id.layout_create_chat).setOnClickListener(this);
            RecyclerView recyclerView = (RecyclerView) findViewById(R.id.rv_chat_list);
            recyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new ChooseChatAdapter(chatList, this, new OnItemClickListener() {
                @Override
                public void onItemClick(View view, final int position) {
                    showDialog("是否发送信息给该用户?", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            ChatModelWrapper wrapper = chatList.get(position);
                            String json = buildBodyJson(wrapper);
                            String id = "";
                            // Session type 104 addresses the chat user's id; every other type uses
                            // the group id.
                            if (wrapper.getSessionType() == 104) {
                                id = wrapper.getChatUser().getUserId();
                            } else {
                                id = wrapper.getGroupUser().getGroupId();
                            }
                            try {//逐层往上抛出异常
                                // sendTextMessage throws if nothing was sent, so the database
                                // insert below runs only after a send call has returned.
                                sendTextMessage(wrapper.getSessionType(), json, id);
                                //发送成功,保存到数据库
                                ChatModelWrapper sentWrapper = ChatUtil.getChatModel(json, "");
                                if (sentWrapper != null){
                                    sentWrapper.setBodyJson(json);
                                    // Points the parsed message at the chosen conversation and
                                    // marks it as an outgoing, sent message.
                                    modifyWrapper(sentWrapper, wrapper.getSessionType(), wrapper.getChatUser(), wrapper.getGroupUser());
                                    ChatDBService.getInstance().insertMessage(sentWrapper);
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                showToast(ChooseChatActivity.this, "发送失败");
                            }
                            // Runs after both success and failure, so one confirmation always ends
                            // the screen.
                            finish();
                        }
                    });

                }
            });
            recyclerView.setAdapter(mAdapter);
            // Binding is asynchronous, so mIMBinder may still be null if a send is confirmed
            // before the connection arrives.
            bindIMService();
            getSupportLoaderManager().initLoader(0, null, this);
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // The uid is passed as a selection argument instead of being placed inside the where
        // string.
        String where = "login_user_id = ? ";
        String[] selection = new String[]{loginUserId};
        Loader<Cursor> loader = new CursorLoader(this, HGDBConfig.SessionTable.CHAT_URI, null,
                where, selection, null);
        return loader;
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // Cleared on every delivery so that a reload does not duplicate rows.
        chatList.clear();
        // A null cursor leaves the list empty.
        while (data != null && data.moveToNext()) {
            ChatModelWrapper wrapper = new ChatModelWrapper();
            ChatUser users = new ChatUser();
            users.setHeadImg(data.getString(data
                    .getColumnIndex("chat_user_avatar")));
            users.setNickName(data.getString(data
                    .getColumnIndex("chat_user_name")));
            users.setUserId(data.getString(data.getColumnIndex("chat_user_id")));
            wrapper.setChatUser(users);
            int sessionType = data.getInt(data
                    .getColumnIndex("session_type"));
            wrapper.setSessionType(sessionType);
            /** 群聊时需要构造组信息**/
            if (sessionType == 103) {
                GroupUser groupUser = new GroupUser();
                // Group columns are read only for type 103; other rows keep a null group user.
                groupUser.setGroupName(data.getString(data.getColumnIndex("group_name")));
                groupUser.setGroupAvatar(data.getString(data.getColumnIndex("group_avatar")));
                groupUser.setGroupId(data.getString(data.getColumnIndex("group_id")));
                wrapper.setGroupUser(groupUser);
            }
            chatList.add(wrapper);
        }
        // Sorted with ChatModelWrapper's comparator before the adapter is told to redraw.
        Collections.sort(chatList, new ChatModelWrapper.ComparatorChatModelWrapper());
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_create_chat:
                Intent intent = new Intent(this, FriendActivity.class);
                // Passes the same share bundle under KEY_BUNDLE so the next screen receives the
                // shared content.
                intent.putExtra(KEY_BUNDLE,mBundle);
                startActivity(intent);
                break;
        }
    }

    private ChatUser getLoginChatUser() {
        ChatUser user = new ChatUser();
        UserInfo loginUser = AccountManager.newInstance().getLoginUser();
        // The VIP type is copied only when the login user has a vipcert.
        if (loginUser.getVipcert() != null) {
            user.setUserVip(loginUser.getVipcert().getType());
        }
        user.setUserId(loginUser.getUid());
        user.setHeadImg(loginUser.getAvatar());
        user.setNickName(loginUser.getUname());
        return user;
    }

    private void bindIMService() {
        Intent intent = new Intent(this, IMService.class);
        bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
        mServiceBound = true;
    }

    /**
     * Holds the binder for the life of the activity; onServiceDisconnected leaves mIMBinder
     * unchanged.
     */
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast requires that IMService returns an IMBinder from its bind.
            mIMBinder = (IMService.IMBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {

        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbind only if a bind was requested.
        if (mServiceBound) {
            unbindService(serviceConnection);
        }
        // Releases loader 0, which was started in onCreate.
        getSupportLoaderManager().destroyLoader(0);
        EventBus.getDefault().unregister(this);
    }

    /**
     * 构造分享的chatBody  json格式
     */
    private String buildBodyJson(ChatModelWrapper wrapper) {

        ChatBodyBuilder builder = new ChatBodyBuilder();
        // Message type 5 marks a share message. The group user is attached only when the target is
        // a group (103); for other types it is null.
        builder.setMessageType(5)
                .setGroupUser(wrapper.getSessionType() == 103 ? wrapper.getGroupUser() : null)
                .setId(OSSUtil.getUUID())
                .setTs(String.valueOf(ChatUtil.getCurrentTimeMillis()))
                .setUserInfo(getLoginChatUser());
        // The cast requires that a builder with message type 5 produces a ShareChatBody.
        ShareChatBody chatBody = (ShareChatBody) builder.build();
        // The group fields describe the shared group from the bundle, not the target conversation,
        // and are set only when KEY_GROUP_ID is non-empty.
        if (!TextUtils.isEmpty(mBundle.getString(KEY_GROUP_ID))) {
            chatBody.setGroupId(mBundle.getString(KEY_GROUP_ID));
            chatBody.setGroupName(mBundle.getString(KEY_GROUP_NAME));
            chatBody.setGroupAvatar(mBundle.getString(KEY_GROUP_AVATAR));
        }
        chatBody.setShare_title(mBundle.getString(KEY_SHARE_TITLE));
        chatBody.setAid(mBundle.getString(KEY_SHARE_APP_ID));
        chatBody.setOid(mBundle.getString(KEY_SHARE_O_USER_ID));
        chatBody.setShare_image(mBundle.getString(KEY_SHARE_IMAGE));
        // The body reuses the share title, so the message still carries text.
        chatBody.setBody(mBundle.getString(KEY_SHARE_TITLE));
        return ChatUtil.buildBodyJson(chatBody);
    }


    /**
     * @param wrapper      要修改的消息对象
     * @param chatType     新的SessionType
     * @param chatUser     新的ChatUser  可以为null
     * @param newGroupUser 新的GroupUser
     */
    private void modifyWrapper(ChatModelWrapper wrapper, int chatType, ChatUser chatUser, GroupUser newGroupUser) {
        wrapper.setMessageActionType(1);//为发送条件
        wrapper.setSessionType(chatType);
        wrapper.setMessageState(101);//发送成功
        // For a group, a ChatUser built from the group's id, name and avatar stands in for the
        // conversation. A null newGroupUser keeps whatever values were parsed.
        if (chatType == 103) {
            if (newGroupUser != null) {
                ChatUser user = new ChatUser();
                user.setUserId(newGroupUser.getGroupId());
                user.setNickName(newGroupUser.getGroupName());
                user.setHeadImg(newGroupUser.getGroupAvatar());
                wrapper.setChatUser(user);
                wrapper.setGroupUser(newGroupUser);
            }
        } else if (chatType == 104) {
            wrapper.setChatUser(chatUser);
        }

    }

    /**
     * The JSON goes out as the plain text body of an XMPP Message.
     */
    private void sendTextMessage(int sessionType, String jsonStr, String id) throws Exception {
        Message message = new Message();
        message.setBody(jsonStr);
        // Types other than 103 and 104 send nothing and throw. A null chat object is
        // handled the same way.
        switch (sessionType) {
            case 103://群
                // A null group chat from the binder falls through to the exception below.
                MultiUserChat multiUserChat = mIMBinder.createGroupChat(id);
                if (multiUserChat != null) {
                    multiUserChat.sendMessage(message);
                    showToast(this, "发送成功");
                    return;
                }
                break;
            case 104://单聊
                // A null chat from the binder falls through to the exception below.
                Chat chat = mIMBinder.createChat(id);
                if (chat != null) {
                    chat.sendMessage(message);
                    showToast(this, "发送成功");
                    return;
                }
                break;
        }
        // Reached after either break, and for any session type other than 103 or 104.
        throw new Exception("message not sent");
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onFinishActivity(FinishActivityEvent event){
        // Other finish types are ignored.
        if (event.getFinishType() == 105){
            finish();
        }
    }
}
