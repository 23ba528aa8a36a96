/*
 * Success delivers a single OperationTag object, as the tag callback does; failure delivers a
 * message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.OperationTag;

/**
 * 功能：获取运营事件列表
 */

public interface IProjectOperationListCallback extends IBaseAppCallBack{

    void onProjectOperationListCallSuccess(OperationTag operationList);

    void onProjectOperationListCallFailed(String msg);

}
