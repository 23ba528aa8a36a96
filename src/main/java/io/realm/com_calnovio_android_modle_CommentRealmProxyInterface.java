/*
 * Declares a paired getter and setter for every stored field of a comment record, each named
 * realmGet$ or realmSet$ plus the field name, so Realm can read and write them through one typed
 * contract.
 */
package io.realm;

import com.calnovio.android.modle.Reply;
import com.calnovio.android.modle.UserInfo;

public interface com_calnovio_android_modle_CommentRealmProxyInterface {
    public String realmGet$oid();
    public void realmSet$oid(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$uname();
    public void realmSet$uname(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$aid();
    public void realmSet$aid(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    /**
     * Links one related UserInfo object instead of holding a plain value.
     */
    public UserInfo realmGet$userInfo();
    public void realmSet$userInfo(UserInfo value);
    /**
     * Primitive like digg_count, so it cannot hold null, unlike the String fields.
     */
    public boolean realmGet$digg_bool();
    public void realmSet$digg_bool(boolean value);
    public String realmGet$ctime();
    public void realmSet$ctime(String value);
    public int realmGet$digg_count();
    public void realmSet$digg_count(int value);
    public String realmGet$comment_id();
    public void realmSet$comment_id(String value);
    public String realmGet$to_comment_uname();
    public void realmSet$to_comment_uname(String value);
    public String realmGet$to_comment_id();
    public void realmSet$to_comment_id(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    /**
     * Replies are a RealmList of Reply objects, not a plain Java list.
     */
    public RealmList<Reply> realmGet$reply();
    public void realmSet$reply(RealmList<Reply> value);
}
