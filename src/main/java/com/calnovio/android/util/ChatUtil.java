/*
 * Holds shared chat constants and static helpers: session, state, action and message type codes,
 * plus helpers that split and build user JIDs, parse incoming message JSON and build outgoing
 * message bodies. getChatModel picks the old or new JSON format by whether a "version" key is
 * present. It then hands the parsed model to the matching parser from MessageParseFactory.
 * Outgoing bodies are built with ChatBodyBuilder, stamped with the current time in seconds and a
 * fresh id, then serialized by GsonUtils. Login-user data is read from AccountManager.
 */
package com.calnovio.android.util;

import com.calnovio.android.db.SessionDBService;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.ChatBody;
import com.calnovio.android.modle.ChatBodyBuilder;
import com.calnovio.android.modle.ChatModel;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.OldVersionChatModel;
import com.calnovio.android.modle.ShareChatBody;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppRequest;

import java.util.Date;
import java.util.Locale;

import org.json.JSONObject;

public class ChatUtil {
    public final static int CHAT_VERSION_CURRENT = 1;
    /**
     * This is a String.format template with three %s slots, which buildRichTextPath fills in
     * order: type, filename, folder.
     */
    public final static String URL_OLD_VERSION_IMAGE_PATH = "http://" + BaseAppRequest.HOST + ":9090/plugins/file?type=%s&filename=%s&folder=%s";
    public static final String FILE_TYPE_IMAGE = "image";

    /***********
     * 会话消息类型
     **************/
    public final static int SESSION_TYPE_GROUP_NOTICE = 102;
    public final static int SESSION_TYPE_SYSTEM_NOTICE = 101;
    public final static int SESSION_TYPE_GROUP = 103;
    /**
     * SESSION_TYPE_GROUP and SESSION_TYPE_PERSON are the two values that
     * BaseMessageParse.getSessionType returns.
     */
    public final static int SESSION_TYPE_PERSON = 104;
    public final static int SESSION_TYPE_MY_GROUP = 105;

    /*****
     * 系统消息,群组
     ****************/
    public final static int SESSION_SYSTEM_NOTICE_ID = -1000;
    public final static int SESSION_GROUP_NOTICE_ID = -2000;
    public final static String SYSTEM_NOTICE_NAME = "系统消息";
    public final static String GROUP_NOTICE_NAME = "群组消息";

    /************
     * 消息状态
     **********/
    public final static int STATE_UN_READ = 100;
    public final static int STATE_READ = 101;
    public final static int STATE_SEND_ERROR = 102;
    public final static int STATE_SENDING = 103;

    /**********
     * 消息操作类型
     ***********/
    public final static int TYPE_ACTION_TO = 1;
    public final static int TYPE_ACTION_FROM = 2;

    /**
     * 消息类型
     */
    public final static int MESSAGE_TYPE_TEXT = 1;
    public final static int MESSAGE_TYPE_IMAGE = 2;
    public final static int MESSAGE_TYPE_AUDIO = 3;
    public final static int MESSAGE_TYPE_SYSTEM = 4;
    public final static int MESSAGE_TYPE_SHARE = 5;
    /**
     * Returned by BaseMessageParse.getMessageType for any type string other than the five KEY_HG_*
     * values.
     */
    public final static int MESSAGE_TYPE_OTHER = 88;

    /**
     * Its presence in incoming JSON marks the current format; JSON without it is parsed as the old
     * format.
     */
    public final static String KEY_VERSION = "version";
    /**
     * These are the values of the model's type field that BaseMessageParse.getMessageType maps to
     * MESSAGE_TYPE_* codes.
     */
    public final static String KEY_HG_TEXT = "hg_text";
    public final static String KEY_HG_IMAGE = "hg_image";
    public final static String KEY_HG_AUDIO = "hg_audio";
    public static final String KEY_HG_SYSTEM = "hg_group_message";
    public static final String KEY_HG_SHARE = "hg_group_share";

    /**
     * Returns the part before the first "@", so "42@host" gives "42". With no "@", indexOf returns
     * -1 and substring throws StringIndexOutOfBoundsException.
     */
    public static String parseUserJID(String jid) {
        return jid.substring(0, jid.indexOf("@"));
    }

    public static String buildUserJID(String userId) {
        return userId + "@" + BaseAppRequest.HOST;
    }

    public static String buildRichTextPath(String type, String filename, String folder) {
        return String.format(Locale.getDefault(), URL_OLD_VERSION_IMAGE_PATH, type, filename, folder);
    }

    /**
     * True only for paths that start with "http" and do not contain BaseAppRequest.HOST anywhere.
     */
    public static boolean isNetPath(String orignalPath) {
        if (orignalPath.startsWith("http") && !orignalPath.contains(BaseAppRequest.HOST)) return true;
        return false;
    }

    /**
     * Returns whole seconds, not milliseconds: 12345678 ms becomes 12345.
     */
    public static long getCurrentTimeMillis() {
        return System.currentTimeMillis() / 1000;
    }

    /**
     * Takes the text after the last '/', so "room/7" gives "7". With no '/', lastIndexOf gives -1,
     * the start index becomes 0 and the whole string is returned.
     */
    public static String getGroupUserId(String orignalId) {
        return orignalId.substring(orignalId.lastIndexOf('/') + 1);
    }

    /**
     * Takes the text before the last '/', so "room/7" gives "room". With no '/', the end index is
     * -1 and substring throws.
     */
    public static String getGroupUser(String orignalId) {
        return orignalId.substring(0, orignalId.lastIndexOf('/'));
    }


    /**
     * 解析聊天消息 json，无 version 字段的按旧版格式处理
     */
    public static ChatModelWrapper getChatModel(String json, String user_id) {
        ChatModel chatModel;
        try {
            // Malformed JSON makes isOldVersion throw. The exception is caught below and printed,
            // and the method returns null, as it also does when Gson yields null.
            if (isOldVersion(json)) {
                OldVersionChatModel oldVersionModel = GsonUtils.parseJsonWithGson(json, OldVersionChatModel.class);
                if (oldVersionModel != null) {
                    ChatModelWrapper wrapper = new MessageParseFactory().getOldMessageParse().getOldVersionChatModelWrapper(oldVersionModel);
                    // The old format's chat user id is replaced by the caller's user_id. A wrapper
                    // without a chat user throws here, which also ends in null.
                    wrapper.getChatUser().setUserId(user_id);
                    return wrapper;
                }
            } else {
                chatModel = GsonUtils.parseJsonWithGson(json, ChatModel.class);
                if (chatModel != null) {
                    return new MessageParseFactory().getMessageParse().getChatModelWrapper(chatModel);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    private static boolean isOldVersion(String json) throws Exception {
        JSONObject jsonObject = new JSONObject(json);
        if (!jsonObject.has(KEY_VERSION)) {
            return true;
        }
        return false;
    }

    /****
     * 获得在数据库中的时间戳
     *****************************/

    public static Date getSessionTimeStamp(String loginUserId, String session_id) {
        // Always looks the session up as a group session. The stored timestamp is in seconds, and
        // 0 is treated as no stored time, which yields the current time.
        long lastTime = SessionDBService.getInstance().getSessionTimestamp(loginUserId, SESSION_TYPE_GROUP, session_id);

        if (lastTime == 0) {
            return new Date();
        }
        // Moves one second past the stored time and converts to milliseconds, so a stored 100
        // gives Date(101000).
        return new Date((lastTime + 1) * 1000);
    }


    public static ChatBody buildChatBody(int messageType, String bodyContent, ChatUser chatUserSimple, GroupUser groupSimple) {
        ChatBodyBuilder builder = new ChatBodyBuilder();
        // ts is the current time in seconds as a string, and id is a new value from
        // OSSUtil.getUUID.
        return builder.setMessageType(messageType).setTs(String.valueOf(getCurrentTimeMillis()))
                .setId(OSSUtil.getUUID()).setUserInfo(chatUserSimple).setBody(bodyContent).setGroupUser(groupSimple).build();
    }

    public static String buildBodyJson(ChatBody chatBodyBuilder) {
        return GsonUtils.toJsonWithSerializeNulls(chatBodyBuilder);
    }

    public static String buildShareBodyJson(String shareJson, GroupUser groupSimple) {
        ChatUser login_user = getLoginUser();
        if (login_user != null) {
            // The cast holds only if ChatBodyBuilder builds a ShareChatBody for
            // MESSAGE_TYPE_SHARE; otherwise it throws ClassCastException. The method returns null
            // when no user is logged in.
            ShareChatBody shareChatBody = (ShareChatBody) buildChatBody(MESSAGE_TYPE_SHARE, shareJson, login_user, groupSimple);
            return buildBodyJson(shareChatBody);
        }
        return null;
    }

    /**
     * Fills the id, avatar and nickname from the logged-in account, or returns null when there is
     * none.
     */
    public static ChatUser getLoginUser() {
        AccountManager accountManager = AccountManager.newInstance();
        UserInfo loginUser = accountManager.getLoginUser();
        if (loginUser != null) {
            ChatUser chatUserSimple = new ChatUser();
            chatUserSimple.setUserId(loginUser.getUid());
            chatUserSimple.setHeadImg(loginUser.getAvatar());
            chatUserSimple.setNickName(loginUser.getUname());
            return chatUserSimple;
        }
        return null;
    }
}
