package com.calnovio.android.logic.callback;

public interface IUpdateHeadViewCallback extends IBaseAppCallBack {

    /**
     * Same shape as the back-view callback: the avatar first, then the uid.
     */
    void updateSuccess(String avatar, String uid);

    void updateFailed(String message);

}
