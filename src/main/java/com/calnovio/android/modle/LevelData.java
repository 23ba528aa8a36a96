/*
 * Stores level data (lv, exp, lv_s, lv_e, all strings) as a Realm model that can also be
 * Java-serialized. The public getters and setters never touch the fields directly. They go through
 * the realmGet$/realmSet$ methods, which a managed Realm proxy subclass overrides to read and
 * write the stored row, while an unmanaged instance just uses the plain fields. Changing a field
 * therefore means keeping its public accessors and its realmGet$/realmSet$ pair matching.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_LevelDataRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Desc: 等级头像bean
 */
public class LevelData extends RealmObject implements Serializable,
        com_calnovio_android_modle_LevelDataRealmProxyInterface {
    private String lv;
    private String exp;
    private String lv_s;
    private String lv_e;

    /**
     * Realm needs this no-argument constructor; the proxy check binds Realm's object context only
     * when this instance is a managed proxy and does nothing for a plain new LevelData().
     */
    public LevelData() {
        // Realm proxies need their object context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public String getLv() {
        return realmGet$lv();
    }

    public void setLv(String lv) {
        realmSet$lv(lv);
    }

    public String getExp() {
        return realmGet$exp();
    }

    public void setExp(String exp) {
        realmSet$exp(exp);
    }

    public String getLv_s() {
        return realmGet$lv_s();
    }

    public void setLv_s(String lv_s) {
        realmSet$lv_s(lv_s);
    }

    public String getLv_e() {
        return realmGet$lv_e();
    }

    public void setLv_e(String lv_e) {
        realmSet$lv_e(lv_e);
    }

    /**
     * These overrides implement the Realm proxy interface for the unmanaged case, and each must
     * read or write exactly its own field, because the public accessors above rely on them.
     */
    @Override
    public String realmGet$exp() {
        return exp;
    }

    @Override
    public String realmGet$lv() {
        return lv;
    }

    @Override
    public String realmGet$lv_e() {
        return lv_e;
    }

    @Override
    public String realmGet$lv_s() {
        return lv_s;
    }

    @Override
    public void realmSet$exp(String exp) {
        this.exp = exp;
    }

    @Override
    public void realmSet$lv(String lv) {
        this.lv = lv;
    }

    @Override
    public void realmSet$lv_e(String lv_e) {
        this.lv_e = lv_e;
    }

    @Override
    public void realmSet$lv_s(String lv_s) {
        this.lv_s = lv_s;
    }
}
