/*
 * Success and failure each deliver one message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：群验证信息
 */

public interface IGroupVerifyCallback extends IBaseAppCallBack {

    void onGroupVerifySuccess(String msg);

    void onGroupVerifyCallFailed(String msg);

}
