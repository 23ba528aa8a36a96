/*
 * Holds one privacy setting as four public strings (key, value, title, type) and moves it between
 * components as a Parcel, writing and reading the fields in that fixed order.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 隐私设置数据
 */

public class PrivacySettingBean implements Parcelable {
    public String key;
    public String value;
    public String title;
    public String type;

    public PrivacySettingBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.key);
        dest.writeString(this.value);
        dest.writeString(this.title);
        dest.writeString(this.type);
    }

    /**
     * This order must mirror writeToParcel, because the fields are matched by position only.
     */
    protected PrivacySettingBean(Parcel in) {
        this.key = in.readString();
        this.value = in.readString();
        this.title = in.readString();
        this.type = in.readString();
    }

    public static final Parcelable.Creator<PrivacySettingBean> CREATOR = new Parcelable
            .Creator<PrivacySettingBean>() {
        @Override
        public PrivacySettingBean createFromParcel(Parcel source) {
            return new PrivacySettingBean(source);
        }

        @Override
        public PrivacySettingBean[] newArray(int size) {
            return new PrivacySettingBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
