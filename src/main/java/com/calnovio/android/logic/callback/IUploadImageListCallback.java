package com.calnovio.android.logic.callback;

public interface IUploadImageListCallback extends IBaseAppCallBack {

    /**
     * Success passes an array of urls and an array of int tags.
     */
    void onUploadImageListSuccess(String[] urls, int[] tag);
    void onUploadImageListFailed(String errorMsg);

}
