package com.calnovio.android.logic.callback;

public interface IUserAddressCallback extends IBaseAppCallBack {
    /**
     * The address arrives as one string; failures carry an error message.
     */
    void callUserAddressSuccess(String address);
    void callUserAddressFailed(String errorMsg);
}
