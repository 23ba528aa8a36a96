package com.calnovio.android.logic.callback;

public interface IUpdateBackViewCallback extends IBaseAppCallBack {

    /**
     * Success passes the background and the uid, in that order.
     */
    void updateBackSuccess(String background, String uid);

    void updateBackFailed(String message);

}
