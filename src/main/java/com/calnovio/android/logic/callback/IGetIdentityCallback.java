package com.calnovio.android.logic.callback;

public interface IGetIdentityCallback extends IBaseAppCallBack{

    /**
     * Name comes before id; both are strings, so swapping them at a call site still compiles.
     */
    void getIdentitySuccess(String name, String id);

    void getIdentityFailed(String error);

}
