/*
 * Runs an XMPP client with Smack inside an Android bound service and turns incoming chat and group
 * messages into stored chat records. The binder builds a TCP connection from the logged-in account
 * and logs in when the connection reports it is connected. Once authenticated, it binds the chat
 * and multi-user-chat managers, listens for one-to-one chats and joins every group the account
 * belongs to. Messages from all of these paths end in onReceiveMessage, which parses, filters and
 * stores them and fetches missing avatars. EventBus carries the service's inputs (an exit finish
 * event, group exits) and its outputs (login success, group list joined, group system events). The
 * managers stay null until authentication, so connect has to run before chats or rooms can be
 * used.
 */
package com.calnovio.android.service;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.activity.home.LoginAndRegisterActivity;
import com.calnovio.android.db.ChatDBService;
import com.calnovio.android.db.SessionDBService;
import com.calnovio.android.event.ChatEvent;
import com.calnovio.android.event.ConnectStateChangeEvent;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.event.GroupSystemEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupInfoManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IGroupMineCallback;
import com.calnovio.android.logic.callback.IUserInfoCallback;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.modle.GroupMine;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.ExceptionUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smack.AbstractConnectionListener;
import org.jivesoftware.smack.AbstractXMPPConnection;
import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.MessageListener;
import org.jivesoftware.smack.SmackConfiguration;
import org.jivesoftware.smack.StanzaListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPException;
import org.jivesoftware.smack.chat.Chat;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.chat.ChatManagerListener;
import org.jivesoftware.smack.chat.ChatMessageListener;
import org.jivesoftware.smack.filter.StanzaTypeFilter;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.packet.Stanza;
import org.jivesoftware.smack.packet.StreamError;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.DiscussionHistory;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;

public class IMService extends Service {
    public static final String RESOURCE = "android";
    /**
     * The single binder owns all connection state; onBind hands this same instance to every
     * client, so all bound components share one XMPP session.
     */
    private IMService.IMBinder mIMBinder;

    public IMService() {
        this.mIMBinder = new IMService.IMBinder();
    }

    public void onCreate() {
        super.onCreate();
        EventBus.getDefault().register(this);
    }

    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disconnecting here keeps the socket from outliving the service.
        if(this.mIMBinder != null) {
            this.mIMBinder.disConnect();
        }
    }

    public IBinder onBind(Intent intent) {
        return this.mIMBinder;
    }

    /**
     * Parses one chat or room message and stores it. needAddListener is passed through to
     * insertMessage: one-to-one chats pass false, and room messages pass the flag their join was
     * made with (true for rooms joined on demand by the stanza listener, false for rooms joined
     * from the group list).
     */
    private void onReceiveMessage(Message message, boolean needAddListener) {
        String from = message.getFrom();
        boolean isGroup = message.getType() == Message.Type.groupchat;
        String loginUid = AccountManager.newInstance().getLoginUid();
        // The room sends the user's own group messages back to them, so a group message whose
        // sender id (taken by ChatUtil.getGroupUserId from the from address) equals the login uid
        // is dropped.
        if(isGroup && TextUtils.equals(ChatUtil.getGroupUserId(from), loginUid)) {
            return;
        }
        
        String body = message.getBody();
        String jid = ChatUtil.parseUserJID(message.getFrom());
        final ChatModelWrapper wrapper = ChatUtil.getChatModel(body, jid);
        // A body that ChatUtil cannot turn into a model yields null, and the message is ignored.
        if(wrapper == null) {
            return;
        }

        // A group system message concerning the login user: leave the group and drop its session
        if(wrapper.getSystemMessageType() == 7) {
            GroupUser groupUser = wrapper.getGroupUser();
            if(groupUser != null && wrapper.getSessionType() == ChatUtil.SESSION_TYPE_GROUP) {
                String groupId = groupUser.getGroupId();
                ChatUser chatUser = wrapper.getChatUser();
                String uid = chatUser.getUserId();
                // Only acts when the affected user is the login user; for anyone else the message
                // falls through and is stored like a normal message. In the login-user case the
                // message itself is never stored.
                if(uid.equals(loginUid)) {
                    if(this.mIMBinder != null) {
                        this.mIMBinder.leaveMultiUserChat(groupId);
                    }
                    SessionDBService.getInstance().deleteSession(wrapper.getLoginUser().getUserId(), wrapper.getSessionType(), groupId);
                    EventBus.getDefault().post(new GroupSystemEvent(wrapper.getSystemMessageType(), wrapper.getGroupUser().getGroupId(), wrapper.getChatUser().getUserId()));
                    return;
                }
            }
        }

        // The session type is reset from the stanza type and overrides whatever was parsed from
        // the body. The system-message check above still reads the parsed value, before this
        // override.
        int type = isGroup?ChatUtil.SESSION_TYPE_GROUP:ChatUtil.SESSION_TYPE_PERSON;
        wrapper.setSessionType(type);
        wrapper.setBodyJson(message.getBody());
        ChatDBService.getInstance().insertMessage(wrapper, needAddListener);
        ChatUser chatUser = wrapper.getChatUser();
        String headImg = chatUser.getHeadImg();
        String userId = chatUser.getUserId();
        // With no head image in the body, the sender's details are fetched asynchronously and the
        // person-session avatar is updated when they arrive. A failed lookup leaves the stored
        // record without an avatar.
        if (TextUtils.isEmpty(headImg)) {
            UserInfoManager.newInstance().callUserInfoDetail(loginUid, userId, new IUserInfoCallback() {
                public void getUserInfoSuccess(UserInfo pUserInfo) {
                    ChatDBService.getInstance().updateAvatar(wrapper.getLoginUser().getUserId(), ChatUtil.SESSION_TYPE_PERSON, wrapper.getChatUser().getUserId(), pUserInfo.getAvatar());
                }

                public void getUserInfoFailed(String pErrorMessage) {}
            });
        }
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public void onConnectStateChangeEvent(FinishActivityEvent event) {
        if(event.getFinishType() == FinishActivityEvent.EXIT_SETTING_ACTIVITY) {
            if(this.mIMBinder != null) {
                this.mIMBinder.disConnect();
            }

            this.stopSelf();
        }
    }

    @Subscribe(
            threadMode = ThreadMode.BACKGROUND
    )
    public void onExitGroup(ChatEvent event) {
        if(this.mIMBinder != null) {
            this.mIMBinder.leaveMultiUserChat(event.getGroupId());
            SessionDBService.getInstance().deleteSession(AccountManager.newInstance().getLoginUid(), ChatUtil.SESSION_TYPE_GROUP, event.getGroupId());
        }

    }

    /**
     * Holds the XMPP connection, its chat managers, the cached credentials and the set of groups
     * that may be used. Most methods tolerate null managers because these are only set in the
     * authenticated callback.
     */
    public class IMBinder extends Binder {
        private AbstractXMPPConnection mXMPPConnection;
        private ChatManager mChatManager;
        private MultiUserChatManager mMultiUserChatManager;
        private String mLoginUserId;
        private String mLoginUserPwd;
        /**
         * This list is synchronized because it is changed from the stanza listener thread, the
         * group-list callback and EventBus handlers. createGroupChat only returns rooms whose ids
         * are listed here.
         */
        private List<String> mJoinGroupList;
        /**
         * Holds the last from address that triggered an on-demand join. Without it, every further
         * message from the same address would try to join again while the room is not yet reported
         * as joined. getGroupIdList resets it to "" after each join.
         */
        private String groupFrom;
        private AbstractConnectionListener mConnectionListener;

        private IMBinder() {
            this.mJoinGroupList = Collections.synchronizedList(new ArrayList<String>());
            this.groupFrom = "";
            this.mConnectionListener = new AbstractConnectionListener() {
                // Login is started from here so that it follows a successful connect. Failures are
                // reported with code 16, the same code used for connect failures.
                public void connected(XMPPConnection connection) {
                    try {
                        IMBinder.this.loginXMPPService();
                    } catch (Exception e) {
                        e.printStackTrace();
                        ExceptionUtil.sendException(e.toString(), 16);
                    }

                }

                // The managers are rebound to this connection each time authentication completes.
                // Listeners and group joins follow, and LOGIN_SUCCESS is posted last.
                public void authenticated(XMPPConnection connection, boolean resumed) {
                    IMBinder.this.mChatManager = ChatManager.getInstanceFor(connection);
                    IMBinder.this.mMultiUserChatManager = MultiUserChatManager.getInstanceFor(connection);
                    IMBinder.this.addChatListener();
                    IMBinder.this.addGroupListener();
                    EventBus.getDefault().post(new ConnectStateChangeEvent(ConnectStateChangeEvent.LOGIN_SUCCESS));
                }

                public void connectionClosed() {
                    super.connectionClosed();
                }

                public void connectionClosedOnError(Exception e) {
                    // A stream error with the XMPP conflict condition means the server replaced
                    // this session with another one using the same account and resource.
                    if(e instanceof XMPPException.StreamErrorException) {
                        StreamError error = ((XMPPException.StreamErrorException)e).getStreamError();
                        if(StreamError.Condition.conflict.equals(error.getCondition())) {
                            // On conflict it clears the stored token and stops push. It then posts
                            // the exit finish event, which disconnects and stops this service.
                            // Finally it opens the login screen with a "conflict" extra.
                            // FLAG_ACTIVITY_NEW_TASK is required to start an activity from a
                            // service context, and the clear flags drop the existing activity
                            // stack.
                            SharedPreferencesUtil.putStringByKey(HaiguiApplication.getInstance(), "access_token", "");
                            if(!JPushInterface.isPushStopped(IMService.this.getApplicationContext())) {
                                JPushInterface.stopPush(IMService.this.getApplicationContext());
                            }

                            EventBus.getDefault().post(new FinishActivityEvent(FinishActivityEvent.EXIT_SETTING_ACTIVITY));
                            Intent intent = new Intent(HaiguiApplication.getInstance(), LoginAndRegisterActivity.class);
                            intent.putExtra("conflict", true);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                            IMService.this.startActivity(intent);
                        }
                    }

                    e.printStackTrace();
                }
            };
        }

        /**
         * Returns null when no user is logged in, which turns connect into a no-op. Otherwise it
         * caches the uid and password for later room joins. It uses port 5222, the standard XMPP
         * client port, requires TLS, and uses the host as the service name.
         */
        private ConnectionConfiguration buildConnectConfig() {
            UserInfo userInfo = AccountManager.newInstance().getLoginUser();
            if(userInfo == null) {
                return null;
            } else {
                this.mLoginUserId = userInfo.getUid();
                this.mLoginUserPwd = userInfo.getPassword();
                return XMPPTCPConnectionConfiguration.builder().setUsernameAndPassword(this.mLoginUserId, this.mLoginUserPwd).setPort(5222).setCallbackHandler(null).setHost(BaseAppRequest.HOST).setServiceName(BaseAppRequest.HOST).setResource("android").setSecurityMode(ConnectionConfiguration.SecurityMode.required).build();
            }
        }

        public void connect() {
            // Does nothing while a connection exists and is connected; the null check
            // short-circuits before icConnected can dereference a missing connection.
            if(this.mXMPPConnection == null || !this.icConnected()) {
                final ConnectionConfiguration configuration = this.buildConnectConfig();
                if(configuration != null) {
                    // Connecting blocks on the network, so it runs on the application's executor
                    // rather than the caller's thread.
                    HaiguiApplication.getInstance().mExecutorService.execute(new Runnable() {
                        public void run() {
                            try {
                                // The shared listener is detached before the old connection is
                                // closed, so closing it cannot fire callbacks meant for the
                                // replacement connection.
                                if(IMBinder.this.mXMPPConnection != null) {
                                    IMBinder.this.mXMPPConnection.removeConnectionListener(IMBinder.this.mConnectionListener);
                                    IMBinder.this.mXMPPConnection.disconnect();
                                }
                                IMBinder.this.mXMPPConnection = new XMPPTCPConnection((XMPPTCPConnectionConfiguration) configuration);
                                IMBinder.this.mXMPPConnection.addConnectionListener(IMBinder.this.mConnectionListener);
                                // Watches every Message stanza. A groupchat message from a room
                                // that is not yet joined triggers an on-demand join, so groups
                                // created after login still deliver messages.
                                IMBinder.this.mXMPPConnection.addAsyncStanzaListener(new StanzaListener() {
                                    public void processPacket(Stanza packet) {
                                        Message message = (Message)packet;
                                        if(message.getType() == Message.Type.groupchat) {
                                            // Before authentication the manager is null and group
                                            // stanzas are ignored.
                                            if(IMBinder.this.mMultiUserChatManager == null) {
                                                return;
                                            }

                                            String from = message.getFrom();
                                            // The room is looked up by the value
                                            // ChatUtil.getGroupUser derives from the sender. The
                                            // groupFrom check blocks a second attempt for the same
                                            // address.
                                            if(!IMBinder.this.mMultiUserChatManager.getJoinedRooms().contains(ChatUtil.getGroupUser(from)) && !TextUtils.equals(IMBinder.this.groupFrom, from)) {
                                                IMBinder.this.groupFrom = from;
                                                MultiUserChat userChat = IMBinder.this.joinMultiUserChat(IMBinder.this.mLoginUserId, IMBinder.this.mLoginUserPwd, ChatUtil.parseUserJID(from), true);
                                                if(userChat != null) {
                                                    IMBinder.this.mJoinGroupList.add(ChatUtil.parseUserJID(from));
                                                }
                                            }
                                        }

                                    }
                                }, new StanzaTypeFilter(Message.class));
                                // Blocks until the socket is up; the connected callback then
                                // triggers login.
                                IMBinder.this.mXMPPConnection.connect();
                            } catch (Exception e) {
                                e.printStackTrace();
                                ExceptionUtil.sendException(e.toString(), 16);
                            }

                        }
                    });
                }
            }
        }

        private boolean icConnected() {
            return this.mXMPPConnection.isConnected();
        }

        private void loginXMPPService() throws Exception {
            // Logs in only when the connection is not already authenticated, so repeated connected
            // callbacks do not log in twice.
            boolean isLogin = this.isLogin();
            if(!isLogin) {
                this.mXMPPConnection.login();
            }
        }

        public boolean isLogin() {
            return this.mXMPPConnection != null && this.mXMPPConnection.isAuthenticated();
        }

        /**
         * The connection object is kept after disconnecting, so isLogin reports false and a later
         * connect replaces it.
         */
        private void disConnect() {
            if(this.mXMPPConnection != null) {
                this.mXMPPConnection.disconnect();
            }

        }

        /**
         * Every new chat, whether this side or the peer started it, gets a listener that forwards
         * its messages with needAddListener false.
         */
        private void addChatListener() {
            if(this.mChatManager != null) {
                this.mChatManager.addChatListener(new ChatManagerListener() {
                    public void chatCreated(Chat chat, boolean createdLocally) {
                        chat.addMessageListener(new ChatMessageListener() {
                            public void processMessage(Chat chat, Message message) {
                                IMService.this.onReceiveMessage(message, false);
                            }
                        });
                    }
                });
            }

        }

        /**
         * Returns null before authentication, when the chat manager is not yet bound.
         */
        public Chat createChat(String pUserId) {
            return this.mChatManager != null?this.mChatManager.createChat(ChatUtil.buildUserJID(pUserId)):null;
        }

        /**
         * Returns a room only for groups listed in mJoinGroupList. The room JID has the form
         * groupId@conference.<service name>, so group "42" maps to "42@conference." followed by
         * the connection's service name.
         */
        public MultiUserChat createGroupChat(String groupId) {
            boolean con = this.mJoinGroupList.contains(groupId);
            if(con && this.mXMPPConnection != null) {
                String roomJid = groupId + "@conference." + this.mXMPPConnection.getServiceName();
                return this.mMultiUserChatManager != null?this.mMultiUserChatManager.getMultiUserChat(roomJid):null;
            } else {
                return null;
            }
        }

        public void addGroupListener() {
            this.getGroupIdList();
        }

        private void getGroupIdList() {
            // The list is cleared only when the server returns at least one group, so an empty or
            // null result keeps the earlier entries. Each group id is listed and then joined with
            // needAddListener false. GET_GROUP_LIST_SUCCESS is posted once for each room newly
            // joined, so several events can arrive for one fetch.
            GroupInfoManager.newInstance().getMyGroupList(this.mLoginUserId, this.mLoginUserId, new IGroupMineCallback() {
                public void onGroupMineCallSuccess(GroupMine pGroupMine) {
                    if(pGroupMine == null) {
                        return;
                    }

                    List groupInfoList = pGroupMine.getGroupInfoList();
                    if(groupInfoList != null && groupInfoList.size() > 0) {
                        IMBinder.this.mJoinGroupList.clear();
                        int i = 0;

                        for(int len = groupInfoList.size(); i < len; ++i) {
                            GroupInfo groupInfo = (GroupInfo)groupInfoList.get(i);
                            if(groupInfo != null && !TextUtils.isEmpty(groupInfo.getGroup_id())) {
                                IMBinder.this.mJoinGroupList.add(groupInfo.getGroup_id());
                                MultiUserChat userChat = IMBinder.this.joinMultiUserChat(IMBinder.this.mLoginUserId, IMBinder.this.mLoginUserPwd, groupInfo.getGroup_id(), false);
                                IMBinder.this.groupFrom = "";
                                if(userChat != null) {
                                    EventBus.getDefault().post(new ConnectStateChangeEvent(ConnectStateChangeEvent.GET_GROUP_LIST_SUCCESS));
                                }
                            }
                        }
                    }

                }

                public void onGroupMineCallFailed(String pErrorMessage) {
                }
            });
        }

        /**
         * The group is removed from the list first, so createGroupChat stops returning it even if
         * leaving fails. The connection is not null-checked here, because the manager is only set
         * in the authenticated callback of an existing connection.
         */
        private void leaveMultiUserChat(String groupId) {
            if(this.mJoinGroupList.contains(groupId)) {
                this.mJoinGroupList.remove(groupId);
            }

            if(this.mMultiUserChatManager != null) {
                String roomJid = groupId + "@conference." + this.mXMPPConnection.getServiceName();
                Set<String> joinedRooms = this.mMultiUserChatManager.getJoinedRooms();
                // Leave is only called for rooms the manager reports as joined; errors from leave
                // are printed and swallowed.
                if(joinedRooms.contains(roomJid)) {
                    try {
                        MultiUserChat chat = this.mMultiUserChatManager.getMultiUserChat(roomJid);
                        chat.leave();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }

        }

        /**
         * Synchronized because the stanza listener thread and the group-list callback can both
         * join rooms at the same time. It returns the room only when it was newly joined. It
         * returns null when the manager is missing, the room is already joined or the join throws,
         * and callers treat null as "not newly joined".
         */
        private synchronized MultiUserChat joinMultiUserChat(final String pLoginUserId, final String pLoginUserPwd, String groupId, final boolean needAddListener) {
            try {
                if(this.mMultiUserChatManager == null) {
                    return null;
                } else {
                    String roomJid = groupId + "@conference." + this.mXMPPConnection.getServiceName();
                    MultiUserChat multiUserChat = this.mMultiUserChatManager.getMultiUserChat(roomJid);
                    DiscussionHistory history = new DiscussionHistory();
                    // Asks for at most 100 past stanzas, sent after the session timestamp ChatUtil
                    // records for this user and group. A rejoin then replays only messages the
                    // user missed.
                    history.setMaxStanzas(100);
                    history.setSince(ChatUtil.getSessionTimeStamp(this.mLoginUserId, groupId));
                    if(!multiUserChat.isJoined()) {
                        multiUserChat.join(pLoginUserId, pLoginUserPwd, history, SmackConfiguration.getDefaultPacketReplyTimeout());
                        // The listener is added only after a successful join, so each room gets
                        // one listener per join.
                        multiUserChat.addMessageListener(new MessageListener() {
                            public void processMessage(Message message) {
                                IMService.this.onReceiveMessage(message, needAddListener);
                            }
                        });
                        return multiUserChat;
                    } else {
                        return null;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }
    }
}
