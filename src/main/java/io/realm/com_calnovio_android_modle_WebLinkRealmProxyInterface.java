/*
 * Declares the Realm accessor pairs for WebLink's six fields. aid and is_out are primitive ints
 * and can never be null, while oid, photo, title and url are Strings.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_calnovio_android_modle_WebLinkRealmProxyInterface {
    public int realmGet$aid();
    public void realmSet$aid(int value);
    public String realmGet$oid();
    public void realmSet$oid(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    /**
     * is_out is an int, not a boolean, so any integer can be stored here and callers test it
     * numerically.
     */
    public int realmGet$is_out();
    public void realmSet$is_out(int value);
}
