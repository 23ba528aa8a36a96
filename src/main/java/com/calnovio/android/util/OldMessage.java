/*
 * Converts one message from the legacy chat model into a ChatModelWrapper.
 * getOldVersionChatModelWrapper calls every other getter in turn except getBodyJson and copies
 * each result into a fresh wrapper. Only the nickname, type tag, body, filename and folder are
 * read from the input. The login user comes from AccountManager, and the other fields are fixed
 * values, the current time or a new UUID. The type tag drives both the stored content and the
 * session preview, so getMessageContent and getSessionContent each evaluate getMessageType again.
 * No state is kept between calls, so one instance can convert any number of messages.
 */
package com.calnovio.android.util;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.OldVersionChatModel;
import com.calnovio.android.modle.UserInfo;

/**
 * 实现OldVersionMessageParse接口，用来处理旧版本的聊天消息集中转换逻辑
 */
public class OldMessage implements OldVersionMessageParse {

    @Override
    public ChatModelWrapper getOldVersionChatModelWrapper(OldVersionChatModel oldVersionChatModel) {
        // The id and timestamp are produced at conversion time, so converting the same legacy
        // message twice yields two wrappers with different ids and times.
        ChatModelWrapper chatModelWrapper = new ChatModelWrapper();
        chatModelWrapper.setLoginUser(getLoginChatUser(oldVersionChatModel));
        chatModelWrapper.setChatUser(getChatUser(oldVersionChatModel));
        chatModelWrapper.setMessageContent(getMessageContent(oldVersionChatModel));
        chatModelWrapper.setMessageTimestamp(getMessageTimestamp(oldVersionChatModel));
        chatModelWrapper.setSessionType(getSessionType(oldVersionChatModel));
        chatModelWrapper.setGroupUser(getGroupUser(oldVersionChatModel));
        chatModelWrapper.setMessageState(getMessageState(oldVersionChatModel));
        chatModelWrapper.setMessageType(getMessageType(oldVersionChatModel));
        chatModelWrapper.setMessageActionType(getMessageActionType(oldVersionChatModel));
        chatModelWrapper.setMessageId(getMessageId(oldVersionChatModel));
        chatModelWrapper.setUnReadCount(getUnReadCount(oldVersionChatModel));
        chatModelWrapper.setSessionContent(getSessionContent(oldVersionChatModel));
        chatModelWrapper.setVoiceDuration(getVoiceDuration(oldVersionChatModel));
        chatModelWrapper.setSystemMessageType(getSystemMessageType(oldVersionChatModel));
        chatModelWrapper.setFromSystem(getIsFromSystem(oldVersionChatModel));
        chatModelWrapper.setShareTitle(getShareTitle(oldVersionChatModel));
        chatModelWrapper.setShareImage(getShareImage(oldVersionChatModel));
        chatModelWrapper.setShareURL(getShareURL(oldVersionChatModel));
        return chatModelWrapper;
    }

    /**
     * The login user is read from the AccountManager instance at call time; when nobody is logged
     * in, the wrapper's login user is null rather than an empty ChatUser.
     */
    @Override
    public ChatUser getLoginChatUser(OldVersionChatModel oldVersionChatModel) {
        ChatUser loginChatUser = new ChatUser();
        UserInfo loginUser = AccountManager.newInstance().getLoginUser();
        if (loginUser == null) {
            return null;
        }
        loginChatUser.setUserId(loginUser.getUid());
        loginChatUser.setNickName(loginUser.getUname());
        loginChatUser.setHeadImg(loginUser.getAvatar());
        return loginChatUser;
    }

    @Override
    public ChatUser getChatUser(OldVersionChatModel oldVersionChatModel) {
        ChatUser chatUser = new ChatUser();
        // Only the nickname is copied; user id and avatar stay at whatever ChatUser's constructor
        // leaves them.
        chatUser.setNickName(oldVersionChatModel.getNickname());
        return chatUser;
    }

    @Override
    public String getMessageContent(OldVersionChatModel oldVersionChatModel) {
        String messageContent = "";
        // Tags other than text and image match no case and leave the empty string, so such
        // messages carry no content.
        switch (getMessageType(oldVersionChatModel)) {
            case ChatUtil.MESSAGE_TYPE_TEXT:
                messageContent = oldVersionChatModel.getBody();
                break;
            case ChatUtil.MESSAGE_TYPE_IMAGE:
                messageContent = ChatUtil.buildRichTextPath("image", oldVersionChatModel.getFilename(), oldVersionChatModel.getFolder());
                break;
        }
        return messageContent;
    }

    @Override
    public long getMessageTimestamp(OldVersionChatModel oldVersionChatModel) {
        // The legacy model's own time is not consulted; the wrapper is stamped with the moment of
        // conversion.
        return ChatUtil.getCurrentTimeMillis();
    }

    @Override
    public int getSessionType(OldVersionChatModel oldVersionChatModel) {
        return ChatUtil.SESSION_TYPE_PERSON;
    }

    @Override
    public GroupUser getGroupUser(OldVersionChatModel oldVersionChatModel) {
        return null;
    }

    /**
     * Every legacy message is treated as unread, incoming (TYPE_ACTION_FROM) and one-to-one, with
     * no group user.
     */
    @Override
    public int getMessageState(OldVersionChatModel oldVersionChatModel) {
        return ChatUtil.STATE_UN_READ;
    }

    @Override
    public int getMessageType(OldVersionChatModel oldVersionChatModel) {
        // Matching is exact and case-sensitive, so "Image" maps to MESSAGE_TYPE_OTHER; a null tag
        // makes the string switch throw NullPointerException.
        String typeTag = oldVersionChatModel.getType();
        switch (typeTag) {
            case "image":
                return ChatUtil.MESSAGE_TYPE_IMAGE;
            case "text":
                return ChatUtil.MESSAGE_TYPE_TEXT;
            default:
                return ChatUtil.MESSAGE_TYPE_OTHER;
        }
    }

    @Override
    public int getMessageActionType(OldVersionChatModel oldVersionChatModel) {
        return ChatUtil.TYPE_ACTION_FROM;
    }

    @Override
    public String getMessageId(OldVersionChatModel oldVersionChatModel) {
        return OSSUtil.getUUID();
    }

    @Override
    public int getUnReadCount(OldVersionChatModel oldVersionChatModel) {
        return 0;
    }

    @Override
    public String getSessionContent(OldVersionChatModel oldVersionChatModel) {
        String sessionContent;
        switch (getMessageType(oldVersionChatModel)) {
            case ChatUtil.MESSAGE_TYPE_TEXT:
                sessionContent = getMessageContent(oldVersionChatModel);
                break;
            case ChatUtil.MESSAGE_TYPE_IMAGE:
                sessionContent = "[图片]";
                break;
            default:
                sessionContent = "[未知消息类型]";
                break;
        }
        return sessionContent;
    }

    @Override
    public String getBodyJson(OldVersionChatModel oldVersionChatModel) {
        return "";
    }

    /**
     * Voice duration and system message type are not taken from the input: -1 is written for both,
     * and the three share fields get empty strings.
     */
    @Override
    public int getVoiceDuration(OldVersionChatModel oldVersionChatModel) {
        return -1;
    }

    @Override
    public int getSystemMessageType(OldVersionChatModel oldVersionChatModel) {
        return -1;
    }

    @Override
    public boolean getIsFromSystem(OldVersionChatModel oldVersionChatModel) {
        return false;
    }

    @Override
    public String getShareTitle(OldVersionChatModel oldVersionChatModel) {
        return "";
    }

    @Override
    public String getShareImage(OldVersionChatModel oldVersionChatModel) {
        return "";
    }

    @Override
    public String getShareURL(OldVersionChatModel oldVersionChatModel) {
        return "";
    }

}
