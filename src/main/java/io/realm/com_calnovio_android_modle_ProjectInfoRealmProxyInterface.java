/*
 * Twenty-three get/set pairs give Realm access to each stored ProjectInfo field by name. Most are
 * Strings, even the counts comment_count, browse_count and digg_count. favorite_status and
 * digg_status are booleans. logo, user_info and share_info return the linked AvatarEntity,
 * UserInfo and ShareInfo objects.
 */
package io.realm;

import com.calnovio.android.modle.AvatarEntity;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.UserInfo;

/**
 * Each realmGet$/realmSet$ pair mirrors one stored ProjectInfo field by its exact name. logo,
 * user_info and share_info link to other Realm objects; the area, album, finance and history lists
 * are not stored and have no pair.
 */
@SuppressWarnings("all")
public interface com_calnovio_android_modle_ProjectInfoRealmProxyInterface {
    public String realmGet$project_id();
    public void realmSet$project_id(String value);
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    /**
     * Returns the linked AvatarEntity object; setting null clears the link.
     */
    public AvatarEntity realmGet$logo();
    public void realmSet$logo(AvatarEntity value);
    public String realmGet$url();
    public void realmSet$url(String value);
    public String realmGet$des();
    public void realmSet$des(String value);
    public String realmGet$content();
    public void realmSet$content(String value);
    public String realmGet$city_id();
    public void realmSet$city_id(String value);
    public String realmGet$stage_id();
    public void realmSet$stage_id(String value);
    public String realmGet$area_id();
    public void realmSet$area_id(String value);
    public String realmGet$hot();
    public void realmSet$hot(String value);
    public String realmGet$ctime();
    public void realmSet$ctime(String value);
    public String realmGet$utime();
    public void realmSet$utime(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$city_name();
    public void realmSet$city_name(String value);
    public String realmGet$stage_name();
    public void realmSet$stage_name(String value);
    /**
     * Counts are Strings, so any arithmetic or ordering needs parsing first, and an empty or
     * non-numeric value will not parse.
     */
    public String realmGet$comment_count();
    public void realmSet$comment_count(String value);
    public String realmGet$browse_count();
    public void realmSet$browse_count(String value);
    /**
     * Primitive booleans: unlike the String fields they cannot be null.
     */
    public boolean realmGet$favorite_status();
    public void realmSet$favorite_status(boolean value);
    public boolean realmGet$digg_status();
    public void realmSet$digg_status(boolean value);
    public String realmGet$digg_count();
    public void realmSet$digg_count(String value);
    /**
     * user_info and share_info are links to other objects, like logo.
     */
    public UserInfo realmGet$user_info();
    public void realmSet$user_info(UserInfo value);
    public ShareInfo realmGet$share_info();
    public void realmSet$share_info(ShareInfo value);
}
