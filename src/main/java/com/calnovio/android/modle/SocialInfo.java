/*
 * Holds seven contact fields as Strings with plain getters and setters; Serializable lets Java
 * serialization write the whole object.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * Contact details of a school or association.
 */
public class SocialInfo implements Serializable {
    /**
     * Nothing is validated or trimmed: a setter stores exactly what it gets, and any field never
     * set reads as null, so a screen showing one row per channel must check each for null or
     * empty.
     */
    private String address;
    private String phone;
    private String email;
    private String website;
    private String weixin;
    private String weibo;
    private String facebook;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getWeixin() {
        return weixin;
    }

    public void setWeixin(String weixin) {
        this.weixin = weixin;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getFacebook() {
        return facebook;
    }

    public void setFacebook(String facebook) {
        this.facebook = facebook;
    }
}
