/*
 * Holds one user's V certification as a Realm row that also supports Java serialization. The
 * public getters and setters go through the realmGet$ and realmSet$ methods, so a Realm-managed
 * instance reads and writes the database through its proxy, while a plain new Vipcert uses the
 * Java fields below.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_VipcertRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * The V certification of a user: its type, name, description and badge picture.
 */
public class Vipcert extends RealmObject implements Serializable,
        com_calnovio_android_modle_VipcertRealmProxyInterface {
    private String id;
    private String name;
    private String type;
    private String des;
    private String photo;

    public Vipcert() {
        // Realm proxies need their object context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Do not read the field directly here: on a managed object only realmGet$id, as the proxy
     * overrides it, returns the stored value.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * On a managed Vipcert this must run inside a Realm write transaction, or Realm throws
     * IllegalStateException; unmanaged instances have no such rule.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getType() {
        return realmGet$type();
    }

    public void setType(String type) {
        realmSet$type(type);
    }

    public String getDes() {
        return realmGet$des();
    }

    public void setDes(String des) {
        realmSet$des(des);
    }

    public String getPhoto() {
        return realmGet$photo();
    }

    public void setPhoto(String photo) {
        realmSet$photo(photo);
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
        this.id = value;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public void realmSet$name(String value) {
        this.name = value;
    }

    @Override
    public String realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(String value) {
        this.type = value;
    }

    @Override
    public String realmGet$des() {
        return des;
    }

    @Override
    public void realmSet$des(String value) {
        this.des = value;
    }

    @Override
    public String realmGet$photo() {
        return photo;
    }

    @Override
    public void realmSet$photo(String value) {
        this.photo = value;
    }
}
