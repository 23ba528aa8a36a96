/*
 * Decodes the register result into a UserInfo and, when it carries an access token, stores that
 * token in shared preferences under "access_token".
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

/**
 * 输入用户名、密码，实现注册
 */
public class SignUpResponse extends BaseAppResponse {
    private UserInfo mUserInfo;

    public SignUpResponse() {}

    @Override
    public void parseJsonData(String dataJson) {

        // A null body or the literal "false" skips decoding and leaves getUserInfo null; an empty
        // token is never written, so a previously stored token is kept.
        if (dataJson != null && !"false".equals(dataJson)) {
            mUserInfo = mGson.fromJson(dataJson, UserInfo.class);

            if (mUserInfo != null && !TextUtils.isEmpty(mUserInfo.getAccess_token())) {
                SharedPreferencesUtil.putStringByKey(HaiguiApplication.getInstance(),
                        "access_token", mUserInfo.getAccess_token());
            }
        }
    }

    public UserInfo getUserInfo() {
        return mUserInfo;
    }

}
