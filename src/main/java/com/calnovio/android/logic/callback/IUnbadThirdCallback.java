/*
 * Unbind result callback: success hands back the UserInfo, failure a message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

public interface IUnbadThirdCallback extends IBaseAppCallBack {

    void unbindSuccess(UserInfo userInfo);

    void unbindFailed(String message);

}
