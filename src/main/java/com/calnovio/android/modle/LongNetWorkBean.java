/*
 * Carries the result of a poll: a config block plus two lists, badge and message, that share the
 * BadgeBean shape. The outer class and both nested classes are Parcelable, and each class's
 * writeToParcel writes its fields in the same order its Parcel constructor reads them. The outer
 * class hands nested objects to their own CREATOR or class loader. A field added to any of the
 * three classes must therefore be written and read at the same position within that class.
 */
package com.calnovio.android.modle;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

/**
 * Desc: 轮询更新
 */

public class LongNetWorkBean implements Parcelable {

    /**
     * config : {"visit_maximum":"20","QRcode_whitelist":["0","1","2"]}
     * badge : [{"aid":236,"num":0,"avatar":"他 的卡 ","content":"你的 的 好","ctime":"557"}]
     * message : [{"aid":236,"num":1,"avatar":"他 的卡 ","content":"你的 的 好","ctime":"557"},{"aid":23,"num":3,"avatar":"他 的卡 ","content":"你的 的 好","ctime":"557"}]
     */

    public ConfigBean config; //配置
    /**
     * badge and message use the same BadgeBean type and are told apart only by which field holds
     * them.
     */
    public List<BadgeBean> badge; //徽章
    public List<BadgeBean> message; //消息


    public LongNetWorkBean() {
    }


    public static final Creator<LongNetWorkBean> CREATOR = new Creator<LongNetWorkBean>() {
        public LongNetWorkBean createFromParcel(Parcel source) {
            return new LongNetWorkBean(source);
        }

        public LongNetWorkBean[] newArray(int size) {
            return new LongNetWorkBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.config, flags);
        // writeTypedList writes each BadgeBean through its own writeToParcel. A null list is
        // written as a -1 length, and createTypedArrayList then returns null, so null survives the
        // round trip rather than becoming an empty list.
        dest.writeTypedList(this.badge);
        dest.writeTypedList(this.message);
    }

    protected LongNetWorkBean(Parcel in) {
        // Uses ConfigBean's class loader because writeParcelable stored the class name; a null
        // config comes back as null.
        this.config = in.readParcelable(ConfigBean.class.getClassLoader());
        this.badge = in.createTypedArrayList(BadgeBean.CREATOR);
        this.message = in.createTypedArrayList(BadgeBean.CREATOR);
    }

    /**
     * Settings delivered with the poll result, kept exactly as received. visit_maximum is text, so
     * a caller that needs the number must parse it and handle null or non-numeric values.
     */
    public static class ConfigBean implements Parcelable {
        /**
         * visit_maximum : 20
         * QRcode_whitelist : ["0","1","2"]
         */

        public String visit_maximum; //文章页面生成二维码，首次进入显示二维码蒙层的最大次数
        public List<String> QRcode_whitelist; //二维码稿件白名单：0=>活动页面,1=>话题,2=>文章

        public ConfigBean() {
        }


        public static final Creator<ConfigBean> CREATOR = new Creator<ConfigBean>() {
            public ConfigBean createFromParcel(Parcel source) {
                return new ConfigBean(source);
            }

            public ConfigBean[] newArray(int size) {
                return new ConfigBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeString(this.visit_maximum);
            // writeStringList and createStringArrayList are a matching pair; whitelist entries
            // stay strings such as "0", "1" and "2".
            dest.writeStringList(this.QRcode_whitelist);
        }

        protected ConfigBean(Parcel in) {
            this.visit_maximum = in.readString();
            this.QRcode_whitelist = in.createStringArrayList();
        }
    }

    /**
     * One badge or message entry: aid and num are ints that read as 0 when absent, while avatar,
     * content and ctime are strings.
     */
    public static class BadgeBean implements Parcelable {
        /**
         * aid : 236
         * num : 0
         * avatar : 他 的卡
         * content : 你的 的 好
         * ctime : 557
         */

        public int aid; //徽章ID
        public int num; //徽章数量
        public String avatar;
        public String content; //徽章对应描述
        public String ctime;


        public BadgeBean() {
        }


        public static final Creator<BadgeBean> CREATOR = new Creator<BadgeBean>() {
            public BadgeBean createFromParcel(Parcel source) {
                return new BadgeBean(source);
            }

            public BadgeBean[] newArray(int size) {
                return new BadgeBean[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(this.aid);
            dest.writeInt(this.num);
            dest.writeString(this.avatar);
            dest.writeString(this.content);
            dest.writeString(this.ctime);
        }

        /**
         * Reads in write order: two ints (aid, num) and then three strings (avatar, content,
         * ctime). Swapping any pair on one side only would silently shift values between fields.
         */
        protected BadgeBean(Parcel in) {
            this.aid = in.readInt();
            this.num = in.readInt();
            this.avatar = in.readString();
            this.content = in.readString();
            this.ctime = in.readString();
        }
    }
}
