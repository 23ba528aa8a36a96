/*
 * Builds a form POST to the group update endpoint with location parameters, uid and group_id,
 * followed by only the fields that should change. name and address are sent only when non-empty,
 * while interest and interest_string follow a three-way rule.
 */
package com.calnovio.android.network.group;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

public class GroupEditoeUpdateRequest extends BaseAppRequest{

    /**
     *
     * @param uid
     * @param group_id 小组ID
     * @param name 名称
     * @param address 活动地点
     * @param interest 兴趣
     */
    public GroupEditoeUpdateRequest(String uid, String group_id, String name, String address, String interest,String interest_string) {

        addLocationParam();

        addParams("uid",uid);// 登录用户UID
        addParams("group_id",group_id);// 小组ID

        if (!TextUtils.isEmpty(name))
            addParams("name",name);
        if (!TextUtils.isEmpty(address))
            addParams("address",address);
        // "strid" leaves the field out, an empty value clears it
        if (!TextUtils.isEmpty(interest)){
            if (!interest.equals("strid")){
                addParams("interest",interest);
            }
        }else {
            // A null or empty interest is sent as "" rather than left out, which is what sets it
            // apart from "strid".
            addParams("interest","");
        }

        if (!TextUtils.isEmpty(interest_string)){
            if (!interest_string.equals("strid")){
                addParams("interest_string",interest_string);
            }
        }else {
            // Same rule as interest: null or "" sends an empty value, and "strid" sends nothing.
            addParams("interest_string","");

        }
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Update";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
