/*
 * Holds the five Strings such a dialog can show, type, lv, image, msg1 and msg2, with plain
 * getters and setters and no checks.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A task or level-up message shown as a dialog.
 */
public class TaskInfo implements Serializable {
    private String type;
    /**
     * lv is a String, so parse it before comparing levels; as Strings "10" sorts before "9".
     */
    private String lv;
    private String image;
    private String msg1;
    private String msg2;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getLv() {
        return lv;
    }

    public void setLv(String lv) {
        this.lv = lv;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getMsg1() {
        return msg1;
    }

    public void setMsg1(String msg1) {
        this.msg1 = msg1;
    }

    public String getMsg2() {
        return msg2;
    }

    public void setMsg2(String msg2) {
        this.msg2 = msg2;
    }
}
