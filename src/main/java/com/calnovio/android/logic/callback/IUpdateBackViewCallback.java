package com.calnovio.android.logic.callback;

public interface IUpdateBackViewCallback extends IBaseAppCallBack {

    /**
     * Success passes the original and thumbnail image values, in that order.
     */
    void updateBackSuccess(String original_img, String thumb_img);

    void updateBackFailed(String message);

}
