/*
 * Receives talk list results, each tagged with its TALK_LIST_TYPE so one listener can serve
 * several list requests; location failure has its own method.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.logic.ITalkManager;
import com.calnovio.android.modle.Talk;

import java.util.List;

public interface ITalkListCallback extends IBaseAppCallBack {

    void onTalkListSuccess(List<Talk> list, ITalkManager.TALK_LIST_TYPE listType);

    void onTalkListCallFailed(String msg, ITalkManager.TALK_LIST_TYPE listType);

    void onLocationFailed(String msg);
}
