/*
 * Receives the result of loading one circle: the Circle on success, or a message for a request or
 * location failure.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.Circle;

public interface ICircleDetailCallback extends IBaseAppCallBack {

    void callCircleDetailSuccess(Circle circle);

    void callCircleDetailFailed(String msg);

    void onLocationFailed(String msg);
}
