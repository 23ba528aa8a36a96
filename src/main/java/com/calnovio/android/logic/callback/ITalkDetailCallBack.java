/*
 * Receives one loaded Talk on success, or an error message on failure.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Talk;

public interface ITalkDetailCallBack extends IBaseAppCallBack {

    void callTalkDetailSuccess(Talk talk);

    void callTalkDetailFailed(String msg);
}
