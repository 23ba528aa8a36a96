package com.calnovio.android.logic.callback;

public interface IUploadImageCallback extends IBaseAppCallBack {

    /**
     * Success pairs the url with the int image id; failure gives only a message.
     */
    void onUploadImageSuccess(String url, int imageId);
    void onUploadImageFailed(String errorMsg);

}
