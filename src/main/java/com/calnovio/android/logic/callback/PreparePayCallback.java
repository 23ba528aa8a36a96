/*
 * Pay preparation callback: success passes the pay info string, failure an error message.
 */
package com.calnovio.android.logic.callback;

public interface PreparePayCallback extends IBaseAppCallBack {
    void onPreparePaySuccess(String payInfo);

    void onPreparePaySuccessFailed(String errorMsg);
}
