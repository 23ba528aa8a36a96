package io.realm;

/**
 * Each realmGet$/realmSet$ pair mirrors one LevelData field by its exact name; all four are
 * Strings.
 */
@SuppressWarnings("all")
public interface com_calnovio_android_modle_LevelDataRealmProxyInterface {
    public String realmGet$lv();
    public void realmSet$lv(String value);
    public String realmGet$exp();
    public void realmSet$exp(String value);
    public String realmGet$lv_s();
    public void realmSet$lv_s(String value);
    public String realmGet$lv_e();
    public void realmSet$lv_e(String value);
}
