/*
 * Request callback whose success delivers two typed values, a response and an accompanying message
 * object.
 */
package com.calnovio.android.callback;

import com.calnovio.android.logic.callback.IBaseAppCallBack;

public interface IBaseRequestNewCallback<T, M> extends IBaseAppCallBack {
    void onRequestSuccess(T response, M msg);

    void onRequestError(int errorCode, String msg);
}
