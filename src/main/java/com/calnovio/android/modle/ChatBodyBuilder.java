/*
 * Fluent builder for outgoing chat message bodies; every setter returns this so calls can be
 * chained before build(). build() switches on messageType: 1 gives a TextChatBody, 2 an
 * ImageChatBody, 3 an AudioChatBody and 5 a ShareChatBody. Any other value, including 4 or the
 * default 0 when setMessageType was never called, returns null. Each type-specific method fills
 * its own fields and then shares buildChatBodyEntity for the common ones. Each build() creates a
 * new entity from the builder's current fields, so one builder can be reused.
 */
package com.calnovio.android.modle;

public class ChatBodyBuilder {
    public static final int CURRENT_VERSION = 1;

    private int messageType;//消息的类型
    private String ts;//消息创建时间
    private String id;//消息Id
    private ChatUser userInfo;//用户信息
    private GroupUser groupUser;//组信息
    private String body;

    public ChatBodyBuilder() {

    }

    /**
     * For example, setMessageType(2).setBody(url).build() yields an image body whose url is that
     * string.
     */
    public ChatBody build() {
        ChatBody entity = null;
        switch (messageType) {
            case 1: // text
                entity = buildTextEntity();
                break;
            case 2: // image
                entity = buildImageEntity();
                break;
            case 3: // audio
                entity = buildAudioEntity();
                break;
            case 5: // group share
                entity = buildShareEntity();
                break;
        }

        return entity;

    }

    public ChatBodyBuilder setMessageType(int messageType) {
        this.messageType = messageType;
        return this;
    }

    public ChatBodyBuilder setTs(String ts) {
        this.ts = ts;
        return this;
    }

    public ChatBodyBuilder setId(String id) {
        this.id = id;
        return this;
    }

    public ChatBodyBuilder setUserInfo(ChatUser userInfo) {
        this.userInfo = userInfo;
        return this;
    }

    public ChatBodyBuilder setGroupUser(GroupUser groupUser) {
        this.groupUser = groupUser;
        return this;
    }

    public ChatBodyBuilder setBody(String body) {
        this.body = body;
        return this;
    }

    private ChatBody buildTextEntity() {

        TextChatBody entity = new TextChatBody();
        buildChatBodyEntity(entity);
        entity.setType("hg_text");
        entity.setBody(body);
        return entity;
    }

    /**
     * The body string becomes the image url, and width and height are fixed at "100" rather than
     * measured.
     */
    private ChatBody buildImageEntity() {
        ImageChatBody entity = new ImageChatBody();
        entity.setType("hg_image");
        entity.setUrl(body);
        entity.setWidth("100");
        entity.setHeight("100");
        // buildChatBodyEntity never touches the type, so calling it after setType gives the same
        // result as the text case, which calls it before.
        buildChatBodyEntity(entity);
        return entity;
    }

    private ChatBody buildAudioEntity() {
        AudioChatBody entity = new AudioChatBody();
        entity.setType("hg_audio");
        // Only the url is set; size and duration stay null.
        entity.setUrl(body);
        buildChatBodyEntity(entity);
        return entity;
    }

    /**
     * The body field is ignored for shares; only the type and common fields are filled.
     */
    private ChatBody buildShareEntity() {
        ShareChatBody entity = new ShareChatBody();
        entity.setType("hg_group_share");
        buildChatBodyEntity(entity);
        return entity;
    }

    /**
     * Every built body is marked fromSys 0 and version CURRENT_VERSION. The group avatar, id and
     * name are copied only when a GroupUser was set; otherwise they keep the entity's defaults.
     */
    private ChatBody buildChatBodyEntity(ChatBody entity) {
        entity.setTs(ts);
        entity.setId(id);
        entity.setFromSys(0);
        entity.setVersion(CURRENT_VERSION);
        if (groupUser != null) {
            entity.setGroupAvatar(groupUser.getGroupAvatar());
            entity.setGroupId(groupUser.getGroupId());
            entity.setGroupName(groupUser.getGroupName());
        }
        entity.setUserInfo(userInfo);
        return entity;
    }

    public int getMessageType() {
        return messageType;
    }

    public String getTs() {
        return ts;
    }

    public String getId() {
        return id;
    }

    public ChatUser getUserInfo() {
        return userInfo;
    }

    public GroupUser getGroupUser() {
        return groupUser;
    }

    public String getBody() {
        return body;
    }

}
