/*
 * Models an event search hit. It holds location, schedule, contact and cost fields as strings,
 * plus an album list, a UserInfo and a list of PriceData entries. writeToParcel walks the fields
 * in a fixed sequence, and the Parcel constructor reads the same sequence back. The constructor
 * uses Album.CREATOR and PriceData.CREATOR to rebuild the two lists and readParcelable for the
 * user info. Around price_data that sequence differs from the field declaration order, so it is
 * the two methods, not the declarations, that define the Parcel layout. Counts such as
 * browse_count and apply_number are strings here and are parceled as strings.
 */
package com.calnovio.android.modle.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovio.android.modle.group.FreshContentListBean;

import java.util.List;

public class SearchEventBean implements Parcelable {
    public String event_id;
    public String type;
    public String uid;
    public String title;
    public String cover;
    public String content;
    public String province;
    public String city;
    public String district;
    public String address;
    public String specific_address;
    /**
     * Rebuilt through FreshContentListBean.Album.CREATOR, so Album must remain a Parcelable with a
     * CREATOR field. A null list comes back as null.
     */
    public List<FreshContentListBean.Album> album;
    public String longitude;
    public String latitude;
    public String stime;
    public String etime;
    public String cftime;
    public String total;
    public String contact;
    public String mobile;
    public String weixin;
    public String review;
    public String people;
    public String is_post;
    public String is_top;
    public String hot;
    public String ctime;
    public String utime;
    public String withdraw_status;
    public String pictxt;
    public String status;
    public FreshContentListBean.UserInfo userInfo;
    public String province_name;
    public String city_name;
    public String cost;
    public String cost_new;
    public String browse_count;
    public String apply_number;
    public String reg_status;
    public String order_id;
    /**
     * Declared last but parceled right after city_name and before cost; writeToParcel and the
     * constructor both use that position.
     */
    public List<PriceData> price_data;

    public SearchEventBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * One price entry of the event. It carries its own event_id plus name, intro, num, cost, stime
     * and etime, all strings parceled in declaration order.
     */
    public static class PriceData implements Parcelable {
        public String price_id;
        public String event_id;
        public String name;
        public String intro;
        public String num;
        public String cost;
        public String stime;
        public String etime;

        public PriceData() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            // Eight writeString calls are mirrored by eight readString calls in the constructor
            // below. Adding a field needs a matching pair at the same position in both.
            dest.writeString(this.price_id);
            dest.writeString(this.event_id);
            dest.writeString(this.name);
            dest.writeString(this.intro);
            dest.writeString(this.num);
            dest.writeString(this.cost);
            dest.writeString(this.stime);
            dest.writeString(this.etime);
        }

        protected PriceData(Parcel in) {
            this.price_id = in.readString();
            this.event_id = in.readString();
            this.name = in.readString();
            this.intro = in.readString();
            this.num = in.readString();
            this.cost = in.readString();
            this.stime = in.readString();
            this.etime = in.readString();
        }

        public static final Parcelable.Creator<PriceData> CREATOR = new Parcelable.Creator<PriceData>() {
            public PriceData createFromParcel(Parcel source) {
                return new PriceData(source);
            }

            public PriceData[] newArray(int size) {
                return new PriceData[size];
            }
        };
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.event_id);
        dest.writeString(this.type);
        dest.writeString(this.uid);
        dest.writeString(this.title);
        dest.writeString(this.cover);
        dest.writeString(this.content);
        dest.writeString(this.province);
        dest.writeString(this.city);
        dest.writeString(this.district);
        dest.writeString(this.address);
        dest.writeString(this.specific_address);
        // writeTypedList writes the list size and then each Album's own contents without a class
        // name. This is why the reader must supply Album.CREATOR rather than a class loader.
        dest.writeTypedList(this.album);
        dest.writeString(this.longitude);
        dest.writeString(this.latitude);
        dest.writeString(this.stime);
        dest.writeString(this.etime);
        dest.writeString(this.cftime);
        dest.writeString(this.total);
        dest.writeString(this.contact);
        dest.writeString(this.mobile);
        dest.writeString(this.weixin);
        dest.writeString(this.review);
        dest.writeString(this.people);
        dest.writeString(this.is_post);
        dest.writeString(this.is_top);
        dest.writeString(this.hot);
        dest.writeString(this.ctime);
        dest.writeString(this.utime);
        dest.writeString(this.withdraw_status);
        dest.writeString(this.pictxt);
        dest.writeString(this.status);
        // userInfo is a single nested object, so it goes through writeParcelable, which also
        // stores its class name. The typed lists around it store no class name.
        dest.writeParcelable(this.userInfo, flags);
        dest.writeString(this.province_name);
        dest.writeString(this.city_name);
        // price_data is written here, between city_name and cost, not at its declaration position,
        // and the reader mirrors this placement.
        dest.writeTypedList(this.price_data);
        dest.writeString(this.cost);
        dest.writeString(this.cost_new);
        dest.writeString(this.browse_count);
        dest.writeString(this.apply_number);
        dest.writeString(this.reg_status);
        dest.writeString(this.order_id);
    }

    /**
     * Any mismatch with writeToParcel's order makes later reads consume the wrong bytes. Fields
     * after the mismatch then come back wrong, or a typed-list or parcelable read fails.
     */
    protected SearchEventBean(Parcel in) {
        this.event_id = in.readString();
        this.type = in.readString();
        this.uid = in.readString();
        this.title = in.readString();
        this.cover = in.readString();
        this.content = in.readString();
        this.province = in.readString();
        this.city = in.readString();
        this.district = in.readString();
        this.address = in.readString();
        this.specific_address = in.readString();
        this.album = in.createTypedArrayList(FreshContentListBean.Album.CREATOR);
        this.longitude = in.readString();
        this.latitude = in.readString();
        this.stime = in.readString();
        this.etime = in.readString();
        this.cftime = in.readString();
        this.total = in.readString();
        this.contact = in.readString();
        this.mobile = in.readString();
        this.weixin = in.readString();
        this.review = in.readString();
        this.people = in.readString();
        this.is_post = in.readString();
        this.is_top = in.readString();
        this.hot = in.readString();
        this.ctime = in.readString();
        this.utime = in.readString();
        this.withdraw_status = in.readString();
        this.pictxt = in.readString();
        this.status = in.readString();
        this.userInfo = in.readParcelable(FreshContentListBean.UserInfo.class.getClassLoader());
        this.province_name = in.readString();
        this.city_name = in.readString();
        // PriceData.CREATOR rebuilds each entry by calling the protected PriceData Parcel
        // constructor, so that constructor and its read order must stay in step with
        // PriceData.writeToParcel.
        this.price_data = in.createTypedArrayList(PriceData.CREATOR);
        this.cost = in.readString();
        this.cost_new = in.readString();
        this.browse_count = in.readString();
        this.apply_number = in.readString();
        this.reg_status = in.readString();
        this.order_id = in.readString();
    }

    public static final Parcelable.Creator<SearchEventBean> CREATOR = new Parcelable.Creator<SearchEventBean>() {
        public SearchEventBean createFromParcel(Parcel source) {
            return new SearchEventBean(source);
        }

        public SearchEventBean[] newArray(int size) {
            return new SearchEventBean[size];
        }
    };
}
