/*
 * Success delivers a list of FileModel; failure delivers a reason string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.FileModel;

import java.util.List;

public interface ISendImageListCallback extends IBaseAppCallBack{
    void onUploadImageListSuccess(List<FileModel> lists);
    void onUploadImageListFailed(String reason);
}
