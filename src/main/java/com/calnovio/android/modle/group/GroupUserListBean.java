/*
 * Carries a group's member roster split into three lists, managers, applicants and ordinary
 * members, so it can be passed between Android components as a Parcelable. Each member type
 * parcels its own fields in a fixed order, and the outer bean writes the three lists as typed
 * lists in the order manager, apply, common and reads them back in that same order through each
 * type's CREATOR. All three member types share the nested Verified type, which travels as a
 * nullable Parcelable inside each member record. Any change to a write sequence must be mirrored
 * in the matching Parcel constructor.
 */
package com.calnovio.android.modle.group;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class GroupUserListBean implements Parcelable{
    /**
     * Elements are parcelled and rebuilt through ManagerBean.CREATOR.
     */
    public List<ManagerBean> manager;
    /**
     * Unlike the other two lists, these elements carry an extra information string in their parcel
     * layout.
     */
    public List<ApplyBean> apply;
    public List<CommonBean> common;

    public GroupUserListBean() {
    }

    /**
     * Member record whose field order serves as the pattern for the other two member types;
     * ApplyBean adds one field, CommonBean matches it exactly.
     */
    public static class ManagerBean implements Parcelable{
        public String user_id;
        public String status;
        public String disable_sendMsg;
        public String uid;
        public String avatar;
        public String uname;
        public String groupteam_id;
        public String isStatus;
        /**
         * isMine and isManager are plain booleans, so each is parcelled as one byte (1 for true, 0
         * for false) rather than as a string.
         */
        public boolean isMine;
        public boolean isManager;
        public Verified verified;

        public ManagerBean() {
        }

        /**
         * Verification strings attached to a member; nested here but also used by ApplyBean and
         * CommonBean, so changing its parcel format changes all three member types.
         */
        public static class Verified implements Parcelable {
            public String identity;
            public String personal;
            public String company;

            @Override
            public int describeContents() {
                return 0;
            }

            @Override
            public void writeToParcel(Parcel dest, int flags) {
                dest.writeString(this.identity);
                dest.writeString(this.personal);
                dest.writeString(this.company);
            }

            public Verified() {
            }

            protected Verified(Parcel in) {
                this.identity = in.readString();
                this.personal = in.readString();
                this.company = in.readString();
            }

            /**
             * Reached indirectly: readParcelable in the member constructors loads Verified by the
             * class name that writeParcelable stored and then uses this CREATOR.
             */
            public static final Parcelable.Creator<Verified> CREATOR = new Parcelable.Creator<Verified>() {
                @Override
                public Verified createFromParcel(Parcel source) {
                    return new Verified(source);
                }

                @Override
                public Verified[] newArray(int size) {
                    return new Verified[size];
                }
            };
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.status);
            dest.writeString(this.disable_sendMsg);
            dest.writeString(this.uid);
            dest.writeString(this.avatar);
            dest.writeString(this.uname);
            dest.writeString(this.groupteam_id);
            dest.writeString(this.isStatus);
            dest.writeByte(this.isMine ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isManager ? (byte) 1 : (byte) 0);
            // writeParcelable records the class name before the fields, or a null marker when
            // verified is null, so the reader gets null back rather than an empty Verified.
            dest.writeParcelable(this.verified, flags);
        }

        /**
         * Reads eight strings, two flag bytes and the Verified object in writeToParcel's order; a
         * non-zero byte becomes true.
         */
        protected ManagerBean(Parcel in) {
            this.user_id = in.readString();
            this.status = in.readString();
            this.disable_sendMsg = in.readString();
            this.uid = in.readString();
            this.avatar = in.readString();
            this.uname = in.readString();
            this.groupteam_id = in.readString();
            this.isStatus = in.readString();
            this.isMine = in.readByte() != 0;
            this.isManager = in.readByte() != 0;
            // The class loader passed here must be able to load Verified, since readParcelable
            // resolves the class from the name stored in the parcel.
            this.verified = in.readParcelable(Verified.class.getClassLoader());
        }

        public static final Parcelable.Creator<ManagerBean> CREATOR = new Parcelable.Creator<ManagerBean>() {
            @Override
            public ManagerBean createFromParcel(Parcel source) {
                return new ManagerBean(source);
            }

            @Override
            public ManagerBean[] newArray(int size) {
                return new ManagerBean[size];
            }
        };
    }

    /**
     * Applicant record with the same shape as ManagerBean plus the information string.
     */
    public static class ApplyBean implements Parcelable{

        public String user_id;
        public String status;
        public String disable_sendMsg;
        public String uid;
        public String avatar;
        public String uname;
        public String information;
        public String groupteam_id;
        public String isStatus;
        public boolean isMine;
        public boolean isManager;
        public ManagerBean.Verified verified;

        public ApplyBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.status);
            dest.writeString(this.disable_sendMsg);
            dest.writeString(this.uid);
            dest.writeString(this.avatar);
            dest.writeString(this.uname);
            // Written between uname and groupteam_id; the constructor reads it at the same point,
            // so the two sides stay aligned only if both keep this position.
            dest.writeString(this.information);
            dest.writeString(this.groupteam_id);
            dest.writeString(this.isStatus);
            dest.writeByte(this.isMine ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isManager ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.verified, flags);
        }

        protected ApplyBean(Parcel in) {
            this.user_id = in.readString();
            this.status = in.readString();
            this.disable_sendMsg = in.readString();
            this.uid = in.readString();
            this.avatar = in.readString();
            this.uname = in.readString();
            this.information = in.readString();
            this.groupteam_id = in.readString();
            this.isStatus = in.readString();
            this.isMine = in.readByte() != 0;
            this.isManager = in.readByte() != 0;
            // Verified is resolved with its own class loader even though the field type comes from
            // ManagerBean.
            this.verified = in.readParcelable(ManagerBean.Verified.class.getClassLoader());
        }

        public static final Parcelable.Creator<ApplyBean> CREATOR = new Parcelable.Creator<ApplyBean>() {
            @Override
            public ApplyBean createFromParcel(Parcel source) {
                return new ApplyBean(source);
            }

            @Override
            public ApplyBean[] newArray(int size) {
                return new ApplyBean[size];
            }
        };
    }

    /**
     * Ordinary member record; its parcel layout is identical to ManagerBean's, field for field.
     */
    public static class CommonBean implements Parcelable {

        public String user_id;
        public String status;
        public String disable_sendMsg;
        public String uid;
        public String avatar;
        public String uname;
        public String groupteam_id;
        public String isStatus;
        public boolean isMine;
        public boolean isManager;
        public ManagerBean.Verified verified;

        public CommonBean() {
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.user_id);
            dest.writeString(this.status);
            dest.writeString(this.disable_sendMsg);
            dest.writeString(this.uid);
            dest.writeString(this.avatar);
            dest.writeString(this.uname);
            dest.writeString(this.groupteam_id);
            dest.writeString(this.isStatus);
            dest.writeByte(this.isMine ? (byte) 1 : (byte) 0);
            dest.writeByte(this.isManager ? (byte) 1 : (byte) 0);
            dest.writeParcelable(this.verified, flags);
        }

        protected CommonBean(Parcel in) {
            this.user_id = in.readString();
            this.status = in.readString();
            this.disable_sendMsg = in.readString();
            this.uid = in.readString();
            this.avatar = in.readString();
            this.uname = in.readString();
            this.groupteam_id = in.readString();
            this.isStatus = in.readString();
            this.isMine = in.readByte() != 0;
            this.isManager = in.readByte() != 0;
            this.verified = in.readParcelable(ManagerBean.Verified.class.getClassLoader());
        }

        public static final Parcelable.Creator<CommonBean> CREATOR = new Parcelable.Creator<CommonBean>() {
            @Override
            public CommonBean createFromParcel(Parcel source) {
                return new CommonBean(source);
            }

            @Override
            public CommonBean[] newArray(int size) {
                return new CommonBean[size];
            }
        };
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Lists go out in the order manager, apply, common, and the constructor must read them in
        // that order because the parcel holds no field names. A null list is written as a -1 count
        // and read back as null, while an empty list comes back as an empty list.
        dest.writeTypedList(this.manager);
        dest.writeTypedList(this.apply);
        dest.writeTypedList(this.common);
    }

    protected GroupUserListBean(Parcel in) {
        // Each list is rebuilt with its own element CREATOR; using another type's CREATOR would
        // misread this list and every value after it.
        this.manager = in.createTypedArrayList(ManagerBean.CREATOR);
        this.apply = in.createTypedArrayList(ApplyBean.CREATOR);
        this.common = in.createTypedArrayList(CommonBean.CREATOR);
    }

    public static final Parcelable.Creator<GroupUserListBean> CREATOR = new Parcelable.Creator<GroupUserListBean>() {
        @Override
        public GroupUserListBean createFromParcel(Parcel source) {
            return new GroupUserListBean(source);
        }

        @Override
        public GroupUserListBean[] newArray(int size) {
            return new GroupUserListBean[size];
        }
    };
}
