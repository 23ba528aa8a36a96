package com.calnovio.android.logic.callback;

public interface IUploadImageListCallback extends IBaseAppCallBack {

    /**
     * Success passes an array of urls and an array of int image ids.
     */
    void onUploadImageListSuccess(String[] urls, int[] imageIds);
    void onUploadImageListFailed(String errorMsg);

}
