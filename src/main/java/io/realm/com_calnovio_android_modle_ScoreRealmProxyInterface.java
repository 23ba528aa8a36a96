package io.realm;

/**
 * Each realmGet$/realmSet$ pair mirrors one Score field by its exact name; both are Strings.
 */
@SuppressWarnings("all")
public interface com_calnovio_android_modle_ScoreRealmProxyInterface {
    public String realmGet$score();
    public void realmSet$score(String value);
    public String realmGet$score_ratio();
    public void realmSet$score_ratio(String value);
}
