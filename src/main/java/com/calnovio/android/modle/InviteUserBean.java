/*
 * Bundles an invite URL with GroupTeamDetail's share settings in one Parcelable so both can be
 * passed together between components. writeToParcel writes url and then share_info, and the Parcel
 * constructor reads them back in that same order.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovio.android.modle.group.GroupTeamDetail;

/**
 * Desc: 邀请用户bean，组装数据
 */

public class InviteUserBean implements Parcelable {
    public String url;
    public GroupTeamDetail.ShareInfo share_info;

    public InviteUserBean() {
    }


    public static final Creator<InviteUserBean> CREATOR = new Creator<InviteUserBean>() {
        public InviteUserBean createFromParcel(Parcel source) {
            return new InviteUserBean(source);
        }

        public InviteUserBean[] newArray(int size) {
            return new InviteUserBean[size];
        }
    };

    @Override
    public int describeContents() { return 0; }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.url);
        // writeParcelable records share_info's class name, so reading it back needs a class loader
        // that can find GroupTeamDetail.ShareInfo, which the constructor supplies. A null
        // share_info is written and read back as null.
        dest.writeParcelable(this.share_info, flags);
    }

    protected InviteUserBean(Parcel in) {
        this.url = in.readString();
        this.share_info = in.readParcelable(GroupTeamDetail.ShareInfo.class.getClassLoader());
    }
}
