/*
 * Carries six strings (title, url, region, regionName, join_status and region_after_str) and
 * passes them between Android components as a Parcel.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class RankEmptyBean implements Parcelable {
    public String title; // 标题
    public String url; // 地址
    public String region; // 地区adcode


    public String regionName; // 地区名称
    public String join_status;
    public String region_after_str;

    public RankEmptyBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.url);
        dest.writeString(this.region);
        dest.writeString(this.regionName);
        dest.writeString(this.join_status);
        dest.writeString(this.region_after_str);
    }

    protected RankEmptyBean(Parcel in) {
        this.title = in.readString();
        this.url = in.readString();
        this.region = in.readString();
        this.regionName = in.readString();
        this.join_status = in.readString();
        this.region_after_str = in.readString();
    }

    public static final Parcelable.Creator<RankEmptyBean> CREATOR = new Parcelable
            .Creator<RankEmptyBean>() {
        @Override
        public RankEmptyBean createFromParcel(Parcel source) {
            return new RankEmptyBean(source);
        }

        @Override
        public RankEmptyBean[] newArray(int size) {
            return new RankEmptyBean[size];
        }
    };

    @Override
    public int describeContents() {
        // Returns 0 because this parcel carries no file descriptors.
        return 0;
    }

}
