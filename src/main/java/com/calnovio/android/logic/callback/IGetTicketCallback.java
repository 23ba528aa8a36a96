/*
 * Success delivers a list of UserInfo; onGetTicketSuccessFailed passes an int code, then a
 * message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.UserInfo;

import java.util.List;

public interface IGetTicketCallback extends IBaseAppCallBack{

    void onGetTicketSuccess(List<UserInfo> users);

    void onGetTicketSuccessFailed(int code, String msg);

}
