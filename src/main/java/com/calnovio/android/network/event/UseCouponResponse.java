/*
 * Reads the body as a plain number giving the order amount.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppResponse;

public class UseCouponResponse extends BaseAppResponse {

    /**
     * -1 means no amount was parsed and stays when the body is null or empty.
     */
    private float orderMoney = -1;

    @Override
    public void parseJsonData(String jsonData) {
        if (!TextUtils.isEmpty(jsonData)) {
            // A body of 12.50 gives 12.5; non-numeric text makes parseFloat throw
            // NumberFormatException.
            orderMoney = Float.parseFloat(jsonData);
        }
    }

    public float getOrderMoney() {
        return orderMoney;
    }

}
