/*
 * Builds a GroupMine from an object in which key "3" holds the groups the user created and key "1"
 * the groups they joined. Each non-empty array is mapped to GroupInfo, tagged with its type
 * constant, counted and merged. The merged list is then sorted with GroupInfo's comparator and
 * stored.
 */
package com.calnovio.android.network.group;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.base.Constant;
import com.calnovio.android.modle.GroupInfo;
import com.calnovio.android.modle.GroupMine;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class GroupMineResponse extends BaseAppResponse{

    private GroupMine groupMine;

    public GroupMine getGroupMine() {
        return groupMine;
    }

    @Override
    public void parseJsonData(String jsonData) {

        // groupMine is replaced before the empty check, so a null or empty body still yields a
        // non-null GroupMine with no list set.
        groupMine = new GroupMine();
        List<GroupInfo> groupInfos = new ArrayList<>();
        if (TextUtils.isEmpty(jsonData))
            return;

        try {
            JSONObject jsonObject = new JSONObject(jsonData);

            // 我创建的小组
            String str = jsonObject.optString("3");
            if (!TextUtils.isEmpty(str)&&!"false".equals(str)){

                List<GroupInfo> groupInfo = mGson.fromJson(str, new TypeToken<List<GroupInfo>>() {}.getType());
                if (groupInfo!=null&&groupInfo.size()>0){
                    groupMine.setCreateListSize(groupInfo.size());
                    addGroupType(groupInfo,Constant.GROUT_TYPE_CREATE);
                    groupInfos.addAll(groupInfo);
                }
            }
            // 我加入的小组
            String str1 = jsonObject.optString("1");

            if (!TextUtils.isEmpty(str1)&&!"false".equals(str1)){

                List<GroupInfo> groupInfo = mGson.fromJson(str1, new TypeToken<List<GroupInfo>>() {}.getType());

                if (groupInfo!=null&&groupInfo.size()>0){
                    groupMine.setJoinListSize(groupInfo.size());
                    addGroupType(groupInfo,Constant.GROUT_TYPE_JOIN);
                    groupInfos.addAll(groupInfo);

                }
            }
            Collections.sort(groupInfos,new GroupInfo.ComparatorGroupInfo());

            groupMine.setGroupInfoList(groupInfos);
        } catch (JSONException e) {
            // Only the JSONObject constructor can throw here, since the opt calls do not, and it
            // leaves groupMine with no list.
            e.printStackTrace();
        }

    }


    private void addGroupType(List<GroupInfo> groupInfo,int groupType){


        for (GroupInfo groupInfo1:groupInfo){

            groupInfo1.setGroupType(groupType);
        }

    }


}
