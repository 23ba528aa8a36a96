/*
 * Holds three lists of group records (selective, my_groupteam and history) and moves them across
 * Android Parcels. Each nested record type writes its string fields in a fixed order in
 * writeToParcel, and its Parcel constructor reads them back in that same order. Each CREATOR hands
 * the parcel to that constructor. The outer class writes its three lists with writeTypedList and
 * rebuilds them with createTypedArrayList, using the nested CREATORs. Write order and read order
 * must stay identical, because a Parcel is read sequentially with no field names to realign on.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class GroupBean implements Parcelable {
    /**
     * selective and history share the SelectiveBean type and are both rebuilt with
     * SelectiveBean.CREATOR, while my_groupteam uses GroupTeamBean.
     */
    public List<SelectiveBean> selective;
    public List<GroupTeamBean> my_groupteam;
    public List<SelectiveBean> history;

    /**
     * A group record whose seventeen string fields, from groupteam_id to update_num, are carried
     * through a parcel.
     */
    public static class GroupTeamBean implements Parcelable {
        public String groupteam_id;
        public String uid;
        public String avatar_id;
        public String name;
        public String type_id;
        public String des;
        public String city_id;
        public String open;
        public String official;
        public String selective;
        public String tag;

        public String status;
        public String avatar;
        public String city_name;
        public String people_num;

        public String identity;
        public String update_num;
        /**
         * album is a raw List that neither writeToParcel nor the Parcel constructor touches, so an
         * instance rebuilt from a parcel has album null whatever the sender held.
         */
        public List album;

        /**
         * Leaves every field null, to be filled through the public fields.
         */
        public GroupTeamBean() {
        }

        /**
         * Reads the seventeen strings in exactly the order writeToParcel writes them; adding a
         * field on one side only would shift every later value into the wrong field.
         */
        protected GroupTeamBean(Parcel in) {
            this.groupteam_id = in.readString();
            this.uid = in.readString();
            this.avatar_id = in.readString();
            this.name = in.readString();
            this.type_id = in.readString();
            this.des = in.readString();
            this.city_id = in.readString();
            this.open = in.readString();
            this.official = in.readString();
            this.selective = in.readString();
            this.tag = in.readString();
            this.status = in.readString();
            this.avatar = in.readString();
            this.city_name = in.readString();
            this.people_num = in.readString();
            this.identity = in.readString();
            this.update_num = in.readString();
        }

        @Override
        public int describeContents() {
            // Zero tells Android the parcel holds no file descriptors.
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.groupteam_id);
            dest.writeString(this.uid);
            dest.writeString(this.avatar_id);
            dest.writeString(this.name);
            dest.writeString(this.type_id);
            dest.writeString(this.des);
            dest.writeString(this.city_id);
            dest.writeString(this.open);
            dest.writeString(this.official);
            dest.writeString(this.selective);
            dest.writeString(this.tag);
            dest.writeString(this.status);
            dest.writeString(this.avatar);
            dest.writeString(this.city_name);
            dest.writeString(this.people_num);
            dest.writeString(this.identity);
            dest.writeString(this.update_num);
        }

        /**
         * Android looks up this public static CREATOR by name when it unparcels a GroupTeamBean,
         * and the outer constructor passes it to createTypedArrayList to build each list element.
         */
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

    /**
     * A group record used for both the selective and history lists; it adds order, hot, utime,
     * ctime and message over GroupTeamBean and lacks identity and update_num.
     */
    public static class SelectiveBean implements Parcelable {

        public String groupteam_id;
        public String uid;
        public String avatar_id;
        public String name;
        public String type_id;
        public String des;
        public String city_id;
        public String open;
        public String official;
        public String selective;
        public String tag;
        public String order;

        public String hot;
        public String utime;
        public String ctime;

        public String message;
        public String status;
        public String avatar;
        public String city_name;
        public String people_num;

        /**
         * As in GroupTeamBean, album is not written to or read from the parcel and comes back
         * null.
         */
        public List album;

        public SelectiveBean() {
        }

        /**
         * Reads twenty strings, groupteam_id through people_num, mirroring writeToParcel below one
         * for one.
         */
        protected SelectiveBean(Parcel in) {
            this.groupteam_id = in.readString();
            this.uid = in.readString();
            this.avatar_id = in.readString();
            this.name = in.readString();
            this.type_id = in.readString();
            this.des = in.readString();
            this.city_id = in.readString();
            this.open = in.readString();
            this.official = in.readString();
            this.selective = in.readString();
            this.tag = in.readString();
            this.order = in.readString();
            this.hot = in.readString();
            this.utime = in.readString();
            this.ctime = in.readString();
            this.message = in.readString();
            this.status = in.readString();
            this.avatar = in.readString();
            this.city_name = in.readString();
            this.people_num = in.readString();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.groupteam_id);
            dest.writeString(this.uid);
            dest.writeString(this.avatar_id);
            dest.writeString(this.name);
            dest.writeString(this.type_id);
            dest.writeString(this.des);
            dest.writeString(this.city_id);
            dest.writeString(this.open);
            dest.writeString(this.official);
            dest.writeString(this.selective);
            dest.writeString(this.tag);
            dest.writeString(this.order);
            dest.writeString(this.hot);
            dest.writeString(this.utime);
            dest.writeString(this.ctime);
            dest.writeString(this.message);
            dest.writeString(this.status);
            dest.writeString(this.avatar);
            dest.writeString(this.city_name);
            dest.writeString(this.people_num);
        }

        public static final Parcelable.Creator<SelectiveBean> CREATOR = new Parcelable.Creator<SelectiveBean>() {
            @Override
            public SelectiveBean createFromParcel(Parcel source) {
                return new SelectiveBean(source);
            }

            @Override
            public SelectiveBean[] newArray(int size) {
                return new SelectiveBean[size];
            }
        };
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null lists are written as empty lists, so after a round trip a null field comes back as
        // an empty ArrayList rather than null; for example, a GroupBean with history null
        // unparcels with a history of size 0.
        dest.writeTypedList(this.selective == null ? new ArrayList<SelectiveBean>() : this.selective);
        dest.writeTypedList(this.my_groupteam == null ? new ArrayList<GroupTeamBean>() : this.my_groupteam);
        dest.writeTypedList(this.history == null ? new ArrayList<SelectiveBean>() : this.history);
    }

    public GroupBean() {
    }

    /**
     * Lists are read in the write order selective, my_groupteam, history, with both SelectiveBean
     * lists using the same CREATOR.
     */
    protected GroupBean(Parcel in) {
        this.selective = in.createTypedArrayList(SelectiveBean.CREATOR);
        this.my_groupteam = in.createTypedArrayList(GroupTeamBean.CREATOR);
        this.history = in.createTypedArrayList(SelectiveBean.CREATOR);
    }

    /**
     * Entry point Android uses to rebuild a GroupBean from a parcel, delegating to the protected
     * Parcel constructor.
     */
    public static final Parcelable.Creator<GroupBean> CREATOR = new Parcelable.Creator<GroupBean>() {
        @Override
        public GroupBean createFromParcel(Parcel source) {
            return new GroupBean(source);
        }

        @Override
        public GroupBean[] newArray(int size) {
            return new GroupBean[size];
        }
    };
}
