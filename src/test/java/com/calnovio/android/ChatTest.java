/*
 * Robolectric tests drive the app's chat, session-list, share, interaction and push screens end to
 * end, against the Harness HTTP server and, in the chat tests, an XMPP server started by
 * chatServer(). Each test signs up users through the HTTP API and logs one of them into the app
 * with Harness.login. Where a second user must send or receive, that user is played by a plain
 * Smack client logged in with the uid and password from the server's stored user record. Messages
 * the app sends are captured on BlockingQueues fed by Smack listeners, and incoming messages are
 * sent from that client. Helpers reach each screen by tapping views and following started
 * activities, find list rows by their visible text, and poll with until() while Harness.idle runs.
 * Results are checked in the app's hg_chat content provider, the server's stored records,
 * preferences and started intents.
 */
package com.calnovio.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.view.MotionEvent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.db.HGDBConfig;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.view.audioRecorder.AudioManager;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertArrayEquals;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.widget.GridView;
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
import com.calnovio.android.activity.discovery.GroupNoticeActivity;
import com.calnovio.android.activity.WebViewShareActivity;
import com.calnovio.android.fragment.event.EventFragment;
import com.calnovio.android.fragment.message.MessageFragment;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.push.MyReceiver;
import com.calnovio.android.service.IMService;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.solririx.common.library.util.SharedPreferencesUtil;

import org.jivesoftware.smack.ConnectionConfiguration;
import org.jivesoftware.smack.ConnectionCreationListener;
import org.jivesoftware.smack.XMPPConnection;
import org.jivesoftware.smack.XMPPConnectionRegistry;
import org.jivesoftware.smack.chat.ChatManager;
import org.jivesoftware.smack.packet.Message;
import org.jivesoftware.smack.tcp.XMPPTCPConnection;
import org.jivesoftware.smack.tcp.XMPPTCPConnectionConfiguration;
import org.jivesoftware.smackx.muc.MultiUserChat;
import org.jivesoftware.smackx.muc.MultiUserChatManager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import android.widget.TextView;

import java.util.UUID;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import stubserver.Xmpp;

/** Chat over the XMPP server (prosody), the session list, sharing, messages, push. */
@RunWith(RobolectricTestRunner.class)
public class ChatTest {

    /** The stand-in and the chat server beside it, as the start command brings them up. */
    private static void chatServer() {
        // Harness.server() is called before the XMPP server starts, and its return value is not
        // used here.
        Harness.server();
        Xmpp.start(BaseAppRequest.HOST);
    }

    /**
     * Scans the server's stored users for the first record whose "mobile" equals the argument. A
     * record without a "mobile" field makes get(...) return null and the call fail. No match
     * throws IllegalArgumentException carrying the mobile, so callers must have created the user
     * first through ensureUser or token().
     */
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
        // The username is the stored uid and the password the stored password. Host and service
        // name are both HOST, on port 5222. The resource is IMService.RESOURCE, and the conflict
        // check in chatSendsAndReceivesOverXmppAndListsTheSession relies on device(a) using that
        // same resource. With SecurityMode.required the connection fails unless TLS is negotiated.
        XMPPTCPConnection c = new XMPPTCPConnection(XMPPTCPConnectionConfiguration.builder()
                .setUsernameAndPassword(u.get("uid").getAsString(), u.get("password").getAsString())
                .setHost(BaseAppRequest.HOST).setServiceName(BaseAppRequest.HOST).setPort(5222)
                .setResource(IMService.RESOURCE).setSecurityMode(ConnectionConfiguration.SecurityMode.required)
                .build());
        // Smack needs connect() before login(). The connection is returned logged in, and the
        // caller owns it and disconnects it at the end of the test.
        c.connect();
        c.login();
        return c;
    }

    /** Logs the user in at the stand-in's API, as the user's other phone would; answers the token. */
    private static String token(String mobile) {
        // ensureUser runs first so the Login call has an account to check. The request uses prefix
        // 86 and Harness.PASSWORD. A response without a "data" object makes getAsJsonObject return
        // null and the chained call throw. Each call logs in again and returns that login's token.
        Harness.ensureUser(mobile);
        return Harness.post("/api/signup/Login", "mobile", mobile, "mobile_prefix", "86",
                "password", Harness.PASSWORD).getAsJsonObject("data").get("access_token").getAsString();
    }

    /** Logs in a user whose returnee certification the operator passed (the chat entries ask for it). */
    private static MainActivity certifiedLogin(String mobile) {
        Harness.ensureUser(mobile);
        // The certification is approved by uid on the server before the app logs in.
        Harness.server().approveCert(user(mobile).get("uid").getAsString());
        MainActivity main = Harness.login(mobile);
        // Harness.idle after the tap lets the Mine tab's work run before the activity is handed
        // back.
        main.findViewById(R.id.tab_mine).performClick(); // the Mine tab reads the certification state
        Harness.idle();
        return main;
    }

    /** 我的 tab → 粉丝 → the fan's row → the fan's profile → 私信: answers the chat. */
    private static Activity chatWithFan(MainActivity main, String fanName) {
        // Each tap is followed by Harness.idle, and each followStarted takes the activity started
        // by the screen before it. The fan's row exists only if that user followed the login user
        // through /api/user/Follow beforehand. Otherwise row() returns null and the click throws.
        main.findViewById(R.id.tab_mine).performClick();
        Harness.idle();
        main.findViewById(R.id.mine_layout_fans).performClick();
        Harness.idle();
        Activity fans = Harness.followStarted(main);
        row(fans.findViewById(R.id.recyclerview), fanName).performClick();
        Activity profile = Harness.followStarted(fans);
        profile.findViewById(R.id.btn_user_hi).performClick();
        Harness.idle();
        return Harness.followStarted(profile);
    }

    /** 发现 tab → 群组 → the group's row → its page's 进入群聊: answers the chat. */
    private static Activity groupChat(MainActivity main, String name) {
        // The group must be listed under its name. The chat is whatever the group page's
        // tv_join_group starts.
        main.findViewById(R.id.tab_discovery).performClick();
        Harness.idle();
        main.findViewById(R.id.layout_group).performClick();
        Harness.idle();
        Activity groups = Harness.followStarted(main);
        row(groups.findViewById(R.id.recyclerview), name).performClick();
        Activity page = Harness.followStarted(groups);
        page.findViewById(R.id.tv_join_group).performClick();
        Harness.idle();
        return Harness.followStarted(page);
    }

    /** Taps the 消息 tab; answers its list. */
    private static RecyclerView messageTab(MainActivity main) {
        // After the tab tap, the fragment manager is searched for the MessageFragment. Its
        // EasyRecyclerView is unwrapped to the inner RecyclerView so that row() can scroll it and
        // read its children. Having no such fragment throws IllegalStateException.
        main.findViewById(R.id.tab_message).performClick();
        Harness.idle();
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MessageFragment) {
                return ((EasyRecyclerView) f.getView().findViewById(R.id.recycler_view)).getRecyclerView();
            }
        }
        throw new IllegalStateException("no 消息 tab");
    }

    /** The row of the list that shows the text, scrolled to as a user would; or null. */
    private static View row(RecyclerView list, String text) {
        // The large negative scroll puts the list at its top from wherever a previous search left
        // it. Each pass checks the laid-out children, then scrolls down by half the list's height.
        // With a 1000 px list, steps are 500 px, so a row cut off at the bottom edge is seen whole
        // on the next pass. The search returns null once the list can no longer scroll down. The
        // result is the direct child of the list, the whole row.
        list.scrollBy(0, -100000);
        while (true) {
            for (int i = 0; i < list.getChildCount(); i++) {
                if (shows(list.getChildAt(i), text)) {
                    return list.getChildAt(i);
                }
            }
            if (!list.canScrollVertically(1)) {
                return null;
            }
            list.scrollBy(0, list.getHeight() / 2);
        }
    }

    /**
     * Depth-first search for a TextView whose own visibility is VISIBLE and whose text contains
     * the given text. The match is a substring match, so "收到" matches any row whose text includes
     * it.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE
                && ((TextView) view).getText().toString().contains(text)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** The unread count a row shows ("" when hidden). */
    private static String count(View row) {
        // The row must contain tv_un_read_count, or the call throws. Both INVISIBLE and GONE count
        // as hidden and give "", which is what callers compare against once messages are read.
        TextView count = row.findViewById(R.id.tv_un_read_count);
        return count.getVisibility() == View.VISIBLE ? count.getText().toString() : "";
    }

    /**
     * Checks the condition before each Harness.idle, with at most 100 rounds. If the condition
     * holds after the third idle, the loop stops at i = 3. The final assertTrue evaluates the
     * condition again, so a condition that never becomes true fails the test there.
     */
    private static void until(BooleanSupplier done) {
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Harness.idle();
        }
        assertTrue(done.getAsBoolean());
    }

    /**
     * Builds a chat body in the shape the app parses. It has type hg_text, ts in whole seconds (12
     * 345 ms gives 12), and a random UUID id so no two messages share an id. It also has fromSys
     * 0, version 1, userInfo with the sender's uid, uname and an empty headImg, and the text under
     * "body".
     */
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

    /**
     * Fixed bytes decoded once at class load. They are written as the picked picture's file and
     * compared byte for byte with what the store serves back.
     */
    private static final byte[] PNG = android.util.Base64.decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8BQDwAEhQGAhKmMIQAAAABJRU5ErkJggg==",
            android.util.Base64.DEFAULT);

    /** The hg_chat rows of one chat of the login user: chat_action_type, message_state, message_content. */
    private static List<String[]> chatRows(String loginUid, String chatUid) {
        // The selection matches both the login user and the other side of the chat, with a null
        // projection and no sort order. Each row becomes an array of action type, message state
        // and content, in that order. A null cursor gives an empty list. A column missing from the
        // table makes getColumnIndex return -1 and getString throw.
        List<String[]> rows = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver().query(HGDBConfig.ChatTable.CHAT_URI, null,
                HGDBConfig.ChatTable.LOGIN_USER_ID + " = ? AND " + HGDBConfig.ChatTable.CHAT_USER_ID + " = ?",
                new String[]{loginUid, chatUid}, null)) {
            while (c != null && c.moveToNext()) {
                rows.add(new String[]{c.getString(c.getColumnIndex(HGDBConfig.ChatTable.CHAT_ACTION_TYPE)),
                        c.getString(c.getColumnIndex(HGDBConfig.ChatTable.MESSAGE_STATE)),
                        c.getString(c.getColumnIndex(HGDBConfig.ChatTable.MESSAGE_CONTENT))});
            }
        }
        return rows;
    }

    /**
     * The action type must match. A null state or null content matches any value, so hasRow(uidA,
     * uidB, "2", null, voiceUrl) accepts a row with action type 2 and that content in any state.
     */
    private static boolean hasRow(String loginUid, String chatUid, String action, String state, String content) {
        return chatRows(loginUid, chatUid).stream().anyMatch(r -> action.equals(r[0])
                && (state == null || state.equals(r[1])) && (content == null || content.equals(r[2])));
    }

    /**
     * Reads the whole response in 4096-byte chunks, stopping when read returns -1. The returned
     * bytes are compared with what was sent.
     */
    private static byte[] fetch(String url) throws Exception {
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try (InputStream in = new URL(url).openStream()) {
            byte[] buf = new byte[4096];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return out.toByteArray();
    }

    /** The other user's phone puts a file on the store, as its OSS SDK would (path style /bucket/key). */
    private static String upload(String key, byte[] bytes) throws Exception {
        // PUTs the bytes under /static/ and asserts HTTP 200. The returned address drops the
        // /static/ segment: key chat/audio/x.mp3 is written to
        // URL_BASE_SERVER/static/chat/audio/x.mp3, and URL_BASE_SERVER/chat/audio/x.mp3 is
        // returned.
        HttpURLConnection c = (HttpURLConnection) new URL(BaseAppRequest.URL_BASE_SERVER + "/static/" + key).openConnection();
        c.setRequestMethod("PUT");
        c.setDoOutput(true);
        c.getOutputStream().write(bytes);
        assertEquals(200, c.getResponseCode());
        return BaseAppRequest.URL_BASE_SERVER + "/" + key;
    }

    /**
     * The message body must be a JSON object, or getAsJsonObject throws.
     */
    private static JsonObject parse(Message m) {
        return new JsonParser().parse(m.getBody()).getAsJsonObject();
    }

    /** A message body of the given type from a user, as the app's ChatBodyBuilder writes it. */
    private static JsonObject body(JsonObject from, String type) {
        // Starts from textBody with empty text, so the result keeps a fresh id, ts and userInfo.
        // It then swaps the type and removes "body", leaving callers to add the fields that type
        // needs, such as url and duration, or aid, oid and share_title.
        JsonObject body = new JsonParser().parse(textBody(from, "")).getAsJsonObject();
        body.addProperty("type", type);
        body.remove("body");
        return body;
    }

    @Test
    public void chatSendsPictureAndVoiceThroughTheStoreAndReceivesVoiceAndShareCard() throws Exception {
        chatServer();
        String mobileB = Harness.newMobile();
        // token() creates B and logs B in over the API. Only the token is needed, for the Follow
        // call below.
        String tokenB = token(mobileB);
        JsonObject b = user(mobileB);
        String uidB = b.get("uid").getAsString();
        MainActivity main = certifiedLogin(Harness.newMobile());
        // A's uid is taken as the app sees it after login, so it matches the LOGIN_USER_ID in the
        // chat table.
        String uidA = AccountManager.newInstance().getLoginUid();
        Harness.post("/api/user/Follow", "access_token", tokenB, "fid", uidA, "action", "1"); // B is A's fan
        XMPPTCPConnection phoneB = device(b);
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        // The listener is added to every chat the client creates or receives, so each message the
        // app sends to B lands in got, whichever chat object Smack picks.
        ChatManager.getInstanceFor(phoneB).addChatListener((chat, local) -> chat.addMessageListener((c, m) -> got.add(m)));
        until(Harness.imService()::isLogin); // the start joined chat
        // The chat is opened only after the app's XMPP login, so the sends below go over a
        // logged-in connection.
        Activity chat = chatWithFan(main, b.get("uname").getAsString());
        assertTrue(chat instanceof ChatActivity);

        // a picture: picked, put on the store, its address sent; stored as sent (101) with the local path
        chat.findViewById(R.id.btn_select_image).performClick();
        Activity picker = Harness.followStarted(chat);
        // nanoTime keeps the file name unique across runs in the same cache directory.
        File picture = new File(picker.getCacheDir(), "p" + System.nanoTime() + ".png");
        Files.write(picture.toPath(), PNG);
        // The photo is put straight into PhotoSelect's selected list, which commit reads. The
        // third argument is a time in seconds.
        PhotoSelect.getSelectedPhotoList().add(new PhotoModel(picture.getPath(), picture.getName(), System.currentTimeMillis() / 1000));
        picker.findViewById(R.id.commit).performClick();
        Harness.idle();
        // A null result means nothing reached B within 20 s.
        Message sent = got.poll(20, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertEquals("hg_image", parse(sent).get("type").getAsString());
        // Downloading the sent url and comparing it with PNG shows that the store holds the same
        // bytes the app picked.
        assertArrayEquals(PNG, fetch(parse(sent).get("url").getAsString()));
        // The stored content is the local file path, not the store url.
        until(() -> hasRow(uidA, uidB, "1", "101", picture.getPath()));

        // a voice note: held, recorded (the test writes what the microphone would), released after 2 s
        chat.findViewById(R.id.iv_voice_keyboard).performClick();
        View recorder = chat.findViewById(R.id.btn_audio_recorder);
        // The arguments are downTime 0, eventTime 0, ACTION_DOWN at point (1, 1), and meta state
        // 0.
        recorder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        byte[] voice = "ID3 voice".getBytes(StandardCharsets.UTF_8);
        // The file path is read after ACTION_DOWN, so the recorder must have chosen its file by
        // then. The bytes written are the ones compared after upload.
        Files.write(AudioManager.getInstance().getCurFilePath().toPath(), voice);
        // Advancing the main looper clock by 2 s before release is what makes the sent duration
        // "2".
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(2));
        recorder.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
        // One more second after the release lets delayed work on the main looper run before the
        // send is awaited.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(1));
        Harness.idle();
        sent = got.poll(20, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertEquals("hg_audio", parse(sent).get("type").getAsString());
        assertEquals("2", parse(sent).get("duration").getAsString());
        assertArrayEquals(voice, fetch(parse(sent).get("url").getAsString()));

        // B's voice note: stored with its address on the store (on the backend's host, which
        // ChatUtil.isNetPath counts as no download)
        JsonObject audio = body(b, "hg_audio");
        // The random UUID in the key keeps uploads from different runs apart.
        String voiceUrl = upload("chat/audio/" + UUID.randomUUID() + ".mp3", voice);
        audio.addProperty("url", voiceUrl);
        audio.addProperty("duration", "3");
        // One chat to A's JID is reused for both the voice note and the share card.
        org.jivesoftware.smack.chat.Chat toA = ChatManager.getInstanceFor(phoneB).createChat(uidA + "@" + BaseAppRequest.HOST);
        toA.sendMessage(audio.toString());
        // Incoming messages are stored with action type 2, and here the content must be the store
        // url as sent.
        until(() -> hasRow(uidA, uidB, "2", null, voiceUrl));

        // B's share card: shown in the chat; a tap opens what it shares
        JsonObject card = body(b, "hg_group_share");
        // With aid 3 and oid 1, a tap on this card is asserted below to open EventDetailActivity.
        card.addProperty("aid", "3");
        card.addProperty("oid", "1");
        card.addProperty("share_title", "校友会活动");
        card.addProperty("body", "校友会活动");
        toA.sendMessage(card.toString());
        until(() -> Harness.texts(chat).contains("校友会活动"));
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Every laid-out row with a layout_share view gets a click. Only the card row has one, so
        // exactly the card's target is started.
        for (int i = 0; i < list.getChildCount(); i++) {
            View share = list.getChildAt(i).findViewById(R.id.layout_share);
            if (share != null) {
                share.performClick();
            }
        }
        assertEquals(EventDetailActivity.class.getName(), shadowOf(chat).getNextStartedActivity().getComponent().getClassName());
        phoneB.disconnect();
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
        XMPPTCPConnection phoneB = device(b);
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        ChatManager.getInstanceFor(phoneB).addChatListener((chat, local) -> chat.addMessageListener((c, m) -> got.add(m)));

        // B writes first: the start joined chat, so it shows in the 消息 tab, with its count, no chat opened
        RecyclerView tab = messageTab(main);
        // Waiting for the app's XMPP login before B sends keeps B's first message from arriving
        // while the app is offline.
        until(Harness.imService()::isLogin);
        ChatManager.getInstanceFor(phoneB).createChat(a.get("uid").getAsString() + "@" + BaseAppRequest.HOST)
                .sendMessage(textBody(b, "在吗"));
        until(() -> row(tab, "在吗") != null);
        // One unread message shows a count of "1" on the session row.
        assertEquals("1", count(row(tab, "在吗")));
        row(tab, "在吗").performClick();
        Activity chat = Harness.followStarted(main);
        assertTrue(chat instanceof ChatActivity);

        EditText input = chat.findViewById(R.id.et_text);
        input.setText("你好");
        chat.findViewById(R.id.btn_send_message).performClick();
        Harness.idle();
        Message sent = got.poll(10, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertTrue(sent.getBody().contains("你好"));
        // A successful send clears the input field.
        assertEquals("", input.getText().toString());

        // keyword filter: refused text stays in the field and is not sent
        input.setText("要发票吗");
        chat.findViewById(R.id.btn_send_message).performClick();
        Harness.idle();
        assertEquals("要发票吗", input.getText().toString());
        // The earlier message was already polled, so any message within 1 s would be the refused
        // text.
        assertNull(got.poll(1, TimeUnit.SECONDS));

        // the reply reaches the app through the server, is stored and shown in the chat and the list
        ChatManager.getInstanceFor(phoneB).createChat(a.get("uid").getAsString() + "@" + BaseAppRequest.HOST)
                .sendMessage(textBody(b, "收到"));
        until(() -> Harness.texts(chat).contains("收到"));
        // Finishing the chat returns to the tab, whose session row must now show the reply.
        chat.finish();
        until(() -> row(tab, "收到") != null);
        // tv_delete inside the session row removes that session, and the loop waits until no row
        // shows the reply.
        row(tab, "收到").findViewById(R.id.tv_delete).performClick();
        until(() -> row(tab, "收到") == null);

        // the same account logged in elsewhere: the app is logged out
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        XMPPTCPConnection elsewhere = device(a);
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent out = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(LoginAndRegisterActivity.class.getName(), out.getComponent().getClassName());
        // The login screen is started with the "conflict" extra, and the stored access token is
        // cleared.
        assertTrue(out.getBooleanExtra("conflict", false));
        assertEquals("", SharedPreferencesUtil.getStringByKey(main, "access_token", ""));
        elsewhere.disconnect();
        phoneB.disconnect();
    }

    @Test
    public void textSentAfterTheChatConnectionIsLostIsStoredAsASendError() throws Exception {
        chatServer();
        // A list that tolerates additions from another thread while the test thread later iterates
        // it.
        List<XMPPConnection> made = new CopyOnWriteArrayList<>(); // the app's chat connection, as it connects
        ConnectionCreationListener listener = made::add;
        // The listener is registered before the app logs in and removed once isLogin holds, so the
        // list records the connections created while the app connected.
        XMPPConnectionRegistry.addConnectionCreationListener(listener);
        String mobileB = Harness.newMobile();
        String tokenB = token(mobileB);
        JsonObject b = user(mobileB);
        MainActivity main = certifiedLogin(Harness.newMobile());
        String uidA = AccountManager.newInstance().getLoginUid();
        Harness.post("/api/user/Follow", "access_token", tokenB, "fid", uidA, "action", "1"); // B is A's fan
        until(Harness.imService()::isLogin);
        XMPPConnectionRegistry.removeConnectionCreationListener(listener);
        Activity chat = chatWithFan(main, b.get("uname").getAsString());

        // instantShutdown drops each recorded connection without a clean close, and the send that
        // follows then has no live connection.
        for (XMPPConnection c : made) {
            ((XMPPTCPConnection) c).instantShutdown(); // the phone's network drops
        }
        ((EditText) chat.findViewById(R.id.et_text)).setText("你好");
        chat.findViewById(R.id.btn_send_message).performClick();
        Harness.idle();
        // State 102 is asserted here, not 101.
        assertTrue(hasRow(uidA, b.get("uid").getAsString(), "1", "102", "你好")); // not stored as sent (101)
    }

    @Test
    public void deletingTheLastMessageShowsTheOneBeforeItInTheSession() throws Exception {
        chatServer();
        String mobileB = Harness.newMobile();
        Harness.ensureUser(mobileB);
        JsonObject b = user(mobileB);
        MainActivity main = Harness.login(Harness.newMobile());
        XMPPTCPConnection phoneB = device(b);
        RecyclerView tab = messageTab(main);
        until(Harness.imService()::isLogin);
        org.jivesoftware.smack.chat.Chat toA = ChatManager.getInstanceFor(phoneB)
                .createChat(AccountManager.newInstance().getLoginUid() + "@" + BaseAppRequest.HOST);
        // The two messages are sent in order, so "收到" is the session's last message when the chat
        // opens.
        toA.sendMessage(textBody(b, "在吗"));
        toA.sendMessage(textBody(b, "收到"));
        until(() -> row(tab, "收到") != null);
        row(tab, "收到").performClick();
        Activity chat = Harness.followStarted(main);
        RecyclerView list = chat.findViewById(R.id.recyclerView);
        // Waits until the message row is laid out in the chat's own list before the long press.
        until(() -> row(list, "收到") != null);

        // a long press on the last message, then 删除: the session shows the message before it
        row(list, "收到").findViewById(R.id.tv_text_msg_receiver_content).performLongClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, 1, 1);
        // After the delete the chat is finished so the session row can be read again on the tab.
        Harness.idle();
        chat.finish();
        until(() -> row(tab, "在吗") != null);
        // No row shows the deleted message, so the session shows only the message before it.
        assertNull(row(tab, "收到"));
        phoneB.disconnect();
    }

    @Test
    public void groupMessageReachesTheRoomAndARoomNotJoinedGetsNothing() throws Exception {
        chatServer();
        String mobileB = Harness.newMobile();
        Harness.ensureUser(mobileB);
        XMPPTCPConnection phoneB = device(user(mobileB));
        String mobileA = Harness.newMobile();
        // A's group, made before this phone logs in (the start joins the rooms of A's groups)
        String gid = Harness.post("/api/group/Add", "access_token", token(mobileA), "name", "校友群").get("data").getAsString();
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        MultiUserChatManager rooms = MultiUserChatManager.getInstanceFor(phoneB);
        // B joins both the real room and a room named not-joined-<gid>, using B's uid as nickname.
        // Bodiless room messages are skipped, and any message from either room lands in got.
        for (String room : new String[]{gid, "not-joined-" + gid}) {
            MultiUserChat muc = rooms.getMultiUserChat(room + "@conference." + BaseAppRequest.HOST);
            muc.join(user(mobileB).get("uid").getAsString());
            muc.addMessageListener(m -> {
                if (m.getBody() != null) {
                    got.add(m);
                }
            });
        }
        MainActivity main = certifiedLogin(mobileA);
        IMService.IMBinder binder = Harness.imService();
        // createGroupChat returning non-null is the signal that the app's connection has A's room
        // ready.
        until(() -> binder.createGroupChat(gid) != null); // the start joined A's rooms

        Activity chat = groupChat(main, "校友群");
        assertTrue(chat instanceof ChatActivity);
        ((EditText) chat.findViewById(R.id.et_text)).setText("大家好");
        chat.findViewById(R.id.btn_send_message).performClick();
        Harness.idle();
        Message sent = got.poll(10, TimeUnit.SECONDS);
        assertNotNull(sent);
        // The sender JID starting with gid@ shows the message came through A's room.
        assertTrue(sent.getFrom().startsWith(gid + "@"));
        assertTrue(sent.getBody().contains("大家好"));

        chat.finish();
        // started directly: no tap leads to the chat of a room the app has not joined (a group's
        // page opens its chat for members only, and the chat joins a member's rooms itself)
        ChatActivity.startChatActivity(main, "not-joined-" + gid, "别的群", "", 103);
        Activity other = Harness.followStarted(main);
        ((EditText) other.findViewById(R.id.et_text)).setText("有人吗");
        other.findViewById(R.id.btn_send_message).performClick();
        Harness.idle();
        // Since both rooms feed got, no message within 2 s means the send reached neither room.
        assertNull(got.poll(2, TimeUnit.SECONDS));
        phoneB.disconnect();
    }

    @Test
    public void chatSettingsPinBackgroundAndBlock() {
        chatServer();
        String mobileB = Harness.newMobile();
        String tokenB = token(mobileB);
        String uidB = user(mobileB).get("uid").getAsString();
        String mobileA = Harness.newMobile();
        MainActivity main = certifiedLogin(mobileA);
        Harness.post("/api/user/Follow", "access_token", tokenB, "fid", user(mobileA).get("uid").getAsString(), "action", "1");
        Activity chat = chatWithFan(main, user(mobileB).get("uname").getAsString());
        Menu menu = ((Toolbar) chat.findViewById(R.id.toolbar)).getMenu(); // the chat's 聊天设置
        // The first toolbar menu item is invoked directly, without opening the overflow.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Activity settings = Harness.followStarted(chat);
        assertTrue(settings instanceof ChatSettingActivity);

        ((CompoundButton) settings.findViewById(R.id.sw_chat_setting_topping)).setChecked(true);
        // Checking the switch stores uidB under chat_setting_topping2 followed by uidB.
        assertEquals(uidB, SharedPreferencesUtil.getStringByKey(settings, "chat_setting_topping2" + uidB, ""));
        settings.findViewById(R.id.rl_chat_bg).performClick();
        Activity bg = Harness.followStarted(settings);
        assertTrue(bg instanceof ChatBgActivity);
        // The background picker must list at least two backgrounds.
        assertTrue(((EasyRecyclerView) bg.findViewById(R.id.chat_recycler_view)).getAdapter().getItemCount() >= 2);

        settings.findViewById(R.id.rl_chat_block).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
        // After confirming, uidB is in the key_black_list1 preference and the settings screen is
        // finishing.
        assertTrue(SharedPreferencesUtil.getStringByKey(settings, "key_black_list1", "").contains(uidB));
        assertTrue(settings.isFinishing());

    }

    @Test
    public void interactionsEntryCountsAndListsTheLikeCommentAndFollowRecorded() {
        String mobileB = Harness.newMobile();
        String tokenB = token(mobileB);
        String mobileA = Harness.newMobile();
        // A's post, made on A's other phone before this one logs in
        String post = Harness.post("/api/circle/add", "access_token", token(mobileA),
                "content", "毕业十年").getAsJsonObject("data").get("circle_id").getAsString();
        MainActivity main = Harness.login(mobileA);
        String uidA = user(mobileA).get("uid").getAsString();
        String uidB = user(mobileB).get("uid").getAsString();
        String nameB = user(mobileB).get("uname").getAsString();
        // B likes and comments A's post and follows A
        Harness.post("/api/public/Digg", "access_token", tokenB, "aid", "2", "oid", post, "action", "1");
        Harness.post("/api/public/CommentNew", "access_token", tokenB, "aid", "2", "oid", post, "content", "好久不见");
        Harness.post("/api/user/Follow", "access_token", tokenB, "fid", uidA, "action", "1");

        RecyclerView tab = messageTab(main);
        // Three recorded interactions give a count of "3": one like, one comment and one follow.
        until(() -> "3".equals(count(row(tab, "互动消息"))));
        row(tab, "互动消息").performClick();
        Activity list = Harness.followStarted(main);
        assertTrue(list instanceof InteractiveMsgActivity);
        for (String did : new String[]{"赞了你", "评论了你 好久不见", "关注了你"}) {
            // Each line is expected verbatim as B's name, a space, then the action text.
            assertTrue(did, Harness.texts(list).contains(nameB + " " + did));
        }

        // follow back from the row: B is told of the follow, the button turns to 已关注
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        TextView follow = row(rows, "关注了你").findViewById(R.id.btn_interactive_fl);
        // Before the tap, the follow-back button reads 关注.
        assertEquals("关注", follow.getText().toString());
        follow.performClick();
        Harness.idle();
        assertEquals("已关注", ((TextView) row(rows, "关注了你").findViewById(R.id.btn_interactive_fl)).getText().toString());
        // The follow back is recorded on the server as a message to B from A with action "follow".
        assertTrue(messagesTo(uidB).stream().anyMatch(m -> uidA.equals(m.get("from").getAsString())
                && "follow".equals(m.get("action").getAsString())));

        // delete: the row leaves the list and the stand-in
        row(rows, "关注了你").findViewById(R.id.tv_msg_delete).performClick();
        Harness.idle();
        assertNull(row(rows, "关注了你"));
        // After the delete, the server keeps no follow message for A.
        assertTrue(messagesTo(uidA).stream().noneMatch(m -> "follow".equals(m.get("action").getAsString())));

        // back on the tab: what was read is counted no more
        list.finish();
        main.findViewById(R.id.tab_home).performClick();
        RecyclerView again = messageTab(main);
        until(() -> "".equals(count(row(again, "互动消息"))));
    }

    /**
     * Filters the server's stored messages to those whose "uid" field equals the argument.
     */
    private static List<JsonObject> messagesTo(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement m : Harness.server().stored("messages")) {
            if (uid.equals(m.getAsJsonObject().get("uid").getAsString())) {
                out.add(m.getAsJsonObject());
            }
        }
        return out;
    }

    /** An organiser's event 校友会活动 in the city the 活动 tab shows (Shenzhen), posted from the organiser's phone. */
    private static void postEvent() {
        // Times are in seconds from now. cftime is 86 400 s ahead (24 h), the start 90 000 s (25
        // h), and the end 97 200 s (27 h, two hours after the start). Each call posts from a newly
        // created user.
        long now = System.currentTimeMillis() / 1000;
        Harness.post("/api/event/add", "access_token", token(Harness.newMobile()), "title", "校友会活动",
                "content", "一起来", "province", "440000", "city", "440300", "district", "0", "type", "1",
                "address", "南山区", "stime", String.valueOf(now + 90000), "etime", String.valueOf(now + 97200),
                "cftime", String.valueOf(now + 86400), "price_data", "[]");
    }

    /**
     * 活动 tab → the event's row → its page's menu → the share sheet's 海归粉 entry
     * (SharePopupWindow); answers ChooseChatActivity.
     */
    private static Activity share(MainActivity main) {
        // events ends up as the view of the last EventFragment among the fragments. If none is
        // found, the next line throws.
        main.findViewById(R.id.tab_event).performClick();
        Harness.idle();
        View events = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            events = f instanceof EventFragment ? f.getView() : events;
        }
        row(events.findViewById(R.id.recyclerview), "校友会活动").performClick();
        Activity event = Harness.followStarted(main);
        Menu menu = ((Toolbar) event.findViewById(R.id.toolbar)).getMenu();
        // The event page's first toolbar item opens the share sheet, which is read from the latest
        // popup window.
        menu.performIdentifierAction(menu.getItem(0).getItemId(), 0);
        Harness.idle();
        GridView sheet = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
                .findViewById(R.id.share_gridview);
        sheet.performItemClick(null, 4, 4); // 海归粉, after WeChat, Moments, QQ and 海归圈
        Harness.idle();
        Activity choose = Harness.followStarted(event);
        assertTrue(choose instanceof ChooseChatActivity);
        return choose;
    }

    /**
     * Presses the positive button of the latest AlertDialog, then calls Harness.idle. Callers use
     * it after choosing a share target.
     */
    private static void confirm() {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        Harness.idle();
    }

    @Test
    public void shareCardGoesToAFriendAndToAGroupChosenInTheShareFlow() throws Exception {
        chatServer();
        postEvent();
        String mobileB = Harness.newMobile();
        String tokenB = token(mobileB);
        JsonObject b = user(mobileB);
        String mobileA = Harness.newMobile();
        String tokenA = token(mobileA);
        // A and B follow each other (friends); A's group is made before this phone logs in
        Harness.post("/api/user/Follow", "access_token", tokenA, "fid", b.get("uid").getAsString(), "action", "1");
        Harness.post("/api/user/Follow", "access_token", tokenB, "fid", user(mobileA).get("uid").getAsString(),
                "action", "1");
        String gid = Harness.post("/api/group/Add", "access_token", tokenA, "name", "分享群").get("data").getAsString();
        XMPPTCPConnection phoneB = device(b);
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        ChatManager.getInstanceFor(phoneB).addChatListener((chat, local) -> chat.addMessageListener((c, m) -> got.add(m)));
        BlockingQueue<Message> room = new LinkedBlockingQueue<>();
        MultiUserChat muc = MultiUserChatManager.getInstanceFor(phoneB).getMultiUserChat(gid + "@conference." + BaseAppRequest.HOST);
        muc.join(b.get("uid").getAsString());
        // Only messages with a body go to room, so they can be told apart from the one-to-one
        // messages in got.
        muc.addMessageListener(m -> {
            if (m.getBody() != null) {
                room.add(m);
            }
        });
        MainActivity main = Harness.login(mobileA);
        String uidA = AccountManager.newInstance().getLoginUid();
        IMService.IMBinder binder = Harness.imService();
        until(() -> binder.createGroupChat(gid) != null); // the start joined chat and A's rooms

        // to the friend
        Activity choose = share(main);
        choose.findViewById(R.id.layout_create_chat).performClick();
        Activity friends = Harness.followStarted(choose);
        String nameB = b.get("uname").getAsString();
        until(() -> Harness.texts(friends).contains(nameB));
        ((RecyclerView) friends.findViewById(R.id.rv_friend_list)).getChildAt(0).findViewById(R.id.layout_chat).performClick();
        confirm();
        Message sent = got.poll(10, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertTrue(sent.getBody().contains("校友会活动"));
        // Sending a share finishes both the friends screen and the chooser.
        assertTrue(friends.isFinishing() && choose.isFinishing());

        // to the group: the friends screen's 我的群组, A's only group
        Activity choose2 = share(main);
        choose2.findViewById(R.id.layout_create_chat).performClick();
        Activity friends2 = Harness.followStarted(choose2);
        friends2.findViewById(R.id.layout_my_group).performClick();
        Activity groups = Harness.followStarted(friends2);
        until(() -> Harness.texts(groups).contains("分享群"));
        ((RecyclerView) groups.findViewById(R.id.rv_my_group)).getChildAt(0).findViewById(R.id.layout_group).performClick();
        confirm();
        sent = room.poll(10, TimeUnit.SECONDS);
        assertNotNull(sent);
        assertTrue(sent.getFrom().startsWith(gid + "@"));
        assertEquals("校友会活动", parse(sent).get("share_title").getAsString());
        // The share is stored under the group id as the chat user, with action type 1 and state
        // 101.
        assertTrue(hasRow(uidA, gid, "1", "101", null));
        assertTrue(groups.isFinishing());
        phoneB.disconnect();
    }

    @Test
    public void shareToAUserWhoBlockedMeIsRefused() throws Exception {
        chatServer();
        postEvent();
        String mobileB = Harness.newMobile();
        Harness.ensureUser(mobileB);
        JsonObject b = user(mobileB);
        String mobileA = Harness.newMobile();
        MainActivity main = Harness.login(mobileA);
        until(Harness.imService()::isLogin);
        XMPPTCPConnection phoneB = device(b);
        BlockingQueue<Message> got = new LinkedBlockingQueue<>();
        ChatManager.getInstanceFor(phoneB).addChatListener((chat, local) -> chat.addMessageListener((c, m) -> got.add(m)));
        // B wrote to A (a recent session), then blocked A
        ChatManager.getInstanceFor(phoneB).createChat(user(mobileA).get("uid").getAsString() + "@" + BaseAppRequest.HOST)
                .sendMessage(textBody(b, "在吗"));
        // The app must have stored B's message before the block, so that B shows in the chooser's
        // recent sessions.
        until(() -> !chatRows(user(mobileA).get("uid").getAsString(), b.get("uid").getAsString()).isEmpty());
        // B blocks A through the API, with A's uid as bid and action 1.
        Harness.post("/api/user/Black", "access_token", token(mobileB), "bid", user(mobileA).get("uid").getAsString(), "action", "1");

        Activity choose = share(main);
        RecyclerView sessions = choose.findViewById(R.id.rv_chat_list);
        until(() -> sessions.getChildCount() > 0);
        // B is the only recent session, so the first row is B.
        sessions.getChildAt(0).findViewById(R.id.layout_chat).performClick();
        confirm();
        assertEquals("您已经被该用户拉黑", ShadowToast.getTextOfLatestToast());
        assertNull(got.poll(2, TimeUnit.SECONDS));
        // A refused share leaves the chooser open.
        assertTrue(!choose.isFinishing());
        phoneB.disconnect();
    }

    @Test
    public void pushOpenedOpensItsScreenAndReportsBack() {
        Harness.login(Harness.newMobile());
        // The count before the push is taken first, so the new report is found at index before.
        int before = Harness.server().stored("pushOpens").size();
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        // The extra carries jump_id 8, oid "0" and an alert, the fields MyReceiver is given here.
        push.putExtra("cn.jpush.android.EXTRA", "{\"jump_id\":8,\"oid\":\"0\",\"alert\":\"新互动\"}");
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        // onReceive is called directly with the application context, not through a broadcast.
        new MyReceiver().onReceive(RuntimeEnvironment.getApplication(), push);
        Harness.idle();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(InteractiveMsgActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(before + 1, Harness.server().stored("pushOpens").size());
        // The reported record carries the push's jump_id as its aid.
        assertEquals("8", Harness.server().stored("pushOpens").get(before).getAsJsonObject().get("aid").getAsString());
    }


    @Test
    public void officialMyMessagesAndGroupNoticeEntriesCountAndOpenWhatIsRecorded() {
        String mobileB = Harness.newMobile();
        String tokenB = token(mobileB);
        String mobileA = Harness.newMobile();
        // A's group, made on A's other phone before this one logs in
        String gid = Harness.post("/api/group/Add", "access_token", token(mobileA), "name", "校友群").get("data").getAsString();
        MainActivity main = Harness.login(mobileA);
        String nameB = user(mobileB).get("uname").getAsString();
        // B follows A and asks to join A's group
        Harness.post("/api/user/Follow", "access_token", tokenB, "fid", user(mobileA).get("uid").getAsString(), "action", "1");
        Harness.post("/api/group/Join", "access_token", tokenB, "group_id", gid, "reason", "我是校友");

        RecyclerView tab = messageTab(main);
        // Waiting for the group notice count first means the counts checked below have been
        // loaded.
        until(() -> "1".equals(count(row(tab, "群组通知"))));
        assertEquals("3", count(row(tab, "官方消息"))); // the operator's messages, none read yet
        assertEquals("1", count(row(tab, "我的消息")));

        // 官方消息: the operator's messages; one with a link opens it
        row(tab, "官方消息").performClick();
        Activity official = Harness.followStarted(main);
        assertTrue(official instanceof OfficialMsgActivity);
        RecyclerView officialRows = ((EasyRecyclerView) official.findViewById(R.id.recycler_view)).getRecyclerView();
        until(() -> row(officialRows, "暑期校友活动开始报名") != null);
        assertNotNull(row(officialRows, "欢迎加入"));
        row(officialRows, "暑期校友活动开始报名").performClick();
        // Tapping the message that has a link starts WebViewShareActivity from the official
        // screen.
        assertEquals(WebViewShareActivity.class.getName(), shadowOf(official).getNextStartedActivity().getComponent().getClassName());

        // 我的消息: B's follow; 群组通知: B's application
        row(tab, "我的消息").performClick();
        Activity notices = Harness.followStarted(main);
        assertTrue(notices instanceof SystemNoticeActivity);
        until(() -> Harness.texts(notices).stream().anyMatch(t -> t.contains(nameB + " 关注了你")));
        row(tab, "群组通知").performClick();
        Activity groupNotices = Harness.followStarted(main);
        assertTrue(groupNotices instanceof GroupNoticeActivity);
        // The application shows as B's name, then 申请加入, then the group name.
        until(() -> Harness.texts(groupNotices).contains(nameB + " 申请加入 校友群"));

        // back on the tab: what was read is counted no more; the application waits for an answer
        main.findViewById(R.id.tab_home).performClick();
        RecyclerView again = messageTab(main);
        // After the tab is reloaded, read entries show no count, but 群组通知 keeps "1" while the
        // application is unanswered.
        until(() -> "".equals(count(row(again, "官方消息"))));
        assertEquals("", count(row(again, "我的消息")));
        assertEquals("1", count(row(again, "群组通知")));
    }
}
