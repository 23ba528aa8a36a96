/*
 * Pairs a title string with an int picture value and parcels both, string first and then int,
 * reading them back in the same order.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

//HonorInfo : 荣誉   奖章Info
public class HonorInfoTitleBean implements Parcelable {
    public String infoTitle;
    /**
     * An int, so it can never be null; an unset value parcels and reads back as 0.
     */
    public int infoPic;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.infoTitle);
        dest.writeInt(this.infoPic);
    }

    public HonorInfoTitleBean() {
    }

    protected HonorInfoTitleBean(Parcel in) {
        this.infoTitle = in.readString();
        this.infoPic = in.readInt();
    }

    public static final Parcelable.Creator<HonorInfoTitleBean> CREATOR = new Parcelable.Creator<HonorInfoTitleBean>() {
        @Override
        public HonorInfoTitleBean createFromParcel(Parcel source) {
            return new HonorInfoTitleBean(source);
        }

        @Override
        public HonorInfoTitleBean[] newArray(int size) {
            return new HonorInfoTitleBean[size];
        }
    };
}
