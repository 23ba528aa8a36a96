/*
 * Carries four money amounts of an order as doubles and passes them between components as a
 * Parcel, written and read back in the order price, before, coupon, discount.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 订单价格
 */

public class OrderPriceBean implements Parcelable {
    public double price; // 应付金额
    public double before; // 票价标价
    public double coupon; // 优惠券优惠金额
    public double discount; // 满减优惠

    public OrderPriceBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeDouble(this.price);
        dest.writeDouble(this.before);
        dest.writeDouble(this.coupon);
        dest.writeDouble(this.discount);
    }

    /**
     * The read order must match writeToParcel exactly, because a Parcel stores no field names.
     */
    protected OrderPriceBean(Parcel in) {
        this.price = in.readDouble();
        this.before = in.readDouble();
        this.coupon = in.readDouble();
        this.discount = in.readDouble();
    }

    public static final Parcelable.Creator<OrderPriceBean> CREATOR = new Parcelable
            .Creator<OrderPriceBean>() {
        @Override
        public OrderPriceBean createFromParcel(Parcel source) {
            return new OrderPriceBean(source);
        }

        @Override
        public OrderPriceBean[] newArray(int size) {
            return new OrderPriceBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
