/*
 * Hands out chat message parsers, creating a new instance on every call instead of reusing one.
 */
package com.calnovio.android.util;

/**
 * 聊天消息解析器：当前版本消息用 BaseMessageParse，旧版本消息用 OldMessage
 */
public class MessageParseFactory {

    public MessageParse getMessageParse() {
        return new BaseMessageParse();
    }

    public OldVersionMessageParse getOldMessageParse() {
        return new OldMessage();
    }
}
