/*
 * Update result callback: success gives a UserInfo plus a message, failure a message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

public interface IUpdateMineCallback extends IBaseAppCallBack {
    void updateSuccess(UserInfo userInfo, String msg);


    void updateFailed(String message);

}
