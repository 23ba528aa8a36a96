/*
 * Collects sign-up fields from a SignUpCondition into a POST_FORM request to the register
 * endpoint, adding location, city codes and device details.
 */
package com.calnovio.android.network.account;

import android.os.Build;
import android.text.TextUtils;

import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.VersionUtil;

/**
 * 输入用户名密码，实现注册
 */
public class SignUpRequest extends BaseAppRequest {

    public SignUpRequest(SignUpCondition c) {
        addParams("mobile", c.getMobile());
        addParams("mobile_prefix",c.getmZone());

        // Password, union id, avatar and city id are sent only when non-empty, so a blank field is
        // absent rather than sent empty.
        if (!TextUtils.isEmpty(c.getPassword())) {
            addParams("password", c.getPassword());
        }

        if (!TextUtils.isEmpty(c.getUnionId())) {
            addParams("unionid", c.getUnionId());
        }

        if (!TextUtils.isEmpty(c.getAvatarUrl())) {
            addParams("avatar", c.getAvatarUrl());
        }

        addParams("uname", c.getName());
        addParams("sex", String.valueOf(c.getSex()));
        addParams("birthday", String.valueOf(c.getBirthday()));
        addParams("country_id", c.getCountryId());
        addParams("captcha", c.getInviteCode());

        if(!TextUtils.isEmpty(c.getCityId())) {
            addParams("city_id", c.getCityId());
        }
        // addLocationParam comes from the base class; citycode and adcode are read from the
        // location manager when the request is built.
        addLocationParam();
        addParams("citycode",AMapLBSManager.newInstance().getCityCodeByLogin());
        addParams("adcode",AMapLBSManager.newInstance().getAdCode());
        addParams("os", "android");
        // systemVersion is the API level as text, so API level 29 is sent as "29".
        addParams("systemVersion", "" + Build.VERSION.SDK_INT);
        addParams("version", VersionUtil.getVersionCode(HaiguiApplication.getInstance()));

    }

    @Override
    public String getApiUrl() {
        return "/api/signup/Register";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
