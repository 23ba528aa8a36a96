/*
 * A pair of display strings, infoTitle and infoChirldTitle, passed between Android components as a
 * Parcelable; writeToParcel and the Parcel constructor handle them in the same order.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

//HonorInfo : 荣誉   奖章Info
public class HonorInfoChirldTitleBean implements Parcelable {
    public String infoTitle;
    public String infoChirldTitle;

    public HonorInfoChirldTitleBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Either string may be null; writeString records null and readString returns null, so no
        // empty string is substituted.
        dest.writeString(this.infoTitle);
        dest.writeString(this.infoChirldTitle);
    }

    protected HonorInfoChirldTitleBean(Parcel in) {
        this.infoTitle = in.readString();
        this.infoChirldTitle = in.readString();
    }

    public static final Parcelable.Creator<HonorInfoChirldTitleBean> CREATOR = new Parcelable.Creator<HonorInfoChirldTitleBean>() {
        @Override
        public HonorInfoChirldTitleBean createFromParcel(Parcel source) {
            return new HonorInfoChirldTitleBean(source);
        }

        @Override
        public HonorInfoChirldTitleBean[] newArray(int size) {
            return new HonorInfoChirldTitleBean[size];
        }
    };
}
