/*
 * Holds one group entry from a group-type listing, with its photo album, as public string fields
 * plus one boolean flag, and carries it between Android components as a Parcelable. writeToParcel
 * writes the fields in a fixed sequence and the protected Parcel constructor reads them back in
 * that same sequence, so the two must always be edited together. CREATOR is what the framework
 * calls to rebuild instances and arrays, and the nested Album entries travel as a typed list
 * inside the parent's parcel.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//GroupTypeList：集团类型的集团列表数据
public class GroupTypeListBean implements Parcelable {

    public String groupteam_id;
    public String uid;
    public String avatar_id;
    public String name;
    public String type_id;
    public String des;
    public String city_id;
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
   /**
    * Unlike the string fields, this is a real boolean, so it is parcelled as one byte, 1 for true
    * and 0 for false, and any non-zero byte reads back as true.
    */
   public boolean isAddGroup;
    public List<Album> album;

    /**
     * One album image made of six strings, written and read in declaration order; it keeps its own
     * CREATOR because the parent rebuilds the list through Album.CREATOR.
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
     * Returns 0 because nothing here carries file descriptors, so no special content flags are
     * reported.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.groupteam_id);
        dest.writeString(this.uid);
        dest.writeString(this.avatar_id);
        dest.writeString(this.name);
        dest.writeString(this.type_id);
        dest.writeString(this.des);
        // The album list is written right after des, not in field declaration order; the
        // constructor reads it at the same point, so moving either line alone shifts every later
        // value. A null list is written as a -1 count and comes back as null.
        dest.writeTypedList(this.album);
        dest.writeString(this.city_id);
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
       // Last value in the parcel; the boolean is stored as a single byte because it is written
       // through writeByte.
       dest.writeByte(this.isAddGroup ? (byte) 1 : (byte) 0);
    }

    public GroupTypeListBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel wrote them: six strings, the album list,
     * fourteen strings, then the isAddGroup byte.
     */
    protected GroupTypeListBean(Parcel in) {
        this.groupteam_id = in.readString();
        this.uid = in.readString();
        this.avatar_id = in.readString();
        this.name = in.readString();
        this.type_id = in.readString();
        this.des = in.readString();
        // Rebuilt through Album.CREATOR into a new list, or null when the writer had a null list.
        this.album = in.createTypedArrayList(Album.CREATOR);
        this.city_id = in.readString();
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
        this.isAddGroup = in.readByte() != 0;
    }

    /**
     * The framework finds this field by its name CREATOR and uses it to turn a parcel back into an
     * object or to allocate a typed array of a given size.
     */
    public static final Creator<GroupTypeListBean> CREATOR = new Creator<GroupTypeListBean>() {
        @Override
        public GroupTypeListBean createFromParcel(Parcel source) {
            return new GroupTypeListBean(source);
        }

        @Override
        public GroupTypeListBean[] newArray(int size) {
            return new GroupTypeListBean[size];
        }
    };
}
