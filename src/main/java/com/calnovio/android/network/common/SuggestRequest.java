/*
 * Form-POSTs feedback with the same fields as SuggestPublicRequest, but to the login suggest
 * endpoint.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class SuggestRequest extends BaseAppRequest {
    /**
     * 提交建议
     * @param loginUid        用户ID
     * @param content  建议内容
     * @param versionName 版本号
     */
    public SuggestRequest(String loginUid, String content, String mobile, String versionName, String albumId) {
        // The uid is whatever the caller passes as loginUid; it is not read from AccountManager
        // here.
        addParams("uid", loginUid);
        addParams("content", content);
        addParams("mobile", mobile);
        addParams("os", "android");
        addParams("version", versionName);
        addParams("album", albumId);
    }

    @Override
    public String getApiUrl() {
       return "/api/login/suggest";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
