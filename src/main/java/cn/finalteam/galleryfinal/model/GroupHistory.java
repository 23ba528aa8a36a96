/*
 * Holds two lists of single-string entries and moves them across Android Parcels. writeToParcel
 * writes hisList then netHisList as typed lists, and the Parcel constructor reads them back in
 * that same order through each nested class's CREATOR, so the two sides must stay in step. Each
 * nested class writes and reads exactly one string. The CREATOR objects let the framework rebuild
 * instances and arrays of each type.
 */
package cn.finalteam.galleryfinal.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupHistory implements Parcelable {
    public List<HisList> hisList;
    public List<NetHisList> netHisList;

    public GroupHistory() {


    }

    /**
     * Zero, because no file descriptors are written into the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This order is the read order in the Parcel constructor; swapping these two lines would
        // read each list with the other's CREATOR.
        dest.writeTypedList(this.hisList);
        dest.writeTypedList(this.netHisList);
    }

    /**
     * Used by CREATOR; a list written as null comes back as null rather than as an empty list.
     */
    protected GroupHistory(Parcel in) {
        this.hisList = in.createTypedArrayList(HisList.CREATOR);
        this.netHisList = in.createTypedArrayList(NetHisList.CREATOR);
    }

    public static final Parcelable.Creator<GroupHistory> CREATOR = new Parcelable.Creator<GroupHistory>() {
        @Override
        public GroupHistory createFromParcel(Parcel source) {
            return new GroupHistory(source);
        }

        @Override
        public GroupHistory[] newArray(int size) {
            return new GroupHistory[size];
        }
    };

    /**
     * Wraps one string, hislist; its parcel form is just that string, which may be null.
     */
    public static class HisList implements Parcelable {
        public String hislist;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.hislist);
        }

        public HisList() {
        }

        protected HisList(Parcel in) {
            this.hislist = in.readString();
        }

        public static final Parcelable.Creator<HisList> CREATOR = new Parcelable.Creator<HisList>() {
            @Override
            public HisList createFromParcel(Parcel source) {
                return new HisList(source);
            }

            @Override
            public HisList[] newArray(int size) {
                return new HisList[size];
            }
        };
    }

    /**
     * Same shape as HisList, with its single string field named netHisList.
     */
    public static class NetHisList implements Parcelable {
        public String netHisList;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.netHisList);
        }

        public NetHisList() {
        }

        protected NetHisList(Parcel in) {
            this.netHisList = in.readString();
        }

        public static final Parcelable.Creator<NetHisList> CREATOR = new Parcelable.Creator<NetHisList>() {
            @Override
            public NetHisList createFromParcel(Parcel source) {
                return new NetHisList(source);
            }

            @Override
            public NetHisList[] newArray(int size) {
                return new NetHisList[size];
            }
        };
    }
}
