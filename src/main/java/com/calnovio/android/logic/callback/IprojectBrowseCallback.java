package com.calnovio.android.logic.callback;

public interface IprojectBrowseCallback extends IBaseAppCallBack{
    /**
     * Success passes the response message as a plain string.
     */
    void onProjectBrowseCallSuccess(String msg);
    void onProjectBrowseCallFailed(String errorMsg);
}
