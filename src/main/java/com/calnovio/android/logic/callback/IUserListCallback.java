package com.calnovio.android.logic.callback;

import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.modle.UserInfo;

import java.util.List;

public interface IUserListCallback extends IBaseAppCallBack {

    void onUserListSuccess(List<UserInfo> userInfos,IUserInfoManager.USER_INFO_LIST_TYPE type);
    /**
     * Failure passes the message, then the int response code; it does not say which list type.
     */
    void onUserListCallFailed(String errorMsg,int errorCode);
    void onLocationFailed(String message);

}
