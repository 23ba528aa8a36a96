/*
 * Groups search results into eight typed lists, one per result kind, and makes the whole set
 * Parcelable. writeToParcel writes each list with writeTypedList. The Parcel constructor rebuilds
 * each list with createTypedArrayList, passing the element type's CREATOR. The two sequences must
 * match exactly, including aid_14 coming before aid_13, which differs from the numeric order of
 * the names.
 */
package com.calnovio.android.modle.search;

import android.os.Parcel;
import android.os.Parcelable;

import com.calnovio.android.modle.group.FreshContentListBean;
import com.calnovio.android.modle.group.GroupBean;
import com.calnovio.android.modle.group.GroupContentDetail;

import java.util.List;

public class SearchBean implements Parcelable {
    public List<FreshContentListBean.UserInfo> aid_1;
    public List<SearchCircleBean> aid_2;
    public List<SearchEventBean> aid_3;
    public List<SearchTalkBean> aid_4;
    public List<GroupBean.GroupTeamBean> aid_14;
    public List<GroupContentDetail> aid_13;
    public List<SearchSchoolBean> aid_8;
    public List<SearchAssociationBean> aid_9;

    public SearchBean() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeTypedList writes a length of -1 for a null list, and createTypedArrayList turns
        // that back into null rather than an empty list. A list field left unset therefore stays
        // null after the round trip.
        dest.writeTypedList(this.aid_1);
        dest.writeTypedList(this.aid_2);
        dest.writeTypedList(this.aid_3);
        dest.writeTypedList(this.aid_4);
        dest.writeTypedList(this.aid_14);
        dest.writeTypedList(this.aid_13);
        dest.writeTypedList(this.aid_8);
        dest.writeTypedList(this.aid_9);
    }

    /**
     * Reads the lists in the order writeToParcel wrote them. Swapping two lines would hand one
     * type's bytes to another type's CREATOR, which garbles or breaks every read after it.
     */
    protected SearchBean(Parcel in) {
        this.aid_1 = in.createTypedArrayList(FreshContentListBean.UserInfo.CREATOR);
        this.aid_2 = in.createTypedArrayList(SearchCircleBean.CREATOR);
        this.aid_3 = in.createTypedArrayList(SearchEventBean.CREATOR);
        this.aid_4 = in.createTypedArrayList(SearchTalkBean.CREATOR);
        this.aid_14 = in.createTypedArrayList(GroupBean.GroupTeamBean.CREATOR);
        this.aid_13 = in.createTypedArrayList(GroupContentDetail.CREATOR);
        this.aid_8 = in.createTypedArrayList(SearchSchoolBean.CREATOR);
        this.aid_9 = in.createTypedArrayList(SearchAssociationBean.CREATOR);
    }

    public static final Parcelable.Creator<SearchBean> CREATOR = new Parcelable.Creator<SearchBean>() {
        public SearchBean createFromParcel(Parcel source) {
            return new SearchBean(source);
        }

        public SearchBean[] newArray(int size) {
            return new SearchBean[size];
        }
    };
}
