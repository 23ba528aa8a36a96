/*
 * Parcelable record of an event string with a user id and a timestamp in whole seconds; the id and
 * time are filled in on construction, and all three strings travel through a Parcel in a fixed
 * order.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovio.android.logic.AccountManager;

public class VisitSaveBean implements Parcelable {
    public String uid = AccountManager.newInstance().getLoginUid();
    /**
     * Milliseconds are integer-divided by 1000 before being turned into text, so 12345678 ms
     * becomes "12345"; the value is fixed when the object is created.
     */
    public String time = System.currentTimeMillis() / 1000 + "";
    public String event;

    public VisitSaveBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.uid);
        dest.writeString(this.time);
        dest.writeString(this.event);
    }

    /**
     * Field initializers run before this body, so the login uid and current time are computed and
     * then overwritten by the parceled values; reads must keep the uid, time, event order of
     * writeToParcel.
     */
    protected VisitSaveBean(Parcel in) {
        this.uid = in.readString();
        this.time = in.readString();
        this.event = in.readString();
    }

    public static final Parcelable.Creator<VisitSaveBean> CREATOR = new Parcelable.Creator<VisitSaveBean>() {
        @Override
        public VisitSaveBean createFromParcel(Parcel source) {
            return new VisitSaveBean(source);
        }

        @Override
        public VisitSaveBean[] newArray(int size) {
            return new VisitSaveBean[size];
        }
    };
}
