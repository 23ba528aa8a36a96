package io.realm;

/**
 * Each realmGet$/realmSet$ pair mirrors one ShareInfo field by its exact name; all are Strings.
 */
@SuppressWarnings("all")
public interface com_calnovio_android_modle_ShareInfoRealmProxyInterface {
    public String realmGet$title();
    public void realmSet$title(String value);
    public String realmGet$desc();
    public void realmSet$desc(String value);
    public String realmGet$imgUrl();
    public void realmSet$imgUrl(String value);
    public String realmGet$link();
    public void realmSet$link(String value);
}
