/*
 * Models one content post in a group (its text, images, author, owning group, comments and share
 * data) and passes it through Android Parcels. It reuses UserInfo, GroupTeamInfo and ShareInfo
 * from GroupTeamDetail and image entries from GroupTypeListBean.Album. It also nests its own
 * comment type, whose reply is a further nested Parcelable. Each writeToParcel writes fields in
 * the exact order the matching Parcel constructor reads them. Nested single objects go through
 * writeParcelable and readParcelable, and lists go through writeTypedList and
 * createTypedArrayList.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GroupContentDetail implements Parcelable {
    public String content_id;
    public String title;
    public String content;
    public String uid;
    public List<GroupTypeListBean.Album> album;
    public String ctime;
    public String utime;
    public String browse_count;
    public GroupTeamDetail.UserInfo user_info;
    /**
     * Parceled as a single byte, 1 for true and 0 for false.
     */
    public boolean favorite_status;
    public GroupTeamDetail.GroupTeamInfo groupteam_info;

    /**
     * Declared as ArrayList so the ArrayList returned by createTypedArrayList assigns to it
     * directly.
     */
    public ArrayList<ConmmentList> comment_list;

    public GroupTeamDetail.ShareInfo share_info;


    /**
     * One comment on the post; userInfo and reply are nested Parcelables, and either may be null.
     */
    public static class ConmmentList implements Parcelable {
        public String comment_id;
        public String uid;
        public String aid;
        public String oid;
        public String to_comment_id;
        public String to_comment_uname;
        public GroupTeamDetail.UserInfo userInfo;
        public Reply reply;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.comment_id);
            dest.writeString(this.uid);
            dest.writeString(this.aid);
            dest.writeString(this.oid);
            dest.writeString(this.to_comment_id);
            dest.writeString(this.to_comment_uname);
            // writeParcelable records the object's class name before its fields, which lets
            // readParcelable recreate it; a null userInfo or reply is written as a null marker and
            // read back as null.
            dest.writeParcelable(this.userInfo, flags);
            dest.writeParcelable(this.reply, flags);
        }

        public ConmmentList() {
        }

        protected ConmmentList(Parcel in) {
            this.comment_id = in.readString();
            this.uid = in.readString();
            this.aid = in.readString();
            this.oid = in.readString();
            this.to_comment_id = in.readString();
            this.to_comment_uname = in.readString();
            // The class loader given here resolves the class name that writeParcelable stored;
            // reply uses Reply's loader for the same reason.
            this.userInfo = in.readParcelable(GroupTeamDetail.UserInfo.class.getClassLoader());
            this.reply = in.readParcelable(Reply.class.getClassLoader());
        }

        public static final Parcelable.Creator<ConmmentList> CREATOR = new Parcelable.Creator<ConmmentList>() {
            @Override
            public ConmmentList createFromParcel(Parcel source) {
                return new ConmmentList(source);
            }

            @Override
            public ConmmentList[] newArray(int size) {
                return new ConmmentList[size];
            }
        };

        /**
         * A reply attached to a comment; status is its only int field, so it is written with
         * writeInt, and reading it any other way would misalign every later field.
         */
        public static class Reply implements Parcelable {
            public String aid;

            public String comment_id;
            public String content;
            public String ctime;
            public String oid;
            public int status;
            public String to_comment_id;
            public String to_comment_uname;
            public String uid;
            public String uname;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.aid);
                dest.writeString(this.comment_id);
                dest.writeString(this.content);
                dest.writeString(this.ctime);
                dest.writeString(this.oid);
                dest.writeInt(this.status);
                dest.writeString(this.to_comment_id);
                dest.writeString(this.to_comment_uname);
                dest.writeString(this.uid);
                dest.writeString(this.uname);
            }

            public Reply() {
            }

            /**
             * Reads ten values, nine strings plus the int status in sixth position, matching
             * writeToParcel.
             */
            protected Reply(Parcel in) {
                this.aid = in.readString();
                this.comment_id = in.readString();
                this.content = in.readString();
                this.ctime = in.readString();
                this.oid = in.readString();
                this.status = in.readInt();
                this.to_comment_id = in.readString();
                this.to_comment_uname = in.readString();
                this.uid = in.readString();
                this.uname = in.readString();
            }

            public static final Parcelable.Creator<Reply> CREATOR = new Parcelable.Creator<Reply>() {
                @Override
                public Reply createFromParcel(Parcel source) {
                    return new Reply(source);
                }

                @Override
                public Reply[] newArray(int size) {
                    return new Reply[size];
                }
            };
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.content_id);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.uid);
        // writeTypedList stores each element's fields without class names, so the reader must know
        // the element type and supply its CREATOR, as the constructor does for album and
        // comment_list.
        dest.writeTypedList(this.album);
        dest.writeString(this.ctime);
        dest.writeString(this.utime);
        dest.writeString(this.browse_count);
        dest.writeParcelable(this.user_info, flags);
        dest.writeByte(this.favorite_status ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.groupteam_info, flags);
        dest.writeTypedList(this.comment_list);
        dest.writeParcelable(this.share_info, flags);
    }

    /**
     * Reads thirteen values in writeToParcel's order; a list written as null comes back null here,
     * since unlike GroupBean no empty list is substituted.
     */
    protected GroupContentDetail(Parcel in) {
        this.content_id = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.uid = in.readString();
        this.album = in.createTypedArrayList(GroupTypeListBean.Album.CREATOR);
        this.ctime = in.readString();
        this.utime = in.readString();
        this.browse_count = in.readString();
        this.user_info = in.readParcelable(GroupTeamDetail.UserInfo.class.getClassLoader());
        // Any nonzero byte reads as true, while writeToParcel only writes 0 or 1.
        this.favorite_status = in.readByte() != 0;
        this.groupteam_info = in.readParcelable(GroupTeamDetail.GroupTeamInfo.class.getClassLoader());
        this.comment_list = in.createTypedArrayList(ConmmentList.CREATOR);
        this.share_info = in.readParcelable(GroupTeamDetail.ShareInfo.class.getClassLoader());
    }

    public GroupContentDetail() {
    }

    /**
     * Entry point Android uses to rebuild a GroupContentDetail from a parcel.
     */
    public static final Parcelable.Creator<GroupContentDetail> CREATOR = new Parcelable.Creator<GroupContentDetail>() {
        @Override
        public GroupContentDetail createFromParcel(Parcel source) {
            return new GroupContentDetail(source);
        }

        @Override
        public GroupContentDetail[] newArray(int size) {
            return new GroupContentDetail[size];
        }
    };
}
