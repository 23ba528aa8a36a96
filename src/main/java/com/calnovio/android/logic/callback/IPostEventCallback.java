/*
 * Besides success and failure, a third hook takes a tip message for location failure.
 */
package com.calnovio.android.logic.callback;

public interface IPostEventCallback extends IBaseAppCallBack{
    void addEventSuccess(String message);
    void addEventFailded(String error);
    void onLocationFailed(String tipMessage);
}
