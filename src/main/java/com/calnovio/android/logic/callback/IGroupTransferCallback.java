/*
 * Success and failure both pass one message string and nothing else.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：转让群所有者
 */

public interface IGroupTransferCallback extends IBaseAppCallBack{

    void onGroupTransferCallSuccess(String msg);

    void onGroupTransferCallFailed(String msg);

}
