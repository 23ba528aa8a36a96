/*
 * Success passes a result string; failure passes a message string.
 */
package com.calnovio.android.logic.callback;

/**
 * 功能：收藏项目,取消收藏
 */

public interface IProjectFavoriteCallback extends IBaseAppCallBack{

    void onProjectFavoriteCallSuccess(String result);

    void onProjectFavoriteCallFailed(String msg);

}
