/*
 * Carries one report reason, an id and a title, across Android Parcels. writeToParcel writes the
 * id and then the title, and the Parcel constructor reads them back in that order, so the two must
 * change together.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class ReportTypeBean implements Parcelable {

    public String reason_id;
    public String reason_title;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(reason_id);
        parcel.writeString(reason_title);

    }

    /**
     * The runtime uses this static field to rebuild instances and arrays when unparcelling.
     */
    public static final Creator<ReportTypeBean> CREATOR = new Creator<ReportTypeBean>() {
        @Override
        public ReportTypeBean createFromParcel(Parcel parcel) {
            return new ReportTypeBean(parcel);
        }

        @Override
        public ReportTypeBean[] newArray(int i) {
            return new ReportTypeBean[i];
        }
    };

    public ReportTypeBean(){};
    protected ReportTypeBean(Parcel parcel) {
        reason_id = parcel.readString();
        reason_title = parcel.readString();
    }
}
