/*
 * Maintains one conversation row per login user and per peer or group in the session table,
 * through the ContentResolver. ChatDBService calls updateOrInsertSessionData after each stored
 * message. That method first reads the current unread count, which doubles as an existence check,
 * and then either inserts a new row or rewrites the existing row's content, timestamp, peer fields
 * and badge. updateUnReadCount sets badges directly, and getAllUnReadCount sums them over all of a
 * user's sessions. Deleting a session cascades to its messages through ChatDBService.
 */
package com.calnovio.android.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;

import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.db.HGDBConfig.SessionTable;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.util.ChatUtil;

public class SessionDBService {

    /**
     * Selection for one-to-one sessions; arguments in order: login user id, session type as text,
     * peer user id.
     */
    public static final String PERSON_SQL = SessionTable.LOGIN_USER_ID + " = ? " +
            "AND " + SessionTable.SESSION_TYPE + " = ? " +
            "AND " + SessionTable.CHAT_USER_ID + " = ?";

    /**
     * Group variant, in which the third argument is matched against group_id.
     */
    public static final String GROUP_SQL = SessionTable.LOGIN_USER_ID + " = ? " +
            "AND " + SessionTable.SESSION_TYPE + " = ? " +
            "AND " + SessionTable.GROUP_ID + " = ?";

    /**
     * Created lazily on the first getInstance call and reused afterwards.
     */
    private static SessionDBService mInstance;

    private Context mContext;

    private SessionDBService() {
        this.mContext = HaiguiApplication.getInstance();
    }

    public static SessionDBService getInstance() {
        if (mInstance == null) {
            mInstance = new SessionDBService();
        }
        return mInstance;
    }

    /**
     * 更新或插入现有会话数据
     *
     * @param chatModelWrapper 消息模型
     */
    public void updateOrInsertSessionData(ChatModelWrapper chatModelWrapper) {
        // The login user must be present, and so must the group for group sessions, because their
        // ids are dereferenced below.
        ChatUser chatUser = chatModelWrapper.getChatUser();
        ChatUser loginUser = chatModelWrapper.getLoginUser();
        GroupUser group = chatModelWrapper.getGroupUser();
        int sessionType = chatModelWrapper.getSessionType();

        // Identifies the conversation: the group id for group sessions, the peer's user id for
        // every other type.
        String sessionId;

        // 103: 群聊会话
        if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
            sessionId = group.getGroupId();
        } else {
            sessionId = chatUser.getUserId();
        }

        // A result of -1 means no matching row, which is kept distinct from a real count of 0.
        int count = getSessionUnReadCount(loginUser.getUserId(), sessionType, sessionId);

        // 没有这个会话
        if (count == -1) {
            // A new row starts with a badge of 1 only for an incoming message.
            insertSession(chatModelWrapper);
        } else {
            // 2: 收到的消息, 1: 发出的消息
            if (chatModelWrapper.getMessageActionType() == ChatUtil.TYPE_ACTION_FROM) {
                count = count + 1;
            } else if (chatModelWrapper.getMessageActionType() == ChatUtil.TYPE_ACTION_TO) {
                count = 0;
            }
            // The adjusted count is written back together with the latest content and timestamp.
            // For example, a badge of 3 becomes 4 for an incoming message, 0 for an outgoing one,
            // and stays 3 for any other action type.
            updateSessionData(loginUser.getUserId(),
                    sessionId,
                    sessionType,
                    chatUser,
                    chatModelWrapper.getSessionContent(),
                    count,
                    chatModelWrapper.getMessageTimestamp()
            );
        }
    }


    /**
     * 获取会话角标
     *
     * @param loginUserId 登陆用户id
     * @param sessionId   会话id
     * @param sessionType 会话类型
     * @return 角标
     */
    public int getSessionUnReadCount(String loginUserId, int sessionType, String sessionId) {
        // Reads the badge from the first matching session row; returns -1 when no row matches or
        // the query yields no cursor.
        Cursor cursor = null;

        String sql;

        // Group sessions are matched on group_id and other types on chat_user_id; every
        // selection-based method below repeats this choice.
        if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
            sql = GROUP_SQL;
        } else {
            sql = PERSON_SQL;
        }

        try {

            String[] whereValues = {
                    loginUserId,    //登陆用户id
                    String.valueOf(sessionType),
                    sessionId       //会话id
            };

            cursor = mContext.getContentResolver().query(
                    HGDBConfig.SessionTable.CHAT_URI,
                    null,
                    sql,
                    whereValues,
                    null
            );

            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(cursor.getColumnIndex(SessionTable.UN_READ_COUNT));
            }

        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }

        return -1;
    }


    /**
     * 新建会话
     */
    public void insertSession(ChatModelWrapper chatModelWrapper) {

        // Expects a non-null login user and peer; the group columns are filled only for group
        // sessions that carry a group.
        ChatUser loginUser = chatModelWrapper.getLoginUser();
        ChatUser chatUser = chatModelWrapper.getChatUser();
        GroupUser group = chatModelWrapper.getGroupUser();

        int sessionType = chatModelWrapper.getSessionType();

        ContentValues sessionValues = new ContentValues();

        sessionValues.put(SessionTable.SESSION_TYPE, chatModelWrapper.getSessionType());

        sessionValues.put(SessionTable.MESSAGE_CONTENT, chatModelWrapper.getSessionContent());
        sessionValues.put(SessionTable.MESSAGE_TIMESTAMP, chatModelWrapper.getMessageTimestamp());

        sessionValues.put(SessionTable.LOGIN_USER_ID, loginUser.getUserId());

        // 收到消息时新会话角标为 1
        if (chatModelWrapper.getMessageActionType() == ChatUtil.TYPE_ACTION_FROM) {
            // For sent messages and other action types, un_read_count is left unset rather than
            // written as 0.
            sessionValues.put(SessionTable.UN_READ_COUNT, 1);
        }

        if (ChatUtil.SESSION_TYPE_GROUP == sessionType
                && group != null) {
            // 群聊
            sessionValues.put(SessionTable.GROUP_ID, group.getGroupId());
            sessionValues.put(SessionTable.GROUP_NAME, group.getGroupName());
            sessionValues.put(SessionTable.GROUP_AVATAR, group.getGroupAvatar());
        }

        // The peer columns are stored for group sessions as well, taken from the message's chat
        // user.
        sessionValues.put(SessionTable.CHAT_USER_ID, chatUser.getUserId());
        sessionValues.put(SessionTable.CHAT_USER_NAME, chatUser.getNickName());
        sessionValues.put(SessionTable.CHAT_USER_AVATAR, chatUser.getHeadImg());

        mContext.getContentResolver().insert(HGDBConfig.SessionTable.CHAT_URI, sessionValues);

    }

    /**
     * 更新会话
     *
     * @param loginUserId 登陆用户id
     * @param sessionId   会话id
     * @param sessionType 会话类型
     * @param chatUser    聊天用户实体
     * @param content     消息内容
     * @param unReadCount 角标
     * @param timestamp   时间戳
     */
    public void updateSessionData(
            String loginUserId,
            String sessionId,
            int sessionType,
            ChatUser chatUser,
            String content,
            int unReadCount,
            long timestamp) {

        // Replaces the stored content, badge and timestamp outright; the peer columns are
        // rewritten only when a chat user is given.
        ContentValues values = new ContentValues();

        values.put(SessionTable.MESSAGE_CONTENT, content);
        values.put(SessionTable.UN_READ_COUNT, unReadCount);
        values.put(SessionTable.MESSAGE_TIMESTAMP, timestamp);

        if (chatUser != null) {
            values.put(SessionTable.CHAT_USER_ID, chatUser.getUserId());
            values.put(SessionTable.CHAT_USER_NAME, chatUser.getNickName());
            values.put(SessionTable.CHAT_USER_AVATAR, chatUser.getHeadImg());
        }

        String sql;
        if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
            sql = GROUP_SQL;
        } else {
            sql = PERSON_SQL;
        }

        String[] whereValues = {
                loginUserId,    //登陆用户id
                String.valueOf(sessionType),
                sessionId       //会话id
        };

        // Updates every row matching the selection; when nothing matches, nothing changes and no
        // row is created.
        mContext.getContentResolver().update(
                HGDBConfig.SessionTable.CHAT_URI,
                values,
                sql,
                whereValues);
    }

    /**
     * 插入系统通知或者群通知
     *
     * @param sessionType    type
     * @param loginUserId    loginUserId
     */
    public void insertSystemSession(int sessionType, String loginUserId) {
        // Creates a notice session whose chat_user_id is a fixed ChatUtil id chosen by type: the
        // system notice id for the system notice type, the group notice id for any other type.
        ContentValues values = new ContentValues();
        // 101: 系统通知
        values.put(SessionTable.CHAT_USER_ID, sessionType == ChatUtil.SESSION_TYPE_SYSTEM_NOTICE
                        ? ChatUtil.SESSION_SYSTEM_NOTICE_ID
                        : ChatUtil.SESSION_GROUP_NOTICE_ID
        );

        // Sets a display name and an explicit badge of 0; no content, timestamp or group columns
        // are written.
        values.put(SessionTable.CHAT_USER_NAME, sessionType == ChatUtil.SESSION_TYPE_SYSTEM_NOTICE ? "系统消息" : "群组消息");
        values.put(SessionTable.SESSION_TYPE, sessionType);
        values.put(SessionTable.LOGIN_USER_ID, loginUserId);
        values.put(SessionTable.UN_READ_COUNT, 0);

        // Inserts unconditionally, so calling this twice for the same user and type yields two
        // rows.
        mContext.getContentResolver().insert(HGDBConfig.SessionTable.CHAT_URI, values);
    }


    /**
     * 删除某一会话
     * @param loginUserId   当前用户id
     * @param type      type
     * @param sessionId session与群组/单聊对应id
     */
    public void deleteSession(String loginUserId, int type, String sessionId) {

        String sql;
        if (type == ChatUtil.SESSION_TYPE_GROUP) {
            sql = GROUP_SQL;
        } else {
            sql = PERSON_SQL;
        }

        String[] whereValues = {
                loginUserId,   // 登陆用户 id
                String.valueOf(type),
                sessionId
        };

        // Messages are deleted only when at least one session row was removed, so for a session
        // that does not exist the messages stay in place.
        if (mContext.getContentResolver().delete(HGDBConfig.SessionTable.CHAT_URI, sql, whereValues) > 0) {
            ChatDBService.getInstance().deleteChatData(loginUserId, type, sessionId);
        }
    }

    /**
     * 更新角标
     *
     * @param loginUserId 登陆用户id
     * @param sessionId   会话id
     * @param sessionType 会话类型
     * @param curUnRead  角标
     */
    public void updateUnReadCount(
            String loginUserId,
            int sessionType,
            String sessionId,
            int curUnRead) {

        // Sets the badge to the given value rather than adding to it; for example, passing 0
        // clears it.
        ContentValues values = new ContentValues();

        values.put(SessionTable.UN_READ_COUNT, curUnRead);

        String sql;
        if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
            sql = GROUP_SQL;
        } else {
            sql = PERSON_SQL;
        }

        String[] whereValues = {
                loginUserId,    //登陆用户id
                String.valueOf(sessionType),
                sessionId       //会话id
        };

        mContext.getContentResolver().update(
                HGDBConfig.SessionTable.CHAT_URI,
                values,
                sql,
                whereValues);
    }


    /**
     * 获取所有的角标
     *
     * @param loginUserId 登陆用户id
     * @return all
     */
    public int getAllUnReadCount(String loginUserId) {
        // Sums the badge over every session of the login user, notice sessions included, and
        // returns 0 when there are none.
        Cursor cursor = null;
        int count = 0;

        try {

            String[] whereValues = {
                    loginUserId    //登陆用户id
            };


            String sql = SessionTable.LOGIN_USER_ID + "  = ?";

            cursor = mContext.getContentResolver().query(
                    HGDBConfig.SessionTable.CHAT_URI,
                    null,
                    sql,
                    whereValues,
                    null
            );

            if (cursor != null)
                while (cursor.moveToNext()) {

                    count += cursor.getInt(cursor.getColumnIndex(SessionTable.UN_READ_COUNT));
                }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }


    /**
     * Returns the stored timestamp of the first matching session, read as a long from the DOUBLE
     * column, or 0 when no session matches.
     */
    public long getSessionTimestamp(String currentUserId, int sessionType, String sessionId) {
        Cursor cursor = null;
        try {
            String sql;
            if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
                sql = GROUP_SQL;
            } else {
                sql = PERSON_SQL;
            }

            String[] whereValues = {
                    currentUserId,
                    String.valueOf(sessionType),
                    sessionId
            };

            cursor = mContext.getContentResolver().query(
                    HGDBConfig.SessionTable.CHAT_URI,
                    null,
                    sql,
                    whereValues,
                    null
            );

            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getLong(cursor.getColumnIndex(SessionTable.MESSAGE_TIMESTAMP));
            }

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0;
    }

    /**
     * Writes chat_user_avatar on the matching session, group sessions included, where that column
     * sits alongside the separate group_avatar column.
     */
    public void updateSessionAvatar(String currentUserId, int sessionType, String sessionId, String headIcon) {
        ContentValues values = new ContentValues();

        values.put(SessionTable.CHAT_USER_AVATAR, headIcon);

        String sql;
        if (sessionType == ChatUtil.SESSION_TYPE_GROUP) {
            sql = GROUP_SQL;
        } else {
            sql = PERSON_SQL;
        }

        String[] whereValues = {
                currentUserId,   // 登陆用户 id
                String.valueOf(sessionType),
                sessionId
        };

        mContext.getContentResolver().update(
                HGDBConfig.SessionTable.CHAT_URI,
                values,
                sql,
                whereValues);
    }
}
