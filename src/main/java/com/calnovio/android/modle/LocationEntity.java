/*
 * Records one group member's position report (a user id, a timestamp and a distance, all kept as
 * text) as a Realm model that is also Serializable. Like LevelData, its getters and setters
 * delegate to realmGet$/realmSet$ accessors. A managed Realm proxy can redirect those accessors to
 * the stored row, while an unmanaged instance simply uses the fields.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_LocationEntityRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Desc: 小组人员坐标数据
 */

public class LocationEntity extends RealmObject implements Serializable,
        com_calnovio_android_modle_LocationEntityRealmProxyInterface {

    /**
     * uid : 100110
     * ctime : 1489997284
     * distance : 0.000
     */

    private String uid; //用户uid
    private String ctime; //时间戳
    private String distance; //距离

    /**
     * Binds Realm's object context only when constructed as a managed proxy; a plain new
     * LocationEntity() skips it.
     */
    public LocationEntity() {
        // Realm proxies need their object context bound on construction
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
    }

    public void setUid(String uid) {
        realmSet$uid(uid);
    }

    public void setCtime(String ctime) {
        realmSet$ctime(ctime);
    }

    public void setDistance(String distance) {
        realmSet$distance(distance);
    }

    public String getUid() {
        return realmGet$uid();
    }

    public String getCtime() {
        return realmGet$ctime();
    }

    public String getDistance() {
        return realmGet$distance();
    }

    /**
     * Unmanaged implementations of the Realm proxy interface; each must read or write exactly its
     * own field, since the public setters and getters above go through them.
     */
    @Override
    public String realmGet$ctime() {
        return ctime;
    }

    @Override
    public String realmGet$distance() {
        return distance;
    }

    @Override
    public String realmGet$uid() {
        return uid;
    }

    @Override
    public void realmSet$ctime(String ctime) {
        this.ctime = ctime;
    }

    @Override
    public void realmSet$distance(String distance) {
        this.distance = distance;
    }

    @Override
    public void realmSet$uid(String uid) {
        this.uid = uid;
    }
}
