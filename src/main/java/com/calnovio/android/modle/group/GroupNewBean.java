/*
 * Bundles a list of titled sections, a list of MyGroupBean entries, a list of content posts and a
 * horizontal scroll offset, and carries them across Android Parcels. Each section holds
 * GroupBean.GroupTeamBean records, and the content list reuses GroupTeamDetail.ContentList. Every
 * list is written with writeTypedList and rebuilt with createTypedArrayList through its element
 * type's CREATOR, in the same order on both sides.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupNewBean implements Parcelable {
    public List<GroupTopItemBean> group;
    public List<MyGroupBean> my_groupteam;

    public List<GroupTeamDetail.ContentList> content_list;

    /**
     * Parceled as a plain int after the three lists, so the offset survives when the bean is
     * parceled and rebuilt.
     */
    public int scrolledX;
    public static class GroupTopItemBean implements Parcelable {
        public String title;
        public String type;
        /**
         * Starts at 1 for a fresh instance; the Parcel constructor overwrites it with the parceled
         * value, so a rebuilt item keeps the page it had reached.
         */
        public int page = 1;
        public List<GroupBean.GroupTeamBean> data;

        public GroupTopItemBean() {
        }

        /**
         * page is read first because writeToParcel writes it first, ahead of title and type, even
         * though it is declared after them.
         */
        protected GroupTopItemBean(Parcel in) {
            this.page = in.readInt();
            this.title = in.readString();
            this.type = in.readString();
            this.data = in.createTypedArrayList(GroupBean.GroupTeamBean.CREATOR);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.page);
            dest.writeString(this.title);
            dest.writeString(this.type);
            dest.writeTypedList(this.data);
        }

        public static final Parcelable.Creator<GroupTopItemBean> CREATOR = new Parcelable.Creator<GroupTopItemBean>() {
            @Override
            public GroupTopItemBean createFromParcel(Parcel source) {
                return new GroupTopItemBean(source);
            }

            @Override
            public GroupTopItemBean[] newArray(int size) {
                return new GroupTopItemBean[size];
            }
        };
    }

    /**
     * Separate from GroupBean.GroupTeamBean despite the shared name; it wraps only a list of
     * MyGroupBean, parceled with MyGroupBean.CREATOR.
     */
    public static class GroupTeamBean implements Parcelable {
        public List<MyGroupBean> my_groupteam;

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeTypedList(this.my_groupteam);
        }

        public GroupTeamBean() {
        }

        protected GroupTeamBean(Parcel in) {
            this.my_groupteam = in.createTypedArrayList(MyGroupBean.CREATOR);
        }

        public static final Parcelable.Creator<GroupTeamBean> CREATOR = new Parcelable.Creator<GroupTeamBean>() {
            @Override
            public GroupTeamBean createFromParcel(Parcel source) {
                return new GroupTeamBean(source);
            }

            @Override
            public GroupTeamBean[] newArray(int size) {
                return new GroupTeamBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No empty-list substitution is made here, so a null list goes out as a null marker and
        // comes back null.
        dest.writeTypedList(this.group);
        dest.writeTypedList(this.my_groupteam);
        dest.writeTypedList(this.content_list);
        dest.writeInt(this.scrolledX);
    }

    public GroupNewBean() {
    }

    protected GroupNewBean(Parcel in) {
        this.group = in.createTypedArrayList(GroupTopItemBean.CREATOR);
        this.my_groupteam = in.createTypedArrayList(MyGroupBean.CREATOR);
        this.content_list = in.createTypedArrayList(GroupTeamDetail.ContentList.CREATOR);
        this.scrolledX = in.readInt();
    }

    /**
     * Entry point Android uses to rebuild a GroupNewBean from a parcel.
     */
    public static final Parcelable.Creator<GroupNewBean> CREATOR = new Parcelable.Creator<GroupNewBean>() {
        @Override
        public GroupNewBean createFromParcel(Parcel source) {
            return new GroupNewBean(source);
        }

        @Override
        public GroupNewBean[] newArray(int size) {
            return new GroupNewBean[size];
        }
    };
}
