/*
 * Builds a GroupMember from an object whose keys "3", "2" and "1" hold the creator, manager and
 * ordinary member arrays. Each non-empty array is mapped to MemberInfo, tagged with its role
 * constant through addGroupType, and merged into one list. That list is sorted with MemberInfo's
 * comparator, and the manager count, member count and the caller's groupuser_status are stored as
 * well.
 */
package com.calnovio.android.network.group;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.base.Constant;
import com.calnovio.android.modle.GroupMember;
import com.calnovio.android.modle.MemberInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMemberResponse extends BaseAppResponse{

    private GroupMember groupMember;

    public GroupMember getGroupMember() {
        return groupMember;
    }

    @Override
    public void parseJsonData(String jsonData) {

        // A fresh GroupMember is made on every call, so when the JSONObject constructor throws,
        // the result is non-null but has no member list set.
        groupMember = new GroupMember();
        List<MemberInfo> memList = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(jsonData);

            // 小组创建者
            String str = jsonObject.optString("3");
            if (!TextUtils.isEmpty(str)&&!"false".equals(str)){

                List<MemberInfo> member = mGson.fromJson(str, new TypeToken<List<MemberInfo>>() {}.getType());
                if (member !=null&&member.size()>0){
                    // The creator group sets no size field, unlike the manager and member groups.
                    addGroupType(member,Constant.GROUT_TYPE_CREATE);
                    memList.addAll(member);
                }
            }
            // 管理员
            String str1 = jsonObject.optString("2");


            if (!TextUtils.isEmpty(str1)&&!"false".equals(str1)){

                List<MemberInfo> member = mGson.fromJson(str1, new TypeToken<List<MemberInfo>>() {}.getType());
                if (member !=null&&member.size()>0){
                    addGroupType(member,Constant.GROUP_TYPE_MANAGER);
                    groupMember.setManagerListSize(member.size());
                    memList.addAll(member);

                }
            }
            // 普通用户
            String str2 = jsonObject.optString("1");

            if (!TextUtils.isEmpty(str2)&&!"false".equals(str2)){

                List<MemberInfo> member = mGson.fromJson(str2, new TypeToken<List<MemberInfo>>() {}.getType());
                if (member !=null&&member.size()>0){
                    addGroupType(member,Constant.GROUP_TYPE_MEMBER);
                    groupMember.setMemberListSize(member.size());
                    memList.addAll(member);

                }
            }

            // optInt gives 0 when groupuser_status is missing.
            groupMember.setGroupUserState(jsonObject.optInt("groupuser_status"));// 自己是否为群组员

            // Sorting runs after all three groups are merged, so the final order comes from the
            // comparator, not from the creator, manager, member order of merging.
            Collections.sort(memList,new MemberInfo.ComparatorMemberInfo());

            groupMember.setMemberList(memList);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the same role value on every entry in place; an empty list changes nothing.
     */
    private void addGroupType(List<MemberInfo> memberInfo,int grouptype){

        for (MemberInfo member:memberInfo){

            member.setGroupType(grouptype);
        }

    }
}
