/*
 * Success and failure each deliver a single message string, nothing more.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：分享广告
 */

public interface IInviteShareAdCallback extends IBaseAppCallBack {

    void onInviteShareAdCallSuccess(String msg);

    void onInviteShareAdCallFailed(String msg);

}
