package com.calnovio.android.util;

import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.OldVersionChatModel;

public interface OldVersionMessageParse {

    /**
     * 解析旧版本聊天消息集合wrapper类方法
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    ChatModelWrapper getOldVersionChatModelWrapper(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析当前登录用户
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    ChatUser getLoginChatUser(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析聊天对象
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    ChatUser getChatUser(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析消息内容
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    String getMessageContent(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析消息时间戳
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    long getMessageTimestamp(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析会话类型
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    int getSessionType(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析群组用户
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    GroupUser getGroupUser(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析消息状态
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    int getMessageState(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析消息类型
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    int getMessageType(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析消息行为类型
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    int getMessageActionType(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析消息id
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    String getMessageId(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析未读消息条数
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    int getUnReadCount(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析消息会话条目的内容
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    String getSessionContent(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析消息模型的bodyJson
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    String getBodyJson(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析语音模型的语音时长
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    int getVoiceDuration(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析系统消息通知类型
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    int getSystemMessageType(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析是否是系统消息
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    boolean getIsFromSystem(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析分享消息标题
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    String getShareTitle(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析分享消息图片
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    String getShareImage(OldVersionChatModel oldVersionChatModel);

    /**
     * 解析分享消息url
     *
     * @param oldVersionChatModel 旧聊天体系的消息模型
     */
    String getShareURL(OldVersionChatModel oldVersionChatModel);
}
