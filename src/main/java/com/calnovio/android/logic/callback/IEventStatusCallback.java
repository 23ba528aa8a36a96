/*
 * Status arrives as a plain string on success; failure passes one error string.
 */
package com.calnovio.android.logic.callback;

public interface IEventStatusCallback extends IBaseAppCallBack{

    void onGetEventStatusSuccess(String status);

    void onGetEventStatusError(String error);
}
