/*
 * Coupon result callback: success delivers a float amount, failure a message.
 */
package com.calnovio.android.logic.callback;

public interface IUseCouponCallback extends IBaseAppCallBack {

    void useCouponSuccess(float money);
    void useCouponFailed(String message);

}
