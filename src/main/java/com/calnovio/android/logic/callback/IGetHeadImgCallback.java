/*
 * Success delivers a URL string; failure delivers an error string.
 */
package com.calnovio.android.logic.callback;

public interface IGetHeadImgCallback extends IBaseAppCallBack{
    void getHeadimgSuccess(String url);
    void getHeadimgFailed(String error);
}
