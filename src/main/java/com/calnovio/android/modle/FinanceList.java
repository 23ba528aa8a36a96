/*
 * Stores one dated description entry of a project as a Realm object, so it can be kept in a local
 * Realm database and also passed around as Serializable. Every public getter and setter goes
 * through a realmGet$/realmSet$ accessor rather than the field, which lets a managed proxy read
 * and write the database while an unmanaged instance uses the plain fields. Fields for both
 * finance_id and history_id sit on each instance, and nothing here requires either to be set.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_FinanceListRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * One financing or history entry of a project. Both lists of a project use this type.
 */
public class FinanceList extends RealmObject implements Serializable,
        com_calnovio_android_modle_FinanceListRealmProxyInterface {
    private String finance_id;
    private String history_id;
    private String project_id;
    /**
     * Held as text; its format is neither parsed nor checked here.
     */
    private String time;
    private String des;

    public FinanceList() {
        // Realm proxies need their object context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    /**
     * Getters and setters must keep calling the accessors, not the fields: on a managed object the
     * fields are not filled, so reading them directly would give null.
     */
    public String getFinance_id() {
        return realmGet$finance_id();
    }

    /**
     * On a managed object this and every other setter must run inside a Realm write transaction,
     * or Realm throws.
     */
    public void setFinance_id(String finance_id) {
        realmSet$finance_id(finance_id);
    }

    public String getHistory_id() {
        return realmGet$history_id();
    }

    public void setHistory_id(String history_id) {
        realmSet$history_id(history_id);
    }

    public String getProject_id() {
        return realmGet$project_id();
    }

    public void setProject_id(String project_id) {
        realmSet$project_id(project_id);
    }

    public String getTime() {
        return realmGet$time();
    }

    public void setTime(String time) {
        realmSet$time(time);
    }

    public String getDes() {
        return realmGet$des();
    }

    public void setDes(String des) {
        realmSet$des(des);
    }

    /**
     * These bodies serve unmanaged instances only; the generated proxy replaces them for managed
     * ones.
     */
    @Override
    public String realmGet$finance_id() {
        return finance_id;
    }

    @Override
    public void realmSet$finance_id(String value) {
        this.finance_id = value;
    }

    @Override
    public String realmGet$history_id() {
        return history_id;
    }

    @Override
    public void realmSet$history_id(String value) {
        this.history_id = value;
    }

    @Override
    public String realmGet$project_id() {
        return project_id;
    }

    @Override
    public void realmSet$project_id(String value) {
        this.project_id = value;
    }

    @Override
    public String realmGet$time() {
        return time;
    }

    @Override
    public void realmSet$time(String value) {
        this.time = value;
    }

    @Override
    public String realmGet$des() {
        return des;
    }

    @Override
    public void realmSet$des(String value) {
        this.des = value;
    }
}
