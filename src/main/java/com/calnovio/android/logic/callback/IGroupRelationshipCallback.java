/*
 * Success and failure each receive a single message string, with no further data.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：同意验证信息,拒绝验证信息
 */

public interface IGroupRelationshipCallback extends IBaseAppCallBack{

    void onGroupRelationshipCallSuccess(String msg);

    void onGroupRelationshipCallFailed(String msg);

}
