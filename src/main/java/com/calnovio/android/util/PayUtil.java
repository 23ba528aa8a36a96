/*
 * Launches in-app payment through two SDKs. aliPay hands a signed order string to the Alipay
 * PayTask on the application's shared executor and reports the outcome through PayCallback.
 * weChatPay parses a JSON order into WeChat PayReq fields and sends it through the given IWXAPI.
 * The constants are the JSON keys read from the WeChat order and are reused as map keys.
 */
package com.calnovio.android.util;

import android.app.Activity;

import com.alipay.sdk.app.PayTask;
import com.calnovio.android.HaiguiApplication;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

import org.json.JSONException;
import org.json.JSONObject;

public class PayUtil {

    public static final String APP_ID = "appid";
    public static final String PARENT_ID = "partnerid";
    public static final String PREPAY_ID = "prepayid";
    public static final String PACKAGE = "package";
    public static final String NONCE_STR = "noncestr";
    public static final String TIME_STAMP = "timestamp";
    public static final String SIGN = "sign";

    public static void aliPay(final Activity activity, final String orderInfo, final PayCallback payCallback) {
        // The payment call runs on HaiguiApplication's executor, so aliPay returns at once and
        // both callback methods run on that worker thread; callers that update views must switch
        // to the main thread.
        HaiguiApplication.getInstance().mExecutorService.execute(() -> {
            PayTask alipay = new PayTask(activity);
            //获取支付结果
            Map<String, String> result = alipay.payV2(orderInfo, true);

            PayResult payResult = new PayResult(result);
            payResult.getResult();

            String resultStatus = payResult.getResultStatus();

            // 判断resultStatus 为9000则代表支付成功
            if ("9000".equals(resultStatus)) {
                payCallback.onPaySuccess();
            } else {
                payCallback.onPayError();
            }
        });
    }

    public static void weChatPay(IWXAPI iwxapi, String orderInfo) {
        SortedMap<String, String> data = getWeChatData(orderInfo);
        // The app is registered under the appid taken from the order before the request is sent;
        // if the JSON failed to parse, every field read here is null.
        iwxapi.registerApp(data.get(APP_ID));
        PayReq payReq = new PayReq();
        payReq.appId = data.get(APP_ID);
        payReq.partnerId = data.get(PARENT_ID);
        payReq.prepayId = data.get(PREPAY_ID);
        payReq.nonceStr = data.get(NONCE_STR);
        payReq.timeStamp = data.get(TIME_STAMP);
        payReq.packageValue = data.get(PACKAGE);
        payReq.sign = data.get(SIGN);
        iwxapi.sendReq(payReq);
    }

    private static SortedMap<String, String> getWeChatData(String orderInfo) {
        SortedMap<String, String> map = new TreeMap<>();
        try {
            JSONObject data = new JSONObject(orderInfo);
            map.put(APP_ID, data.optString(APP_ID));
            map.put(PARENT_ID, data.optString(PARENT_ID));
            map.put(PREPAY_ID, data.optString(PREPAY_ID));
            map.put(PACKAGE, data.optString(PACKAGE));
            map.put(NONCE_STR, data.optString(NONCE_STR));
            map.put(TIME_STAMP, data.optString(TIME_STAMP));
            map.put(SIGN, data.optString(SIGN));
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return map;
    }

    public interface PayCallback {
        void onPaySuccess();

        void onPayError();
    }
}
