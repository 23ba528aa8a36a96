/*
 * Holds one search result, made of a list of GroupteamList entries, a list of ContentList entries
 * and the keyWord, and lets the whole tree pass through an Android Parcel. Each class writes its
 * fields in a fixed order in writeToParcel. It reads them back in that same order in its Parcel
 * constructor, which its CREATOR calls. ContentList nests a list of Album and one UserInfo, so
 * flattening recurses into those types' own writeToParcel and CREATOR.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class SquareSearchBean implements Parcelable {

    public List<GroupteamList> groupteam;
    public List<ContentList> content;
    public String keyWord;

    public SquareSearchBean() {
    }

    @Override
    public int describeContents() {
        // Zero because none of the fields in this tree is a file descriptor; the nested classes
        // return 0 for the same reason.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the wire format: groupteam, content, then keyWord. The Parcel
        // constructor must read in exactly this order, or later fields are taken from the wrong
        // bytes. writeTypedList records a null list as a length of -1, and the reader turns that
        // back into null.
        dest.writeTypedList(this.groupteam);
        dest.writeTypedList(this.content);
        dest.writeString(this.keyWord);
    }

    protected SquareSearchBean(Parcel in) {
        // createTypedArrayList rebuilds each element with GroupteamList.CREATOR, so a list of
        // three groups comes back as a new list of three new objects. An empty list stays empty
        // and a null one stays null.
        this.groupteam = in.createTypedArrayList(GroupteamList.CREATOR);
        this.content = in.createTypedArrayList(ContentList.CREATOR);
        this.keyWord = in.readString();
    }

    /**
     * Android finds this public static field by the name CREATOR when unparceling; without it
     * under that exact name, reading this class from a Parcel fails.
     */
    public static final Parcelable.Creator<SquareSearchBean> CREATOR = new Parcelable.Creator<SquareSearchBean>() {
        @Override
        public SquareSearchBean createFromParcel(Parcel source) {
            return new SquareSearchBean(source);
        }

        @Override
        public SquareSearchBean[] newArray(int size) {
            return new SquareSearchBean[size];
        }
    };

    /**
     * One group entry of the results. All eight fields are strings, people_num included, so counts
     * travel as text and are written one string each in declaration order.
     */
    public static class GroupteamList  implements Parcelable {
        public String groupteam_id;
        public String avatar;
        public String name;
        public String city;
        public String des;
        public String people_num;
        public String official;
        public String open;

        public GroupteamList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eight writeString calls in declaration order, mirrored field for field by the Parcel
            // constructor below; a new field has to be added at the same position in both.
            dest.writeString(this.groupteam_id);
            dest.writeString(this.avatar);
            dest.writeString(this.name);
            dest.writeString(this.city);
            dest.writeString(this.des);
            dest.writeString(this.people_num);
            dest.writeString(this.official);
            dest.writeString(this.open);
        }

        protected GroupteamList(Parcel in) {
            this.groupteam_id = in.readString();
            this.avatar = in.readString();
            this.name = in.readString();
            this.city = in.readString();
            this.des = in.readString();
            this.people_num = in.readString();
            this.official = in.readString();
            this.open = in.readString();
        }

        public static final Parcelable.Creator<GroupteamList> CREATOR = new Parcelable.Creator<GroupteamList>() {
            @Override
            public GroupteamList createFromParcel(Parcel source) {
                return new GroupteamList(source);
            }

            @Override
            public GroupteamList[] newArray(int size) {
                return new GroupteamList[size];
            }
        };
    }

    /**
     * One content entry of the results. Besides strings, it carries an Album list and a nested
     * UserInfo, and both are flattened inline within this entry's bytes.
     */
    public static class ContentList  implements Parcelable {
        public String content_id;
        public String title;
        public List<Album> album;
        public String ctime;
        public String comment_num;
        public String browse_count;
        public String utime;
        public UserInfo user_info;

        public ContentList() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.content_id);
            dest.writeString(this.title);
            // The album list sits between title and ctime in the stream, so its length prefix and
            // elements must be read back at that same point.
            dest.writeTypedList(this.album);
            dest.writeString(this.ctime);
            dest.writeString(this.comment_num);
            dest.writeString(this.browse_count);
            dest.writeString(this.utime);
            // writeParcelable stores the object's class name before its fields and passes flags
            // down; a null user_info is written as a null marker and read back as null.
            dest.writeParcelable(this.user_info, flags);
        }

        protected ContentList(Parcel in) {
            this.content_id = in.readString();
            this.title = in.readString();
            this.album = in.createTypedArrayList(Album.CREATOR);
            this.ctime = in.readString();
            this.comment_num = in.readString();
            this.browse_count = in.readString();
            this.utime = in.readString();
            this.user_info = in.readParcelable(UserInfo.class.getClassLoader());
        }

        public static final Parcelable.Creator<ContentList> CREATOR = new Parcelable.Creator<ContentList>() {
            @Override
            public ContentList createFromParcel(Parcel source) {
                return new ContentList(source);
            }

            @Override
            public ContentList[] newArray(int size) {
                return new ContentList[size];
            }
        };


        /**
         * Image entry of a content item with six string fields; width, height and filesize are
         * text too, and all six are written and read in declaration order.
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

            protected Album(Parcel in) {
                this.image_id = in.readString();
                this.filepath = in.readString();
                this.width = in.readString();
                this.height = in.readString();
                this.filesize = in.readString();
                this.ctime = in.readString();
            }

            public static final Parcelable.Creator<Album> CREATOR = new Parcelable.Creator<Album>() {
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
         * Author of a content item with seven string fields, including the two header frame
         * values, written and read in declaration order starting from uid.
         */
        public static class UserInfo  implements Parcelable {
            public String uid;
            public String uname;
            public String avatar;
            public String country_name;
            public String country_id;
            public String header_frame_circle;
            public String header_frame_square;

            public UserInfo() {
            }

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.uid);
                dest.writeString(this.uname);
                dest.writeString(this.avatar);
                dest.writeString(this.country_name);
                dest.writeString(this.country_id);
                dest.writeString(this.header_frame_circle);
                dest.writeString(this.header_frame_square);
            }

            protected UserInfo(Parcel in) {
                this.uid = in.readString();
                this.uname = in.readString();
                this.avatar = in.readString();
                this.country_name = in.readString();
                this.country_id = in.readString();
                this.header_frame_circle = in.readString();
                this.header_frame_square = in.readString();
            }

            public static final Parcelable.Creator<UserInfo> CREATOR = new Parcelable.Creator<UserInfo>() {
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
    }

}
