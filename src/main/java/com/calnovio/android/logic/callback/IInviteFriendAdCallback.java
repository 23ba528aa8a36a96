package com.calnovio.android.logic.callback;

/**
 * 功能：获取邀请好友广告
 */

public interface IInviteFriendAdCallback extends IBaseAppCallBack {

    /**
     * Title comes before message; both are strings, so swapping them still compiles.
     */
    void onInviteFriendAdCallSuccess(String title, String msg);

    void onInviteFriendAdCallFailed(String msg);

}
