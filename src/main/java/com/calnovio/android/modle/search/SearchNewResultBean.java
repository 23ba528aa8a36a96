/*
 * Carries an aid and a name for a search result row plus two display flags. All four fields are
 * parceled in declaration order.
 */
package com.calnovio.android.modle.search;

import android.os.Parcel;
import android.os.Parcelable;

public class SearchNewResultBean implements Parcelable {
    public String aid;
    public String name;
    public boolean isGroupThree;//是否是第三个群列表项显示为 "更多群" 的item
    public boolean isGroupTalkTitle;//是否显示群讨论的title

    public SearchNewResultBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.aid);
        dest.writeString(this.name);
        // Each flag is written as one byte, 1 or 0, after the two strings. The reader turns any
        // nonzero byte back into true, so both flags survive the round trip in this order.
        dest.writeByte(this.isGroupThree ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isGroupTalkTitle ? (byte) 1 : (byte) 0);
    }

    protected SearchNewResultBean(Parcel in) {
        this.aid = in.readString();
        this.name = in.readString();
        this.isGroupThree = in.readByte() != 0;
        this.isGroupTalkTitle = in.readByte() != 0;
    }

    public static final Parcelable.Creator<SearchNewResultBean> CREATOR = new Parcelable.Creator<SearchNewResultBean>() {
        public SearchNewResultBean createFromParcel(Parcel source) {
            return new SearchNewResultBean(source);
        }

        public SearchNewResultBean[] newArray(int size) {
            return new SearchNewResultBean[size];
        }
    };
}
