/*
 * Carries one group team listing with a membership flag and moves it through a Parcel. It uses the
 * same slot order as SquareBean.GroupTeam, with avatar right after groupteam_id and the flag last
 * as a single byte.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

public class SquareTypeListBean implements Parcelable {

  public String groupteam_id;
  public String name;
  public String city;
  public String des;
  public String avatar;
  public String people_num;
  public String official;
  public String open;
  public boolean isAddGroup;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.groupteam_id);
    dest.writeString(this.avatar);
    dest.writeString(this.name);
    dest.writeString(this.city);
    dest.writeString(this.des);
    dest.writeString(this.people_num);
    dest.writeString(this.official);
    dest.writeString(this.open);
    // true is written as 1 and false as 0; on read, any nonzero byte gives true, so the flag
    // survives a round trip unchanged.
    dest.writeByte(isAddGroup ? (byte) 1 : (byte) 0);
  }

  public SquareTypeListBean() {
  }

  /**
   * Reads must follow the writer slot by slot; swapping two string reads would silently swap their
   * values rather than fail.
   */
  protected SquareTypeListBean(Parcel in) {
    this.groupteam_id = in.readString();
    this.avatar = in.readString();
    this.name = in.readString();
    this.city = in.readString();
    this.des = in.readString();
    this.people_num = in.readString();
    this.official = in.readString();
    this.open = in.readString();
    this.isAddGroup = in.readByte() != 0;
  }

  public static final Creator<SquareTypeListBean> CREATOR = new Creator<SquareTypeListBean>() {
    @Override
    public SquareTypeListBean createFromParcel(Parcel source) {
      return new SquareTypeListBean(source);
    }

    @Override
    public SquareTypeListBean[] newArray(int size) {
      return new SquareTypeListBean[size];
    }
  };
}
