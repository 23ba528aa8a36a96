/*
 * Serializable container of three UserInfo lists (school, vocation and horn), each with a getter
 * and setter that store and return the caller's list as given, null included.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

public class PublicUser implements Serializable{
    private List<UserInfo> school;
    private List<UserInfo> vocation;
    private List<UserInfo> horn;

    public List<UserInfo> getSchool() {
        return school;
    }

    public void setSchool(List<UserInfo> school) {
        this.school = school;
    }

    public List<UserInfo> getVocation() {
        return vocation;
    }

    public void setVocation(List<UserInfo> vocation) {
        this.vocation = vocation;
    }

    public List<UserInfo> getHorn() {
        return horn;
    }

    public void setHorn(List<UserInfo> horn) {
        this.horn = horn;
    }
}
