/*
 * Holds one rank entry's user and moves it between screens through an Android Parcel:
 * writeToParcel writes the fields in a fixed order, and CREATOR rebuilds an object by reading them
 * back in that same order.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The user of one rank entry. Rank lists are passed between screens as Parcelable, so this is
 * Parcelable too.
 */
public class UserRankInfo implements Parcelable {
    public String uid;
    public String uname;
    public String avatar;
    public String background;
    public String country_id;
    public String age_value;
    public String sex;
    public Verified verified;
    public int digg_num;
    /**
     * 1 when the login user has liked this entry.
     */
    public int is_digg;

    public UserRankInfo() {

    }

    /**
     * Writes fields in the exact order the Parcel constructor reads them; adding or moving a field
     * means changing both in step.
     */
    @Override
    public void writeToParcel(Parcel out, int flags) {
        out.writeString(uid);
        out.writeString(uname);
        out.writeString(avatar);
        out.writeString(background);
        out.writeString(country_id);
        out.writeString(age_value);
        out.writeString(sex);
        // verified goes in as its own Parcelable and may be null; it is read back with Verified's
        // class loader.
        out.writeParcelable(verified, flags);
        out.writeInt(digg_num);
        out.writeInt(is_digg);
    }

    protected UserRankInfo(Parcel in) {
        uid = in.readString();
        uname = in.readString();
        avatar = in.readString();
        background = in.readString();
        country_id = in.readString();
        age_value = in.readString();
        sex = in.readString();
        verified = in.readParcelable(Verified.class.getClassLoader());
        digg_num = in.readInt();
        is_digg = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 means the parcel carries no file descriptors.
        return 0;
    }

    /**
     * Android finds this static CREATOR by name to rebuild entries; newArray builds typed arrays
     * of them.
     */
    public static final Parcelable.Creator<UserRankInfo> CREATOR =
            new Parcelable.Creator<UserRankInfo>() {

        @Override
        public UserRankInfo createFromParcel(Parcel source) {
            return new UserRankInfo(source);
        }

        @Override
        public UserRankInfo[] newArray(int size) {
            return new UserRankInfo[size];
        }
    };
}
