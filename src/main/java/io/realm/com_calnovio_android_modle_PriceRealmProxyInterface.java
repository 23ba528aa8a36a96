/*
 * Sixteen get/set pairs, one for each stored Price field; renaming or retyping a field means the
 * matching pair must change with it so the names keep lining up.
 */
package io.realm;

/**
 * Each realmGet$/realmSet$ pair mirrors one Price field by its exact name. cost is a float,
 * discount_bool and ticketNum are ints, and the three flags are booleans; the rest are Strings.
 */
@SuppressWarnings("all")
public interface com_calnovio_android_modle_PriceRealmProxyInterface {
    public String realmGet$price_id();
    public void realmSet$price_id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$intro();
    public void realmSet$intro(String value);
    /**
     * cost is a float, so amounts carry float precision; 0.1 is held as the nearest float, not
     * exactly.
     */
    public float realmGet$cost();
    public void realmSet$cost(float value);
    public String realmGet$etime();
    public void realmSet$etime(String value);
    public String realmGet$stime();
    public void realmSet$stime(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$event_id();
    public void realmSet$event_id(String value);
    public String realmGet$discount_des();
    public void realmSet$discount_des(String value);
    public int realmGet$discount_bool();
    public void realmSet$discount_bool(int value);
    /**
     * ticketNum is a primitive int and cannot represent a missing value the way the String fields
     * can.
     */
    public int realmGet$ticketNum();
    public void realmSet$ticketNum(int value);
    public String realmGet$limit();
    public void realmSet$limit(String value);
    /**
     * The three boolean pairs are primitives, so unlike the Strings they are never null.
     */
    public boolean realmGet$isChecked();
    public void realmSet$isChecked(boolean value);
    public boolean realmGet$isAdd();
    public void realmSet$isAdd(boolean value);
    public boolean realmGet$isRm();
    public void realmSet$isRm(boolean value);
    public String realmGet$couponStr();
    public void realmSet$couponStr(String value);
}
