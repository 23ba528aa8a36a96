/*
 * Declares the Realm getter and setter pair for each of Welfare's seventeen fields. Every field is
 * a String, including num, total and is_cert, so any numeric or flag meaning must be parsed by
 * callers. A null return is possible for any of them.
 */
package io.realm;

@SuppressWarnings("all")
public interface com_calnovio_android_modle_WelfareRealmProxyInterface {
    public String realmGet$mid();
    public void realmSet$mid(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$stime();
    public void realmSet$stime(String value);
    public String realmGet$etime();
    public void realmSet$etime(String value);
    public String realmGet$id();
    public void realmSet$id(String value);
    /**
     * Arithmetic on num or total needs Integer.parseInt, which throws NumberFormatException on
     * null or non-numeric text.
     */
    public String realmGet$num();
    public void realmSet$num(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$total();
    public void realmSet$total(String value);
    public String realmGet$message();
    public void realmSet$message(String value);
    public String realmGet$invite_stime();
    public void realmSet$invite_stime(String value);
    public String realmGet$is_cert();
    public void realmSet$is_cert(String value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$invite();
    public void realmSet$invite(String value);
    public String realmGet$ctime();
    public void realmSet$ctime(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * Stored as text, unlike UserInfo's ticket, which links to a TicketBean object.
     */
    public String realmGet$ticket();
    public void realmSet$ticket(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
}
