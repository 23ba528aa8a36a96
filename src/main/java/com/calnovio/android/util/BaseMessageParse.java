/*
 * Turns a parsed ChatModel into a ChatModelWrapper. getChatModelWrapper calls each getter in turn
 * and copies its result into the wrapper. Several getters derive their value from getMessageType,
 * which maps the model's type string to a MESSAGE_TYPE_* constant from ChatUtil. Login-user data
 * comes from AccountManager rather than from the model. A few fields get fixed values: the action
 * type is always TYPE_ACTION_FROM, the state is always STATE_UN_READ and the unread count is 0.
 */
package com.calnovio.android.util;

import android.text.TextUtils;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.ChatModel;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.UserInfo;

/**
 * 对聊天数据解析的统一抽象
 */
public class BaseMessageParse implements MessageParse {

    @Override
    public ChatModelWrapper getChatModelWrapper(ChatModel model) {
        // Each setter takes its value from a public, overridable method of this class, so a
        // subclass can change one field without rewriting this assembly.
        ChatModelWrapper wrapper = new ChatModelWrapper();
        wrapper.setLoginUser(getLoginChatUser(model));
        wrapper.setChatUser(getChatUser(model));
        wrapper.setMessageContent(getMessageContent(model));
        wrapper.setMessageTimestamp(getMessageTimestamp(model));
        wrapper.setSessionType(getSessionType(model));
        wrapper.setGroupUser(getGroupUser(model));
        wrapper.setMessageState(getMessageState(model));
        wrapper.setMessageType(getMessageType(model));
        wrapper.setMessageActionType(getMessageActionType(model));
        wrapper.setMessageId(getMessageId(model));
        wrapper.setUnReadCount(getUnReadCount(model));
        wrapper.setSessionContent(getSessionContent(model));
        wrapper.setVoiceDuration(getVoiceDuration(model));
        wrapper.setSystemMessageType(getSystemMessageType(model));
        wrapper.setFromSystem(getIsFromSystem(model));
        wrapper.setShareTitle(getShareTitle(model));
        wrapper.setShareImage(getShareImage(model));
        wrapper.setShareURL(getShareURL(model));
        wrapper.setAppId(getAppId(model));
        wrapper.setoUserId(getOUserId(model));
        wrapper.setShareContent(getShareContent(model));

        return wrapper;
    }

    @Override
    public ChatUser getLoginChatUser(ChatModel model) {
        // Ignores the model and builds the user from the logged-in account. It returns null when
        // no one is logged in, so the wrapper's login user can be null.
        ChatUser user = new ChatUser();
        AccountManager accountManager = AccountManager.newInstance();
        UserInfo loginUser = accountManager.getLoginUser();
        if (loginUser != null) {
            user.setUserId(loginUser.getUid());
            user.setNickName(loginUser.getUname());
            user.setHeadImg(loginUser.getAvatar());
            return user;
        }
        return null;
    }

    @Override
    public ChatUser getChatUser(ChatModel model) {
        // Returns the model's own user object as it is.
        return model.getUserInfo();
    }

    @Override
    public String getMessageContent(ChatModel model) {
        // Text, system and share messages carry their payload in the body, while image and audio
        // messages carry it in the URL. Any other type yields an empty string.
        int messageType = getMessageType(model);
        switch (messageType) {
            case ChatUtil.MESSAGE_TYPE_TEXT:
            case ChatUtil.MESSAGE_TYPE_SYSTEM:
            case ChatUtil.MESSAGE_TYPE_SHARE:
                return model.getBody();
            case ChatUtil.MESSAGE_TYPE_IMAGE:
            case ChatUtil.MESSAGE_TYPE_AUDIO:
                return model.getUrl();
        }
        return "";
    }

    @Override
    public long getMessageTimestamp(ChatModel model) {
        return model.getTs();
    }

    @Override
    public int getSessionType(ChatModel model) {
        // A null or empty group id means a one-to-one session; any other value marks a group
        // session.
        if (!TextUtils.isEmpty(model.getGroupId())) {
            return ChatUtil.SESSION_TYPE_GROUP;
        }
        return ChatUtil.SESSION_TYPE_PERSON;
    }

    @Override
    public GroupUser getGroupUser(ChatModel model) {
        // Returns null for messages without a group id, so callers must handle a missing group
        // user.
        if (!TextUtils.isEmpty(model.getGroupId())) {
            GroupUser groupUser = new GroupUser();
            groupUser.setGroupId(model.getGroupId());
            groupUser.setGroupName(model.getGroupName());
            groupUser.setGroupAvatar(model.getGroupAvatar());
            return groupUser;
        }
        return null;
    }

    @Override
    public int getMessageType(ChatModel model) {
        int messageType;
        // A switch on a String throws NullPointerException when the model's type is null. Any
        // unlisted string maps to MESSAGE_TYPE_OTHER, which is 88.
        switch (model.getType()) {
            case ChatUtil.KEY_HG_TEXT:
                messageType = ChatUtil.MESSAGE_TYPE_TEXT;
                break;
            case ChatUtil.KEY_HG_IMAGE:
                messageType = ChatUtil.MESSAGE_TYPE_IMAGE;
                break;
            case ChatUtil.KEY_HG_AUDIO:
                messageType = ChatUtil.MESSAGE_TYPE_AUDIO;
                break;
            case ChatUtil.KEY_HG_SYSTEM:
                messageType = ChatUtil.MESSAGE_TYPE_SYSTEM;
                break;
            case ChatUtil.KEY_HG_SHARE:
                messageType = ChatUtil.MESSAGE_TYPE_SHARE;
                break;
            default:
                messageType = ChatUtil.MESSAGE_TYPE_OTHER;
                break;
        }
        return messageType;
    }

    @Override
    public String getMessageId(ChatModel model) {
        return model.getId();
    }

    @Override
    public int getVoiceDuration(ChatModel model) {
        // Only audio messages carry a duration; every other type reports -1.
        if (getMessageType(model) == ChatUtil.MESSAGE_TYPE_AUDIO) {
            return model.getDuration();
        }
        return -1;
    }

    @Override
    public String getSessionContent(ChatModel model) {
        // Text messages preview their own content, and each other known type gets a fixed
        // bracketed label. MESSAGE_TYPE_OTHER falls through to the unknown-type label.
        int messageType = getMessageType(model);
        switch (messageType) {
            case ChatUtil.MESSAGE_TYPE_TEXT:
                return getMessageContent(model);
            case ChatUtil.MESSAGE_TYPE_IMAGE:
                return "[图片]";
            case ChatUtil.MESSAGE_TYPE_AUDIO:
                return "[语音]";
            case ChatUtil.MESSAGE_TYPE_SYSTEM:
                return "[系统消息]";
            case ChatUtil.MESSAGE_TYPE_SHARE:
                return "[分享]";
        }
        return "[未知消息类型]";
    }

    @Override
    public boolean getIsFromSystem(ChatModel model) {
        // True only when fromSys is exactly 1; 0 or any other value counts as not from the system.
        return model.getFromSys() == 1;
    }

    @Override
    public int getSystemMessageType(ChatModel model) {
        // Reads the model's own messageType field, not the value derived by getMessageType.
        return model.getMessageType();
    }

    @Override
    public String getShareTitle(ChatModel model) {
        return model.getShare_title();
    }

    @Override
    public String getShareImage(ChatModel model) {
        return model.getShare_image();
    }

    @Override
    public String getShareURL(ChatModel model) {
        return model.getShare_url();
    }

    @Override
    public int getAppId(ChatModel model) {
        return model.getAid();
    }

    @Override
    public String getOUserId(ChatModel model) {
        return model.getOid();
    }

    @Override
    public String getShareContent(ChatModel model) {
        return model.getShare_content();
    }

    @Override
    public String getBodyJson(ChatModel model) {
        return "";
    }

    @Override
    public int getMessageActionType(ChatModel model) {
        // The model is not read, so every message gets the same value here, as it does for the
        // state and unread count below.
        return ChatUtil.TYPE_ACTION_FROM;
    }

    @Override
    public int getMessageState(ChatModel model) {
        return ChatUtil.STATE_UN_READ;
    }

    @Override
    public int getUnReadCount(ChatModel model) {
        return 0;
    }
}
