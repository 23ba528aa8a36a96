/*
 * Success delivers one PublicUser object; failure delivers a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.PublicUser;

/**
 * 功能：返回人物信息
 */

public interface IPublicUserCallback extends IBaseAppCallBack{

    void onPublicUserSuccess(PublicUser userInfo);

    void onPublicUserCallFailed(String msg);

}
