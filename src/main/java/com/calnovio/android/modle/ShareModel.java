/*
 * Carries everything one share needs in an object that cannot change after it is built, since
 * ShareModel has only getters and its private constructor is reachable only through Builder.build.
 * A caller chains Builder setters in any order, then calls build, which copies the builder's
 * current values into a new ShareModel. Nothing is validated, so any field left unset arrives as
 * null, 0 or false.
 */
package com.calnovio.android.modle;

/**
 * What one share action carries: the texts and links for the share SDK, the thumbnail for a chat
 * card, and the shared item (shareType names the kind, shareExtraId the item, uid its owner).
 * Built with ShareModel.Builder.
 */
public class ShareModel {

    private String title;
    private String text;
    private String imageUrl;
    private String chatImageUrl;//聊天界面显示的缩略图
    private String url;
    private String shareContent;
    private String shareExtraId;
    /**
     * Defaults to 0 when setShareType is never called, so an unset type cannot be told apart from
     * one set to 0.
     */
    private int shareType;
    private String uid;
    private boolean block;//分享对象已被拉黑
    private GroupUser groupUser;//分享的群组

    /**
     * Copies each field, so setters called on the builder after build do not change this model;
     * the GroupUser object itself is shared by reference, not copied.
     */
    private ShareModel(Builder builder) {
        this.title = builder.title;
        this.text = builder.text;
        this.imageUrl = builder.imageUrl;
        this.chatImageUrl = builder.chatImageUrl;
        this.url = builder.url;
        this.shareContent = builder.shareContent;
        this.shareExtraId = builder.shareExtraId;
        this.shareType = builder.shareType;
        this.uid = builder.uid;
        this.block = builder.block;
        this.groupUser = builder.groupUser;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getChatImageUrl() {
        return chatImageUrl;
    }

    public String getUrl() {
        return url;
    }

    public String getShareContent() {
        return shareContent;
    }

    public String getShareExtraId() {
        return shareExtraId;
    }

    public int getShareType() {
        return shareType;
    }

    public String getUid() {
        return uid;
    }

    /**
     * False unless the builder was given setBlock(true).
     */
    public boolean isBlock() {
        return block;
    }

    public GroupUser getGroupUser() {
        return groupUser;
    }

    /**
     * Each setter returns this so calls chain; calling the same setter twice keeps the last value.
     */
    public static class Builder {
        private String title;
        private String text;
        private String imageUrl;
        private String chatImageUrl;
        private String url;
        private String shareContent;
        private String shareExtraId;
        private int shareType;
        private String uid;
        private boolean block;
        private GroupUser groupUser;

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setImageUrl(String imageUrl) {
            this.imageUrl = imageUrl;
            return this;
        }

        public Builder setChatImageUrl(String chatImageUrl) {
            this.chatImageUrl = chatImageUrl;
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public Builder setShareContent(String shareContent) {
            this.shareContent = shareContent;
            return this;
        }

        public Builder setShareExtraId(String shareExtraId) {
            this.shareExtraId = shareExtraId;
            return this;
        }

        public Builder setShareType(int shareType) {
            this.shareType = shareType;
            return this;
        }

        public Builder setUid(String uid) {
            this.uid = uid;
            return this;
        }

        public Builder setBlock(boolean block) {
            this.block = block;
            return this;
        }

        public Builder setGroupUser(GroupUser groupUser) {
            this.groupUser = groupUser;
            return this;
        }

        /**
         * Each call makes a new ShareModel from the builder's current values, so one builder can
         * build several models, e.g. the same share with two different shareType values.
         */
        public ShareModel build() {
            return new ShareModel(this);
        }
    }
}
