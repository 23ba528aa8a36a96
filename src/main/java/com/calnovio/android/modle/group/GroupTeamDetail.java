/*
 * Models a group's detail (its info, a list of content posts and share data) plus the nested
 * UserInfo, GroupTeamInfo, ContentList and Album types that GroupContentDetail and GroupNewBean
 * also reuse. The outer class parcels its three parts in a fixed order. GroupTeamInfo and UserInfo
 * are embedded with writeParcelable, while lists of ContentList and Album go through
 * writeTypedList with the element CREATOR. A ContentList carries a GroupTeamInfo, which in turn
 * holds ContentList.Album images, so a change to either layout affects both.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GroupTeamDetail implements Parcelable {
    public GroupTeamInfo groupteam_info;
    public ArrayList<ContentList> content_list;
    public ShareInfo share_info;

    /**
     * Four strings parceled in the order title, desc, imgUrl, link; GroupContentDetail uses this
     * type for its own share_info.
     */
    public static class ShareInfo implements Parcelable {
        public String title;
        public String desc;
        public String imgUrl;
        public String link;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.title);
            dest.writeString(this.desc);
            dest.writeString(this.imgUrl);
            dest.writeString(this.link);
        }

        public ShareInfo() {
        }

        protected ShareInfo(Parcel in) {
            this.title = in.readString();
            this.desc = in.readString();
            this.imgUrl = in.readString();
            this.link = in.readString();
        }

        public static final Parcelable.Creator<ShareInfo> CREATOR = new Parcelable.Creator<ShareInfo>() {
            @Override
            public ShareInfo createFromParcel(Parcel source) {
                return new ShareInfo(source);
            }

            @Override
            public ShareInfo[] newArray(int size) {
                return new ShareInfo[size];
            }
        };
    }
    /**
     * A user summary embedded with writeParcelable in ContentList, in GroupContentDetail and in
     * its comments; its seven strings are read back in the order written.
     */
    public static class UserInfo implements Parcelable {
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

    /**
     * A group's profile, parceled inside this class and inside every ContentList and
     * GroupContentDetail that carries one.
     */
    public static class GroupTeamInfo implements Parcelable {
        public String groupteam_id;
        public String avatar;
        public String logo;
        public String name;
        public String city;
        public String des;
        public String uid;
        public String official;
        public List<ContentList.Album> album;
        public String open;
        public String tag;
        public String people_num;
        /**
         * A plain string list, parceled with writeStringList and createStringArrayList rather than
         * the typed-list calls used for album.
         */
        public List<String> people_avatar;

        public String user_status;
        public String fresh_apply_num;

        public GroupTeamInfo() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.groupteam_id);
            dest.writeString(this.avatar);
            dest.writeString(this.logo);
            dest.writeString(this.name);
            dest.writeString(this.city);
            dest.writeString(this.des);
            dest.writeString(this.uid);
            dest.writeString(this.official);
            // album sits ninth, between official and open, in both writeToParcel and the
            // constructor, and is rebuilt with ContentList.Album.CREATOR.
            dest.writeTypedList(this.album);
            dest.writeString(this.open);
            dest.writeString(this.tag);
            dest.writeString(this.people_num);
            dest.writeStringList(this.people_avatar);
            dest.writeString(this.user_status);
            dest.writeString(this.fresh_apply_num);
        }

        /**
         * Reads fifteen values in the sequence writeToParcel uses; a null album or people_avatar
         * is written as a null marker and read back as null.
         */
        protected GroupTeamInfo(Parcel in) {
            this.groupteam_id = in.readString();
            this.avatar = in.readString();
            this.logo = in.readString();
            this.name = in.readString();
            this.city = in.readString();
            this.des = in.readString();
            this.uid = in.readString();
            this.official = in.readString();
            this.album = in.createTypedArrayList(ContentList.Album.CREATOR);
            this.open = in.readString();
            this.tag = in.readString();
            this.people_num = in.readString();
            this.people_avatar = in.createStringArrayList();
            this.user_status = in.readString();
            this.fresh_apply_num = in.readString();
        }

        public static final Parcelable.Creator<GroupTeamInfo> CREATOR = new Parcelable.Creator<GroupTeamInfo>() {
            @Override
            public GroupTeamInfo createFromParcel(Parcel source) {
                return new GroupTeamInfo(source);
            }

            @Override
            public GroupTeamInfo[] newArray(int size) {
                return new GroupTeamInfo[size];
            }
        };
    }

    /**
     * One content post in a group listing; because each post embeds a full GroupTeamInfo and
     * UserInfo, parceling a list of posts writes a copy of the group info for every post, even
     * when all posts share a group.
     */
    public static class ContentList implements Parcelable {

        public String content_id;
        public String title;
        public List<Album> album;
        public String ctime;
        public String utime;
        public String comment_num;
        public GroupTeamInfo groupteam_info;
        public UserInfo user_info;
        public String browse_count;

        /**
         * Image metadata whose width, height and filesize are held and parceled as strings, so any
         * numeric use needs parsing by the caller.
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
             * Reads the six strings in the order writeToParcel writes them.
             */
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
            dest.writeTypedList(this.album);
            dest.writeString(this.ctime);
            dest.writeString(this.utime);
            dest.writeString(this.comment_num);
            // Both nested objects are prefixed with their class name by writeParcelable and are
            // read back with readParcelable and the matching class loader; either may be null.
            dest.writeParcelable(this.groupteam_info, flags);
            dest.writeParcelable(this.user_info, flags);
            dest.writeString(this.browse_count);
        }

        /**
         * Reads nine values, with the album list third and the two nested objects seventh and
         * eighth, matching writeToParcel.
         */
        protected ContentList(Parcel in) {
            this.content_id = in.readString();
            this.title = in.readString();
            this.album = in.createTypedArrayList(Album.CREATOR);
            this.ctime = in.readString();
            this.utime = in.readString();
            this.comment_num = in.readString();
            this.groupteam_info = in.readParcelable(GroupTeamInfo.class.getClassLoader());
            this.user_info = in.readParcelable(UserInfo.class.getClassLoader());
            this.browse_count = in.readString();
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
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes groupteam_info, then content_list, then share_info; the constructor reads them in
        // that order.
        dest.writeParcelable(this.groupteam_info, flags);
        dest.writeTypedList(this.content_list);
        dest.writeParcelable(this.share_info, flags);
    }

    public GroupTeamDetail() {
    }

    protected GroupTeamDetail(Parcel in) {
        this.groupteam_info = in.readParcelable(GroupTeamInfo.class.getClassLoader());
        this.content_list = in.createTypedArrayList(ContentList.CREATOR);
        this.share_info = in.readParcelable(ShareInfo.class.getClassLoader());
    }

    /**
     * Entry point Android uses to rebuild a GroupTeamDetail, delegating to the protected Parcel
     * constructor.
     */
    public static final Parcelable.Creator<GroupTeamDetail> CREATOR = new Parcelable.Creator<GroupTeamDetail>() {
        @Override
        public GroupTeamDetail createFromParcel(Parcel source) {
            return new GroupTeamDetail(source);
        }

        @Override
        public GroupTeamDetail[] newArray(int size) {
            return new GroupTeamDetail[size];
        }
    };
}
