package io.realm;

/**
 * Each realmGet$/realmSet$ pair mirrors one LocationEntity field by its exact name; all are
 * Strings.
 */
@SuppressWarnings("all")
public interface com_calnovio_android_modle_LocationEntityRealmProxyInterface {
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$ctime();
    public void realmSet$ctime(String value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
}
