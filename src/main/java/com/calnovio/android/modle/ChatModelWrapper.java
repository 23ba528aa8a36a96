/*
 * Holds one chat message or chat session entry as a mutable Serializable bean. It carries message
 * and session fields, share-card fields, the sender, the logged-in user and group-member objects,
 * and two system flags. Every field has its own accessor and none is validated, so unset ints stay
 * 0, booleans false and references null; systemTipsPos is the one field with a different starting
 * value. The nested comparator orders wrappers by messageTimestamp, newest first, for sorting
 * message or session lists.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.Comparator;

/**
 * Java serialization writes every field, including the ChatUser and GroupUser references, so
 * serializing an instance only succeeds if those types are also Serializable.
 */
public class ChatModelWrapper implements Serializable {

    private String sessionContent;

    private long messageTimestamp;

    /**
     * messageState, sessionType and messageType are plain ints with no range check; whatever a
     * caller stores is returned unchanged.
     */
    private int messageState;

    private int sessionType;

    private int messageType;

    /**
     * No equals or hashCode is defined. Two wrappers with the same messageId therefore stay
     * distinct objects in lists and sets, and duplicates must be filtered by the caller.
     */
    private String messageId;

    private String messageContent;

    private String bodyJson;

    private int unReadCount;

    private int chatVersion;

    private int voiceDuration;//语音时间

    private int systemMessageType;

    /**
     * Independent of isSystemTips; nothing in this class keeps the two flags in step.
     */
    private boolean isFromSystem;

    private String shareTitle;

    private String shareImage;

    private String shareURL;

    private String shareContent;

    private String chatSettingTopping;

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }

    public String getChatSettingTopping() {
        return chatSettingTopping;
    }

    public void setChatSettingTopping(String chatSettingTopping) {
        this.chatSettingTopping = chatSettingTopping;
    }

    //分享应用的ID
    private int appId;

    private String oUserId;

    private boolean isSystemTips;

    //会话列表下标位置
    private int systemTipsPos = -1;

    public boolean isSystemTips() {
        return isSystemTips;
    }

    public void setSystemTips(boolean systemTips) {
        isSystemTips = systemTips;
    }

    /**
     * Returns -1 until setSystemTipsPos is called, because the field starts at -1 rather than the
     * int default 0. A stored 0 therefore means the first position in the session list, not
     * "unset".
     */
    public int getSystemTipsPos() {
        return systemTipsPos;
    }

    public void setSystemTipsPos(int systemTipsPos) {
        this.systemTipsPos = systemTipsPos;
    }

    private ChatUser chatUser;//发送方的账号

    private ChatUser loginUser; //当前登录账号的信息

    private GroupUser groupUser; //用于记录群聊时,发送信息用户的属性

    public ChatUser getChatUser() {
        return chatUser;
    }

    public void setChatUser(ChatUser chatUser) {
        this.chatUser = chatUser;
    }

    public String getMessageContent() {
        return messageContent;
    }

    public void setMessageContent(String messageContent) {
        this.messageContent = messageContent;
    }

    public String getBodyJson() {
        return bodyJson;
    }

    public void setBodyJson(String bodyJson) {
        this.bodyJson = bodyJson;
    }

    public long getMessageTimestamp() {
        return messageTimestamp;
    }

    public void setMessageTimestamp(long messageTimestamp) {
        this.messageTimestamp = messageTimestamp;
    }

    public int getSessionType() {
        return sessionType;
    }

    public void setSessionType(int sessionType) {
        this.sessionType = sessionType;
    }

    public GroupUser getGroupUser() {
        return groupUser;
    }

    public void setGroupUser(GroupUser groupUser) {
        this.groupUser = groupUser;
    }

    public ChatUser getLoginUser() {
        return loginUser;
    }

    public void setLoginUser(ChatUser loginUser) {
        this.loginUser = loginUser;
    }

    public int getMessageState() {
        return messageState;
    }

    public void setMessageState(int messageState) {
        this.messageState = messageState;
    }

    public int getMessageType() {
        return messageType;
    }

    public void setMessageType(int messageType) {
        this.messageType = messageType;
    }

    private int messageActionType;

    public int getMessageActionType() {
        return messageActionType;
    }

    public void setMessageActionType(int messageActionType) {
        this.messageActionType = messageActionType;
    }

    public String getMessageId() {
        return messageId;
    }

    public void setMessageId(String messageId) {
        this.messageId = messageId;
    }

    public int getUnReadCount() {
        return unReadCount;
    }

    public void setUnReadCount(int unReadCount) {
        this.unReadCount = unReadCount;
    }

    public String getSessionContent() {
        return sessionContent;
    }

    public void setSessionContent(String sessionContent) {
        this.sessionContent = sessionContent;
    }

    public int getChatVersion() {
        return chatVersion;
    }

    public void setChatVersion(int chatVersion) {
        this.chatVersion = chatVersion;
    }

    public int getVoiceDuration() {
        return voiceDuration;
    }

    public void setVoiceDuration(int voiceDuration) {
        this.voiceDuration = voiceDuration;
    }

    public int getSystemMessageType() {
        return systemMessageType;
    }

    public boolean isFromSystem() {
        return isFromSystem;
    }

    public void setFromSystem(boolean fromSystem) {
        isFromSystem = fromSystem;
    }

    public void setSystemMessageType(int systemMessageType) {
        this.systemMessageType = systemMessageType;
    }

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareImage() {
        return shareImage;
    }

    public void setShareImage(String shareImage) {
        this.shareImage = shareImage;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public int getAppId() {
        return appId;
    }

    public void setAppId(int appId) {
        this.appId = appId;
    }

    public String getoUserId() {
        return oUserId;
    }

    public void setoUserId(String oUserId) {
        this.oUserId = oUserId;
    }

    //对话消息时间排序(新的在前)
    public static class ComparatorChatModelWrapper implements Comparator<ChatModelWrapper> {

        /**
         * Subtracts lhs from rhs and maps the sign of the difference to -1, 0 or 1, so the larger
         * timestamp sorts first. Example: lhs 100 and rhs 200 give diff 100, which returns 1 and
         * places lhs after rhs. Equal timestamps return 0, and a stable sort such as
         * Collections.sort keeps those entries in their input order.
         */
        @Override
        public int compare(ChatModelWrapper lhs, ChatModelWrapper rhs) {
            long diff = rhs.getMessageTimestamp() - lhs.getMessageTimestamp();
            if (diff == 0) {
                return 0;
            } else if (diff > 0) {
                return 1;
            } else {
                return -1;
            }
        }
    }

}
