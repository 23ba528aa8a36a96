/*
 * Carries three public strings, identity, personal and company, across Android Parcels:
 * writeToParcel writes them in that order and the Parcel constructor reads them back in the same
 * order, which must stay matched.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class Verified implements Parcelable {
    public String identity;
    public String personal;
    public String company;

    public Verified() {

    }

    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(identity);
        out.writeString(personal);
        out.writeString(company);
    }

    /**
     * Reads in exactly the order writeToParcel wrote; reordering either side shifts values between
     * fields.
     */
    protected Verified(Parcel in) {
        identity = in.readString();
        personal = in.readString();
        company = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public static final Parcelable.Creator<Verified> CREATOR = new Parcelable.Creator<Verified>() {

        @Override
        public Verified createFromParcel(Parcel source) {
            return new Verified(source);
        }

        @Override
        public Verified[] newArray(int size) {
            return new Verified[size];
        }
    };

}
