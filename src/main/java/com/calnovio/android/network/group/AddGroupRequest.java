/*
 * Builds the form parameters for creating a group and sends them as a form POST to the group add
 * endpoint. The constructor adds at most one of type_id, city_id or country_id, then always adds
 * uid, name, avatar_id, des and address, and ends with the base class's location parameters.
 */
package com.calnovio.android.network.group;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

public class AddGroupRequest extends BaseAppRequest {

    /**
     * Only the first non-empty of typeId, city_id and country_id is sent.
     */
    public AddGroupRequest(String uid, String typeId,String name, String avatarId,
                           String des,String address,String city_id,String country_id) {

        // With typeId "" and city_id "5", only city_id=5 is sent; if all three are empty, none of
        // these keys is sent.
        if (!TextUtils.isEmpty(typeId)) {
            addParams("type_id", typeId);
        }else if(!TextUtils.isEmpty(city_id)){
            addParams("city_id", city_id);
        }else if (!TextUtils.isEmpty(country_id)){
            addParams("country_id", country_id);
        }

        addParams("uid", uid);
        addParams("name", name);
        addParams("avatar_id", avatarId);
        addParams("des", des);
        addParams("address", address);
        addLocationParam();
    }

    @Override
    public String getApiUrl() {
        return "/api/group/Add";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
