/*
 * Posts the user name as the form field uname to /api/login/CheckName to check whether that name
 * is already taken.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 *   检测用户名是否已存在
 */

public class CheckNameRequest extends BaseAppRequest {

/**
     * @param uname  用户名
 */
    public CheckNameRequest(String uname) {
        addParams(KEY_PARAMS_UNAME, uname);
    }


    @Override
    public String getApiUrl() {
        return "/api/login/CheckName";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
