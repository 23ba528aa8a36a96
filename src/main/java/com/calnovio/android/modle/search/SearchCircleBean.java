/*
 * Models a circle post search hit. Its author, optional video, share card and voice clip are held
 * as nested Parcelable objects, and it also carries client-side playback fields. writeToParcel
 * flattens strings, ints and booleans in a fixed order and hands each nested object to
 * writeParcelable. writeParcelable records the object's class so the Parcel constructor can
 * rebuild it with readParcelable and the matching class loader. The album list is the one field
 * not carried through a Parcel. The playback fields playStatus, currentPosition, currentMax and
 * audioUrl are interleaved with voice near the end of the layout.
 */
package com.calnovio.android.modle.search;

import android.graphics.Bitmap;
import android.os.Parcel;
import android.os.Parcelable;

import com.calnovio.android.modle.group.FreshContentListBean;

import java.util.List;

public class SearchCircleBean implements Parcelable {
    public String circle_id;
    public String uid;
    public String content;
    public String video_id;
    public String longitude;
    public String latitude;
    public String citycode;
    public String address;
    public String hot;
    public String ctime;
    public String utime;
    public String order;
    public String status;
    public FreshContentListBean.UserInfo user_info;
    public Video video;
    public int comment_count;
    public int digg_count;
    public int browse_count;
    public String distance;
    public boolean digg_status;
    public Share share;
    public VoiceBean voice;
    /**
     * Left out of both writeToParcel and the Parcel constructor. A SearchCircleBean rebuilt from a
     * Parcel has album set to null even if the sender's copy had one.
     */
    public transient List<FreshContentListBean.Album> album;

    /**
     * These playback fields are parceled with the rest, so a copy rebuilt from a Parcel keeps the
     * play flag, position, maximum and audio URL.
     */
    public boolean playStatus;
    /**
     * Field initializers run before every constructor body. A bean made with the no-arg
     * constructor starts with currentPosition and currentMax at 100, while the Parcel constructor
     * overwrites both with the values that were sent.
     */
    public int currentPosition = 100;
    public int currentMax = 100;
    public String audioUrl;

    public SearchCircleBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Describes a post's video. It mixes fields such as video_id and cover_url with upload-side
     * fields such as localVideoPath, upload_address, uploadStatus and an in-memory Bitmap, and
     * parcels all seventeen fields in declaration order.
     */
    public static class Video implements Parcelable {
        public String video_id;
        public String title;
        public String duration;
        public String cover_url;
        public String localVideoPath;
        public String request_id;
        public String upload_address;
        public String upload_auth;
        public int uploadStatus;
        public String videoTitle;
        public String videoFileName;
        public String circleContent;
        /**
         * width and height are doubles sent through writeDouble and readDouble, so fractional
         * values survive the round trip.
         */
        public double width;
        public double height;
        /**
         * The Bitmap goes through writeParcelable, which stores its class name and then its own
         * parcel form. A null bitmap is written as a null marker and read back as null.
         */
        public Bitmap videoBitmap;
        public String circleAddress;
        public String circleTagName;

        public Video() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.video_id);
            dest.writeString(this.title);
            dest.writeString(this.duration);
            dest.writeString(this.cover_url);
            dest.writeString(this.localVideoPath);
            dest.writeString(this.request_id);
            dest.writeString(this.upload_address);
            dest.writeString(this.upload_auth);
            // uploadStatus is the only int among these fields. Its writeInt must stay between
            // upload_auth and videoTitle so the readInt in the constructor lines up.
            dest.writeInt(this.uploadStatus);
            dest.writeString(this.videoTitle);
            dest.writeString(this.videoFileName);
            dest.writeString(this.circleContent);
            dest.writeDouble(this.width);
            dest.writeDouble(this.height);
            dest.writeParcelable(this.videoBitmap, flags);
            dest.writeString(this.circleAddress);
            dest.writeString(this.circleTagName);
        }

        protected Video(Parcel in) {
            this.video_id = in.readString();
            this.title = in.readString();
            this.duration = in.readString();
            this.cover_url = in.readString();
            this.localVideoPath = in.readString();
            this.request_id = in.readString();
            this.upload_address = in.readString();
            this.upload_auth = in.readString();
            this.uploadStatus = in.readInt();
            this.videoTitle = in.readString();
            this.videoFileName = in.readString();
            this.circleContent = in.readString();
            this.width = in.readDouble();
            this.height = in.readDouble();
            // readParcelable needs a class loader to resolve the class name that writeParcelable
            // stored, so Bitmap's loader is passed here.
            this.videoBitmap = in.readParcelable(Bitmap.class.getClassLoader());
            this.circleAddress = in.readString();
            this.circleTagName = in.readString();
        }

        public static final Parcelable.Creator<Video> CREATOR = new Parcelable.Creator<Video>() {
            public Video createFromParcel(Parcel source) {
                return new Video(source);
            }

            public Video[] newArray(int size) {
                return new Video[size];
            }
        };
    }

    /**
     * Holds share data. is_out and aid are ints sent with writeInt, the other four fields are
     * strings, and all six are parceled in declaration order.
     */
    public static class Share implements Parcelable {
        public int is_out;
        public String url;
        public String photo;
        public String title;
        public int aid;
        public String oid;

        public Share() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.is_out);
            dest.writeString(this.url);
            dest.writeString(this.photo);
            dest.writeString(this.title);
            dest.writeInt(this.aid);
            dest.writeString(this.oid);
        }

        protected Share(Parcel in) {
            this.is_out = in.readInt();
            this.url = in.readString();
            this.photo = in.readString();
            this.title = in.readString();
            this.aid = in.readInt();
            this.oid = in.readString();
        }

        public static final Parcelable.Creator<Share> CREATOR = new Parcelable.Creator<Share>() {
            public Share createFromParcel(Parcel source) {
                return new Share(source);
            }

            public Share[] newArray(int size) {
                return new Share[size];
            }
        };
    }

    /**
     * Keeps a voice clip's duration and file_url as two strings, parceled in declaration order.
     */
    public static class VoiceBean implements Parcelable {
        public String duration;
        public String file_url;

        public VoiceBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.duration);
            dest.writeString(this.file_url);
        }

        protected VoiceBean(Parcel in) {
            this.duration = in.readString();
            this.file_url = in.readString();
        }

        public static final Parcelable.Creator<VoiceBean> CREATOR = new Parcelable.Creator<VoiceBean>() {
            public VoiceBean createFromParcel(Parcel source) {
                return new VoiceBean(source);
            }

            public VoiceBean[] newArray(int size) {
                return new VoiceBean[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.circle_id);
        dest.writeString(this.uid);
        dest.writeString(this.content);
        dest.writeString(this.video_id);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.citycode);
        dest.writeString(this.address);
        dest.writeString(this.hot);
        dest.writeString(this.ctime);
        dest.writeString(this.utime);
        dest.writeString(this.order);
        dest.writeString(this.status);
        // writeParcelable accepts null nested objects by writing a null marker, and readParcelable
        // then returns null. user_info, video, share and voice may each be absent without breaking
        // the layout.
        dest.writeParcelable(this.user_info, flags);
        dest.writeParcelable(this.video, flags);
        dest.writeInt(this.comment_count);
        dest.writeInt(this.digg_count);
        dest.writeInt(this.browse_count);
        dest.writeString(this.distance);
        // Booleans go out as a single byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.digg_status ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.share, flags);
        // From here the order departs from the field declarations: currentPosition and currentMax
        // come before voice, followed by playStatus and audioUrl. The Parcel constructor follows
        // this write order, not the declaration order.
        dest.writeInt(this.currentPosition);
        dest.writeInt(this.currentMax);
        dest.writeParcelable(this.voice, flags);
        dest.writeByte(this.playStatus ? (byte) 1 : (byte) 0);
        dest.writeString(this.audioUrl);
    }

    /**
     * Reads fields strictly in writeToParcel's order. Adding a field means inserting a write and a
     * read at the same position in both methods; otherwise every later read is shifted onto the
     * wrong bytes.
     */
    protected SearchCircleBean(Parcel in) {
        this.circle_id = in.readString();
        this.uid = in.readString();
        this.content = in.readString();
        this.video_id = in.readString();
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.citycode = in.readString();
        this.address = in.readString();
        this.hot = in.readString();
        this.ctime = in.readString();
        this.utime = in.readString();
        this.order = in.readString();
        this.status = in.readString();
        this.user_info = in.readParcelable(FreshContentListBean.UserInfo.class.getClassLoader());
        // Video is nested in this class, and its loader lets readParcelable resolve the class name
        // that writeParcelable stored for the video object.
        this.video = in.readParcelable(Video.class.getClassLoader());
        this.comment_count = in.readInt();
        this.digg_count = in.readInt();
        this.browse_count = in.readInt();
        this.distance = in.readString();
        this.digg_status = in.readByte() != 0;
        this.share = in.readParcelable(Share.class.getClassLoader());
        this.currentPosition = in.readInt();
        this.currentMax = in.readInt();
        this.voice = in.readParcelable(VoiceBean.class.getClassLoader());
        this.playStatus = in.readByte() != 0;
        this.audioUrl = in.readString();
    }

    public static final Parcelable.Creator<SearchCircleBean> CREATOR = new Parcelable.Creator<SearchCircleBean>() {
        public SearchCircleBean createFromParcel(Parcel source) {
            return new SearchCircleBean(source);
        }

        public SearchCircleBean[] newArray(int size) {
            return new SearchCircleBean[size];
        }
    };
}
