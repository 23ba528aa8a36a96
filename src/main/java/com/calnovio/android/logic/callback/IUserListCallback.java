package com.calnovio.android.logic.callback;

import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.modle.UserInfo;

import java.util.List;

public interface IUserListCallback extends IBaseAppCallBack {

    void onUserListSuccess(List<UserInfo> userInfos,IUserInfoManager.USER_INFO_LIST_TYPE type);
    /**
     * Failure reports type as an int, while success uses the USER_INFO_LIST_TYPE enum.
     */
    void onUserListCallFailed(String errorMsg,int type);
    void onLocationFailed(String message);

}
