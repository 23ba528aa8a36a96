/*
 * Gives long-poll requests the same dispatch as LogicManager, using LongNetWorkLogicManager's
 * sendRequest. Results go to processResponseSuccess only when the response reports isSuccess, and
 * to processResponseFailed otherwise. Transport errors are turned into a failure response found by
 * reflection. Every response gets its request attached first, so subclasses can reach the caller's
 * callback.
 */
package com.calnovio.android.logic;

import com.solririx.common.library.logic.LongNetWorkLogicManager;
import com.solririx.common.library.network.callback.IBaseCallBack;
import com.solririx.common.library.network.protocol.BaseRequest;
import com.solririx.common.library.network.protocol.BaseResponse;
import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.R;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.network.BaseAppResponse;

import java.net.ConnectException;
import java.net.UnknownHostException;

/**
 * 长连接
 */
public abstract class LongNetWorkManager extends LongNetWorkLogicManager{
    /**
     * 网络请求返回成功
     * @param httpResponse
     */
    protected abstract void processResponseSuccess(BaseAppResponse httpResponse);

    /**
     * 网络请求返回失败
     * @param httpResponse
     */
    protected abstract void processResponseFailed(BaseAppResponse httpResponse);


    public void sendAppRequest(BaseAppRequest request) {
        sendRequest(request, new IBaseCallBack() {
            @Override
            public void OnErrorCallBack(Exception e, BaseRequest request) {
                e.printStackTrace();
                if (request instanceof BaseAppRequest) {
                    // Every "Request" in the canonical name becomes "Response", so
                    // LongNetWorkRequest yields LongNetWorkResponse in the same package. That
                    // class needs a public no-argument constructor.
                    try {
                        // 按请求类名推导出对应的响应类
                        BaseAppResponse response =
                                (BaseAppResponse) Class.forName(request.getClass().getCanonicalName()
                                        .replace("Request", "Response")).newInstance();
                        response.setRequest((BaseAppRequest) request);
                        if(e instanceof ConnectException || e instanceof UnknownHostException) {
                            response.setMessage(HaiguiApplication.getInstance().getString(R.string.str_error_network));
                        } else {
                            response.setMessage(e.getMessage());
                        }
                        processResponseFailed(response);
                    } catch (Exception e1) {
                        // If the reflective lookup or construction fails, the error is only
                        // printed and processResponseFailed is never called, so the caller hears
                        // nothing.
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void OnSuccessCallBack(BaseResponse response1) {
                if (response1 instanceof BaseAppResponse) {
                    BaseAppResponse response = (BaseAppResponse) response1;
                    // This uses the outer request parameter, since the success callback is given
                    // only the response.
                    response.setRequest(request);
                    if (response.isSuccess()) {
                        processResponseSuccess(response);
                    } else {
                        // A response that arrived but reports isSuccess false is treated like a
                        // transport error and goes to the same failure hook.
                        processResponseFailed(response);
                    }
                }
            }
        });
    }
}
