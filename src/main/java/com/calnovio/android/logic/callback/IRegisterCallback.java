/*
 * Success delivers a UserInfo object; failure delivers an error string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

public interface IRegisterCallback extends IBaseAppCallBack{
    void registerSuccess(UserInfo user);
    void registerFailed(String error);
}
