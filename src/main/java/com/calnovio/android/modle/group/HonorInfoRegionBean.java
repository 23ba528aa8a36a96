/*
 * Wraps a list of HonorInfoBean.Region entries so the list can be parcelled on its own; each
 * element, including its nested rank_info, is written and read by Region's own code.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//HonorInfo : 荣誉   奖章Info
public class HonorInfoRegionBean implements Parcelable {

    public List<HonorInfoBean.Region> regionData;

    public HonorInfoRegionBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.regionData);
    }

    protected HonorInfoRegionBean(Parcel in) {
        // Rebuilt through HonorInfoBean.Region.CREATOR, which matches the element type written by
        // writeTypedList; a null list comes back as null.
        this.regionData = in.createTypedArrayList(HonorInfoBean.Region.CREATOR);
    }

    public static final Creator<HonorInfoRegionBean> CREATOR = new Creator<HonorInfoRegionBean>() {
        @Override
        public HonorInfoRegionBean createFromParcel(Parcel source) {
            return new HonorInfoRegionBean(source);
        }

        @Override
        public HonorInfoRegionBean[] newArray(int size) {
            return new HonorInfoRegionBean[size];
        }
    };
}
