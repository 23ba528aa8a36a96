/*
 * Declares getter and setter pairs for the fields of a guide advertisement record, for use by
 * Realm's proxy code; status is the only int field.
 */
package io.realm;

public interface com_calnovio_android_modle_GuideADRealmProxyInterface {
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$ad_id();
    public void realmSet$ad_id(String value);
    public String realmGet$img();
    public void realmSet$img(String value);
    public int realmGet$status();
    public void realmSet$status(int value);
    /**
     * The start, end and creation times are plain Strings, so a setter accepts any text without
     * checking it as a date.
     */
    public String realmGet$stime();
    public void realmSet$stime(String value);
    public String realmGet$etime();
    public void realmSet$etime(String value);
    public String realmGet$ctime();
    public void realmSet$ctime(String value);
}
