/*
 * Declares a getter and setter pair for each of the five String fields of a finance list record,
 * named realmGet$ or realmSet$ plus the field name.
 */
package io.realm;

public interface com_calnovio_android_modle_FinanceListRealmProxyInterface {
    public String realmGet$finance_id();
    public void realmSet$finance_id(String value);
    public String realmGet$history_id();
    public void realmSet$history_id(String value);
    public String realmGet$project_id();
    public void realmSet$project_id(String value);
    public String realmGet$time();
    public void realmSet$time(String value);
    public String realmGet$des();
    public void realmSet$des(String value);
}
