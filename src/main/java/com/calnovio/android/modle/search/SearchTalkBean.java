/*
 * Models a discussion thread search hit. It holds text, location, ordering and tag fields, an
 * album list, the author's UserInfo and a favorite flag. writeToParcel writes the fields in
 * declaration order, and the Parcel constructor reads them back in the same order. Strings go
 * through writeString, elite and stick as ints, and album as a typed list rebuilt by
 * Album.CREATOR. user_info goes through writeParcelable, and favorite_status is sent as a single
 * byte.
 */
package com.calnovio.android.modle.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovio.android.modle.group.FreshContentListBean;

import java.util.List;

public class SearchTalkBean implements Parcelable {
    public String thread_id;
    public String uid;
    public String title;
    public String content;
    /**
     * writeTypedList records -1 for a null list and the size otherwise. A null album round-trips
     * as null, while an empty one comes back as an empty list.
     */
    public List<FreshContentListBean.Album> album;
    public String hot;
    public String longitude;
    public String latitude;
    public String citycode;
    public String ctime;
    public String utime;
    public String order;
    public String order_time;
    /**
     * elite and stick are ints, while comment_count and browse_count are strings. Each uses the
     * matching Parcel write and read call, and changing a type on only one side would misalign
     * every later field.
     */
    public int elite;
    public int stick;
    public String pictxt;
    public String status;
    public String recommend;
    public String tag_id;
    public String tag_name;
    public String cover;
    public String intro;
    public String comment_time;
    public FreshContentListBean.UserInfo user_info;
    public String comment_count;
    public String browse_count;
    public boolean favorite_status;

    public SearchTalkBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.thread_id);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeTypedList(this.album);
        dest.writeString(this.hot);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.citycode);
        dest.writeString(this.ctime);
        dest.writeString(this.utime);
        dest.writeString(this.order);
        dest.writeString(this.order_time);
        dest.writeInt(this.elite);
        dest.writeInt(this.stick);
        dest.writeString(this.pictxt);
        dest.writeString(this.status);
        dest.writeString(this.recommend);
        dest.writeString(this.tag_id);
        dest.writeString(this.tag_name);
        dest.writeString(this.cover);
        dest.writeString(this.intro);
        dest.writeString(this.comment_time);
        // user_info may be null: writeParcelable writes a null marker that readParcelable turns
        // back into null.
        dest.writeParcelable(this.user_info, flags);
        dest.writeString(this.comment_count);
        dest.writeString(this.browse_count);
        // favorite_status is the last value in the Parcel, sent as byte 1 or 0 and read back by
        // the final readByte in the constructor.
        dest.writeByte(this.favorite_status ? (byte) 1 : (byte) 0);
    }

    protected SearchTalkBean(Parcel in) {
        this.thread_id = in.readString();
        this.uid = in.readString();
        this.title = in.readString();
        this.content = in.readString();
        this.album = in.createTypedArrayList(FreshContentListBean.Album.CREATOR);
        this.hot = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.citycode = in.readString();
        this.ctime = in.readString();
        this.utime = in.readString();
        this.order = in.readString();
        this.order_time = in.readString();
        this.elite = in.readInt();
        this.stick = in.readInt();
        this.pictxt = in.readString();
        this.status = in.readString();
        this.recommend = in.readString();
        this.tag_id = in.readString();
        this.tag_name = in.readString();
        this.cover = in.readString();
        this.intro = in.readString();
        this.comment_time = in.readString();
        this.user_info = in.readParcelable(FreshContentListBean.UserInfo.class.getClassLoader());
        this.comment_count = in.readString();
        this.browse_count = in.readString();
        this.favorite_status = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SearchTalkBean> CREATOR = new Parcelable.Creator<SearchTalkBean>() {
        public SearchTalkBean createFromParcel(Parcel source) {
            return new SearchTalkBean(source);
        }

        public SearchTalkBean[] newArray(int size) {
            return new SearchTalkBean[size];
        }
    };
}
