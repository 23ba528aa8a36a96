package com.calnovio.android.modle;

/**
 * A received chat message body (one with a "version" key), parsed with Gson by ChatUtil. The keys
 * are the ones ChatBody and its subclasses write: the common part, then body (text, system,
 * share), url and duration (image, audio), the share fields, and messageType for system messages.
 */
public class ChatModel {

    private long ts;
    private int fromSys;
    private int version;
    private String id;
    private String type;
    private ChatUser userInfo;
    private String groupAvatar;
    private String groupId;
    private String groupName;

    private String body;
    private String url;
    private int duration;
    private int messageType;

    private int aid;
    private String oid;
    private String share_content;
    private String share_title;
    private String share_image;
    private String share_url;

    public long getTs() {
        return ts;
    }

    public int getFromSys() {
        return fromSys;
    }

    public int getVersion() {
        return version;
    }

    public String getId() {
        return id;
    }

    public String getType() {
        return type;
    }

    public ChatUser getUserInfo() {
        return userInfo;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public int getDuration() {
        return duration;
    }

    public int getMessageType() {
        return messageType;
    }

    public int getAid() {
        return aid;
    }

    public String getOid() {
        return oid;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_title() {
        return share_title;
    }

    public String getShare_image() {
        return share_image;
    }

    public String getShare_url() {
        return share_url;
    }
}
