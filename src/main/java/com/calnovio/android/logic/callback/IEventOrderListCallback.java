/*
 * Success delivers a list of Event objects; failure passes the int code first, then a message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Event;

import java.util.List;

/**
 * 功能：查看订单列表（查看用户参加活动成功列表）
 */

public interface IEventOrderListCallback extends IBaseAppCallBack{

    void onEventListSuccess(List<Event> eventList);

    void onEventListCallFailed(int code, String msg);
}
