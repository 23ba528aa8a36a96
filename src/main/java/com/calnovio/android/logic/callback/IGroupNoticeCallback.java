package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.GroupMessage;

import java.util.List;

/**
 * 功能：获取群收到的消息记录
 */

public interface IGroupNoticeCallback extends IBaseAppCallBack{

    /**
     * The next page value comes back as a string beside the messages.
     */
    void onGroupNoticeSuccess(List<GroupMessage> groupMineList, String nextPage);

    void onGroupNoticeCallFailed(String msg);

}
