/*
 * Success delivers one OperationTag object; failure delivers a message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.OperationTag;

/**
 * 功能：获取项目运营标签
 */

public interface IProjectOperationTagCallback extends IBaseAppCallBack{

    void onProjectOperationTagCallSuccess(OperationTag tagList);

    void onProjectOperationTagCallFailed(String msg);

}
