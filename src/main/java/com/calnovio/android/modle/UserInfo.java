/*
 * Holds one user's profile as a record that Realm stores, Gson fills from JSON and Java
 * serialization can write, with uid as the key. Each public getter and setter for a stored field
 * forwards to a matching realmGet$ or realmSet$ method. On a plain instance those methods read and
 * write the Java fields below. On a Realm-managed proxy subclass they are overridden to go to the
 * database, so callers use one API for both kinds of object. The area_partition, vipcert and
 * advertise fields are kept out of Realm, and their accessors read and write the Java field
 * directly.
 */
package com.calnovio.android.modle;

import com.google.gson.annotations.SerializedName;

import io.realm.RealmObject;
import io.realm.annotations.Ignore;
import io.realm.annotations.PrimaryKey;
import io.realm.com_calnovio_android_modle_UserInfoRealmProxyInterface;
import io.realm.internal.RealmObjectProxy;

import java.io.Serializable;

/**
 * Implementing the Realm proxy interface puts every realmGet$ and realmSet$ method on this type,
 * so a managed subclass can override them while the public accessors stay the same. Java
 * serialization of an instance succeeds only when each non-transient object field, the linked
 * types included, is either serializable or null.
 */
public class UserInfo extends RealmObject implements Serializable,
		com_calnovio_android_modle_UserInfoRealmProxyInterface {

	/**
	 * Java serialization writes this value into each stream and refuses a stream whose value
	 * differs with InvalidClassException, so changing it makes UserInfo data written earlier
	 * unreadable.
	 */
	private static final long serialVersionUID = 1476736594050812065L;

	/**
	 * Realm keeps one row per uid. insertOrUpdate or copyToRealmOrUpdate with an existing uid
	 * overwrites that row, while copyToRealm with a uid already present throws, so storing a fresh
	 * server copy of a known user needs the update forms.
	 */
	@PrimaryKey
	private String uid;
	private String home;
	private String birthday;
	private String city_name;
	private String sex;
	private String school_name;
	private String affective;
	private String vocation_description;
	private String password;
	private String country_name;
	private String school_id;
	private String chinese_name;
	private String city_id;
	private String first_time;
	private String device_token;
	private String weixin_key;
	private String interest;
	private String access_token;
	private String age_value;
	private String status;
	private String uname;
	private String country_id;
	private String horn_description;
	private String vocation_id;
	private String avatar;
	private String ctime;
	private String vocation_pid;
	private String last_login;
	private String sign;
	private String source;
	private String email;
	private String background;
	private String horn_id;
	private String company;
	private String weibo_key;
	private String hot;
	/**
	 * For int and boolean fields, a missing JSON key or a JSON null leaves the default of 0 or
	 * false. Gson accepts a numeric string such as "3" for an int, but text that is not a whole
	 * number fails the whole parse.
	 */
	private int no_finish;// 未完成任务数
	private String rand_avatar;
	private String mobile;
	private String login_count;
	private String english_name;
	private String zhiwei_name;
	private int is_zhiwei_first;

	/**
	 * Realm stores each of these object fields as a link to a row of that class, so each type must
	 * be a Realm model class. A null value means no link, and a null also passes Java
	 * serialization whatever the linked type is.
	 */
	private LocationEntity location;
	private LevelData level;
	private GreetData greet;
	/**
	 * The follow and fan counts are ints, but the browse, group and login counts are Strings. Gson
	 * writes a JSON number into a String field as its text, so 12 arrives as "12", and callers
	 * must parse it before doing arithmetic.
	 */
	private int follow_count;
	private int fans_count;
	private String browse_count;
	/**
	 * A JSON string here is read with Boolean.parseBoolean, so only "true" in any letter case
	 * gives true, while a JSON number such as 1 fails the parse.
	 */
	private boolean follow_status;
	private boolean black_status;
	private String distance;
	private String group_count;
	private String education;
	private String return_time;
	private String position;
	private String experience;
	/**
	 * Because it is transient, this field is skipped by Realm, by Java serialization and by Gson
	 * in its default settings. It holds a value only when code sets it on this very instance, and
	 * it is null after a database read, a deserialized copy or a JSON parse.
	 */
	private transient Event.AreaPartition area_partition;
	private String browse_count_new;
	private int fans_count_new;
	private String browse_time;
	@SerializedName("ad")
	@Ignore
	private Advertise advertise;
	/**
	 * Read from the JSON key "is_ad". Unlike the ad object above, it is a persisted column named
	 * isAdvertise, so the flag survives a round trip through Realm while the object it goes with
	 * does not.
	 */
	@SerializedName("is_ad")
	private String isAdvertise;

	/**
	 * These are more Realm links, under the same rules as location: each type must be a Realm
	 * model class, and it must be serializable whenever the field is non-null.
	 */
	private PostAddress post_address;
	private Price price_data;

	private String haigui_num;
	private String interest_string;
	private String fuli;
	private String score;
	private String my_invite_code;
	/**
	 * Handled like area_partition: being transient, it is carried by neither Realm, Java
	 * serialization nor default Gson, and its accessors bypass the realmGet$ and realmSet$ route.
	 */
	private transient Vipcert vipcert;

	/**
	 * These and the fields below follow the same name rule for JSON keys and Realm columns.
	 * Nothing here checks or defaults them, so each may be null when the server leaves out its
	 * key.
	 */
	private String name;
	private String type;
	private String des;
	private String photo;

	private String icon_small;
	private String header_frame_circle;
	private String header_frame_square;

	private String video_definition;

	private TicketBean ticket;

	// 签到任务数据
	private TaskWrite check_in;

	// 未完成任务描述
	private String day_task_finish;

	private String online;

	private String star;

	/**
	 * A Realm proxy class extends this one, so the check is true only while Realm builds a managed
	 * object, and realm$injectObjectContext then ties that object to its Realm. A plain new
	 * UserInfo(), which is also the constructor Gson calls, skips the branch and stays unmanaged.
	 */
	public UserInfo() {
		if (this instanceof RealmObjectProxy) {
			((RealmObjectProxy) this).realm$injectObjectContext();
		}
	}

	/**
	 * Each public accessor that forwards to realmGet$ works in one of two ways. On an unmanaged
	 * instance it returns the Java field. On a managed one it reads the database, which must
	 * happen on the thread that opened the Realm and before that Realm is closed, or Realm throws
	 * IllegalStateException.
	 */
	public String getOnline() {
		return realmGet$online();
	}

	/**
	 * On a managed instance, the forwarding setters write straight to the database and need an
	 * open write transaction on that Realm, or Realm throws. On an unmanaged instance they only
	 * change the field until the object is copied into Realm.
	 */
	public void setOnline(String online) {
		realmSet$online(online);
	}

	public TicketBean getTicket() {
		return realmGet$ticket();
	}

	public void setTicket(TicketBean ticket) {
		realmSet$ticket(ticket);
	}

	public String getHeader_frame_circle() {
		return realmGet$header_frame_circle();
	}

	public void setHeader_frame_circle(String header_frame_circle) {
		realmSet$header_frame_circle(header_frame_circle);
	}

	public String getHeader_frame_square() {
		return realmGet$header_frame_square();
	}

	public void setHeader_frame_square(String header_frame_square) {
		realmSet$header_frame_square(header_frame_square);
	}

	public int getIs_zhiwei_first() {
		return realmGet$is_zhiwei_first();
	}

	public void setIs_zhiwei_first(int is_zhiwei_first) {
		realmSet$is_zhiwei_first(is_zhiwei_first);
	}

	public String getZhiwei_name() {
		return realmGet$zhiwei_name();
	}

	public void setZhiwei_name(String zhiwei_name) {
		realmSet$zhiwei_name(zhiwei_name);
	}

	/**
	 * Reads the Java field directly rather than through realmGet$, so a managed instance sees only
	 * what was set on that proxy object itself and never a stored value.
	 */
	public Event.AreaPartition getArea_partition() {
		return area_partition;
	}

	public void setArea_partition(Event.AreaPartition area_partition) {
		this.area_partition = area_partition;
	}

	public String getBrowse_time() {
		return realmGet$browse_time();
	}

	public void setBrowse_time(String browse_time) {
		realmSet$browse_time(browse_time);
	}

	public String getFuli() {
		return realmGet$fuli();
	}

	public void setFuli(String fuli) {
		realmSet$fuli(fuli);
	}

	public String getScore() {
		return realmGet$score();
	}

	public void setScore(String score) {
		realmSet$score(score);
	}

	public String getMy_invite_code() {
		return realmGet$my_invite_code();
	}

	public void setMy_invite_code(String my_invite_code) {
		realmSet$my_invite_code(my_invite_code);
	}

	/**
	 * Like getArea_partition, this bypasses Realm, so an object obtained from a query returns null
	 * until setVipcert is called on it.
	 */
	public Vipcert getVipcert() {
		return vipcert;
	}

	public void setVipcert(Vipcert vipcert) {
		this.vipcert = vipcert;
	}

	public String getInterest_string() {
		return realmGet$interest_string();
	}

	public void setInterest_string(String interest_string) {
		realmSet$interest_string(interest_string);
	}

	public String getHaigui_num() {
		return realmGet$haigui_num();
	}

	public void setHaigui_num(String haigui_num) {
		realmSet$haigui_num(haigui_num);
	}

	public String getType() {
		return realmGet$type();
	}

	public void setType(String type) {
		realmSet$type(type);
	}

	public String getDes() {
		return realmGet$des();
	}

	public void setDes(String des) {
		realmSet$des(des);
	}

	public String getPhoto() {
		return realmGet$photo();
	}

	public void setPhoto(String photo) {
		realmSet$photo(photo);
	}

	public String getName() {
		return realmGet$name();
	}

	public void setName(String name) {
		realmSet$name(name);
	}

	public PostAddress getPost_address() {
		return realmGet$post_address();
	}

	public void setPost_address(PostAddress post_address) {
		realmSet$post_address(post_address);
	}

	public String getBrowse_count_new() {
		return realmGet$browse_count_new();
	}

	public void setBrowse_count_new(String browse_count_new) {
		realmSet$browse_count_new(browse_count_new);
	}

	public int getFans_count_new() {
		return realmGet$fans_count_new();
	}

	public void setFans_count_new(int fans_count_new) {
		realmSet$fans_count_new(fans_count_new);
	}

	/**
	 * Realm refuses to change the primary key of a managed object and throws, so a new uid can be
	 * set only on an unmanaged instance before it is copied in. After that, a different uid means
	 * a different row.
	 */
	public void setUid(String uid) {
		realmSet$uid(uid);
	}

	public void setHome(String home) {
		realmSet$home(home);
	}

	public void setBirthday(String birthday) {
		realmSet$birthday(birthday);
	}

	public void setCity_name(String city_name) {
		realmSet$city_name(city_name);
	}

	public void setSex(String sex) {
		realmSet$sex(sex);
	}

	public void setSchool_name(String school_name) {
		realmSet$school_name(school_name);
	}

	public void setAffective(String affective) {
		realmSet$affective(affective);
	}

	public void setVocation_description(String vocation_description) {
		realmSet$vocation_description(vocation_description);
	}

	public void setPassword(String password) {
		realmSet$password(password);
	}

	public void setCountry_name(String country_name) {
		realmSet$country_name(country_name);
	}

	public void setSchool_id(String school_id) {
		realmSet$school_id(school_id);
	}

	public void setChinese_name(String chinese_name) {
		realmSet$chinese_name(chinese_name);
	}

	public void setCity_id(String city_id) {
		realmSet$city_id(city_id);
	}

	public void setFirst_time(String first_time) {
		realmSet$first_time(first_time);
	}

	public void setDevice_token(String device_token) {
		realmSet$device_token(device_token);
	}

	public void setWeixin_key(String weixin_key) {
		realmSet$weixin_key(weixin_key);
	}

	public void setInterest(String interest) {
		realmSet$interest(interest);
	}

	public void setAccess_token(String access_token) {
		realmSet$access_token(access_token);
	}

	public void setAge_value(String age_value) {
		realmSet$age_value(age_value);
	}

	public void setStatus(String status) {
		realmSet$status(status);
	}

	public void setUname(String uname) {
		realmSet$uname(uname);
	}

	public void setCountry_id(String country_id) {
		realmSet$country_id(country_id);
	}

	public void setHorn_description(String horn_description) {
		realmSet$horn_description(horn_description);
	}

	public void setVocation_id(String vocation_id) {
		realmSet$vocation_id(vocation_id);
	}

	public void setAvatar(String avatar) {
		realmSet$avatar(avatar);
	}

	public void setCtime(String ctime) {
		realmSet$ctime(ctime);
	}

	public void setVocation_pid(String vocation_pid) {
		realmSet$vocation_pid(vocation_pid);
	}

	public void setLast_login(String last_login) {
		realmSet$last_login(last_login);
	}

	public void setSign(String sign) {
		realmSet$sign(sign);
	}

	public void setSource(String source) {
		realmSet$source(source);
	}

	public void setEmail(String email) {
		realmSet$email(email);
	}

	public void setBackground(String background) {
		realmSet$background(background);
	}

	public void setHorn_id(String horn_id) {
		realmSet$horn_id(horn_id);
	}

	public void setCompany(String company) {
		realmSet$company(company);
	}

	public void setWeibo_key(String weibo_key) {
		realmSet$weibo_key(weibo_key);
	}

	public void setHot(String hot) {
		realmSet$hot(hot);
	}

	public void setNo_finish(int no_finish) {
		realmSet$no_finish(no_finish);
	}

	public void setRand_avatar(String rand_avatar) {
		realmSet$rand_avatar(rand_avatar);
	}

	public void setLogin_count(String login_count) {
		realmSet$login_count(login_count);
	}

	public void setEnglish_name(String english_name) {
		realmSet$english_name(english_name);
	}

	public void setMobile(String mobile) {
		realmSet$mobile(mobile);
	}

	/**
	 * May return null on an unmanaged instance that Gson built from JSON without a uid key. Realm
	 * accepts null as a String key value, but only one row can hold it.
	 */
	public String getUid() {
		return realmGet$uid();
	}

	public String getHome() {
		return realmGet$home();
	}

	public String getBirthday() {
		return realmGet$birthday();
	}

	public String getCity_name() {
		return realmGet$city_name();
	}

	public String getSex() {
		return realmGet$sex();
	}

	public String getSchool_name() {
		return realmGet$school_name();
	}

	public String getAffective() {
		return realmGet$affective();
	}

	public String getVocation_description() {
		return realmGet$vocation_description();
	}

	public String getPassword() {
		return realmGet$password();
	}

	public String getCountry_name() {
		return realmGet$country_name();
	}

	public String getSchool_id() {
		return realmGet$school_id();
	}

	public String getChinese_name() {
		return realmGet$chinese_name();
	}

	public String getCity_id() {
		return realmGet$city_id();
	}

	public String getFirst_time() {
		return realmGet$first_time();
	}

	public String getDevice_token() {
		return realmGet$device_token();
	}

	public String getWeixin_key() {
		return realmGet$weixin_key();
	}

	public String getInterest() {
		return realmGet$interest();
	}

	public String getAccess_token() {
		return realmGet$access_token();
	}

	public String getAge_value() {
		return realmGet$age_value();
	}

	public String getStatus() {
		return realmGet$status();
	}

	public String getUname() {
		return realmGet$uname();
	}

	public String getCountry_id() {
		return realmGet$country_id();
	}

	public String getHorn_description() {
		return realmGet$horn_description();
	}

	public String getVocation_id() {
		return realmGet$vocation_id();
	}

	public String getAvatar() {
		return realmGet$avatar();
	}

	public String getCtime() {
		return realmGet$ctime();
	}

	public String getVocation_pid() {
		return realmGet$vocation_pid();
	}

	public String getLast_login() {
		return realmGet$last_login();
	}

	public String getSign() {
		return realmGet$sign();
	}

	public String getSource() {
		return realmGet$source();
	}

	public String getEmail() {
		return realmGet$email();
	}

	public String getBackground() {
		return realmGet$background();
	}

	public String getHorn_id() {
		return realmGet$horn_id();
	}

	public String getCompany() {
		return realmGet$company();
	}

	public String getWeibo_key() {
		return realmGet$weibo_key();
	}

	public String getHot() {
		return realmGet$hot();
	}

	/**
	 * Returns 0 both when the count is really zero and when the JSON had no such key, because an
	 * int cannot hold null, so callers cannot tell the two apart.
	 */
	public int getNo_finish() {
		return realmGet$no_finish();
	}

	public String getRand_avatar() {
		return realmGet$rand_avatar();
	}

	public String getLogin_count() {
		return realmGet$login_count();
	}

	public String getEnglish_name() {
		return realmGet$english_name();
	}

	public String getMobile() {
		return realmGet$mobile();
	}

	/**
	 * Assigning an unmanaged LocationEntity to a managed UserInfo makes Realm copy it into the
	 * database, so later edits to the passed instance do not reach the stored link. Passing null
	 * removes the link but does not delete the linked row.
	 */
	public void setLocation(LocationEntity location) {
		realmSet$location(location);
	}

	public LocationEntity getLocation() {
		return realmGet$location();
	}

	public void setFollow_count(int follow_count) {
		realmSet$follow_count(follow_count);
	}

	public void setFans_count(int fans_count) {
		realmSet$fans_count(fans_count);
	}

	public void setBrowse_count(String browse_count) {
		realmSet$browse_count(browse_count);
	}

	public void setFollow_status(boolean follow_status) {
		realmSet$follow_status(follow_status);
	}

	public void setBlack_status(boolean black_status) {
		realmSet$black_status(black_status);
	}

	public int getFollow_count() {
		return realmGet$follow_count();
	}

	public int getFans_count() {
		return realmGet$fans_count();
	}

	/**
	 * Unlike getFollow_count and getFans_count, this returns the count as the text received,
	 * possibly null, so it must be converted before any numeric comparison.
	 */
	public String getBrowse_count() {
		return realmGet$browse_count();
	}

	public boolean isFollow_status() {
		return realmGet$follow_status();
	}

	public String getDistance() {
		return realmGet$distance();
	}

	public void setDistance(String distance) {
		realmSet$distance(distance);
	}

	public boolean isBlack_status() {
		return realmGet$black_status();
	}

	public String getStar() {
		return realmGet$star();
	}

	public void setStar(String star) {
		realmSet$star(star);
	}

	public String getGroup_count() {
		return realmGet$group_count();
	}

	public void setGroup_count(String group_count) {
		realmSet$group_count(group_count);
	}

	public String getEducation() {
		return realmGet$education();
	}

	public void setEducation(String education) {
		realmSet$education(education);
	}

	public String getReturn_time() {
		return realmGet$return_time();
	}

	public void setReturn_time(String return_time) {
		realmSet$return_time(return_time);
	}

	public String getPosition() {
		return realmGet$position();
	}

	public void setPosition(String position) {
		realmSet$position(position);
	}

	public String getExperience() {
		return realmGet$experience();
	}

	public void setExperience(String experience) {
		realmSet$experience(experience);
	}

	public Advertise getAdvertise() {
		return advertise;
	}

	public void setAdvertise(Advertise advertise) {
		this.advertise = advertise;
	}

	/**
	 * The accessor names follow the Java field isAdvertise, while the JSON key is is_ad. A value
	 * set here is stored in Realm like any other persisted String.
	 */
	public String getIsAdvertise() {
		return realmGet$isAdvertise();
	}

	public void setIsAdvertise(String isAdvertise) {
		realmSet$isAdvertise(isAdvertise);
	}

	public Price getPrice_data() {
		return realmGet$price_data();
	}

	public void setPrice_data(Price price_data) {
		realmSet$price_data(price_data);
	}

	public String getIcon_small() {
		return realmGet$icon_small();
	}

	public void setIcon_small(String icon_small) {
		realmSet$icon_small(icon_small);
	}

	/**
	 * On a managed instance this returns a managed LevelData bound to the same Realm and thread,
	 * under the same thread and transaction rules as the owning object.
	 */
	public LevelData getLevel() {
		return realmGet$level();
	}

	public void setLevel(LevelData level) {
		realmSet$level(level);
	}

	public GreetData getGreet() {
		return realmGet$greet();
	}

	public void setGreet(GreetData greet) {
		realmSet$greet(greet);
	}

	public TaskWrite getCheck_in() {
		return realmGet$check_in();
	}

	public void setCheck_in(TaskWrite check_in) {
		realmSet$check_in(check_in);
	}

	public String getDay_task_finish() {
		return realmGet$day_task_finish();
	}

	public void setDay_task_finish(String day_task_finish) {
		realmSet$day_task_finish(day_task_finish);
	}

	public void setVideo_definition(String video_definition) {
		realmSet$video_definition(video_definition);
	}

	public String getVideo_definition() {
		return realmGet$video_definition();
	}

	/**
	 * Declared apart from the other fields but persisted and parsed the same way, since Realm and
	 * Gson match fields by name, not by where they are declared.
	 */
	private String unionid;

	public String getUnionid() {
		return realmGet$unionid();
	}

	public void setUnionid(String unionid) {
		realmSet$unionid(unionid);
	}

	/**
	 * Each realmGet$ from here on only returns its field. A managed proxy overrides all of them,
	 * so any logic added to these bodies would run only for unmanaged instances, and managed and
	 * unmanaged objects would then behave differently.
	 */
	@Override
	public String realmGet$access_token() {
		return access_token;
	}

	@Override
	public String realmGet$affective() {
		return affective;
	}

	@Override
	public String realmGet$age_value() {
		return age_value;
	}

	@Override
	public String realmGet$avatar() {
		return avatar;
	}

	@Override
	public String realmGet$background() {
		return background;
	}

	@Override
	public String realmGet$birthday() {
		return birthday;
	}

	@Override
	public boolean realmGet$black_status() {
		return black_status;
	}

	@Override
	public String realmGet$browse_count() {
		return browse_count;
	}

	@Override
	public String realmGet$browse_count_new() {
		return browse_count_new;
	}

	@Override
	public String realmGet$browse_time() {
		return browse_time;
	}

	@Override
	public TaskWrite realmGet$check_in() {
		return check_in;
	}

	@Override
	public String realmGet$chinese_name() {
		return chinese_name;
	}

	@Override
	public String realmGet$city_id() {
		return city_id;
	}

	@Override
	public String realmGet$city_name() {
		return city_name;
	}

	@Override
	public String realmGet$company() {
		return company;
	}

	@Override
	public String realmGet$country_id() {
		return country_id;
	}

	@Override
	public String realmGet$country_name() {
		return country_name;
	}

	@Override
	public String realmGet$ctime() {
		return ctime;
	}

	@Override
	public String realmGet$day_task_finish() {
		return day_task_finish;
	}

	@Override
	public String realmGet$des() {
		return des;
	}

	@Override
	public String realmGet$device_token() {
		return device_token;
	}

	@Override
	public String realmGet$distance() {
		return distance;
	}

	@Override
	public String realmGet$education() {
		return education;
	}

	@Override
	public String realmGet$email() {
		return email;
	}

	@Override
	public String realmGet$english_name() {
		return english_name;
	}

	@Override
	public String realmGet$experience() {
		return experience;
	}

	@Override
	public int realmGet$fans_count() {
		return fans_count;
	}

	@Override
	public int realmGet$fans_count_new() {
		return fans_count_new;
	}

	@Override
	public String realmGet$first_time() {
		return first_time;
	}

	@Override
	public int realmGet$follow_count() {
		return follow_count;
	}

	@Override
	public boolean realmGet$follow_status() {
		return follow_status;
	}

	@Override
	public String realmGet$fuli() {
		return fuli;
	}

	@Override
	public GreetData realmGet$greet() {
		return greet;
	}

	@Override
	public String realmGet$group_count() {
		return group_count;
	}

	@Override
	public String realmGet$haigui_num() {
		return haigui_num;
	}

	@Override
	public String realmGet$header_frame_circle() {
		return header_frame_circle;
	}

	@Override
	public String realmGet$header_frame_square() {
		return header_frame_square;
	}

	@Override
	public String realmGet$home() {
		return home;
	}

	@Override
	public String realmGet$horn_description() {
		return horn_description;
	}

	@Override
	public String realmGet$horn_id() {
		return horn_id;
	}

	@Override
	public String realmGet$hot() {
		return hot;
	}

	@Override
	public String realmGet$icon_small() {
		return icon_small;
	}

	@Override
	public String realmGet$interest() {
		return interest;
	}

	@Override
	public String realmGet$interest_string() {
		return interest_string;
	}

	/**
	 * Backs getIsAdvertise. The Realm column takes the Java field name isAdvertise, not the JSON
	 * key is_ad.
	 */
	@Override
	public String realmGet$isAdvertise() {
		return isAdvertise;
	}

	@Override
	public int realmGet$is_zhiwei_first() {
		return is_zhiwei_first;
	}

	@Override
	public String realmGet$last_login() {
		return last_login;
	}

	@Override
	public LevelData realmGet$level() {
		return level;
	}

	@Override
	public LocationEntity realmGet$location() {
		return location;
	}

	@Override
	public String realmGet$login_count() {
		return login_count;
	}

	@Override
	public String realmGet$mobile() {
		return mobile;
	}

	@Override
	public String realmGet$my_invite_code() {
		return my_invite_code;
	}

	@Override
	public String realmGet$name() {
		return name;
	}

	@Override
	public int realmGet$no_finish() {
		return no_finish;
	}

	@Override
	public String realmGet$online() {
		return online;
	}

	@Override
	public String realmGet$password() {
		return password;
	}

	@Override
	public String realmGet$photo() {
		return photo;
	}

	@Override
	public String realmGet$position() {
		return position;
	}

	@Override
	public PostAddress realmGet$post_address() {
		return post_address;
	}

	@Override
	public Price realmGet$price_data() {
		return price_data;
	}

	@Override
	public String realmGet$rand_avatar() {
		return rand_avatar;
	}

	@Override
	public String realmGet$return_time() {
		return return_time;
	}

	@Override
	public String realmGet$school_id() {
		return school_id;
	}

	@Override
	public String realmGet$school_name() {
		return school_name;
	}

	@Override
	public String realmGet$score() {
		return score;
	}

	@Override
	public String realmGet$sex() {
		return sex;
	}

	@Override
	public String realmGet$sign() {
		return sign;
	}

	@Override
	public String realmGet$source() {
		return source;
	}

	@Override
	public String realmGet$star() {
		return star;
	}

	@Override
	public String realmGet$status() {
		return status;
	}

	@Override
	public TicketBean realmGet$ticket() {
		return ticket;
	}

	@Override
	public String realmGet$type() {
		return type;
	}

	/**
	 * Returns the primary key as held on this instance, which is what getUid yields for unmanaged
	 * objects.
	 */
	@Override
	public String realmGet$uid() {
		return uid;
	}

	@Override
	public String realmGet$uname() {
		return uname;
	}

	@Override
	public String realmGet$unionid() {
		return unionid;
	}

	@Override
	public String realmGet$video_definition() {
		return video_definition;
	}

	@Override
	public String realmGet$vocation_description() {
		return vocation_description;
	}

	@Override
	public String realmGet$vocation_id() {
		return vocation_id;
	}

	@Override
	public String realmGet$vocation_pid() {
		return vocation_pid;
	}

	@Override
	public String realmGet$weibo_key() {
		return weibo_key;
	}

	@Override
	public String realmGet$weixin_key() {
		return weixin_key;
	}

	@Override
	public String realmGet$zhiwei_name() {
		return zhiwei_name;
	}

	/**
	 * Each realmSet$ below is a bare assignment with no validation. String and link fields accept
	 * null, int and boolean fields accept any value, and the value passed in is kept as it is.
	 */
	@Override
	public void realmSet$access_token(String access_token) {
		this.access_token = access_token;
	}

	@Override
	public void realmSet$affective(String affective) {
		this.affective = affective;
	}

	@Override
	public void realmSet$age_value(String age_value) {
		this.age_value = age_value;
	}

	@Override
	public void realmSet$avatar(String avatar) {
		this.avatar = avatar;
	}

	@Override
	public void realmSet$background(String background) {
		this.background = background;
	}

	@Override
	public void realmSet$birthday(String birthday) {
		this.birthday = birthday;
	}

	@Override
	public void realmSet$black_status(boolean black_status) {
		this.black_status = black_status;
	}

	@Override
	public void realmSet$browse_count(String browse_count) {
		this.browse_count = browse_count;
	}

	@Override
	public void realmSet$browse_count_new(String browse_count_new) {
		this.browse_count_new = browse_count_new;
	}

	@Override
	public void realmSet$browse_time(String browse_time) {
		this.browse_time = browse_time;
	}

	@Override
	public void realmSet$check_in(TaskWrite check_in) {
		this.check_in = check_in;
	}

	@Override
	public void realmSet$chinese_name(String chinese_name) {
		this.chinese_name = chinese_name;
	}

	@Override
	public void realmSet$city_id(String city_id) {
		this.city_id = city_id;
	}

	@Override
	public void realmSet$city_name(String city_name) {
		this.city_name = city_name;
	}

	@Override
	public void realmSet$company(String company) {
		this.company = company;
	}

	@Override
	public void realmSet$country_id(String country_id) {
		this.country_id = country_id;
	}

	@Override
	public void realmSet$country_name(String country_name) {
		this.country_name = country_name;
	}

	@Override
	public void realmSet$ctime(String ctime) {
		this.ctime = ctime;
	}

	@Override
	public void realmSet$day_task_finish(String day_task_finish) {
		this.day_task_finish = day_task_finish;
	}

	@Override
	public void realmSet$des(String des) {
		this.des = des;
	}

	@Override
	public void realmSet$device_token(String device_token) {
		this.device_token = device_token;
	}

	@Override
	public void realmSet$distance(String distance) {
		this.distance = distance;
	}

	@Override
	public void realmSet$education(String education) {
		this.education = education;
	}

	@Override
	public void realmSet$email(String email) {
		this.email = email;
	}

	@Override
	public void realmSet$english_name(String english_name) {
		this.english_name = english_name;
	}

	@Override
	public void realmSet$experience(String experience) {
		this.experience = experience;
	}

	@Override
	public void realmSet$fans_count(int fans_count) {
		this.fans_count = fans_count;
	}

	@Override
	public void realmSet$fans_count_new(int fans_count_new) {
		this.fans_count_new = fans_count_new;
	}

	@Override
	public void realmSet$first_time(String first_time) {
		this.first_time = first_time;
	}

	@Override
	public void realmSet$follow_count(int follow_count) {
		this.follow_count = follow_count;
	}

	@Override
	public void realmSet$follow_status(boolean follow_status) {
		this.follow_status = follow_status;
	}

	@Override
	public void realmSet$fuli(String fuli) {
		this.fuli = fuli;
	}

	@Override
	public void realmSet$greet(GreetData greet) {
		this.greet = greet;
	}

	@Override
	public void realmSet$group_count(String group_count) {
		this.group_count = group_count;
	}

	@Override
	public void realmSet$haigui_num(String haigui_num) {
		this.haigui_num = haigui_num;
	}

	@Override
	public void realmSet$header_frame_circle(String header_frame_circle) {
		this.header_frame_circle = header_frame_circle;
	}

	@Override
	public void realmSet$header_frame_square(String header_frame_square) {
		this.header_frame_square = header_frame_square;
	}

	@Override
	public void realmSet$home(String home) {
		this.home = home;
	}

	@Override
	public void realmSet$horn_description(String horn_description) {
		this.horn_description = horn_description;
	}

	@Override
	public void realmSet$horn_id(String horn_id) {
		this.horn_id = horn_id;
	}

	@Override
	public void realmSet$hot(String hot) {
		this.hot = hot;
	}

	@Override
	public void realmSet$icon_small(String icon_small) {
		this.icon_small = icon_small;
	}

	@Override
	public void realmSet$interest(String interest) {
		this.interest = interest;
	}

	@Override
	public void realmSet$interest_string(String interest_string) {
		this.interest_string = interest_string;
	}

	@Override
	public void realmSet$isAdvertise(String isAdvertise) {
		this.isAdvertise = isAdvertise;
	}

	@Override
	public void realmSet$is_zhiwei_first(int is_zhiwei_first) {
		this.is_zhiwei_first = is_zhiwei_first;
	}

	@Override
	public void realmSet$last_login(String last_login) {
		this.last_login = last_login;
	}

	@Override
	public void realmSet$level(LevelData level) {
		this.level = level;
	}

	@Override
	public void realmSet$location(LocationEntity location) {
		this.location = location;
	}

	@Override
	public void realmSet$login_count(String login_count) {
		this.login_count = login_count;
	}

	@Override
	public void realmSet$mobile(String mobile) {
		this.mobile = mobile;
	}

	@Override
	public void realmSet$my_invite_code(String my_invite_code) {
		this.my_invite_code = my_invite_code;
	}

	@Override
	public void realmSet$name(String name) {
		this.name = name;
	}

	@Override
	public void realmSet$no_finish(int no_finish) {
		this.no_finish = no_finish;
	}

	@Override
	public void realmSet$online(String online) {
		this.online = online;
	}

	@Override
	public void realmSet$password(String password) {
		this.password = password;
	}

	@Override
	public void realmSet$photo(String photo) {
		this.photo = photo;
	}

	@Override
	public void realmSet$position(String position) {
		this.position = position;
	}

	@Override
	public void realmSet$post_address(PostAddress post_address) {
		this.post_address = post_address;
	}

	@Override
	public void realmSet$price_data(Price price_data) {
		this.price_data = price_data;
	}

	@Override
	public void realmSet$rand_avatar(String rand_avatar) {
		this.rand_avatar = rand_avatar;
	}

	@Override
	public void realmSet$return_time(String return_time) {
		this.return_time = return_time;
	}

	@Override
	public void realmSet$school_id(String school_id) {
		this.school_id = school_id;
	}

	@Override
	public void realmSet$school_name(String school_name) {
		this.school_name = school_name;
	}

	@Override
	public void realmSet$score(String score) {
		this.score = score;
	}

	@Override
	public void realmSet$sex(String sex) {
		this.sex = sex;
	}

	@Override
	public void realmSet$sign(String sign) {
		this.sign = sign;
	}

	@Override
	public void realmSet$source(String source) {
		this.source = source;
	}

	@Override
	public void realmSet$star(String star) {
		this.star = star;
	}

	@Override
	public void realmSet$status(String status) {
		this.status = status;
	}

	@Override
	public void realmSet$ticket(TicketBean ticket) {
		this.ticket = ticket;
	}

	@Override
	public void realmSet$type(String type) {
		this.type = type;
	}

	/**
	 * On an unmanaged instance this assignment always succeeds. Only the managed override enforces
	 * the rule that a stored key cannot change.
	 */
	@Override
	public void realmSet$uid(String uid) {
		this.uid = uid;
	}

	@Override
	public void realmSet$uname(String uname) {
		this.uname = uname;
	}

	@Override
	public void realmSet$unionid(String unionid) {
		this.unionid = unionid;
	}

	@Override
	public void realmSet$video_definition(String video_definition) {
		this.video_definition = video_definition;
	}

	@Override
	public void realmSet$vocation_description(String vocation_description) {
		this.vocation_description = vocation_description;
	}

	@Override
	public void realmSet$vocation_id(String vocation_id) {
		this.vocation_id = vocation_id;
	}

	@Override
	public void realmSet$vocation_pid(String vocation_pid) {
		this.vocation_pid = vocation_pid;
	}

	@Override
	public void realmSet$weibo_key(String weibo_key) {
		this.weibo_key = weibo_key;
	}

	@Override
	public void realmSet$weixin_key(String weixin_key) {
		this.weixin_key = weixin_key;
	}

	/**
	 * This is the last of the plain realmSet$ bodies. The proxy interface this class implements
	 * declares one get and set pair per persisted field, so a new persisted field needs its own
	 * realmGet$ and realmSet$ here plus forwarding accessors.
	 */
	@Override
	public void realmSet$zhiwei_name(String zhiwei_name) {
		this.zhiwei_name = zhiwei_name;
	}
}
