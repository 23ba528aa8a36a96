/*
 * Success delivers a list of UserInfo entries; failure delivers only a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

import java.util.List;

/**
 * 功能：查看群关注列表
 */

public interface IGroupFollowCallback extends IBaseAppCallBack{

    void onGroupFollowSuccess(List<UserInfo> userList);

    void onGroupFollowFailed(String msg);

}
