/*
 * Carries one featured-group entry (an int pic, a title and a count) as a Parcelable so it can be
 * passed between Android components. writeToParcel and the protected Parcel constructor must
 * handle the fields in the same order, the int first and then the two strings, and CREATOR calls
 * that constructor when unparcelling.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Desc: 小组精选类
 */

public class GroupFeatured implements Parcelable {
    public int pic;
    public String title;
    public String count;

    public GroupFeatured() {
    }


    public static final Creator<GroupFeatured> CREATOR = new Creator<GroupFeatured>() {
        public GroupFeatured createFromParcel(Parcel source) {
            return new GroupFeatured(source);
        }

        public GroupFeatured[] newArray(int size) {
            return new GroupFeatured[size];
        }
    };

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.pic);
        dest.writeString(this.title);
        dest.writeString(this.count);
    }

    protected GroupFeatured(Parcel in) {
        this.pic = in.readInt();
        this.title = in.readString();
        this.count = in.readString();
    }
}
