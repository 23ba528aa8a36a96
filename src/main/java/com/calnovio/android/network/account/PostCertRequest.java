/*
 * Form POST sending certification data for a uid: job, company, description, names, school and
 * file path.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 证件认证
 */

public class PostCertRequest extends BaseAppRequest {

    public PostCertRequest(String uid, String filepath, int vocationId, String company, String vocation_description,String niceName,String yingName,int schoolId) {
        addParams("uid", uid);
        // Ids go as decimal strings, e.g. 12 becomes "12".
        addParams("vocation_id", vocationId + "");
        addParams("company", company);
        addParams("vocation_description", vocation_description);
        // niceName is sent as chinese_name and yingName as english_name.
        addParams("chinese_name", niceName);
        addParams("english_name", yingName);
        addParams("school_id", schoolId + "");
        // The filepath argument is sent under "cert_files".
        addParams("cert_files", filepath);
    }



    @Override
    public String getApiUrl() {
        return "/api/user/IdentityCert";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
