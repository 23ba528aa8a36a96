/*
 * Carries one check-in event's id, title, cover, price data and total and surplus count strings,
 * and moves it between Android components as a Parcelable. writeToParcel and the protected Parcel
 * constructor must handle the six fields in the same order, because a Parcel is read back by
 * position. CREATOR is what the framework calls to rebuild instances.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class CheckInEventBean implements Parcelable {

    public String event_id;

    public String title;

    public String cover;

    public OrderDetailBean.PriceData price_data;

    public String total_num;

    public String surplus_num;

    public CheckInEventBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.event_id);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeParcelable(this.price_data, flags);
        dest.writeString(this.total_num);
        dest.writeString(this.surplus_num);
    }

    protected CheckInEventBean(Parcel in) {
        this.event_id = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        // The nested PriceData is read with its own class loader so it can be recreated; a null
        // price_data written by writeParcelable comes back as null.
        this.price_data = in.readParcelable(OrderDetailBean.PriceData.class.getClassLoader());
        this.total_num = in.readString();
        this.surplus_num = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CheckInEventBean> CREATOR = new Creator<CheckInEventBean>() {
        @Override
        public CheckInEventBean createFromParcel(Parcel source) {
            return new CheckInEventBean(source);
        }

        @Override
        public CheckInEventBean[] newArray(int size) {
            return new CheckInEventBean[size];
        }
    };
}
