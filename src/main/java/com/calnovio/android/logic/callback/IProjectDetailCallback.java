/*
 * Success delivers one ProjectInfo; failure passes the message first, then an int code.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.ProjectInfo;

/**
 * 功能：项目详情
 */

public interface IProjectDetailCallback extends IBaseAppCallBack {

    void onProjectDetailCallSuccess(ProjectInfo projectInfo);

    void onProjectDetailCallFailed(String msg, int code);

}
