/*
 * Carries one start-page ad entry: text and image strings, two int fields and a possibly null
 * nested VideoInfo, all flattened into an Android Parcel. writeToParcel emits the eighteen fields
 * in declaration order. The Parcel constructor, reached through CREATOR, reads them back in that
 * same order. VideoInfo is written inline as a nested Parcelable and rebuilt by its own CREATOR.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class StartPageAdBean implements Parcelable {
    public String ad_id;
    public String posid;
    public String title;
    public String des;
    public String logo;
    public String img;
    public String video_id;
    public VideoInfo video_info;
    public int is_out;
    public String url;
    public int aid;
    public String oid;
    public String citycode;
    public String stime;
    public String etime;
    public String ctime;
    public String sort;
    public String other_browser;

    public StartPageAdBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.ad_id);
        dest.writeString(this.posid);
        dest.writeString(this.title);
        dest.writeString(this.des);
        dest.writeString(this.logo);
        dest.writeString(this.img);
        dest.writeString(this.video_id);
        dest.writeParcelable(this.video_info, flags);
        // is_out and aid are ints written with writeInt, not strings, so they can never be null; a
        // bean made with the no-arg constructor sends 0 for both.
        dest.writeInt(this.is_out);
        dest.writeString(this.url);
        dest.writeInt(this.aid);
        dest.writeString(this.oid);
        dest.writeString(this.citycode);
        dest.writeString(this.stime);
        dest.writeString(this.etime);
        dest.writeString(this.ctime);
        dest.writeString(this.sort);
        dest.writeString(this.other_browser);
    }

    /**
     * Reads must match writeToParcel one for one: reading an int where a string was written, or
     * skipping one, shifts every field that follows.
     */
    protected StartPageAdBean(Parcel in) {
        this.ad_id = in.readString();
        this.posid = in.readString();
        this.title = in.readString();
        this.des = in.readString();
        this.logo = in.readString();
        this.img = in.readString();
        this.video_id = in.readString();
        // readParcelable rebuilds VideoInfo through its CREATOR, using VideoInfo's class loader to
        // resolve the stored class name; a null written here comes back as null.
        this.video_info = in.readParcelable(VideoInfo.class.getClassLoader());
        this.is_out = in.readInt();
        this.url = in.readString();
        this.aid = in.readInt();
        this.oid = in.readString();
        this.citycode = in.readString();
        this.stime = in.readString();
        this.etime = in.readString();
        this.ctime = in.readString();
        this.sort = in.readString();
        this.other_browser = in.readString();
    }

    public static final Parcelable.Creator<StartPageAdBean> CREATOR = new Parcelable.Creator<StartPageAdBean>() {
        @Override
        public StartPageAdBean createFromParcel(Parcel source) {
            return new StartPageAdBean(source);
        }

        @Override
        public StartPageAdBean[] newArray(int size) {
            return new StartPageAdBean[size];
        }
    };

    /**
     * Video details for an ad: seven strings, with duration, size, width and height kept as text,
     * flattened in declaration order like the outer bean.
     */
    public static class VideoInfo implements Parcelable {
        public String cover_url;
        public String file_url;
        public String duration;
        public String size;
        public String format;
        public String width;
        public String height;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Same order as the Parcel constructor below: cover_url first and height last.
            dest.writeString(this.cover_url);
            dest.writeString(this.file_url);
            dest.writeString(this.duration);
            dest.writeString(this.size);
            dest.writeString(this.format);
            dest.writeString(this.width);
            dest.writeString(this.height);
        }

        public VideoInfo() {
        }

        protected VideoInfo(Parcel in) {
            this.cover_url = in.readString();
            this.file_url = in.readString();
            this.duration = in.readString();
            this.size = in.readString();
            this.format = in.readString();
            this.width = in.readString();
            this.height = in.readString();
        }

        public static final Parcelable.Creator<VideoInfo> CREATOR = new Parcelable.Creator<VideoInfo>() {
            @Override
            public VideoInfo createFromParcel(Parcel source) {
                return new VideoInfo(source);
            }

            @Override
            public VideoInfo[] newArray(int size) {
                return new VideoInfo[size];
            }
        };
    }
}
