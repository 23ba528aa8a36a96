/*
 * Holds a draft circle post: text, tag string, address, event id, share type, audio time, the
 * WeChat sync flag, and local image, video and audio paths. It moves between Android components as
 * a Parcelable. writeToParcel and the Parcel constructor share one field order, which differs from
 * declaration order: videoPic is written and read last, after imgList and audioPath. Any new field
 * must go at the same position in both methods, or every value after it lands in the wrong field.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovio.android.view.photoselect.PhotoModel;

import java.util.ArrayList;
import java.util.List;

/***
 * ============================================
 * 类  名：CircleCacheBean
 * 作  用：用于发布圈子缓存信息
 * ===========================================*/
public class CircleCacheBean implements Parcelable {
    public String circleContent;
    public String circleTagStr;
    public String circleAddress;
    public String eventId;
    public int shareType;
    public String audioTime;
    public boolean needSyncWx;//同步到微信朋友圈
    public String videoPath;//视频的本地路径
    public String videoPic;//视频第一帧的本地路径
    /**
     * Starts as an empty list, so a new draft never has a null imgList.
     */
    public List<PhotoModel> imgList = new ArrayList<>();
    public String audioPath;//音频本地路径

    public CircleCacheBean(){

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.circleContent);
        dest.writeString(this.circleTagStr);
        dest.writeString(this.circleAddress);
        dest.writeString(this.eventId);
        dest.writeInt(this.shareType);
        dest.writeString(this.audioTime);
        // The boolean is written as one byte, 1 or 0; the reader treats any non-zero byte as true.
        dest.writeByte(this.needSyncWx ? (byte) 1 : (byte) 0);
        dest.writeString(this.videoPath);
        // writeList writes each PhotoModel through Parcel's generic value writer, so PhotoModel
        // must be a type Parcel can write, such as a Parcelable or Serializable.
        dest.writeList(this.imgList);
        dest.writeString(this.audioPath);
        dest.writeString(this.videoPic);
    }

    protected CircleCacheBean(Parcel in) {
        this.circleContent = in.readString();
        this.circleTagStr = in.readString();
        this.circleAddress = in.readString();
        this.eventId = in.readString();
        this.shareType = in.readInt();
        this.audioTime = in.readString();
        this.needSyncWx = in.readByte() != 0;
        this.videoPath = in.readString();
        // readList appends into the list it is given, so a new empty list is created first.
        // PhotoModel's class loader lets each element be recreated.
        this.imgList = new ArrayList<PhotoModel>();
        in.readList(this.imgList, PhotoModel.class.getClassLoader());
        this.audioPath = in.readString();
        this.videoPic = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<CircleCacheBean> CREATOR = new Creator<CircleCacheBean>() {
        @Override
        public CircleCacheBean createFromParcel(Parcel source) {
            return new CircleCacheBean(source);
        }

        @Override
        public CircleCacheBean[] newArray(int size) {
            return new CircleCacheBean[size];
        }
    };
}
