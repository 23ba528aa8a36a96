package com.calnovio.android.modle;

import io.realm.RealmObject;

import java.io.Serializable;

/**
 * One domain or area a project belongs to; a project carries its domain first, then its area.
 */
public class AreaEntity extends RealmObject implements Serializable {
    private String area_id;
    private String area_name;
    private String pid;

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }

    public String getArea_name() {
        return area_name;
    }

    public void setArea_name(String area_name) {
        this.area_name = area_name;
    }

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
