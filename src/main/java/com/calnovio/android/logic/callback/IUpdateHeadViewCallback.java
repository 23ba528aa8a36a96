package com.calnovio.android.logic.callback;

public interface IUpdateHeadViewCallback extends IBaseAppCallBack {

    /**
     * Same shape as the back-view callback: original first, then thumbnail.
     */
    void updateSuccess(String original_img, String thumb_img);

    void updateFailed(String message);

}
