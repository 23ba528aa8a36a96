package com.calnovio.android.logic.callback;

public interface IUploadImageCallback extends IBaseAppCallBack {

    /**
     * Success pairs the url with an int tag; failure gives only a message.
     */
    void onUploadImageSuccess(String url, int tag);
    void onUploadImageFailed(String errorMsg);

}
