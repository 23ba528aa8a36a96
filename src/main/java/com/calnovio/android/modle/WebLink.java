/*
 * Holds a shared link's title, picture, target url and in-app screen ids as a Realm object that
 * can also travel between screens as Serializable. Each public getter and setter forwards to a
 * realmGet$ or realmSet$ accessor of the proxy interface, and only those accessors touch the
 * fields. On a plain instance they read and write the fields; a Realm proxy subclass that
 * overrides them works on the stored record instead.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_WebLinkRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * A link shared into a circle post: title, picture, and where it leads.
 */
public class WebLink extends RealmObject implements Serializable,
        com_calnovio_android_modle_WebLinkRealmProxyInterface {
    private int aid;
    private String oid;
    private String photo;
    private String title;
    private String url;
    /**
     * 0 opens a screen of the app by aid and oid; otherwise url opens in a web view.
     */
    private int is_out;

    public WebLink() {
        // Realm proxies need their object context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Callers should go through these getters rather than the fields, since on a managed object
     * the fields themselves are not where Realm keeps the values.
     */
    public int getAid() {
        return realmGet$aid();
    }

    public void setAid(int aid) {
        realmSet$aid(aid);
    }

    public String getOid() {
        return realmGet$oid();
    }

    public void setOid(String oid) {
        realmSet$oid(oid);
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public String getUrl() {
        return realmGet$url();
    }

    public void setUrl(String url) {
        realmSet$url(url);
    }

    public int getIs_out() {
        return realmGet$is_out();
    }

    public void setIs_out(int is_out) {
        realmSet$is_out(is_out);
    }

    /**
     * These accessors are the only code reading or writing the fields; changing one changes what
     * every matching getter or setter sees on an unmanaged instance.
     */
    @Override
    public int realmGet$aid() {
        return aid;
    }

    @Override
    public void realmSet$aid(int value) {
        this.aid = value;
    }

    @Override
    public String realmGet$oid() {
        return oid;
    }

    @Override
    public void realmSet$oid(String value) {
        this.oid = value;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public void realmSet$photo(String value) {
        this.photo = value;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String value) {
        this.title = value;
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
    public int realmGet$is_out() {
        return is_out;
    }

    @Override
    public void realmSet$is_out(int value) {
        this.is_out = value;
    }
}
