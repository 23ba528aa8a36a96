/*
 * Holds one order as public string fields plus a nested PriceData and AddressData, and lets the
 * whole tree travel between Android components as a Parcel. writeToParcel writes the eight
 * top-level strings in a fixed order and then hands each nested object to its own writeToParcel.
 * The Parcel constructor, reached through CREATOR, reads everything back in that same order. Each
 * nested class follows the same write-then-read pairing on its own fields. Values such as num,
 * cost and discount stay strings here, so callers must parse them before doing any arithmetic.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

public class OrderDetailBean implements Parcelable {
    /**
     * Fields are public and unchecked, and any of them may be null; writeString records a null and
     * readString hands it back as null.
     */
    public String order_id;
    public String uid;
    public String event_id;
    public String num;
    public String price_id;
    public String cost;
    public String discount;
    public String coupon;
    /**
     * The nested objects may be null; writeParcelable then writes a null marker and readParcelable
     * returns null for it.
     */
    public PriceData price_data;
    public AddressData address_data;

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.order_id);
        dest.writeString(this.uid);
        dest.writeString(this.event_id);
        dest.writeString(this.num);
        dest.writeString(this.price_id);
        dest.writeString(this.cost);
        dest.writeString(this.discount);
        dest.writeString(this.coupon);
        // Nested beans are written with their class name so that readParcelable can find the
        // matching CREATOR when the order is rebuilt.
        dest.writeParcelable(this.price_data, flags);
        dest.writeParcelable(this.address_data, flags);
    }

    /**
     * Builds an empty order to be filled field by field; every field starts null.
     */
    public OrderDetailBean() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them; CREATOR calls this when
     * rebuilding an order.
     */
    protected OrderDetailBean(Parcel in) {
        this.order_id = in.readString();
        this.uid = in.readString();
        this.event_id = in.readString();
        this.num = in.readString();
        this.price_id = in.readString();
        this.cost = in.readString();
        this.discount = in.readString();
        this.coupon = in.readString();
        // The nested class's own class loader is passed so that the Parcel can resolve that class
        // and its CREATOR.
        this.price_data = in.readParcelable(PriceData.class.getClassLoader());
        this.address_data = in.readParcelable(AddressData.class.getClassLoader());
    }

    /**
     * Android finds this static field by name to rebuild instances and typed arrays from a Parcel.
     */
    public static final Parcelable.Creator<OrderDetailBean> CREATOR = new Parcelable
            .Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            return new OrderDetailBean[size];
        }
    };

    /**
     * Returns 0 because none of the fields hold file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A price entry embedded in an order; its eight strings follow the same rule that write order
     * and read order must match.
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

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.price_id);
            dest.writeString(this.event_id);
            dest.writeString(this.name);
            dest.writeString(this.intro);
            dest.writeString(this.num);
            dest.writeString(this.cost);
            dest.writeString(this.stime);
            dest.writeString(this.etime);
        }

        public PriceData() {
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

        public static final Parcelable
                .Creator<PriceData> CREATOR = new Parcelable.Creator<PriceData>() {
            @Override
            public PriceData createFromParcel(Parcel source) {
                return new PriceData(source);
            }

            @Override
            public PriceData[] newArray(int size) {
                return new PriceData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }

    /**
     * An address embedded in an order, parcelled as nine strings in declaration order.
     */
    public static class AddressData implements Parcelable {
        public String address_id;
        public String uid;
        public String name;
        public String province;
        public String city;
        public String district;
        public String address;
        public String mobile;
        public String ctime;

        /**
         * Keep this sequence in step with the Parcel constructor below; adding a field to only one
         * of them misaligns every field after it.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.address_id);
            dest.writeString(this.uid);
            dest.writeString(this.name);
            dest.writeString(this.province);
            dest.writeString(this.city);
            dest.writeString(this.district);
            dest.writeString(this.address);
            dest.writeString(this.mobile);
            dest.writeString(this.ctime);
        }

        public AddressData() {
        }

        protected AddressData(Parcel in) {
            this.address_id = in.readString();
            this.uid = in.readString();
            this.name = in.readString();
            this.province = in.readString();
            this.city = in.readString();
            this.district = in.readString();
            this.address = in.readString();
            this.mobile = in.readString();
            this.ctime = in.readString();
        }

        public static final Parcelable
                .Creator<AddressData> CREATOR = new Parcelable.Creator<AddressData>() {
            @Override
            public AddressData createFromParcel(Parcel source) {
                return new AddressData(source);
            }

            @Override
            public AddressData[] newArray(int size) {
                return new AddressData[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }
    }
}
