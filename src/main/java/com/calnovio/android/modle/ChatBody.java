package com.calnovio.android.modle;

/**
 * Common part of a chat message body. ChatUtil.buildBodyJson writes it with Gson, so the field
 * names below are the JSON keys, and ChatModel reads the same keys back on the receiving side.
 * The type ("hg_text", "hg_image", ...) tells which subclass wrote the rest.
 */
public class ChatBody {

    private String ts;//消息创建时间(秒)
    private int fromSys;//1:系统消息
    private int version;
    private String id;//消息Id
    private String type;
    private ChatUser userInfo;//发送方
    private String groupAvatar;
    private String groupId;
    private String groupName;

    /**
     * The no-arg form lets ChatBodyBuilder fill the fields through setters.
     */
    public ChatBody() {
    }

    public ChatBody(String ts, int fromSys, int version, String id, String type,
                    ChatUser userInfo) {
        this.ts = ts;
        this.fromSys = fromSys;
        this.version = version;
        this.id = id;
        this.type = type;
        this.userInfo = userInfo;
    }

    /**
     * The group variant also sets the group the message was sent in.
     */
    public ChatBody(String ts, int fromSys, int version, String id, String type, ChatUser userInfo,
                    String groupAvatar, String groupId, String groupName) {
        this(ts, fromSys, version, id, type, userInfo);
        this.groupAvatar = groupAvatar;
        this.groupId = groupId;
        this.groupName = groupName;
    }

    public String getTs() {
        return ts;
    }

    public void setTs(String ts) {
        this.ts = ts;
    }

    public int getFromSys() {
        return fromSys;
    }

    public void setFromSys(int fromSys) {
        this.fromSys = fromSys;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public ChatUser getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(ChatUser userInfo) {
        this.userInfo = userInfo;
    }

    public String getGroupAvatar() {
        return groupAvatar;
    }

    public void setGroupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    public String getGroupId() {
        return groupId;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }
}
