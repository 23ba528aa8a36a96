/*
 * Form POST carrying only the isapns value.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 判断是否记录推送ID
 */

public class JudgeNoticationRequest extends BaseAppRequest {

    public JudgeNoticationRequest(int isapns) {
        // The int is passed to addParams directly, not turned into a string first.
        addParams("isapns",isapns);
    }
    @Override
    public String getApiUrl() {
        return "/api/user/isapns";
    }
    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
