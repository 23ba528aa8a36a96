/*
 * Both success and failure hand over a single message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：群管理员信息
 */

public interface IGroupAdminCallback extends IBaseAppCallBack{

    void onGroupAdminCallSuccess(String msg);

    void onGroupAdminCallFailed(String msg);

}
