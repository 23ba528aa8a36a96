/*
 * Decodes the login result into a UserInfo and stores its access token in shared preferences under
 * "access_token" when the token is non-empty.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 第三方登录
 */
public class ThirdLoginResponse extends BaseAppResponse {

    private UserInfo info;

    public ThirdLoginResponse() {}

    @Override
    public void parseJsonData(String dataJson) {

        // A null body or the literal "false" skips decoding, so getInfo returns null and no token
        // is written.
        if (dataJson != null && !"false".equals(dataJson)) {
            info = mGson.fromJson(dataJson, UserInfo.class);

            if (info!= null && !TextUtils.isEmpty(info.getAccess_token())) {
                SharedPreferencesUtil.putStringByKey(HaiguiApplication.getInstance(),
                        "access_token", info.getAccess_token());

            }
        }
    }

    public UserInfo getInfo() {
        return info;
    }
}
