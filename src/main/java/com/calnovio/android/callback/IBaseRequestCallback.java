/*
 * Generic callback for one data request: success delivers a typed response, failure an error code
 * and message.
 */
package com.calnovio.android.callback;

import com.calnovio.android.logic.callback.IBaseAppCallBack;

/**
 * 数据读取接口
 */
public interface IBaseRequestCallback<T> extends IBaseAppCallBack {

    void onRequestSuccess(T response);

    void onRequestError(int errorCode, String msg);

}
