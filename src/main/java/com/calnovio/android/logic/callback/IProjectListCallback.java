/*
 * Success delivers a list of ProjectInfo; failure passes the message, then an int code.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.ProjectInfo;

import java.util.List;

/**
 * 功能：获取项目列表
 */

public interface IProjectListCallback extends IBaseAppCallBack{

    void onProjectListCallSuccess(List<ProjectInfo> listInfo);

    void onProjectListCallFailed(String msg, int code);

}
