/*
 * Realm-stored, Serializable record of an ad with four string fields, each exposed through a plain
 * getter and setter. The is_out flag is kept here as its raw string. Advertise turns the same flag
 * into a boolean by comparing it with "1".
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;

import java.io.Serializable;

public class AdvertInfo extends RealmObject implements Serializable {
    private String ad_id;// 广告ID
    private String posid;// 资源位
    private String is_out;// 是否外链
    private String img;// 资源图片地址

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getPosid() {
        return posid;
    }

    public void setPosid(String posid) {
        this.posid = posid;
    }

    public String getIs_out() {
        return is_out;
    }

    public void setIs_out(String is_out) {
        this.is_out = is_out;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }
}
