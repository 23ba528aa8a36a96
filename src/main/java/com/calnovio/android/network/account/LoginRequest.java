/*
 * Form POST logging in by mobile, password and prefix, plus location, city and area codes, OS
 * name, SDK level and app version.
 */
package com.calnovio.android.network.account;

import android.os.Build;

import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.VersionUtil;

/**
 * 登录
 */

public class LoginRequest extends BaseAppRequest {

    public LoginRequest(String phone, String pwd, String area) {
        addParams("mobile",phone);
        addParams("password",pwd);
        addParams("mobile_prefix",area);
        addLocationParam();
        // City and area codes are read from AMapLBSManager once, when the request is built.
        addParams("citycode", AMapLBSManager.newInstance().getCityCodeByLogin());
        addParams("adcode",AMapLBSManager.newInstance().getAdCode());
        addParams("os","android");
        // Sent as the API level string, e.g. 29 becomes "29".
        addParams("systemVersion", Build.VERSION.SDK_INT+"");
        addParams("version", VersionUtil.getVersionCode(HaiguiApplication.getInstance()));
    }

    @Override
    public String getApiUrl() {
        return "/api/signup/Login";
    }
    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
