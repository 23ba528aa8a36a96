/*
 * Chat background entry that can be passed between Android components as a Parcelable. It carries
 * two image strings, a position and a download flag. writeToParcel and the Parcel constructor must
 * keep the same order: small_img, big_img, pos, then isDownload, or the fields read back will
 * shift.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class ChatBgBean implements Parcelable{

    public String small_img;
    public String big_img;
    public int pos;
    public boolean isDownload=false;

    public ChatBgBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.small_img);
        dest.writeString(this.big_img);
        dest.writeInt(this.pos);
        // Parcel has no boolean write here, so the flag travels as byte 1 or 0.
        dest.writeByte(this.isDownload ? (byte) 1 : (byte) 0);
    }

    protected ChatBgBean(Parcel in) {
        this.small_img = in.readString();
        this.big_img = in.readString();
        this.pos = in.readInt();
        // Any nonzero byte reads as true, matching the 1 written for true.
        this.isDownload = in.readByte() != 0;
    }

    public static final Parcelable.Creator<ChatBgBean> CREATOR = new Parcelable.Creator<ChatBgBean>() {
        @Override
        public ChatBgBean createFromParcel(Parcel source) {
            return new ChatBgBean(source);
        }

        @Override
        public ChatBgBean[] newArray(int size) {
            return new ChatBgBean[size];
        }
    };
}
