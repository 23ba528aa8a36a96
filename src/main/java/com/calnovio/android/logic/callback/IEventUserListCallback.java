package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

import java.util.List;

public interface IEventUserListCallback extends IBaseAppCallBack{
    /**
     * The page number comes back with the list, so the receiver knows which page it holds.
     */
    void callEventUserListSuccess(List<UserInfo> list, int page);
    void callEventUserListError(String error);
}
