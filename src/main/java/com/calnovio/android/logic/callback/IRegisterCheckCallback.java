/*
 * Holds two checks: mobile failure adds an int code, while name failure passes only an error.
 */
package com.calnovio.android.logic.callback;

public interface IRegisterCheckCallback extends IBaseAppCallBack {

    void onCheckMobileSuccess();
    void onCheckMobileFailed(String error, int code);

    void onCheckNameSuccess();
    void onCheckNameFailed(String error);

}
