/*
 * Receives circle list results; both outcomes carry the CIRCLE_LIST_TYPE so one listener can tell
 * which list request answered, and location failure has its own method.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.logic.ICircleManager;
import com.calnovio.android.modle.Circle;

import java.util.List;

public interface ICircleListCallback extends IBaseAppCallBack {

    void onCircleListSuccess(List<Circle> list, ICircleManager.CIRCLE_LIST_TYPE listType);

    void onCircleListCallFailed(String msg, ICircleManager.CIRCLE_LIST_TYPE listType);

    void onLocationFailed(String msg);
}
