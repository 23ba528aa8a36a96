/*
 * Holds one entry of the 'my group' list, with its album and membership fields, and passes it
 * between Android components as a Parcelable. writeToParcel and the Parcel constructor share one
 * fixed sequence that differs from the field declaration order, so both must be edited together.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//MyGroup:我的集团
public class MyGroupBean implements Parcelable {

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
    public String update_num;
    public String status;
    public String user_status;
    public String avatar;
    public String city_name;
    public String people_num;
    public String identity;
    /**
     * Album entries reuse FreshContentListBean.Album and its CREATOR rather than
     * GroupTypeListBean.Album, so this list follows that class's parcel layout.
     */
    public List<FreshContentListBean.Album> album;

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
        // The album list sits right after des in the parcel, and update_num, declared after tag,
        // is written last; the constructor reads both at those same points, so reordering one side
        // alone shifts every value that follows.
        dest.writeTypedList(this.album);
        dest.writeString(this.city_id);
        dest.writeString(this.open);
        dest.writeString(this.official);
        dest.writeString(this.selective);
        dest.writeString(this.tag);
        dest.writeString(this.status);
        dest.writeString(this.user_status);
        dest.writeString(this.avatar);
        dest.writeString(this.city_name);
        dest.writeString(this.people_num);
        dest.writeString(this.identity);
        dest.writeString(this.update_num);
    }

    public MyGroupBean() {
    }

    /**
     * Reads six strings, the album list, then twelve strings ending with update_num, mirroring
     * writeToParcel.
     */
    protected MyGroupBean(Parcel in) {
        this.groupteam_id = in.readString();
        this.uid = in.readString();
        this.avatar_id = in.readString();
        this.name = in.readString();
        this.type_id = in.readString();
        this.des = in.readString();
        // A -1 count written for a null album gives null here; otherwise a new list is built
        // element by element through FreshContentListBean.Album.CREATOR.
        this.album = in.createTypedArrayList(FreshContentListBean.Album.CREATOR);
        this.city_id = in.readString();
        this.open = in.readString();
        this.official = in.readString();
        this.selective = in.readString();
        this.tag = in.readString();
        this.status = in.readString();
        this.user_status = in.readString();
        this.avatar = in.readString();
        this.city_name = in.readString();
        this.people_num = in.readString();
        this.identity = in.readString();
        this.update_num = in.readString();
    }

    public static final Parcelable.Creator<MyGroupBean> CREATOR = new Parcelable.Creator<MyGroupBean>() {
        @Override
        public MyGroupBean createFromParcel(Parcel source) {
            return new MyGroupBean(source);
        }

        @Override
        public MyGroupBean[] newArray(int size) {
            return new MyGroupBean[size];
        }
    };
}
