/*
 * Both success and failure deliver a single message string.
 */
package com.calnovio.android.logic.callback;

public interface IInviteAdCallback extends IBaseAppCallBack {

    void onInviteAdCallSuccess(String msg);

    void onInviteAdCallFailed(String msg);

}
