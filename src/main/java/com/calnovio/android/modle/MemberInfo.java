/*
 * Carries one member's profile fields plus groupType, a role code filled in locally, and nests a
 * comparator that sorts members by that code. Every accessor only reads or writes its own field.
 * Because groupType defaults to 0 until set, a member whose role was never assigned sorts ahead of
 * the creator (0 - 101 = -101).
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.Comparator;

/**
 * A member of a chat group or association.
 */
public class MemberInfo implements Serializable {
    private String uid;
    private String uname;
    private String avatar;
    private String sex;
    private String age_value;
    private String country_id;
    private String status;
    /**
     * groupuser_status is an int while status is a String, so the two are read and compared in
     * different ways.
     */
    private int groupuser_status;
    /**
     * Set locally by GroupMemberResponse: 101 creator, 103 admin, 104 member.
     */
    private int groupType;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUname() {
        return uname;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAge_value() {
        return age_value;
    }

    public void setAge_value(String age_value) {
        this.age_value = age_value;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public int getGroupuser_status() {
        return groupuser_status;
    }

    public void setGroupuser_status(int groupuser_status) {
        this.groupuser_status = groupuser_status;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * Orders by groupType: the creator (101) first, then admins (103), then members (104).
     */
    public static class ComparatorMemberInfo implements Comparator<MemberInfo> {

        @Override
        public int compare(MemberInfo lhs, MemberInfo rhs) {
            // The subtraction gives a negative, zero or positive result. For example, creator 101
            // against admin 103 gives -2, so the creator comes first. Two members with the same
            // role give 0 and keep their relative order under a stable sort such as
            // Collections.sort.
            return lhs.getGroupType() - rhs.getGroupType();
        }
    }
}
