/*
 * Bundles medal entries and ranking entries into one Parcelable so they can be handed between
 * Android components. The outer bean parcels the medal list as a typed list and the ranking as a
 * nested Parcelable; Ranking in turn holds two lists of Region entries, and each Region carries a
 * nested RankListInfo.Datas object. Every Parcelable type writes its fields in a fixed order that
 * its Parcel constructor reads back in the same order. HonorInfo and Region are also parcelled on
 * their own by HonorInfoMedalBean and HonorInfoRegionBean through these same CREATORs.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovio.android.modle.RankListInfo;

import java.util.List;

public class HonorInfoBean implements Parcelable {

    /**
     * Parcelled as a typed list, so a null list survives as null and an empty list as an empty
     * list.
     */
    public List<HonorInfo> medal;
    public Ranking ranking;

    public HonorInfoBean() {
    }

    public static class All {
    }

    /**
     * Holds two lists of Region entries, region and all, written and read in that order with the
     * same Region.CREATOR.
     */
    public static class Ranking implements Parcelable {
        public List<Region> region;
        public List<Region> all;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.region);
            dest.writeTypedList(this.all);
        }

        public Ranking() {
        }

        protected Ranking(Parcel in) {
            this.region = in.createTypedArrayList(Region.CREATOR);
            this.all = in.createTypedArrayList(Region.CREATOR);
        }

        public static final Parcelable.Creator<Ranking> CREATOR = new Parcelable.Creator<Ranking>() {
            @Override
            public Ranking createFromParcel(Parcel source) {
                return new Ranking(source);
            }

            @Override
            public Ranking[] newArray(int size) {
                return new Ranking[size];
            }
        };
    }

    /**
     * One ranking entry: six strings parcelled in declaration order, then rank_info last as a
     * nested Parcelable.
     */
    public static class Region implements Parcelable {

        public String ranking;
        public String rankvalue;
        public String rankname;
        public String region_str;
        public String icon;
        public String name;
        public RankListInfo.Datas rank_info;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.ranking);
            dest.writeString(this.rankvalue);
            dest.writeString(this.rankname);
            dest.writeString(this.region_str);
            dest.writeString(this.icon);
            dest.writeString(this.name);
            // writeParcelable stores the class name ahead of the data, or a null marker, so a null
            // rank_info reads back as null.
            dest.writeParcelable(this.rank_info, flags);
        }

        public Region() {
        }

        protected Region(Parcel in) {
            this.ranking = in.readString();
            this.rankvalue = in.readString();
            this.rankname = in.readString();
            this.region_str = in.readString();
            this.icon = in.readString();
            this.name = in.readString();
            // The class loader of RankListInfo.Datas resolves the stored class name, so it has to
            // be able to load whatever type was written above.
            this.rank_info = in.readParcelable(RankListInfo.Datas.class.getClassLoader());
        }

        public static final Creator<Region> CREATOR = new Creator<Region>() {
            @Override
            public Region createFromParcel(Parcel source) {
                return new Region(source);
            }

            @Override
            public Region[] newArray(int size) {
                return new Region[size];
            }
        };
    }

    /**
     * One medal entry held as sixteen strings, all written and read in declaration order, so a new
     * field has to be added at the same position in writeToParcel and in the constructor.
     */
    public static class HonorInfo implements Parcelable {

        public String medal_id;
        public String name;
        public String dialog_image;
        public String name_pic;
        public String task_id;
        public String icon_big;
        public String icon_big_black;
        public String icon_small;
        public String icon_big_bright;
        public String wear_img;
        public String type;
        public String type_pic;
        public String order;
        public String status;
        public String medal_des;
        public String have;

        public HonorInfo() {
        }





        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.medal_id);
            dest.writeString(this.name);
            dest.writeString(this.dialog_image);
            dest.writeString(this.name_pic);
            dest.writeString(this.task_id);
            dest.writeString(this.icon_big);
            dest.writeString(this.icon_big_black);
            dest.writeString(this.icon_small);
            dest.writeString(this.icon_big_bright);
            dest.writeString(this.wear_img);
            dest.writeString(this.type);
            dest.writeString(this.type_pic);
            dest.writeString(this.order);
            dest.writeString(this.status);
            dest.writeString(this.medal_des);
            dest.writeString(this.have);
        }

        protected HonorInfo(Parcel in) {
            this.medal_id = in.readString();
            this.name = in.readString();
            this.dialog_image = in.readString();
            this.name_pic = in.readString();
            this.task_id = in.readString();
            this.icon_big = in.readString();
            this.icon_big_black = in.readString();
            this.icon_small = in.readString();
            this.icon_big_bright = in.readString();
            this.wear_img = in.readString();
            this.type = in.readString();
            this.type_pic = in.readString();
            this.order = in.readString();
            this.status = in.readString();
            this.medal_des = in.readString();
            this.have = in.readString();
        }

        /**
         * Also used by HonorInfoMedalBean, which rebuilds its medalData list through this CREATOR.
         */
        public static final Parcelable.Creator<HonorInfo> CREATOR = new Parcelable.Creator<HonorInfo>() {
            @Override
            public HonorInfo createFromParcel(Parcel source) {
                return new HonorInfo(source);
            }

            @Override
            public HonorInfo[] newArray(int size) {
                return new HonorInfo[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.medal);
        // Ranking is written after the medal list and the constructor reads them in that order; a
        // null ranking is stored as a null marker and comes back as null.
        dest.writeParcelable(this.ranking, flags);
    }

    protected HonorInfoBean(Parcel in) {
        this.medal = in.createTypedArrayList(HonorInfo.CREATOR);
        this.ranking = in.readParcelable(Ranking.class.getClassLoader());
    }

    public static final Parcelable.Creator<HonorInfoBean> CREATOR = new Parcelable.Creator<HonorInfoBean>() {
        @Override
        public HonorInfoBean createFromParcel(Parcel source) {
            return new HonorInfoBean(source);
        }

        @Override
        public HonorInfoBean[] newArray(int size) {
            return new HonorInfoBean[size];
        }
    };
}
