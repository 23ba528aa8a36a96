/*
 * User info fetch callback: success delivers a UserInfo, failure a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

public interface IUserInfoCallback extends IBaseAppCallBack {

    void getUserInfoSuccess(UserInfo userInfo);

    void getUserInfoFailed(String message);

}
