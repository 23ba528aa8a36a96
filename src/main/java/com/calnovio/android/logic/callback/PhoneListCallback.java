package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.FollowBean;
import com.calnovio.android.modle.InviteBean;

import java.util.List;

public interface PhoneListCallback extends IBaseAppCallBack {

    /**
     * Success returns two lists, each with its own page number.
     */
    void onPhoneListSuccess(List<InviteBean> onlist,List<FollowBean> offlist,int onpage,int offpage);
    void onPhoneListError(String errorMsg);
}
