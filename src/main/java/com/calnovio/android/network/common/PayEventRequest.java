/*
 * Form-POSTs one payment order to the payment endpoint, passing each order field through as the
 * caller gave it.
 */
package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 支付请求
 */
public class PayEventRequest extends BaseAppRequest {

    public PayEventRequest(String payType, String notifyClass, String orderNo, String amount, String subject, String body) {

        addParams("paytype", payType);           // 支付类型
        addParams("notifyclass", notifyClass);       // 回调类
        addParams("order_no", orderNo);           // 订单号
        // amount is sent as the caller's string unchanged, so any number formatting must be done
        // before the request is built.
        addParams("amount", amount);           // 金额
        addParams("subject", subject);           // 标题
        addParams("body", body);           // 描述
    }

    @Override
    public String getApiUrl() {
        return "/api/pay/payment";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
