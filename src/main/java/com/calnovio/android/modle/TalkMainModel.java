/*
 * Holds one talk category's id, name, icon, cover, intro and update count as Strings, plus a
 * boolean isChecked, all through plain getters and setters.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A talk category (/api/thread/GetThreadTagList).
 */
public class TalkMainModel implements Serializable {
    private String tag_id;
    private String tag_name;
    private String icon;
    private String cover;
    private String intro;
    /**
     * update_num is a String, so parse it before doing math; "9" compares greater than "10" as
     * Strings, but not as numbers.
     */
    private String update_num;
    /**
     * Starts false; its accessors are isChecked() and setIsChecked(), not setChecked().
     */
    private boolean isChecked;

    public String getTag_id() {
        return tag_id;
    }

    public void setTag_id(String tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getUpdate_num() {
        return update_num;
    }

    public void setUpdate_num(String update_num) {
        this.update_num = update_num;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
