/*
 * Holds one association search hit as six string fields and lets Android carry it through a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * association_id first and dig last, because a Parcel stores only values and no field names.
 */
package com.calnovio.android.modle.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchAssociationBean implements Parcelable {
    public String association_id;
    public String cover;
    public String logo;
    public String name;
    public String cn_name;
    public String dig;

    public SearchAssociationBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Each writeString here has a matching readString at the same position in the Parcel
        // constructor. A null field is written as null and read back as null.
        dest.writeString(this.association_id);
        dest.writeString(this.cover);
        dest.writeString(this.logo);
        dest.writeString(this.name);
        dest.writeString(this.cn_name);
        dest.writeString(this.dig);
    }

    protected SearchAssociationBean(Parcel in) {
        this.association_id = in.readString();
        this.cover = in.readString();
        this.logo = in.readString();
        this.name = in.readString();
        this.cn_name = in.readString();
        this.dig = in.readString();
    }

    public static final Parcelable.Creator<SearchAssociationBean> CREATOR = new Parcelable.Creator<SearchAssociationBean>() {
        public SearchAssociationBean createFromParcel(Parcel source) {
            return new SearchAssociationBean(source);
        }

        public SearchAssociationBean[] newArray(int size) {
            return new SearchAssociationBean[size];
        }
    };
}
