/*
 * Success and failure each pass a single message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：点赞,取消点赞
 */

public interface IProjectDiggCallback extends IBaseAppCallBack{

    void onProjectPraiseCallSuccess(String msg);

    void onProjectPraiseCallFailed(String msg);

}
