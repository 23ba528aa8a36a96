/*
 * Builds a GET for the users who liked an object; aid, oid and field are passed as the given
 * strings.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class GetDiggUserRequest extends BaseAppRequest {
    /**
     *  获取赞过的人员列表
     */
    public GetDiggUserRequest(String aid,String oid,String field) {
        addParams("aid",aid);
        addParams("oid",oid);
        addParams("field",field);
    }

    @Override
    public String getApiUrl() {
        return "/api/public/DiggUser";
    }
    @Override
    public String getRequestType() {
        return "GET";
    }

}
