/*
 * Success delivers a UserInfo object; failure delivers an error string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

public interface IIdenCertIdCallback extends IBaseAppCallBack{
    void postIdenCertSuccess(UserInfo user);
    void postIdenCertFail(String error);
}
