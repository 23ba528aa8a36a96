/*
 * Receives the outcome of deleting a circle, with a message for success or failure.
 */
package com.calnovio.android.logic.callback;

public interface IDeleteCircleCallback extends IBaseAppCallBack {

    void deleteCircleSuccess(String msg);

    void deleteCircleFailed(String msg);
}
