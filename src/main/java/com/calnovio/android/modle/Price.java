/*
 * A Realm-persisted price record that is also Serializable. It stores price fields (ids, name,
 * intro, cost, times, status, discount data, limit) together with ticketNum, couponStr and the
 * isChecked, isAdd and isRm flags. Every public getter and setter goes through a realmGet$ or
 * realmSet$ accessor instead of using a field directly. Those accessors belong to the Realm proxy
 * interface, so for an object managed by Realm a generated proxy overrides them to read and write
 * the database row, while an unmanaged instance uses the plain fields. New instances start with
 * ticketNum 1 and couponStr set to an empty string.
 */
package com.calnovio.android.modle;

import io.realm.RealmObject;
import io.realm.com_calnovio_android_modle_PriceRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

public class Price extends RealmObject implements Serializable, com_calnovio_android_modle_PriceRealmProxyInterface {
    private String price_id;
    private String name;
    private String intro;
    /**
     * cost is a float, so decimal prices are held to about seven significant digits.
     */
    private float cost;
    private String etime;
    private String stime;
    private String status;
    private String event_id;
    private String discount_des;
    private int discount_bool;  //1:有折扣
    private int ticketNum;      //票价数量
    /**
     * limit is a String while ticketNum is an int, so any comparison between the two needs parsing
     * first.
     */
    private String limit;
    private boolean isChecked;
    private boolean isAdd;
    private boolean isRm;
    private String couponStr;


    public Price() {
        // Realm proxies need their object context before any field access
        if (this instanceof RealmObjectProxy) {
            ((RealmObjectProxy) this).realm$injectObjectContext();
        }
        // The defaults are set through realmSet$ rather than by writing the fields directly, so
        // that when this constructor runs for a proxy, the proxy's overriding setters receive
        // them. For that reason these calls must come after the context injection above.
        realmSet$couponStr("");
        // A new price therefore counts as one ticket until setTicketNum changes it.
        realmSet$ticketNum(1);
    }

    /**
     * The public accessors delegate to realmGet$ and realmSet$ so that the same call works on
     * managed and unmanaged objects; reading a field directly would bypass a proxy and see only
     * the Java field, not the stored row.
     */
    public String getLimit() {
        return realmGet$limit();
    }

    public void setLimit(String limit) {
        realmSet$limit(limit);
    }

    public boolean isAdd() {
        return realmGet$isAdd();
    }

    /**
     * setAdd and setRm write isAdd and isRm. These are independent flags, and nothing in this
     * class ties them together, so both can be true at once.
     */
    public void setAdd(boolean add) {
        realmSet$isAdd(add);
    }

    public boolean isRm() {
        return realmGet$isRm();
    }

    public void setRm(boolean rm) {
        realmSet$isRm(rm);
    }

    public String getCouponStr() {
        return realmGet$couponStr();
    }

    public void setCouponStr(String couponStr) {
        realmSet$couponStr(couponStr);
    }

    public String getEvent_id() {
        return realmGet$event_id();
    }

    public void setEvent_id(String event_id) {
        realmSet$event_id(event_id);
    }

    public int getDiscount_bool() {
        return realmGet$discount_bool();
    }

    public void setDiscount_bool(int discount_bool) {
        realmSet$discount_bool(discount_bool);
    }

    public int getTicketNum() {
        return realmGet$ticketNum();
    }

    public void setTicketNum(int ticketNum) {
        realmSet$ticketNum(ticketNum);
    }

    public String getDiscount_des() {
        return realmGet$discount_des();
    }

    public void setDiscount_des(String discount_des) {
        realmSet$discount_des(discount_des);
    }

    public String getPrice_id() {
        return realmGet$price_id();
    }

    public void setPrice_id(String price_id) {
        realmSet$price_id(price_id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getIntro() {
        return realmGet$intro();
    }

    public void setIntro(String intro) {
        realmSet$intro(intro);
    }

    public float getCost() {
        return realmGet$cost();
    }

    public void setCost(float cost) {
        realmSet$cost(cost);
    }

    public String getEtime() {
        return realmGet$etime();
    }

    public void setEtime(String etime) {
        realmSet$etime(etime);
    }

    public String getStime() {
        return realmGet$stime();
    }

    public void setStime(String stime) {
        realmSet$stime(stime);
    }

    public String getStatus() {
        return realmGet$status();
    }

    public void setStatus(String status) {
        realmSet$status(status);
    }

    public boolean isChecked() {
        return realmGet$isChecked();
    }

    public void setIsChecked(boolean checked) {
        realmSet$isChecked(checked);
    }

    /**
     * These plain getters serve unmanaged objects; a managed proxy overrides each realmGet$ to
     * read its database column instead.
     */
    @Override
    public float realmGet$cost() {
        return cost;
    }

    @Override
    public String realmGet$couponStr() {
        return couponStr;
    }

    @Override
    public int realmGet$discount_bool() {
        return discount_bool;
    }

    @Override
    public String realmGet$discount_des() {
        return discount_des;
    }

    @Override
    public String realmGet$etime() {
        return etime;
    }

    @Override
    public String realmGet$event_id() {
        return event_id;
    }

    @Override
    public String realmGet$intro() {
        return intro;
    }

    @Override
    public boolean realmGet$isAdd() {
        return isAdd;
    }

    @Override
    public boolean realmGet$isChecked() {
        return isChecked;
    }

    @Override
    public boolean realmGet$isRm() {
        return isRm;
    }

    @Override
    public String realmGet$limit() {
        return limit;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$price_id() {
        return price_id;
    }

    @Override
    public String realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$stime() {
        return stime;
    }

    @Override
    public int realmGet$ticketNum() {
        return ticketNum;
    }

    /**
     * These plain setters serve unmanaged objects; a managed proxy overrides them to write its
     * row, which Realm permits only inside a write transaction.
     */
    @Override
    public void realmSet$cost(float cost) {
        this.cost = cost;
    }

    @Override
    public void realmSet$couponStr(String couponStr) {
        this.couponStr = couponStr;
    }

    @Override
    public void realmSet$discount_bool(int discount_bool) {
        this.discount_bool = discount_bool;
    }

    @Override
    public void realmSet$discount_des(String discount_des) {
        this.discount_des = discount_des;
    }

    @Override
    public void realmSet$etime(String etime) {
        this.etime = etime;
    }

    @Override
    public void realmSet$event_id(String event_id) {
        this.event_id = event_id;
    }

    @Override
    public void realmSet$intro(String intro) {
        this.intro = intro;
    }

    @Override
    public void realmSet$isAdd(boolean isAdd) {
        this.isAdd = isAdd;
    }

    @Override
    public void realmSet$isChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    @Override
    public void realmSet$isRm(boolean isRm) {
        this.isRm = isRm;
    }

    @Override
    public void realmSet$limit(String limit) {
        this.limit = limit;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$price_id(String price_id) {
        this.price_id = price_id;
    }

    @Override
    public void realmSet$status(String status) {
        this.status = status;
    }

    @Override
    public void realmSet$stime(String stime) {
        this.stime = stime;
    }

    @Override
    public void realmSet$ticketNum(int ticketNum) {
        this.ticketNum = ticketNum;
    }
}
