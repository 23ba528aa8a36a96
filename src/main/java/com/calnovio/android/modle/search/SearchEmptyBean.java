/*
 * Carries an aid string and a name through a Parcel, writing and reading them in that order. A
 * null in either field comes back as null.
 */
package com.calnovio.android.modle.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchEmptyBean implements Parcelable {
    public String aid;
    public String name;

    public SearchEmptyBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // aid goes first and name second, and the Parcel constructor reads them in the same order.
        dest.writeString(this.aid);
        dest.writeString(this.name);
    }

    protected SearchEmptyBean(Parcel in) {
        this.aid = in.readString();
        this.name = in.readString();
    }

    public static final Parcelable.Creator<SearchEmptyBean> CREATOR = new Parcelable.Creator<SearchEmptyBean>() {
        public SearchEmptyBean createFromParcel(Parcel source) {
            return new SearchEmptyBean(source);
        }

        public SearchEmptyBean[] newArray(int size) {
            return new SearchEmptyBean[size];
        }
    };
}
