/*
 * Receives the outcome of posting a circle, with a separate method for location failure.
 */
package com.calnovio.android.logic.callback;

public interface IPostCircleCallback extends IBaseAppCallBack {

    void onPostCircleSuccess(String msg);

    void onPostCircleFailed(String msg);

    void onLocationFailed(String msg);
}
