/*
 * Holds a type id and a type name as strings and copies both through a Parcel in a fixed order, id
 * first; CREATOR rebuilds an instance from that Parcel.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

public class SquareTypeBean implements Parcelable {

  public String type_id;
  public String type_name;

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeString(this.type_id);
    dest.writeString(this.type_name);
  }

  public SquareTypeBean() {
  }

  protected SquareTypeBean(Parcel in) {
    this.type_id = in.readString();
    this.type_name = in.readString();
  }

  /**
   * newArray only allocates a typed array of the given size, leaving every slot null.
   */
  public static final Creator<SquareTypeBean> CREATOR = new Creator<SquareTypeBean>() {
    @Override
    public SquareTypeBean createFromParcel(Parcel source) {
      return new SquareTypeBean(source);
    }

    @Override
    public SquareTypeBean[] newArray(int size) {
      return new SquareTypeBean[size];
    }
  };
}
