/*
 * Holds one welfare offer as a Realm row that can also be written by Java serialization. Each
 * public getter and setter calls the matching realmGet$ or realmSet$ method instead of touching
 * the field, so on an object Realm manages the proxy's override reads or writes the database,
 * while on a plain new Welfare the bodies at the bottom use the Java fields. The class adds no
 * logic of its own: no checks, defaults or conversions.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_WelfareRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A welfare (fuli) offer. Every value, times and counts included, is a String.
 */
public class Welfare extends RealmObject implements Serializable,
        com_calnovio_android_modle_WelfareRealmProxyInterface {
    private String id;
    private String mid;
    private String uid;
    /**
     * The time fields stime, etime, invite_stime and ctime are raw Strings whose format is not set
     * here, so parse them before comparing, as String order need not match time order.
     */
    private String stime;
    private String etime;
    /**
     * Numbers here are Strings, and String comparison goes by character: "9".compareTo("10") is
     * positive, so "9" sorts after "10". Parse with Integer.parseInt before comparing or
     * subtracting, and handle null and non-numeric text, which parseInt rejects with
     * NumberFormatException.
     */
    private String num;
    private String image;
    private String total;
    private String message;
    private String invite_stime;
    /**
     * is_cert is a String, not a boolean, so a check must compare text with equals; a null is_cert
     * matches no value.
     */
    private String is_cert;
    /**
     * Kept exactly as given; nothing here checks that it is a valid link.
     */
    private String url;
    private String invite;
    private String ctime;
    private String status;
    private String ticket;
    private String password;

    public Welfare() {
        // Realm proxies need their object context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getId() {
        return realmGet$id();
    }

    /**
     * On a managed Welfare this must run inside a Realm write transaction, or Realm throws
     * IllegalStateException; unmanaged instances have no such rule.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getMid() {
        return realmGet$mid();
    }

    public void setMid(String mid) {
        realmSet$mid(mid);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public String getStime() {
        return realmGet$stime();
    }

    public void setStime(String stime) {
        realmSet$stime(stime);
    }

    public String getEtime() {
        return realmGet$etime();
    }

    public void setEtime(String etime) {
        realmSet$etime(etime);
    }

    public String getNum() {
        return realmGet$num();
    }

    public void setNum(String num) {
        realmSet$num(num);
    }

    public String getImage() {
        return realmGet$image();
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getTotal() {
        return realmGet$total();
    }

    public void setTotal(String total) {
        realmSet$total(total);
    }

    public String getMessage() {
        return realmGet$message();
    }

    public void setMessage(String message) {
        realmSet$message(message);
    }

    public String getInvite_stime() {
        return realmGet$invite_stime();
    }

    public void setInvite_stime(String invite_stime) {
        realmSet$invite_stime(invite_stime);
    }

    public String getIs_cert() {
        return realmGet$is_cert();
    }

    public void setIs_cert(String is_cert) {
        realmSet$is_cert(is_cert);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public String getInvite() {
        return realmGet$invite();
    }

    public void setInvite(String invite) {
        realmSet$invite(invite);
    }

    public String getCtime() {
        return realmGet$ctime();
    }

    public void setCtime(String ctime) {
        realmSet$ctime(ctime);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public String getTicket() {
        return realmGet$ticket();
    }

    public void setTicket(String ticket) {
        realmSet$ticket(ticket);
    }

    public String getPassword() {
        return realmGet$password();
    }

    /**
     * Like every setter here, stores the value as given; null or empty text is kept unchanged,
     * with no trimming or checks.
     */
    public void setPassword(String password) {
        realmSet$password(password);
    }

    /**
     * These bodies serve unmanaged instances only; the generated proxy replaces them for managed
     * ones.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String value) {
        // Only assigns the field; an unmanaged Welfare reaches the database only when handed to
        // Realm, e.g. through copyToRealm, which reads these values at that moment.
        this.id = value;
    }

    @Override
    public String realmGet$mid() {
        return mid;
    }

    @Override
    public void realmSet$mid(String value) {
        this.mid = value;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$uid(String value) {
        this.uid = value;
    }

    @Override
    public String realmGet$stime() {
        return stime;
    }

    @Override
    public void realmSet$stime(String value) {
        this.stime = value;
    }

    @Override
    public String realmGet$etime() {
        return etime;
    }

    @Override
    public void realmSet$etime(String value) {
        this.etime = value;
    }

    @Override
    public String realmGet$num() {
        return num;
    }

    @Override
    public void realmSet$num(String value) {
        this.num = value;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String value) {
        this.image = value;
    }

    @Override
    public String realmGet$total() {
        return total;
    }

    @Override
    public void realmSet$total(String value) {
        this.total = value;
    }

    @Override
    public String realmGet$message() {
        return message;
    }

    @Override
    public void realmSet$message(String value) {
        this.message = value;
    }

    @Override
    public String realmGet$invite_stime() {
        return invite_stime;
    }

    @Override
    public void realmSet$invite_stime(String value) {
        this.invite_stime = value;
    }

    @Override
    public String realmGet$is_cert() {
        return is_cert;
    }

    @Override
    public void realmSet$is_cert(String value) {
        this.is_cert = value;
    }

    @Override
    public String realmGet$url() {
        return url;
    }

    @Override
    public void realmSet$url(String value) {
        this.url = value;
    }

    @Override
    public String realmGet$invite() {
        return invite;
    }

    @Override
    public void realmSet$invite(String value) {
        this.invite = value;
    }

    @Override
    public String realmGet$ctime() {
        return ctime;
    }

    @Override
    public void realmSet$ctime(String value) {
        this.ctime = value;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public void realmSet$status(String value) {
        this.status = value;
    }

    @Override
    public String realmGet$ticket() {
        return ticket;
    }

    @Override
    public void realmSet$ticket(String value) {
        this.ticket = value;
    }

    @Override
    public String realmGet$password() {
        return password;
    }

    @Override
    public void realmSet$password(String value) {
        // After copyToRealm, keep using the managed object it returns; later changes to this
        // unmanaged instance are not written to the Realm.
        this.password = value;
    }
}
