/*
 * Holds one group's detail data as a serializable bean: identity, text, counts, location, owner,
 * members, tags and share settings. Apart from share_info, interestList and user, every field has
 * only a getter, so those values can only be put in by code that writes the fields directly. Java
 * serialization of an instance also serializes the objects it references, so the AvatarEntity,
 * OwnerEntity, UserEntity and ShareInfo instances it holds must be serializable too.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * Desc: 小组实体类
 */

public class GroupDetail implements Serializable {
    private String group_id; //小组id
    private String name;    //小组名称
    private String notice;   //公告
    /**
     * Counts, distance and coordinates are kept as strings, so any arithmetic or map use needs a
     * parse by the caller, which must handle null or non-numeric text.
     */
    private String user_count; //组内人数
    private String distance;    //距离
    private String group_num;   //所拥有的小组数
    private AvatarEntity avatar; //头像
    /**
     * Second image entity of the group; the field and its getter both spell the name as backgroud,
     * and callers depend on that spelling.
     */
    private AvatarEntity backgroud;
    private String des;         //描述
    private String type_id;     //类别id
    private String address;     //地址
    private String latitude;    //纬度
    private String longitude;   //经度
    private String ctime;       //创建时间
    private String status;      //状态,0正常，1删除
    private String type2;       //类别2
    private String type1;       //类别1
    private String event_count; // 活动个数
    /**
     * Unlike the string flags above, mute and groupuser_status are ints, so they read as 0 when
     * never set.
     */
    private int    mute;        //禁言标志 0 正常 1 禁言
    private int    groupuser_status; //用户审核状态：0=>待审核, 1=>审核通过, 2=>不通过



    private OwnerEntity owner;  //拥有者
    private List<String> interestList; //选择的小组类型标签
    private List<UserEntity> user; //用户列表
    /**
     * groupType has a getter but no setter, so it stays 0 unless the field is written directly.
     */
    private int groupType; //小组类型

    private ShareInfo share_info; // 分享配置信息

    public ShareInfo getShare_info() {
        return share_info;
    }

    public void setShare_info(ShareInfo share_info) {
        this.share_info = share_info;
    }

    public String getGroup_id() {
        return group_id;
    }

    public String getName() {
        return name;
    }

    public String getNotice() {
        return notice;
    }

    public String getUser_count() {
        return user_count;
    }

    public String getDistance() {
        return distance;
    }

    public AvatarEntity getAvatar() {
        return avatar;
    }

    public String getDes() {
        return des;
    }

    public String getType_id() {
        return type_id;
    }

    public String getAddress() {
        return address;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getCtime() {
        return ctime;
    }

    public String getStatus() {
        return status;
    }

    public String getType2() {
        return type2;
    }

    public String getType1() {
        return type1;
    }

    public String getEvent_count() {
        return event_count;
    }

    public String getGroup_num() {
        return group_num;
    }

    public int getMute() {
        return mute;
    }

    public int getGroupuser_status() {
        return groupuser_status;
    }

    public OwnerEntity getOwner() {
        return owner;
    }

    public List<String> getInterestList() {
        return interestList;
    }

    public List<UserEntity> getUser() {
        return user;
    }

    public int getGroupType() {
        return groupType;
    }

    /**
     * One of the few setters: the interest tags and member list can be replaced after loading, and
     * each list is stored by reference as passed, not copied.
     */
    public void setInterestList(List<String> interestList) {
        this.interestList = interestList;
    }

    public void setUser(List<UserEntity> user) {
        this.user = user;
    }


    public AvatarEntity getBackgroud() {
        return backgroud;
    }


}
