package com.calnovio.android.network.userinfo;

import com.calnovio.android.modle.Country;

/**
 * Filters of the nearby-user search, kept by UserInfoManager so the search dialog opens with the
 * last choice.
 */
public class UserInfoSearchCondition {

    /**
     * Age range code: 0 any, 1 to 5 born in the 60s, 70s, 80s, 90s, 00s.
     */
    private int age;

    /**
     * 0 any, 1 man, 2 woman.
     */
    private int sex;

    /**
     * Sort order: "default", "time" or "distance".
     */
    private String time;

    /**
     * Non-zero means certified users only.
     */
    private int certificate;

    private Country country;

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public int getSex() {
        return sex;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getCertificate() {
        return certificate;
    }

    public void setCertificate(int certificate) {
        this.certificate = certificate;
    }

    public Country getCountry() {
        return country;
    }

    public void setCountry(Country country) {
        this.country = country;
    }
}
