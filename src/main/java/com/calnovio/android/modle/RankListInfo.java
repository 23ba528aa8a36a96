/*
 * Holds a ranking list and carries it across Android Parcels. The list has a set of entries plus
 * one extra entry with more region fields, MyData, which has its own nested list of entries.
 * RankListInfo writes its entry list and then the MyData object. Each nested type writes its
 * fields in a fixed order, and its Parcel constructor reads them back in that same order, so
 * writeToParcel and the constructor must always change together. Each entry's user details travel
 * as a UserRankInfo through writeParcelable, so reading them needs UserRankInfo's class loader.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class RankListInfo implements Parcelable {
    /**
     * Written with writeTypedList, so a null list comes back as null. Elements are stored without
     * their class name, which is why the reader must use Datas.CREATOR.
     */
    public List<Datas> data;
    public MyData my_data;

    /**
     * Empty constructor for building instances in code; the Parcel constructor below is reached
     * only through CREATOR.
     */
    public RankListInfo() {}

    /**
     * Reads in writeToParcel's order: the entry list first, then the MyData object.
     */
    protected RankListInfo(Parcel in) {
        data = in.createTypedArrayList(Datas.CREATOR);
        my_data = in.readParcelable(MyData.class.getClassLoader());
    }

    /**
     * The Android runtime finds this static field by reflection to rebuild single instances and
     * arrays when unparcelling.
     */
    public static final Creator<RankListInfo> CREATOR = new Creator<RankListInfo>() {
        @Override
        public RankListInfo createFromParcel(Parcel in) {
            return new RankListInfo(in);
        }

        @Override
        public RankListInfo[] newArray(int size) {
            return new RankListInfo[size];
        }
    };

    /**
     * 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        // These two writes must keep the order the Parcel constructor reads; swapping them would
        // misread the stream.
        parcel.writeTypedList(data);
        // The incoming flags are passed on so the nested object is written with the same flags.
        parcel.writeParcelable(my_data,i);
    }

    /**
     * One ranked entry, parcelled as nine values in this order: ranking, rankname, rankvalue,
     * regioncode, title, url, rank_name_img, rank_region_str, user_info. This order differs from
     * the order the fields are declared in.
     */
    public static class Datas implements Parcelable{
        public String ranking;
        public String rankvalue;
        public String rankname;
        public String title;

        public String regioncode;
        public String rank_name_img;
        public String rank_region_str;

        public UserRankInfo user_info;

        public Datas() {}

        /**
         * Each read must sit at the same position as its write in writeToParcel; a new field needs
         * a read and a write at matching positions.
         */
        protected Datas(Parcel in) {
            ranking = in.readString();
            rankname = in.readString();
            rankvalue = in.readString();
            regioncode = in.readString();
            title = in.readString();
            url = in.readString();
            rank_name_img = in.readString();
            rank_region_str = in.readString();
            user_info = in.readParcelable(UserRankInfo.class.getClassLoader());

        }

        public static final Creator<Datas> CREATOR = new Creator<Datas>() {
            @Override
            public Datas createFromParcel(Parcel in) {
                return new Datas(in);
            }

            @Override
            public Datas[] newArray(int size) {
                return new Datas[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(ranking);
            parcel.writeString(rankname);
            parcel.writeString(rankvalue);
            parcel.writeString(regioncode);
            parcel.writeString(title);
            parcel.writeString(url);
            parcel.writeString(rank_name_img);
            parcel.writeString(rank_region_str);
            parcel.writeParcelable(user_info,i);
        }

        /**
         * Declared after the methods but still part of the parcel stream, sixth in order, right
         * after title.
         */
        public String url;
    }

    /**
     * The extra entry held beside the main list, with region fields and its own Datas list; it is
     * parcelled as seventeen values.
     */
    public static class MyData implements Parcelable{
        public String ranking;
        public String region;
        public String rankname;
        public String rankvalue;
        public String regioncode;
        public String url;
        public String title;
        public List<Datas> datas;
        public String region_now;
        public String region_now_str;
        public String region_after;
        public String region_after_str;
        public String regionName;
        public String rank_name_img;
        public String rank_region_str;
        public String join_status;
        public UserRankInfo user_info;

        public MyData() {}

        /**
         * user_info and the datas list sit in the middle of the stream, after url and before
         * region, matching writeToParcel; any read moved out of place shifts every later value.
         */
        protected MyData(Parcel in) {
            ranking = in.readString();
            rankname = in.readString();
            rankvalue = in.readString();
            regioncode = in.readString();
            join_status = in.readString();
            region_now = in.readString();
            region_now_str = in.readString();
            region_after = in.readString();
            region_after_str = in.readString();
            title = in.readString();
            url = in.readString();
            user_info =in.readParcelable(UserRankInfo.class.getClassLoader());
            datas = in.createTypedArrayList(Datas.CREATOR);
            region     = in.readString();
            regionName = in.readString();
            rank_name_img = in.readString();
            rank_region_str = in.readString();


        }

        public static final Creator<MyData> CREATOR = new Creator<MyData>() {
            @Override
            public MyData createFromParcel(Parcel in) {
                return new MyData(in);
            }

            @Override
            public MyData[] newArray(int size) {
                return new MyData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int i) {
            parcel.writeString(ranking);
            parcel.writeString(rankname);
            parcel.writeString(rankvalue);
            parcel.writeString(regioncode);
            parcel.writeString(join_status);
            parcel.writeString(region_now);
            parcel.writeString(region_now_str);
            parcel.writeString(region_after);
            parcel.writeString(region_after_str);
            parcel.writeString(title);
            parcel.writeString(url);
            parcel.writeParcelable(user_info,i);
            // Elements are written through Datas.writeToParcel without class names, so the
            // constructor reads them with Datas.CREATOR.
            parcel.writeTypedList(datas);
            parcel.writeString(region);
            parcel.writeString(regionName);
            parcel.writeString(rank_name_img);
            parcel.writeString(rank_region_str);
        }
    }


}
