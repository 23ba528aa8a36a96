/*
 * Pairs two string counts, UsedCount and NotCount, and moves them through an Android Parcel.
 * UsedCount is written first and NotCount second, and both are read back in that order via
 * CREATOR.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class TicketCountBean implements Parcelable {

    public String UsedCount;
    public String NotCount;


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Swapping these two writes without swapping the reads would silently exchange the two
        // counts on the receiving side.
        dest.writeString(this.UsedCount);
        dest.writeString(this.NotCount);
    }

    public TicketCountBean() {
    }

    protected TicketCountBean(Parcel in) {
        this.UsedCount = in.readString();
        this.NotCount = in.readString();
    }

    public static final Parcelable.Creator<TicketCountBean> CREATOR = new Parcelable.Creator<TicketCountBean>() {
        @Override
        public TicketCountBean createFromParcel(Parcel source) {
            return new TicketCountBean(source);
        }

        @Override
        public TicketCountBean[] newArray(int size) {
            return new TicketCountBean[size];
        }
    };
}
