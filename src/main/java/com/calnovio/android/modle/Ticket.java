/*
 * Realm-persisted pair of strings, a qr_url and a ticket value, with a getter and setter for each
 * and Java serialization.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;

import java.io.Serializable;

public class Ticket extends RealmObject  implements Serializable{
    private  String qr_url;

    private  String ticket;

    public String getQr_url() {
        return qr_url;
    }

    public void setQr_url(String qr_url) {
        this.qr_url = qr_url;
    }

    public String getTicket() {
        return ticket;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }
}
