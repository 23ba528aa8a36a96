/*
 * Success delivers a list of ProjectInfo; failure delivers only a message string, with no code.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.ProjectInfo;

import java.util.List;

/**
 * 功能：项目搜索
 */

public interface IProjectSearchCallback extends IBaseAppCallBack{

    void onProjectSearchCallSuccess(List<ProjectInfo> listInfo);

    void onProjectSearchCallFailed(String msg);

}
