package com.calnovio.android.network.account;

import java.io.Serializable;

/**
 * What the registration screens collect, step by step, for SignUpRequest. It travels between the
 * screens as an intent extra.
 */
public class SignUpCondition implements Serializable {

    private String mobile;

    /**
     * Country calling code of the mobile number, sent as mobile_prefix. Public because the Kotlin
     * screens set it as mZone.
     */
    public String mZone;

    private String password;

    /**
     * Third-party (WeChat) union id; empty for a plain mobile sign-up.
     */
    private String unionId;

    private String avatarUrl;

    private String name;

    /**
     * "1" man, "2" woman.
     */
    private String sex;

    /**
     * Birthday in seconds.
     */
    private int birthday;

    private String countryId;

    /**
     * The SMS code, sent as captcha.
     */
    private String inviteCode;

    private String cityId;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getmZone() {
        return mZone;
    }

    public void setmZone(String mZone) {
        this.mZone = mZone;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getUnionId() {
        return unionId;
    }

    public void setUnionId(String unionId) {
        this.unionId = unionId;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public void setAvatarUrl(String avatarUrl) {
        this.avatarUrl = avatarUrl;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public int getBirthday() {
        return birthday;
    }

    public void setBirthday(int birthday) {
        this.birthday = birthday;
    }

    public String getCountryId() {
        return countryId;
    }

    public void setCountryId(String countryId) {
        this.countryId = countryId;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public String getCityId() {
        return cityId;
    }

    public void setCityId(String cityId) {
        this.cityId = cityId;
    }
}
