/*
 * Realm-persisted order record of seven string fields, among them uid, status, order_id and
 * order_str, each with a getter and setter. The count fields checked_num, unchecked_num and num
 * are held as text, so any arithmetic on them needs parsing first.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;

import java.io.Serializable;

public class TicketBean extends RealmObject implements Serializable {
    private String uid;
    private String status;
    /**
     * Kept as text like the other counts; a value such as "3" must be parsed before it can be
     * compared with unchecked_num or num.
     */
    private String checked_num;
    private String unchecked_num;
    private String num;
    private String order_id;
    private String order_str;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getChecked_num() {
        return checked_num;
    }

    public void setChecked_num(String checked_num) {
        this.checked_num = checked_num;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getUnchecked_num() {
        return unchecked_num;
    }

    public void setUnchecked_num(String unchecked_num) {
        this.unchecked_num = unchecked_num;
    }

    public String getOrder_str() {
        return order_str;
    }

    public void setOrder_str(String order_str) {
        this.order_str = order_str;
    }
}
