package com.calnovio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CompoundButton;
import android.widget.EditText;

import com.calnovio.android.activity.message.ChooseChatActivity;
import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.home.LoginAndRegisterActivity;
import com.calnovio.android.activity.message.ChatActivity;
import com.calnovio.android.activity.message.ChatBgActivity;
import com.calnovio.android.activity.message.ChatSettingActivity;
import com.calnovio.android.activity.message.InteractiveMsgActivity;
import com.calnovio.android.activity.message.OfficialMsgActivity;
import com.calnovio.android.activity.message.SystemNoticeActivity;
import com.calnovio.android.base.Constant;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.push.MyReceiver;
import com.calnovio.android.service.IMService;
import com.calnovio.android.util.PushJumpUtil;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solririx.common.library.util.SharedPreferencesUtil;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Xmpp;

/** Jobs 39-40 and 57: chat over the XMPP server (prosody), the session list, push. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The stand-in and the chat server beside it, as the start command brings them up. */
    private static void chatServer() {
        Harness.server();
        Xmpp.start(BaseAppRequest.HOST);
    }

    private static JsonObject user(String mobile) {
        for (JsonElement u : Harness.server().stored("users")) {
            if (mobile.equals(u.getAsJsonObject().get("mobile").getAsString())) {
                return u.getAsJsonObject();
            }
        }
        throw new IllegalArgumentException(mobile);
    }

    /** The other user's phone: a plain XMPP client logged in with what the stand-in's login returns. */
    private static XMPPTCPConnection device(JsonObject u) throws Exception {
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(u.get("uid").getAsString(), u.get("password").getAsString())
                .setHost(BaseAppRequest.HOST).setServiceName(BaseAppRequest.HOST).setPort(5222)
                .setResource(IMService.RESOURCE).setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .build());
        c.connect();
        c.login();
        return c;
    }

    /** Makes IMService answer the app's bindService calls, as the system would. */
    private static IMService.IMBinder imService() {
        Application app = RuntimeEnvironment.getApplication();
        IMService service = Robolectric.buildService(IMService.class).create().get();
        IMService.IMBinder binder = (IMService.IMBinder) service.onBind(new Intent(app, IMService.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, IMService.class), binder);
        return binder;
    }

    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Harness.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    private static String textBody(JsonObject from, String text) {
        JsonObject info = new JsonObject();
        info.addProperty("userId", from.get("uid").getAsString());
        info.addProperty("nickName", from.get("uname").getAsString());
        info.addProperty("headImg", "");
        JsonObject body = new JsonObject();
        body.addProperty("type", "hg_text");
        body.addProperty("ts", System.currentTimeMillis() / 1000);
        body.addProperty("id", UUID.randomUUID().toString());
        body.addProperty("fromSys", 0);
        body.addProperty("version", 1);
        body.add("userInfo", info);
        body.addProperty("body", text);
        return body.toString();
    }

    @Test
    public void chatSendsAndReceivesOverXmppAndListsTheSession() throws Exception {
        chatServer();
        String mobileB = Harness.newMobile();
        Harness.ensureUser(mobileB);
        JsonObject b = user(mobileB);
        String mobileA = Harness.newMobile();
        MainActivity main = Harness.login(mobileA);
        JsonObject a = user(mobileA);
        IMService.IMBinder binder = imService();
        XMPPTCPConnection phoneB = device(b);
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        ChatManager.getInstanceFor(phoneB).addChatListener((chat, local) -> chat.addMessageListener((c, m) -> got.add(m)));

        ChatActivity.startChatActivity(main, b.get("uid").getAsString(), b.get("uname").getAsString(), "", 104);
        Activity chat = Harness.followStarted(main);
        until(binder::isLogin);
        Harness.idle();

        EditText input = chat.findViewById(R.id.et_text);
        input.setText("你好");
        chat.findViewById(R.id.btn_send_message).performClick();
        Harness.idle();
        Message sent = got.poll(10, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertTrue(sent.getBody().contains("你好"));
        assertEquals("", input.getText().toString());

        // keyword filter: refused text stays in the field and is not sent
        input.setText("要发票吗");
        chat.findViewById(R.id.btn_send_message).performClick();
        Harness.idle();
        assertEquals("要发票吗", input.getText().toString());
        assertNull(got.poll(1, TimeUnit.SECONDS));

        // the reply reaches the app through the server, is stored and shown in the chat and the list
        ChatManager.getInstanceFor(phoneB).createChat(a.get("uid").getAsString() + "@" + BaseAppRequest.HOST)
                .sendMessage(textBody(b, "收到"));
        until(() -> Harness.texts(chat).contains("收到"));
        chat.finish();
        main.findViewById(R.id.tab_message).performClick();
        Harness.idle();
        until(() -> Harness.texts(main).contains("收到"));
        main.findViewById(R.id.tv_delete).performClick();
        until(() -> !Harness.texts(main).contains("收到"));

        // the same account logged in elsewhere: the app is logged out
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        XMPPTCPConnection elsewhere = device(a);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), out.getComponent().getClassName());
        assertTrue(out.getBooleanExtra("conflict", false));
        assertEquals("", SharedPreferencesUtil.getStringByKey(main, "access_token", ""));
        elsewhere.disconnect();
        phoneB.disconnect();
    }

    @Test
    public void groupMessageReachesTheRoomAndARoomNotJoinedGetsNothing() throws Exception {
        chatServer();
        String mobileB = Harness.newMobile();
        Harness.ensureUser(mobileB);
        XMPPTCPConnection phoneB = device(user(mobileB));
        MainActivity main = Harness.login(Harness.newMobile());
        String token = SharedPreferencesUtil.getStringByKey(main, "access_token", "");
        String gid = Harness.post("/api/group/Add", "access_token", token, "name", "校友群").get("data").getAsString();
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        MultiUserChatManager rooms = MultiUserChatManager.getInstanceFor(phoneB);
        for (String room : new String[]{gid, "not-joined-" + gid}) {
            MultiUserChat muc = rooms.getMultiUserChat(room + "@conference." + BaseAppRequest.HOST);
            muc.join(user(mobileB).get("uid").getAsString());
            muc.addMessageListener(m -> {
                if (m.getBody() != null) {
                    got.add(m);
                }
            });
        }
        IMService.IMBinder binder = imService();

        ChatActivity.startChatActivity(main, gid, "校友群", "", 103);
        Activity chat = Harness.followStarted(main);
        until(binder::isLogin);
        until(() -> binder.createGroupChat(gid) != null);
        Harness.idle();
        ((EditText) chat.findViewById(R.id.et_text)).setText("大家好");
        chat.findViewById(R.id.btn_send_message).performClick();
        Harness.idle();
        Message sent = got.poll(10, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertTrue(sent.getFrom().startsWith(gid + "@"));
        assertTrue(sent.getBody().contains("大家好"));

        chat.finish();
        ChatActivity.startChatActivity(main, "not-joined-" + gid, "别的群", "", 103);
        Activity other = Harness.followStarted(main);
        ((EditText) other.findViewById(R.id.et_text)).setText("有人吗");
        other.findViewById(R.id.btn_send_message).performClick();
        Harness.idle();
        assertNull(got.poll(2, TimeUnit.SECONDS));
        phoneB.disconnect();
    }

    @Test
    public void chatSettingsPinBackgroundAndBlock() {
        chatServer();
        String mobileB = Harness.newMobile();
        Harness.ensureUser(mobileB);
        String uidB = user(mobileB).get("uid").getAsString();
        MainActivity main = Harness.login(Harness.newMobile());
        imService();
        ChatActivity.startChatActivity(main, uidB, "B", "", 104);
        Activity chat = Harness.followStarted(main);
        ChatSettingActivity.startChatSettingAc(chat, uidB, "B", ""); // the chat's menu item
        Activity settings = Harness.followStarted(chat);

        ((CompoundButton) settings.findViewById(R.id.sw_chat_setting_topping)).setChecked(true);
        assertEquals(uidB, SharedPreferencesUtil.getStringByKey(settings, "chat_setting_topping2" + uidB, ""));
        settings.findViewById(R.id.rl_chat_bg).performClick();
        Activity bg = Harness.followStarted(settings);
        assertTrue(bg instanceof ChatBgActivity);
        assertTrue(((EasyRecyclerView) bg.findViewById(R.id.chat_recycler_view)).getAdapter().getItemCount() >= 2);

        settings.findViewById(R.id.rl_chat_block).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
        assertTrue(SharedPreferencesUtil.getStringByKey(settings, "key_black_list1", "").contains(uidB));
        assertTrue(settings.isFinishing());

    }

    @Test
    public void interactionsListTheFollowsRecorded() {
        String mobileB = Harness.newMobile();
        Harness.ensureUser(mobileB);
        String mobileA = Harness.newMobile();
        MainActivity main = Harness.login(mobileA);
        String tokenB = Harness.post("/api/signup/Login", "mobile", mobileB, "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
        Harness.post("/api/user/Follow", "access_token", tokenB, "fid", user(mobileA).get("uid").getAsString(),
                "action", "1");
        Intent open = PushJumpUtil.toActivityByJumpID(main, PushJumpUtil.JUMP_MESSAGE, "0", false);
        Activity list = Robolectric.buildActivity(InteractiveMsgActivity.class, open).setup().get();
        Harness.idle();
        String nameB = user(mobileB).get("uname").getAsString();
        assertTrue(Harness.texts(list).toString(), Harness.texts(list).stream().anyMatch(t -> t.contains(nameB)));
    }

    @Test
    public void pushOpenedOpensItsScreenAndReportsBack() {
        Harness.login(Harness.newMobile());
        int before = Harness.server().stored("pushOpens").size();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        push.putExtra("cn.jpush.android.EXTRA", "{\"jump_id\":8,\"oid\":\"0\",\"alert\":\"新互动\"}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Harness.idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InteractiveMsgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(before + 1, Harness.server().stored("pushOpens").size());
        assertEquals("8", Harness.server().stored("pushOpens").get(before).getAsJsonObject().get("aid").getAsString());
    }


    @Test
    public void shareCardGoesToAFriendChosenInTheShareFlow() throws Exception {
        chatServer();
        String mobileB = Harness.newMobile();
        Harness.ensureUser(mobileB);
        JsonObject b = user(mobileB);
        String mobileA = Harness.newMobile();
        MainActivity main = Harness.login(mobileA);
        String tokenA = SharedPreferencesUtil.getStringByKey(main, "access_token", "");
        String tokenB = Harness.post("/api/signup/Login", "mobile", mobileB, "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
        Harness.post("/api/user/Follow", "access_token", tokenA, "fid", b.get("uid").getAsString(), "action", "1");
        Harness.post("/api/user/Follow", "access_token", tokenB, "fid", user(mobileA).get("uid").getAsString(),
                "action", "1");
        IMService.IMBinder binder = imService();
        binder.connect(); // as ChatActivity does on opening
        until(binder::isLogin);
        XMPPTCPConnection phoneB = device(b);
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        ChatManager.getInstanceFor(phoneB).addChatListener((chat, local) -> chat.addMessageListener((c, m) -> got.add(m)));

        Bundle share = new Bundle();
        share.putString(ChooseChatActivity.Companion.getKEY_SHARE_TITLE(), "校友会活动");
        share.putString(ChooseChatActivity.Companion.getKEY_SHARE_APP_ID(), "3");
        share.putString(ChooseChatActivity.Companion.getKEY_SHARE_O_USER_ID(), "1");
        ChooseChatActivity.Companion.startActivity(main, share); // SharePopupWindow's chat entry
        Activity choose = Harness.followStarted(main);
        choose.findViewById(R.id.layout_create_chat).performClick();
        Activity friends = Harness.followStarted(choose);
        String nameB = b.get("uname").getAsString();
        until(() -> Harness.texts(friends).contains(nameB));
        RecyclerView list = friends.findViewById(R.id.rv_friend_list);
        list.getChildAt(0).findViewById(R.id.layout_chat).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
        Message sent = got.poll(10, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertTrue(sent.getBody().contains("校友会活动"));
        assertTrue(friends.isFinishing() && choose.isFinishing());
        phoneB.disconnect();
    }
    @Test
    public void systemNoticesListWhatIsRecordedAndOfficialMessagesOpen() {
        String mobileB = Harness.newMobile();
        Harness.ensureUser(mobileB);
        String mobileA = Harness.newMobile();
        MainActivity main = Harness.login(mobileA);
        String tokenB = Harness.post("/api/signup/Login", "mobile", mobileB, "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
        Harness.post("/api/user/Follow", "access_token", tokenB, "fid", user(mobileA).get("uid").getAsString(),
                "action", "1");
        // no caller opens these: the public-API jump for system notices opens the one, the other is started plainly
        JumpUtils.toActivityByAID(main, Constant.PUBLIC_API_TYPE_SYSTEM_NOTICE, "0", false);
        Activity notices = Harness.followStarted(main);
        assertTrue(notices instanceof SystemNoticeActivity);
        String nameB = user(mobileB).get("uname").getAsString();
        until(() -> Harness.texts(notices).stream().anyMatch(t -> t.contains(nameB)));
        Activity official = Robolectric.buildActivity(OfficialMsgActivity.class).setup().get();
        Harness.idle();
        assertEquals(0, ((RecyclerArrayAdapter) ((EasyRecyclerView) official.findViewById(R.id.recycler_view)).getAdapter()).getAllData().size());
    }
}
