/*
 * Parcelable model of one content item with its image list, user profile and group info, so the
 * whole tree can pass through an Android Parcel. Every class here follows one pattern:
 * writeToParcel emits fields in a fixed order, a protected constructor taking a Parcel reads them
 * back in exactly that order, and a static CREATOR wraps that constructor for the framework.
 * Nested objects go through writeParcelable and readParcelable with the nested class's loader, and
 * image lists go through writeTypedList and createTypedArrayList with Album.CREATOR. Every scalar
 * field is a String, so counts, sizes and times are carried as text.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class FreshContentListBean implements Parcelable {

    public String content_id;
    public String groupteam_id;
    public String uid;
    public String title;
    public String content;
    /**
     * May be null; writeTypedList then writes a length of -1 and createTypedArrayList returns
     * null, unlike GroupteamInfo.album, which is never null after a round trip.
     */
    public List<Album> album;
    public String order;
    public String utime;
    public String ctime;
    public String status;
    public UserInfo user_info;
    public String comment_num;
    public String browse_count;
    public GroupteamInfo groupteam_info;

    /**
     * One image entry whose width, height and filesize are strings, not numbers; its CREATOR is
     * used directly by the typed-list reads of both album lists.
     */
    public static class Album implements Parcelable {
        public String image_id;
        public String filepath;
        public String width;
        public String height;
        public String filesize;
        public String ctime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.image_id);
            dest.writeString(this.filepath);
            dest.writeString(this.width);
            dest.writeString(this.height);
            dest.writeString(this.filesize);
            dest.writeString(this.ctime);
        }

        public Album() {
        }

        /**
         * Reads the six strings in the order writeToParcel wrote them; a new field must be added
         * at the same position in both methods.
         */
        protected Album(Parcel in) {
            this.image_id = in.readString();
            this.filepath = in.readString();
            this.width = in.readString();
            this.height = in.readString();
            this.filesize = in.readString();
            this.ctime = in.readString();
        }

        public static final Creator<Album> CREATOR = new Creator<Album>() {
            @Override
            public Album createFromParcel(Parcel source) {
                return new Album(source);
            }

            @Override
            public Album[] newArray(int size) {
                return new Album[size];
            }
        };
    }

    /**
     * Profile nested in each item; its Parcel layout interleaves strings with four nested
     * Parcelables (verified, level, greet, location), so their positions matter as much as those
     * of the strings.
     */
    public static class UserInfo implements Parcelable {
        public String uid;
        public String uname;
        public String avatar;
        public String sex;
        public String age_value;
        public String vocation_id;
        public String vocation_description;
        public String horn_description;
        public String horn_id;
        public String country_id;
        public String country_name;
        public Verified verified;
        public String status;

        /**
         * 等级
         */
        public Level level;

        /**
         * 勋章id
         */
        public String medal_id;

        /**
         * 勋章的地址
         */
        public String icon_small;

        /**
         * 距离
         */
        public String distance;

        public String ctime;

        /**
         * 头像框(圆形)
         */
        public String header_frame_circle;

        /**
         * 头像框(方形)
         */
        public String header_frame_square;

        /**
         * 打招呼信息
         */
        public Greet greet;

        /**
         * 所在位置信息
         */
        public LocationBean location;

        /**
         * Returns 0 because no field is a file descriptor; every describeContents in this file
         * does the same.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.uid);
            dest.writeString(this.uname);
            dest.writeString(this.avatar);
            dest.writeString(this.sex);
            dest.writeString(this.age_value);
            dest.writeString(this.vocation_id);
            dest.writeString(this.vocation_description);
            dest.writeString(this.horn_description);
            dest.writeString(this.horn_id);
            dest.writeString(this.country_id);
            dest.writeString(this.country_name);
            // Written as a nested Parcelable between country_name and status; a null verified is
            // written as a null entry and restored as null.
            dest.writeParcelable(this.verified, flags);
            dest.writeString(this.status);
            dest.writeParcelable(this.level, flags);
            dest.writeString(this.medal_id);
            dest.writeString(this.icon_small);
            dest.writeString(this.distance);
            dest.writeString(this.ctime);
            dest.writeString(this.header_frame_circle);
            dest.writeString(this.header_frame_square);
            // Greet and location close the layout, so new fields go after them in both this method
            // and the Parcel constructor to keep the two in step.
            dest.writeParcelable(this.greet, flags);
            dest.writeParcelable(this.location, flags);
        }

        public UserInfo() {
        }

        /**
         * Mirrors writeToParcel field for field; each readParcelable gets the class loader of the
         * expected nested class so the stored class name can be resolved.
         */
        protected UserInfo(Parcel in) {
            this.uid = in.readString();
            this.uname = in.readString();
            this.avatar = in.readString();
            this.sex = in.readString();
            this.age_value = in.readString();
            this.vocation_id = in.readString();
            this.vocation_description = in.readString();
            this.horn_description = in.readString();
            this.horn_id = in.readString();
            this.country_id = in.readString();
            this.country_name = in.readString();
            this.verified = in.readParcelable(Verified.class.getClassLoader());
            this.status = in.readString();
            this.level = in.readParcelable(Level.class.getClassLoader());
            this.medal_id = in.readString();
            this.icon_small = in.readString();
            this.distance = in.readString();
            this.ctime = in.readString();
            this.header_frame_circle = in.readString();
            this.header_frame_square = in.readString();
            this.greet = in.readParcelable(Greet.class.getClassLoader());
            this.location = in.readParcelable(LocationBean.class.getClassLoader());
        }

        /**
         * readParcelable finds this CREATOR when rebuilding the nested profile of an item.
         */
        public static final Creator<UserInfo> CREATOR = new Creator<UserInfo>() {
            @Override
            public UserInfo createFromParcel(Parcel source) {
                return new UserInfo(source);
            }

            @Override
            public UserInfo[] newArray(int size) {
                return new UserInfo[size];
            }
        };
    }

    /**
     * Three-string record whose Parcel layout is uid, distance, ctime.
     */
    public static class LocationBean implements Parcelable {
        public String uid;
        /**
         * 距离
         */
        public String distance;

        /**
         * 时间
         */

        public String ctime;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.uid);
            dest.writeString(this.distance);
            dest.writeString(this.ctime);
        }

        public LocationBean() {
        }

        /**
         * Reads uid, distance and ctime back in the order they were written.
         */
        protected LocationBean(Parcel in) {
            this.uid = in.readString();
            this.distance = in.readString();
            this.ctime = in.readString();
        }

        public static final Creator<LocationBean> CREATOR = new Creator<LocationBean>() {
            @Override
            public LocationBean createFromParcel(Parcel source) {
                return new LocationBean(source);
            }

            @Override
            public LocationBean[] newArray(int size) {
                return new LocationBean[size];
            }
        };
    }

    /**
     * Four strings and one string array, with the array placed fourth in the Parcel layout.
     */
    public static class Greet implements Parcelable {
        public String total;
        public String used;
        public String time;
        public String[] to_uid;
        public String usable;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.total);
            dest.writeString(this.used);
            dest.writeString(this.time);
            // writeStringArray stores the length and then each element, and writes -1 for a null
            // array.
            dest.writeStringArray(this.to_uid);
            dest.writeString(this.usable);
        }

        public Greet() {
        }

        /**
         * createStringArray at the same fourth slot turns a -1 length back into null and an empty
         * array into a new zero-length array.
         */
        protected Greet(Parcel in) {
            this.total = in.readString();
            this.used = in.readString();
            this.time = in.readString();
            this.to_uid = in.createStringArray();
            this.usable = in.readString();
        }

        public static final Creator<Greet> CREATOR = new Creator<Greet>() {
            @Override
            public Greet createFromParcel(Parcel source) {
                return new Greet(source);
            }

            @Override
            public Greet[] newArray(int size) {
                return new Greet[size];
            }
        };
    }

    /**
     * Four strings, lv, exp, lv_s and lv_e, parceled in declaration order.
     */
    public static class Level implements Parcelable {
        public String lv;
        public String exp;
        public String lv_s;
        public String lv_e;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.lv);
            dest.writeString(this.exp);
            dest.writeString(this.lv_s);
            dest.writeString(this.lv_e);
        }

        public Level() {
        }

        protected Level(Parcel in) {
            this.lv = in.readString();
            this.exp = in.readString();
            this.lv_s = in.readString();
            this.lv_e = in.readString();
        }

        public static final Creator<Level> CREATOR = new Creator<Level>() {
            @Override
            public Level createFromParcel(Parcel source) {
                return new Level(source);
            }

            @Override
            public Level[] newArray(int size) {
                return new Level[size];
            }
        };
    }

    /**
     * Four strings parceled in declaration order; GroupteamInfo starts with fields of the same
     * three names but is a separate type with its own layout.
     */
    public static class Verified implements Parcelable {
        public String identity;
        public String personal;
        public String company;
        public String type;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.identity);
            dest.writeString(this.personal);
            dest.writeString(this.company);
            dest.writeString(this.type);
        }

        public Verified() {
        }

        protected Verified(Parcel in) {
            this.identity = in.readString();
            this.personal = in.readString();
            this.company = in.readString();
            this.type = in.readString();
        }

        public static final Creator<Verified> CREATOR = new Creator<Verified>() {
            @Override
            public Verified createFromParcel(Parcel source) {
                return new Verified(source);
            }

            @Override
            public Verified[] newArray(int size) {
                return new Verified[size];
            }
        };
    }

    /**
     * Group details attached to an item, with their own image list; unlike the outer class, this
     * never writes a null list, so its reader always gets a list back.
     */
    public static class GroupteamInfo implements Parcelable {

        public String identity;
        public String personal;
        public String company;
        public String name;
        public String type_id;
        public String des;
        public List<Album> album;
        public String open;
        public String official;
        public String selective;
        public String tag;
        public String order;
        public String hot;
        public String utime;
        public String ctime;
        public String message;
        public String status;
        public String avatar;
        public String city_name;
        public String people_num;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.identity);
            dest.writeString(this.personal);
            dest.writeString(this.company);
            dest.writeString(this.name);
            dest.writeString(this.type_id);
            dest.writeString(this.des);
            // A null album is swapped for an empty list before writing, so the Parcel holds a
            // length of at least zero; for example, album = null writes length 0 and the
            // constructor restores an empty ArrayList, not null.
            if (album != null) {
                dest.writeTypedList(this.album);
            } else {
                dest.writeTypedList(new ArrayList<Album>());
            }
            dest.writeString(this.open);
            dest.writeString(this.official);
            dest.writeString(this.selective);
            dest.writeString(this.tag);
            dest.writeString(this.order);
            dest.writeString(this.hot);
            dest.writeString(this.utime);
            dest.writeString(this.ctime);
            dest.writeString(this.message);
            dest.writeString(this.status);
            dest.writeString(this.avatar);
            dest.writeString(this.city_name);
            dest.writeString(this.people_num);
        }

        /**
         * Leaves album and every other field null until set; writeToParcel still handles the null
         * album.
         */
        public GroupteamInfo() {
        }

        protected GroupteamInfo(Parcel in) {
            this.identity = in.readString();
            this.personal = in.readString();
            this.company = in.readString();
            this.name = in.readString();
            this.type_id = in.readString();
            this.des = in.readString();
            // Reads the typed list at the same slot, the seventh item after des, building each
            // entry with Album.CREATOR.
            this.album = in.createTypedArrayList(Album.CREATOR);
            this.open = in.readString();
            this.official = in.readString();
            this.selective = in.readString();
            this.tag = in.readString();
            this.order = in.readString();
            this.hot = in.readString();
            this.utime = in.readString();
            this.ctime = in.readString();
            this.message = in.readString();
            this.status = in.readString();
            this.avatar = in.readString();
            this.city_name = in.readString();
            this.people_num = in.readString();
        }

        public static final Creator<GroupteamInfo> CREATOR = new Creator<GroupteamInfo>() {
            @Override
            public GroupteamInfo createFromParcel(Parcel source) {
                return new GroupteamInfo(source);
            }

            @Override
            public GroupteamInfo[] newArray(int size) {
                return new GroupteamInfo[size];
            }
        };
    }

    /**
     * Leaves every field null; an item built this way and parceled round-trips with album and both
     * nested objects still null.
     */
    public FreshContentListBean() {
    }

    /**
     * Restores fields in the order writeToParcel writes them, even though that method is declared
     * further down; a reorder in one must be copied to the other, or later reads pick up the wrong
     * values.
     */
    protected FreshContentListBean(Parcel in) {
        this.content_id = in.readString();
        this.groupteam_id = in.readString();
        this.uid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        // Returns null when the writer recorded a null album (length -1), and otherwise a new
        // ArrayList filled through Album.CREATOR.
        this.album = in.createTypedArrayList(Album.CREATOR);
        this.order = in.readString();
        this.utime = in.readString();
        this.ctime = in.readString();
        this.status = in.readString();
        // user_info and groupteam_info are read with their own class loaders to resolve the class
        // names writeParcelable stored, and come back null if they were null when written.
        this.user_info = in.readParcelable(UserInfo.class.getClassLoader());
        this.comment_num = in.readString();
        this.browse_count = in.readString();
        this.groupteam_info = in.readParcelable(GroupteamInfo.class.getClassLoader());
    }

    /**
     * Android uses this to rebuild items from a Parcel; newArray lets it allocate typed arrays of
     * items.
     */
    public static final Creator<FreshContentListBean> CREATOR = new Creator<FreshContentListBean>() {
        @Override
        public FreshContentListBean createFromParcel(Parcel source) {
            return new FreshContentListBean(source);
        }

        @Override
        public FreshContentListBean[] newArray(int size) {
            return new FreshContentListBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content_id);
        dest.writeString(this.groupteam_id);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        // No null guard here, unlike in GroupteamInfo: a null album is written as length -1 and
        // read back as null.
        dest.writeTypedList(this.album);
        dest.writeString(this.order);
        dest.writeString(this.utime);
        dest.writeString(this.ctime);
        dest.writeString(this.status);
        // writeParcelable prefixes the nested profile and group info with their class names, which
        // costs space but lets the reader find the right CREATOR.
        dest.writeParcelable(this.user_info, flags);
        dest.writeString(this.comment_num);
        dest.writeString(this.browse_count);
        dest.writeParcelable(this.groupteam_info, flags);
    }
}
