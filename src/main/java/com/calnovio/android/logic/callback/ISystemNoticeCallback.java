/*
 * Success delivers a list of SystemNotice; failure delivers an error string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.SystemNotice;

import java.util.List;

public interface ISystemNoticeCallback extends IBaseAppCallBack{

    void onSuccess(List<SystemNotice> systemNotices);
    void onError(String error);
}
