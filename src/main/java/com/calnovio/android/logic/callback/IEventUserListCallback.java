package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

import java.util.List;

public interface IEventUserListCallback extends IBaseAppCallBack{
    /**
     * The total number of signed-up users, all pages together, comes back with the list.
     */
    void callEventUserListSuccess(List<UserInfo> list, int userCount);
    void callEventUserListError(String error);
}
