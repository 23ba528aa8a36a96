/*
 * Parcelable model of a comment with its GroupTeamDetail.UserInfo, a digg count and flag, and one
 * optional nested Reply. The outer class and Reply each write their fields to a Parcel in a fixed
 * order and read them back in the same order through a protected Parcel constructor that their
 * CREATOR calls. The user info and the reply travel as nested Parcelables, either of which may be
 * null.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

public class CommentListOneLayerBean implements Parcelable{
    public String comment_id;
    public String uid;
    public String aid;
    public String oid;
    public String to_comment_id;
    public String to_comment_uname;
    public String ctime;
    public String content;
    public String digg_count;
    public boolean digg_bool;
    public GroupTeamDetail.UserInfo userInfo;
    public Reply reply;

    /**
     * Reply repeats several comment fields and adds an int status, so its Parcel layout mixes
     * writeString calls with one writeInt at the sixth position.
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
         * Reads mirror writeToParcel one for one; status must be read with readInt at the same
         * slot, or every later string would be read from the wrong offset.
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

        public static final Creator<Reply> CREATOR = new Creator<Reply>() {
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
        dest.writeString(this.ctime);
        dest.writeString(this.content);
        dest.writeString(this.digg_count);
        // The flag is packed as a byte, 1 for true and 0 for false; the reading constructor treats
        // any nonzero byte as true.
        dest.writeByte(this.digg_bool ? (byte) 1 : (byte) 0);
        // writeParcelable records the object's class name before its fields and writes a null
        // entry when the reference is null, so a comment without user info or reply round-trips
        // with those fields null.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeParcelable(this.reply, flags);
    }

    public CommentListOneLayerBean() {
    }

    protected CommentListOneLayerBean(Parcel in) {
        this.comment_id = in.readString();
        this.uid = in.readString();
        this.aid = in.readString();
        this.oid = in.readString();
        this.to_comment_id = in.readString();
        this.to_comment_uname = in.readString();
        this.ctime = in.readString();
        this.content = in.readString();
        this.digg_count = in.readString();
        this.digg_bool = in.readByte() != 0;
        // The class loader given here resolves the class name stored by writeParcelable; a null
        // entry comes back as null.
        this.userInfo = in.readParcelable(GroupTeamDetail.UserInfo.class.getClassLoader());
        this.reply = in.readParcelable(Reply.class.getClassLoader());
    }

    public static final Creator<CommentListOneLayerBean> CREATOR = new Creator<CommentListOneLayerBean>() {
        @Override
        public CommentListOneLayerBean createFromParcel(Parcel source) {
            return new CommentListOneLayerBean(source);
        }

        @Override
        public CommentListOneLayerBean[] newArray(int size) {
            return new CommentListOneLayerBean[size];
        }
    };
}
