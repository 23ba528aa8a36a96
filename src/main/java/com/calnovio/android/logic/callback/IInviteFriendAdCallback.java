package com.calnovio.android.logic.callback;

/**
 * 功能：获取邀请好友广告
 */

public interface IInviteFriendAdCallback extends IBaseAppCallBack {

    /**
     * The invite image comes before the invite string; both are strings, so swapping them still
     * compiles.
     */
    void onInviteFriendAdCallSuccess(String inviteImage, String inviteString);

    void onInviteFriendAdCallFailed(String msg);

}
