/*
 * Declares the Realm getter and setter pair for each of Vipcert's five fields. Every field, id
 * included, is a String that may be null.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_calnovio_android_modle_VipcertRealmProxyInterface {
    public String realmGet$id();
    public void realmSet$id(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$des();
    public void realmSet$des(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
}
