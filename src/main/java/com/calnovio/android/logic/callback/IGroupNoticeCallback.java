package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.GroupMessage;

import java.util.List;

/**
 * 功能：获取群收到的消息记录
 */

public interface IGroupNoticeCallback extends IBaseAppCallBack{

    /**
     * The server message comes back as a string beside the group messages.
     */
    void onGroupNoticeSuccess(List<GroupMessage> groupMessageList, String message);

    void onGroupNoticeCallFailed(String msg);

}
