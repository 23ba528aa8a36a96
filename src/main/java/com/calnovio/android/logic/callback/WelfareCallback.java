/*
 * Welfare callback: success passes a List of Welfare, failure an error message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Welfare;

import java.util.List;

public interface WelfareCallback extends IBaseAppCallBack{
    void onWelfareSuccess(List<Welfare> welfareList);
    void onWelfareCallFailed(String errorMsg);
}
