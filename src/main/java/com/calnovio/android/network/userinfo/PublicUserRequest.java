/*
 * Asks the public-list endpoint for users. It sends the uid plus the sex, school, vocation and
 * horn ids, each converted to decimal text.
 */
package com.calnovio.android.network.userinfo;

import com.calnovio.android.network.BaseAppRequest;

public class PublicUserRequest extends BaseAppRequest{
    public PublicUserRequest(String uid, int sex, int school_id, int vocation_id,int horn_id) {
        addParams("uid", uid);
        addParams("school_id", String.valueOf(school_id));
        addParams("sex", String.valueOf(sex));
        addParams("vocation_id",vocation_id+"");
        addParams("horn_id", horn_id+"");
    }

    @Override
    public String getApiUrl() {
        return "/api/list/public";
    }
}
