package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.FollowBean;
import com.calnovio.android.modle.InviteBean;

import java.util.List;

public interface PhoneListCallback extends IBaseAppCallBack {

    /**
     * Success returns the invite and follow lists, then the follow count and the invite count.
     */
    void onPhoneListSuccess(List<InviteBean> inviteList,List<FollowBean> followList,int followNum,int inviteNum);
    void onPhoneListError(String errorMsg);
}
