package com.calnovio.android.logic.callback;

public interface IprojectBrowseCallback extends IBaseAppCallBack{
    /**
     * The project arrives as a plain string, not a parsed object.
     */
    void onProjectBrowseCallSuccess(String project);
    void onProjectBrowseCallFailed(String errorMsg);
}
