/*
 * Welfare list callback: success passes a List of Welfare, failure an error message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Welfare;

import java.util.List;

public interface WelfareListCallback extends IBaseAppCallBack {
    void onWelfareListSuccess(List<Welfare> welfareList);
    void onWelfareListCallFailed(String errorMsg);
}
