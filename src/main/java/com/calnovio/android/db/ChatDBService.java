/*
 * Reads and writes chat message rows through the ContentResolver at the chat table URI rather than
 * opening the database directly. Each stored message also refreshes its conversation row through
 * SessionDBService, but only after the insert returns a positive row id. Rows of one conversation
 * are selected by login user, session type and either peer user id or group id, using PERSON_SQL
 * or GROUP_SQL depending on whether the type is the group type. Single messages are addressed by
 * message id alone.
 */
package com.calnovio.android.db;

import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.db.HGDBConfig.ChatTable;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.util.ChatUtil;

public class ChatDBService {

    /**
     * Selection for one-to-one conversations; arguments in order: login user id, session type as
     * text, peer user id.
     */
    public static final String PERSON_SQL =
            ChatTable.LOGIN_USER_ID + " = ? " +
                    "AND " + ChatTable.SESSION_TYPE + " = ? " +
                    "AND " + ChatTable.CHAT_USER_ID + " = ?";

    /**
     * Same shape as PERSON_SQL, but the third argument is matched against group_id for group
     * conversations.
     */
    public static final String GROUP_SQL =
            ChatTable.LOGIN_USER_ID + " = ? " +
                    "AND " + ChatTable.SESSION_TYPE + " = ? " +
                    "AND " + ChatTable.GROUP_ID + " = ?";

    /**
     * Created lazily on the first getInstance call and bound to the context returned by
     * HaiguiApplication.getInstance().
     */
    private static ChatDBService mInstance;

    private Context mContext;

    private ChatDBService() {
        this.mContext = HaiguiApplication.getInstance();
    }

    public static ChatDBService getInstance() {
        if (mInstance == null) {
            mInstance = new ChatDBService();
        }
        return mInstance;
    }

    /**
     * 插入聊天记录
     *
     * @param chatModel 模型
     */
    public void insertMessage(ChatModelWrapper chatModel) {
        // Stores the message without the duplicate check.
        insertMessage(chatModel, false);
    }

    /**
     * 插入聊天记录
     *
     * @param chatModel         模型
     * @param filterDuplication 过滤已存在的消息
     */
    public void insertMessage(ChatModelWrapper chatModel, boolean filterDuplication) {
        ContentValues values = new ContentValues();
        ChatUser chatUser = chatModel.getChatUser();
        ChatUser loginUser = chatModel.getLoginUser();
        GroupUser groupUser = chatModel.getGroupUser();

        // A message missing either the peer or the login user is dropped silently: nothing is
        // stored and no session is touched.
        if (chatUser != null
                && loginUser != null) {

            // The duplicate check relies on getBodyJson, which returns an empty string both when
            // no row has this message id and when the stored body is empty, so only a stored
            // non-empty body counts as a duplicate.
            if (filterDuplication
                    && !TextUtils.isEmpty(getBodyJson(chatModel.getMessageId()))) {
                return;
            }

            values.put(ChatTable.CHAT_USER_ID, chatUser.getUserId());
            values.put(ChatTable.LOGIN_USER_ID ,loginUser.getUserId());
            values.put(ChatTable.CHAT_BODY, chatModel.getBodyJson());
            values.put(ChatTable.MESSAGE_TIMESTAMP ,chatModel.getMessageTimestamp());
            values.put(ChatTable.USER_AVATAR ,chatUser.getHeadImg());
            values.put(ChatTable.USER_NAME ,chatUser.getNickName());
            values.put(ChatTable.MESSAGE_STATE, chatModel.getMessageState());
            values.put(ChatTable.CHAT_ACTION_TYPE, chatModel.getMessageActionType());
            values.put(ChatTable.MESSAGE_ID ,chatModel.getMessageId());
            values.put(ChatTable.MESSAGE_CONTENT ,chatModel.getMessageContent());
            values.put(ChatTable.SESSION_TYPE, chatModel.getSessionType());

            // group_id stays unset when there is no group, so GROUP_SQL never matches such rows.
            if (groupUser != null) {
                values.put(ChatTable.GROUP_ID ,groupUser.getGroupId());
            }

            Uri insert = mContext.getContentResolver().insert(HGDBConfig.ChatTable.CHAT_URI, values);

            // Updating the session after the insert keeps the conversation's last message and
            // badge in step with the stored messages; this step is skipped when the returned row
            // id is not positive.
            if (ContentUris.parseId(insert) > 0) {
                SessionDBService.getInstance().updateOrInsertSessionData(chatModel);
            }
        }


    }


    /**
     * 更新头像
     *
     * @param loginUserId 登陆用户 id
     * @param sessionType type
     * @param sessionId   判断sessionType，是群id 塞 groupId； 否则 用户id
     * @param headIcon    用户/群头像
     */
    public void updateAvatar(String loginUserId, int sessionType, String sessionId, String headIcon) {
        ContentValues values = new ContentValues();

        values.put(ChatTable.USER_AVATAR, headIcon);

        // Group sessions match on group_id and all other types on chat_user_id; deleteChatData
        // makes the same choice.
        String sql;
        // 103: 群聊会话
        if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
            sql = GROUP_SQL;
        } else {
            sql = PERSON_SQL;
        }

        String[] whereValues = {
                loginUserId,   // 登陆用户 id
                String.valueOf(sessionType),
                sessionId
        };

        // Rewrites user_avatar on every stored message of the conversation, not just the newest
        // one.
        mContext.getContentResolver().update(
                HGDBConfig.ChatTable.CHAT_URI,
                values,
                sql,
                whereValues);
    }

    /**
     * 更新已读状态
     *
     * @param msgId 信息id
     * @param state 已读状态
     */
    public void updateReadStateByMessageID(String msgId, int state) {
        ContentValues values = new ContentValues();

        values.put(ChatTable.MESSAGE_STATE, state);

        // Message ids are not declared unique in the schema, so every row carrying this id gets
        // the new state.
        String sql = ChatTable.MESSAGE_ID + " = ?";

        String[] whereValues = {msgId};

        mContext.getContentResolver().update(
                HGDBConfig.ChatTable.CHAT_URI,
                values,
                sql,
                whereValues);
    }

    /**
     * 更新聊天信息内容 失败消息
     *
     * @param content 内容
     * @param msgId   msgId
     */
    public void updateContentByMessageID(String msgId, String content) {
        ContentValues values = new ContentValues();

        values.put(ChatTable.MESSAGE_CONTENT, content);

        String sql = ChatTable.MESSAGE_ID + " = ?";

        String[] whereValues = {msgId};

        mContext.getContentResolver().update(
                HGDBConfig.ChatTable.CHAT_URI,
                values,
                sql,
                whereValues);
    }

    /**
     * 删除某一消息，防止重发
     *
     * @param msgId msgId
     */
    public void deleteChatByMessageID(String msgId) {
        // Like the update methods, this matches by message id only, so every stored copy of the id
        // is removed regardless of conversation.
        String sql = ChatTable.MESSAGE_ID + " = ?";

        String[] whereValues = {msgId};

        mContext.getContentResolver().delete(HGDBConfig.ChatTable.CHAT_URI, sql, whereValues);
    }


    /**
     * 删除聊天数据
     *
     * @param loginUserId 登陆用户 id
     * @param sessionType type
     * @param sessionId   判断sessionType，是群id 塞 groupId； 否则 用户id
     */
    public void deleteChatData(String loginUserId, int sessionType, String sessionId) {
        String sql;
        if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
            sql = GROUP_SQL;
        } else {
            sql = PERSON_SQL;
        }

        String[] whereValues = {
                loginUserId,   // 登陆用户 id
                String.valueOf(sessionType),
                sessionId
        };

        // Deletes every message of the conversation for this login user; the session row is left
        // alone, and SessionDBService.deleteSession removes it before calling here.
        mContext.getContentResolver().delete(HGDBConfig.ChatTable.CHAT_URI, sql, whereValues);

    }

    /**
     * Returns chat_body from the first row with this message id, or an empty string if there is
     * none; the cursor is closed in finally even when reading throws.
     */
    public String getBodyJson(String messageId) {
        Cursor cursor = null;
        try {
            String sql = ChatTable.MESSAGE_ID + " = ? ";

            String[] whereValues = {messageId};

            cursor = mContext.getContentResolver().query(
                    HGDBConfig.ChatTable.CHAT_URI,
                    null,
                    sql,
                    whereValues,
                    null
            );
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(cursor.getColumnIndex(ChatTable.CHAT_BODY));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return "";
    }
}
