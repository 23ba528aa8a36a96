/*
 * Parcelable pair of an is_join string and a boolean send-message flag, written to and read from a
 * Parcel in that order.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

public class DisableSendMsgBean implements Parcelable {
    public String is_join;
    public boolean is_disable_sendmsg;

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.is_join);
        // The boolean is stored as byte 1 or 0, and the Parcel constructor reads any nonzero byte
        // as true, so this write and that read must stay paired at the same position.
        dest.writeByte(this.is_disable_sendmsg ? (byte) 1 : (byte) 0);
    }

    public DisableSendMsgBean() {
    }

    protected DisableSendMsgBean(Parcel in) {
        this.is_join = in.readString();
        this.is_disable_sendmsg = in.readByte() != 0;
    }

    public static final Parcelable.Creator<DisableSendMsgBean> CREATOR = new Parcelable.Creator<DisableSendMsgBean>() {
        @Override
        public DisableSendMsgBean createFromParcel(Parcel source) {
            return new DisableSendMsgBean(source);
        }

        @Override
        public DisableSendMsgBean[] newArray(int size) {
            return new DisableSendMsgBean[size];
        }
    };
}
