/*
 * Success delivers the UserInfo; failure delivers only an error string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

public interface ILoginCallback extends IBaseAppCallBack {

    void onLoginSuccess(UserInfo userInfo);
    void onLoginFailed(String error);

}
