/*
 * Carries one contact's display and sorting data as a Serializable bean whose setters store values
 * unchanged and whose getters return them; nothing here derives pinyin or sortKey, so whoever
 * fills the bean must set them.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A phone contact read from the contacts provider, with the pinyin initial used for sorting.
 */
public class ContactBean implements Serializable {
    private String desplayName;
    private String phoneNum;
    private String sortKey;
    private String pinyin;
    /**
     * A boxed Long that may be null; unboxing it into a long without a null check throws
     * NullPointerException.
     */
    private Long photoId;
    private String lookUpKey;

    public String getDesplayName() {
        return desplayName;
    }

    public void setDesplayName(String desplayName) {
        this.desplayName = desplayName;
    }

    public String getPhoneNum() {
        return phoneNum;
    }

    public void setPhoneNum(String phoneNum) {
        this.phoneNum = phoneNum;
    }

    public String getSortKey() {
        return sortKey;
    }

    public void setSortKey(String sortKey) {
        this.sortKey = sortKey;
    }

    public String getPinyin() {
        return pinyin;
    }

    public void setPinyin(String pinyin) {
        this.pinyin = pinyin;
    }

    public Long getPhotoId() {
        return photoId;
    }

    public void setPhotoId(Long photoId) {
        this.photoId = photoId;
    }

    public String getLookUpKey() {
        return lookUpKey;
    }

    public void setLookUpKey(String lookUpKey) {
        this.lookUpKey = lookUpKey;
    }
}
