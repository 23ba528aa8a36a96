/*
 * Wraps a list of HonorInfoBean.HonorInfo medal entries so the list alone can be sent as a
 * Parcelable; the elements reuse that class's own parcel layout and CREATOR.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

//HonorInfo : 荣誉   奖章Info
public class HonorInfoMedalBean implements Parcelable {

    public List<HonorInfoBean.HonorInfo> medalData;
public HonorInfoMedalBean() {
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A null list is written as a -1 count and comes back as null; an empty list comes back
        // empty.
        dest.writeTypedList(this.medalData);
    }

    protected HonorInfoMedalBean(Parcel in) {
        this.medalData = in.createTypedArrayList(HonorInfoBean.HonorInfo.CREATOR);
    }

    public static final Creator<HonorInfoMedalBean> CREATOR = new Creator<HonorInfoMedalBean>() {
        @Override
        public HonorInfoMedalBean createFromParcel(Parcel source) {
            return new HonorInfoMedalBean(source);
        }

        @Override
        public HonorInfoMedalBean[] newArray(int size) {
            return new HonorInfoMedalBean[size];
        }
    };
}
