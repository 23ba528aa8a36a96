package com.calnovio.android.logic.callback;

public interface IUserAddressCallback extends IBaseAppCallBack {
    /**
     * The address id arrives as one string; failures carry an error message.
     */
    void callUserAddressSuccess(String addressId);
    void callUserAddressFailed(String errorMsg);
}
