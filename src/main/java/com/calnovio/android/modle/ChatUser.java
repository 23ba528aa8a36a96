package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * The user side of a chat message or session: id, name, avatar and V type. It travels inside the
 * message body as "userInfo" and inside ChatModelWrapper, which is Serializable.
 */
public class ChatUser implements Serializable {

    private String userId;
    private String nickName;
    private String headImg;
    private String userVip;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getUserVip() {
        return userVip;
    }

    public void setUserVip(String userVip) {
        this.userVip = userVip;
    }
}
