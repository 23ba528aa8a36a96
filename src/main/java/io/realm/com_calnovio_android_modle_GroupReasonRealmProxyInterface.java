/*
 * Declares a getter and setter pair for each field of a group-reason record, so Realm's proxy code
 * can read and write those fields through this interface. Every value is a String except userInfo,
 * which holds a linked UserInfo object.
 */
package io.realm;

import com.calnovio.android.modle.UserInfo;

public interface com_calnovio_android_modle_GroupReasonRealmProxyInterface {
    public UserInfo realmGet$userInfo();
    public void realmSet$userInfo(UserInfo value);
    public String realmGet$group_id();
    public void realmSet$group_id(String value);
    public String realmGet$reason();
    public void realmSet$reason(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$to_uid();
    public void realmSet$to_uid(String value);
    public String realmGet$message_type();
    public void realmSet$message_type(String value);
    public String realmGet$message_id();
    public void realmSet$message_id(String value);
    public String realmGet$image();
    public void realmSet$image(String value);
    public String realmGet$action_id();
    public void realmSet$action_id(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * ctime is stored as a String, so callers must parse it themselves to compare or order times.
     */
    public String realmGet$ctime();
    public void realmSet$ctime(String value);
}
