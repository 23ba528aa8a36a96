/*
 * Supplies a chat-table filter whose three placeholders must be bound in the order written.
 */
package com.calnovio.android.util;

public class PersonChatUtil implements IChatUtil {

    /**
     * 根据登录用户Id、会话类型以及聊天对象构建查询条件
     */
    @Override
    public String buildQuerySQL() {
        return "login_user_id = ? and session_type = ? and chat_user_id = ?";
    }
}
