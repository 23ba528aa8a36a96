/*
 * Describes one medal entry: its names, several icon variants, ownership and wearing state, the
 * button state that decides which action is offered, a jump target, a user and a QR code. It is a
 * plain getter/setter holder with no logic. Unlike most beans here, it is neither Serializable nor
 * Parcelable, so it cannot be passed as a serializable or parcelable extra as it stands.
 */
package com.calnovio.android.modle;

import java.util.List;

/**
 * Desc: 荣誉码表
 */

public class HonorInfo {
    private String medal_id; //勋章id
    private String name; //勋章名
    private String name_pic; //勋章名的图片
    /**
     * The large icon fields (icon_big, icon_big_black, icon_big_bright) are independent strings;
     * nothing here picks one based on have or wear, so that choice is left to the caller.
     */
    private String icon_big; //勋章大图标
    private String icon_small; //勋章小图标
    private String icon_big_black; //勋章黑色大图标
    private String icon_big_bright; //勋章亮色大图标
    /**
     * have, wear and button_status are all strings, so comparisons must use string values such as
     * "0" rather than ints, and callers must handle null.
     */
    private String have; //是否拥有
    private String medal_des; //勋章描述（点亮条件）
    /**
     * The list is stored by reference by setCondition, not copied, so later changes to the passed
     * list show up here.
     */
    private List<String> condition;
    private String wear; //0：上墙，1：卸墙
    private String button_status; //按钮状态（区分点亮，佩戴，卸下）0=>显示点亮条件不可操作，1=>显示佩戴置灰不可操作，2=>显示佩戴可操作，3=>显示卸下(穿戴过就有)可操作
    private String jump_id;   //若未点亮，则点击后跳转至jump_id

    /**
     * userinfo and qrcode are set independently of the medal fields, so an instance can carry them
     * with or without medal data.
     */
    private UserInfo userinfo;
    private String qrcode; //带参数二维码

    /**
     * wear_img is separate from the icon fields; setting it leaves icon_big and its variants
     * unchanged.
     */
    private String wear_img; //佩戴的勋章的大图标

    public String getWear_img() {
        return wear_img;
    }

    public void setWear_img(String wear_img) {
        this.wear_img = wear_img;
    }

    public String getMedal_id() {
        return medal_id;
    }

    public void setMedal_id(String medal_id) {
        this.medal_id = medal_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName_pic() {
        return name_pic;
    }

    public void setName_pic(String name_pic) {
        this.name_pic = name_pic;
    }

    public String getIcon_big() {
        return icon_big;
    }

    public void setIcon_big(String icon_big) {
        this.icon_big = icon_big;
    }

    public String getIcon_big_black() {
        return icon_big_black;
    }

    public void setIcon_big_black(String icon_big_black) {
        this.icon_big_black = icon_big_black;
    }

    public String getIcon_small() {
        return icon_small;
    }

    public void setIcon_small(String icon_small) {
        this.icon_small = icon_small;
    }

    public String getIcon_big_bright() {
        return icon_big_bright;
    }

    public void setIcon_big_bright(String icon_big_bright) {
        this.icon_big_bright = icon_big_bright;
    }

    public String getHave() {
        return have;
    }

    public void setHave(String have) {
        this.have = have;
    }

    public String getMedal_des() {
        return medal_des;
    }

    public void setMedal_des(String medal_des) {
        this.medal_des = medal_des;
    }

    public List<String> getCondition() {
        return condition;
    }

    public void setCondition(List<String> condition) {
        this.condition = condition;
    }

    public String getWear() {
        return wear;
    }

    public void setWear(String wear) {
        this.wear = wear;
    }

    public String getButton_status() {
        return button_status;
    }

    public void setButton_status(String button_status) {
        this.button_status = button_status;
    }

    public String getJump_id() {
        return jump_id;
    }

    public void setJump_id(String jump_id) {
        this.jump_id = jump_id;
    }

    public UserInfo getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfo userinfo) {
        this.userinfo = userinfo;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }
}
