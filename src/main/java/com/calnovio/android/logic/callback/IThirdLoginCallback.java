/*
 * Success delivers a UserInfo; failure passes an int status first, then an error.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

public interface IThirdLoginCallback extends IBaseAppCallBack {
    void thirdLoginSuccess(UserInfo userInfo);
    void thirdLoginFailed(int status, String error);
}
