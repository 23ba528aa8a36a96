/*
 * Success delivers a List whose elements are FinanceList objects; failure delivers a message
 * string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.FinanceList;

import java.util.List;

/**
 * 功能：获取融资事件列表
 */

public interface IProjectFinanceListCallback extends IBaseAppCallBack{

    void onProjectFinanceListCallSuccess(List<FinanceList> financeList);

    void onProjectFinanceListCallFailed(String msg);

}
