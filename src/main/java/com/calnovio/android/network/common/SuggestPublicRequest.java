/*
 * Form-POSTs feedback to the public suggest endpoint, with the same fields SuggestRequest sends to
 * the login suggest endpoint.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class SuggestPublicRequest extends BaseAppRequest {
    /**
     * 提交  无登录 建议
     * @param uid        用户ID
     * @param content  建议内容
     * @param versionName 版本号
     */
    public SuggestPublicRequest(String uid, String content, String mobile, String versionName, String albumId) {
        addParams("uid", uid);
        addParams("content", content);
        addParams("mobile", mobile);
        // os is fixed to android; every other field is sent as the caller passed it.
        addParams("os", "android");
        addParams("version", versionName);
        addParams("album", albumId);
    }

    @Override
    public String getApiUrl() {
       return "/api/public/Suggest";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
