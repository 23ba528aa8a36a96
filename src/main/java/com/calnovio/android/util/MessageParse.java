/*
 * Contract for reading one ChatModel. Each method pulls a single field from the same model, such
 * as sender, content, timestamp, session and message types, share card data or read state.
 * getChatModelWrapper returns the wrapped form. Implementations come from MessageParseFactory,
 * which keeps a separate parser type for older message formats.
 */
package com.calnovio.android.util;

import com.calnovio.android.modle.ChatModel;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;

/**
 * 聊天消息解析：把 ChatModel 解析为 ChatModelWrapper 及其各个字段
 */
public interface MessageParse {

    ChatModelWrapper getChatModelWrapper(ChatModel model);

    ChatUser getLoginChatUser(ChatModel model);

    ChatUser getChatUser(ChatModel model);

    String getMessageContent(ChatModel model);

    long getMessageTimestamp(ChatModel model);

    int getSessionType(ChatModel model);

    GroupUser getGroupUser(ChatModel model);

    int getMessageType(ChatModel model);

    String getMessageId(ChatModel model);

    int getVoiceDuration(ChatModel model);

    String getSessionContent(ChatModel model);

    boolean getIsFromSystem(ChatModel model);

    int getSystemMessageType(ChatModel model);

    String getShareTitle(ChatModel model);

    String getShareImage(ChatModel model);

    String getShareURL(ChatModel model);

    int getAppId(ChatModel model);

    String getOUserId(ChatModel model);

    String getShareContent(ChatModel model);

    String getBodyJson(ChatModel model);

    int getMessageActionType(ChatModel model);

    int getMessageState(ChatModel model);

    int getUnReadCount(ChatModel model);

}
