package com.calnovio.android.logic.callback;

public interface IGetIdentityCallback extends IBaseAppCallBack{

    /**
     * Message comes before status; both are strings, so swapping them at a call site still compiles.
     */
    void getIdentitySuccess(String message, String status);

    void getIdentityFailed(String error);

}
