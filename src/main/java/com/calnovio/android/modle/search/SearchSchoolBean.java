/*
 * Holds one school search hit as seven string fields, school_id through number, and carries it
 * through a Parcel. writeToParcel and the Parcel constructor handle the fields in declaration
 * order, and that order defines the layout in the Parcel.
 */
package com.calnovio.android.modle.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchSchoolBean implements Parcelable {
    public String school_id;
    public String cover;
    public String logo;
    public String country_id;
    public String name;
    public String cn_name;
    public String number;

    public SearchSchoolBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.school_id);
        dest.writeString(this.cover);
        dest.writeString(this.logo);
        dest.writeString(this.country_id);
        dest.writeString(this.name);
        dest.writeString(this.cn_name);
        dest.writeString(this.number);
    }

    /**
     * Must read exactly as many strings as writeToParcel wrote, in the same order. Dropping or
     * reordering one shifts every later field; for example, leaving out the country_id read would
     * put name's value into country_id and number's value into cn_name.
     */
    protected SearchSchoolBean(Parcel in) {
        this.school_id = in.readString();
        this.cover = in.readString();
        this.logo = in.readString();
        this.country_id = in.readString();
        this.name = in.readString();
        this.cn_name = in.readString();
        this.number = in.readString();
    }

    public static final Parcelable.Creator<SearchSchoolBean> CREATOR = new Parcelable.Creator<SearchSchoolBean>() {
        public SearchSchoolBean createFromParcel(Parcel source) {
            return new SearchSchoolBean(source);
        }

        public SearchSchoolBean[] newArray(int size) {
            return new SearchSchoolBean[size];
        }
    };
}
