/*
 * Holds one group record as string fields plus a list of album entries, and flattens it into an
 * Android Parcel and back. A Parcel stores values by position with no names, so writeToParcel and
 * the Parcel constructor must handle the fields in the same order. In both, the album list sits
 * between des and city_id. CREATOR is the entry point the platform uses to rebuild an instance
 * from a Parcel.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class MyGroupListBean implements Parcelable {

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
  public String status;
  public String avatar;
  public String city_name;
  public String people_num;
  public String identity;
  public String update_num;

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
    // A null album is written as an empty list, so after a round trip album is an empty list
    // rather than null. Writing the null directly would store a null-list marker, and
    // createTypedArrayList would then return null.
    List<FreshContentListBean.Album> list = null;
    if (album != null) {
      list = album;
    } else {
      list = new ArrayList<>();
    }
    dest.writeTypedList(list);
    dest.writeString(this.city_id);
    dest.writeString(this.open);
    dest.writeString(this.official);
    dest.writeString(this.selective);
    dest.writeString(this.tag);
    dest.writeString(this.status);
    dest.writeString(this.avatar);
    dest.writeString(this.city_name);
    dest.writeString(this.people_num);
    dest.writeString(this.identity);
    dest.writeString(this.update_num);
  }

  public MyGroupListBean() {
  }

  protected MyGroupListBean(Parcel in) {
    this.groupteam_id = in.readString();
    this.uid = in.readString();
    this.avatar_id = in.readString();
    this.name = in.readString();
    this.type_id = in.readString();
    this.des = in.readString();
    // Read here, after des, because the writer puts the list in this slot; moving only one side
    // shifts every string that follows.
    this.album = in.createTypedArrayList(FreshContentListBean.Album.CREATOR);
    this.city_id = in.readString();
    this.open = in.readString();
    this.official = in.readString();
    this.selective = in.readString();
    this.tag = in.readString();
    this.status = in.readString();
    this.avatar = in.readString();
    this.city_name = in.readString();
    this.people_num = in.readString();
    this.identity = in.readString();
    this.update_num = in.readString();
  }

  public static final Creator<MyGroupListBean> CREATOR = new Creator<MyGroupListBean>() {
    @Override
    public MyGroupListBean createFromParcel(Parcel source) {
      return new MyGroupListBean(source);
    }

    @Override
    public MyGroupListBean[] newArray(int size) {
      return new MyGroupListBean[size];
    }
  };
}
