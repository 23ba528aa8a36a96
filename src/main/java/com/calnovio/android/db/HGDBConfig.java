package com.calnovio.android.db;

import android.net.Uri;

public interface HGDBConfig {

    int CHAT_URI_CODE = 1;

    int SESSION_URI_CODE = 2;

    /**
     * Resolver calls on the URIs below reach whichever content provider is registered under this
     * authority.
     */
    String AUTHORITY = "im.haigui.chat";

    String KEY_CONTENT = "content://";
    String KEY_SEPARATOR = "/";

    String CHAT_TABLE_NAME = "hg_chat";

    String SESSION_TABLE_NAME = "hg_session";

    /**
     * Renaming one of these constants renames the column only in databases created afterwards,
     * because onCreate does not run on an existing file.
     */
    class ChatTable {

        public static final String ID = "_id";

        // 当前登陆用户
        public static final String LOGIN_USER_ID = "login_user_id";

        // 当前聊天用户
        public static final String USER_AVATAR = "user_avatar";
        public static final String CHAT_USER_ID = "chat_user_id";

        // 当前聊天用户昵称
        public static final String USER_NAME = "user_name";

        // 时间戳
        public static final String MESSAGE_TIMESTAMP = "message_timestamp";

        // 已读状态
        public static final String MESSAGE_STATE = "message_state";

        // Actionbody
        public static final String CHAT_BODY = "chat_body";

        // action_type
        public static final String CHAT_ACTION_TYPE = "chat_action_type";

        // 消息 id
        public static final String MESSAGE_ID = "message_id";

        // 消息内容
        public static final String MESSAGE_CONTENT = "message_content";

        // 群组 id
        public static final String GROUP_ID = "group_id";

        // session 类型
        public static final String SESSION_TYPE = "session_type";

        public static final Uri CHAT_URI = Uri.parse(KEY_CONTENT + AUTHORITY + KEY_SEPARATOR + CHAT_TABLE_NAME);
    }


    /**
     * Column names for the session table; login_user_id, chat_user_id, session_type and group_id
     * match the message table, so both services can use selections of the same shape.
     */
    class SessionTable {

        public static final String ID = "_id";

        public static final String LOGIN_USER_ID = "login_user_id";

        public static final String CHAT_USER_ID = "chat_user_id";
        public static final String CHAT_USER_NAME = "chat_user_name";
        public static final String CHAT_USER_AVATAR = "chat_user_avatar";

        public static final String MESSAGE_CONTENT = "message_content";
        public static final String MESSAGE_TIMESTAMP = "message_timestamp";
        public static final String MESSAGE_STICK = "message_stick";

        public static final String SESSION_TYPE = "session_type";

        // 群组id
        public static final String GROUP_ID = "group_id";
        public static final String GROUP_NAME = "group_name";
        public static final String GROUP_AVATAR = "group_avatar";

        // 未读角标
        public static final String UN_READ_COUNT = "un_read_count";

        /**
         * Despite the shared field name, this URI ends in hg_session and addresses the session
         * table.
         */
        public static final Uri CHAT_URI = Uri.parse(KEY_CONTENT + AUTHORITY + KEY_SEPARATOR + SESSION_TABLE_NAME);
    }
}
