/*
 * Holds one saved address record: id, owning uid, name, province, city, district, street address,
 * mobile number, creation time and status, all as strings. It moves between Android components as
 * a Parcelable. writeToParcel and the protected Parcel constructor handle the ten fields in the
 * same order. A new field must go at the same position in both, or the values after it are read
 * into the wrong fields.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class EventAddressBean implements Parcelable{

    public String address_id;

    public String uid;

    public String name;

    public String province;

    public String city;

    public String district;

    public String address;

    public String mobile;

    public String ctime;

    public String status;


    public EventAddressBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.address_id);
        dest.writeString(this.uid);
        dest.writeString(this.name);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.mobile);
        dest.writeString(this.ctime);
        dest.writeString(this.status);
    }

    protected EventAddressBean(Parcel in) {
        this.address_id = in.readString();
        this.uid = in.readString();
        this.name = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.mobile = in.readString();
        this.ctime = in.readString();
        this.status = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this field by name to rebuild instances and arrays, so it must stay
     * public static final and be named CREATOR.
     */
    public static final Creator<EventAddressBean> CREATOR = new Creator<EventAddressBean>() {
        @Override
        public EventAddressBean createFromParcel(Parcel source) {
            return new EventAddressBean(source);
        }

        @Override
        public EventAddressBean[] newArray(int size) {
            return new EventAddressBean[size];
        }
    };
}
