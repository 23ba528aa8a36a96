/*
 * Success carries no data; failure passes a message string.
 */
package com.calnovio.android.logic.callback;

public interface IReportCallBack extends IBaseAppCallBack {
    void onReportSuccess();

    void onReportFailed(String msg);
}
