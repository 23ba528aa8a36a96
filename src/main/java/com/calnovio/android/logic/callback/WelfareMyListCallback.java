/*
 * Welfare my-list callback: success passes a List of Welfare, failure an error message string.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Welfare;

import java.util.List;

public interface WelfareMyListCallback extends IBaseAppCallBack {
    void onWelfareMyListSuccess(List<Welfare> welfareList);
    void onWelfareMyListCallFailed(String errorMsg);
}
