/*
 * Declares the accessor contract that Realm uses for the persisted UserInfo fields, with one
 * realmGet$/realmSet$ pair per field named after that field. All reads and writes of a field go
 * through its pair, so an implementation can serve them from plain Java fields on an unmanaged
 * object or from the database row of a managed one. Most fields are Strings, five are ints and two
 * are booleans. Seven fields return another model object rather than a value. The getter and
 * setter of each pair share one type, because together they map a single stored column.
 */
package io.realm;

import com.calnovio.android.modle.GreetData;
import com.calnovio.android.modle.LevelData;
import com.calnovio.android.modle.LocationEntity;
import com.calnovio.android.modle.PostAddress;
import com.calnovio.android.modle.Price;
import com.calnovio.android.modle.TaskWrite;
import com.calnovio.android.modle.TicketBean;

/**
 * Suppresses every compiler warning for this interface, so warnings from its odd method names or
 * unused members are not reported.
 */
@SuppressWarnings("all")
public interface com_calnovio_android_modle_UserInfoRealmProxyInterface {
    /**
     * uid and access_token are Strings, so a null return is possible and callers must check for it
     * before comparing or sending them.
     */
    public String realmGet$uid();
    public void realmSet$uid(String value);
    public String realmGet$access_token();
    public void realmSet$access_token(String value);
    public String realmGet$uname();
    public void realmSet$uname(String value);
    /**
     * fans_count and follow_count are primitive ints, so they can never be null and an unset value
     * reads as 0 rather than null.
     */
    public int realmGet$fans_count();
    public void realmSet$fans_count(int value);
    public int realmGet$follow_count();
    public void realmSet$follow_count(int value);
    /**
     * browse_count is a String although it sits beside int counts, so arithmetic needs
     * Integer.parseInt, which throws NumberFormatException on null or non-numeric text.
     */
    public String realmGet$browse_count();
    public void realmSet$browse_count(String value);
    public String realmGet$avatar();
    public void realmSet$avatar(String value);
    public String realmGet$rand_avatar();
    public void realmSet$rand_avatar(String value);
    public String realmGet$photo();
    public void realmSet$photo(String value);
    public String realmGet$des();
    public void realmSet$des(String value);
    public String realmGet$hot();
    public void realmSet$hot(String value);
    public String realmGet$email();
    public void realmSet$email(String value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$chinese_name();
    public void realmSet$chinese_name(String value);
    public String realmGet$english_name();
    public void realmSet$english_name(String value);
    /**
     * Primitive boolean, so there is no unknown state: a value that was never set reads as false.
     */
    public boolean realmGet$follow_status();
    public void realmSet$follow_status(boolean value);
    public String realmGet$birthday();
    public void realmSet$birthday(String value);
    public String realmGet$sex();
    public void realmSet$sex(String value);
    public String realmGet$sign();
    public void realmSet$sign(String value);
    public String realmGet$position();
    public void realmSet$position(String value);
    public String realmGet$company();
    public void realmSet$company(String value);
    public String realmGet$education();
    public void realmSet$education(String value);
    public String realmGet$interest();
    public void realmSet$interest(String value);
    public String realmGet$affective();
    public void realmSet$affective(String value);
    public String realmGet$home();
    public void realmSet$home(String value);
    /**
     * Returns a linked LocationEntity object rather than a copy of its values; in Realm, passing
     * null to the setter clears the link.
     */
    public LocationEntity realmGet$location();
    public void realmSet$location(LocationEntity value);
    public String realmGet$age_value();
    public void realmSet$age_value(String value);
    public String realmGet$vocation_id();
    public void realmSet$vocation_id(String value);
    public String realmGet$vocation_pid();
    public void realmSet$vocation_pid(String value);
    public String realmGet$vocation_description();
    public void realmSet$vocation_description(String value);
    public String realmGet$horn_id();
    public void realmSet$horn_id(String value);
    public String realmGet$horn_description();
    public void realmSet$horn_description(String value);
    /**
     * level links to a LevelData object, so it follows the same rules as location: the getter may
     * return null, and setting null clears the link.
     */
    public LevelData realmGet$level();
    public void realmSet$level(LevelData value);
    public String realmGet$country_id();
    public void realmSet$country_id(String value);
    public String realmGet$country_name();
    public void realmSet$country_name(String value);
    public String realmGet$city_id();
    public void realmSet$city_id(String value);
    public String realmGet$city_name();
    public void realmSet$city_name(String value);
    public String realmGet$school_id();
    public void realmSet$school_id(String value);
    public String realmGet$school_name();
    public void realmSet$school_name(String value);
    public String realmGet$interest_string();
    public void realmSet$interest_string(String value);
    /**
     * black_status is a second primitive boolean, and like follow_status it reads as false when
     * unset.
     */
    public boolean realmGet$black_status();
    public void realmSet$black_status(boolean value);
    public String realmGet$unionid();
    public void realmSet$unionid(String value);
    public String realmGet$source();
    public void realmSet$source(String value);
    public String realmGet$type();
    public void realmSet$type(String value);
    public String realmGet$star();
    public void realmSet$star(String value);
    public String realmGet$score();
    public void realmSet$score(String value);
    public String realmGet$online();
    public void realmSet$online(String value);
    public String realmGet$ctime();
    public void realmSet$ctime(String value);
    public String realmGet$video_definition();
    public void realmSet$video_definition(String value);
    public String realmGet$background();
    public void realmSet$background(String value);
    public String realmGet$password();
    public void realmSet$password(String value);
    public String realmGet$mobile();
    public void realmSet$mobile(String value);
    public String realmGet$weibo_key();
    public void realmSet$weibo_key(String value);
    public String realmGet$weixin_key();
    public void realmSet$weixin_key(String value);
    /**
     * browse_count_new stays a String while fans_count_new below is an int, the same type split as
     * browse_count and fans_count.
     */
    public String realmGet$browse_count_new();
    public void realmSet$browse_count_new(String value);
    public int realmGet$fans_count_new();
    public void realmSet$fans_count_new(int value);
    public String realmGet$browse_time();
    public void realmSet$browse_time(String value);
    public String realmGet$last_login();
    public void realmSet$last_login(String value);
    public String realmGet$login_count();
    public void realmSet$login_count(String value);
    public String realmGet$device_token();
    public void realmSet$device_token(String value);
    public String realmGet$haigui_num();
    public void realmSet$haigui_num(String value);
    public String realmGet$status();
    public void realmSet$status(String value);
    public String realmGet$return_time();
    public void realmSet$return_time(String value);
    public String realmGet$header_frame_square();
    public void realmSet$header_frame_square(String value);
    public String realmGet$header_frame_circle();
    public void realmSet$header_frame_circle(String value);
    /**
     * ticket here links to a TicketBean object, whereas Welfare's ticket is a plain String; the
     * two are separate fields of different types.
     */
    public TicketBean realmGet$ticket();
    public void realmSet$ticket(TicketBean value);
    public String realmGet$my_invite_code();
    public void realmSet$my_invite_code(String value);
    public String realmGet$first_time();
    public void realmSet$first_time(String value);
    public String realmGet$icon_small();
    public void realmSet$icon_small(String value);
    public String realmGet$distance();
    public void realmSet$distance(String value);
    /**
     * price_data, post_address, greet and check_in are further object links, each of which may
     * read as null.
     */
    public Price realmGet$price_data();
    public void realmSet$price_data(Price value);
    public String realmGet$group_count();
    public void realmSet$group_count(String value);
    public PostAddress realmGet$post_address();
    public void realmSet$post_address(PostAddress value);
    public String realmGet$fuli();
    public void realmSet$fuli(String value);
    public GreetData realmGet$greet();
    public void realmSet$greet(GreetData value);
    public TaskWrite realmGet$check_in();
    public void realmSet$check_in(TaskWrite value);
    public String realmGet$isAdvertise();
    public void realmSet$isAdvertise(String value);
    public String realmGet$day_task_finish();
    public void realmSet$day_task_finish(String value);
    public String realmGet$experience();
    public void realmSet$experience(String value);
    /**
     * no_finish is a primitive int, so a count that was never set reads as 0.
     */
    public int realmGet$no_finish();
    public void realmSet$no_finish(int value);
    public String realmGet$zhiwei_name();
    public void realmSet$zhiwei_name(String value);
    /**
     * Held as an int rather than a boolean, so any integer value is accepted and callers must
     * compare it numerically.
     */
    public int realmGet$is_zhiwei_first();
    public void realmSet$is_zhiwei_first(int value);
}
