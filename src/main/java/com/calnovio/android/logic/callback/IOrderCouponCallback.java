/*
 * Success passes a result string and a message string; failure passes a message only.
 */
package com.calnovio.android.logic.callback;

public interface IOrderCouponCallback extends IBaseAppCallBack {
    void orderCouponSuccess(String result, String msg);
    void orderCouponFailed(String msg);
}
