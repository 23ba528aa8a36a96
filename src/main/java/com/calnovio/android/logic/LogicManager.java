/*
 * Base class for the app's logic managers: sendAppRequest passes a BaseAppRequest to the inherited
 * sendRequest and routes the outcome to one of two abstract hooks. A transport success whose
 * response reports isSuccess goes to processResponseSuccess. A transport success with isSuccess
 * false, or a transport error, goes to processResponseFailed. Before either hook runs, the
 * response is given its request, so subclasses reach the caller's callback through getRequest().
 */
package com.calnovio.android.logic;

import com.solririx.common.library.logic.NetWorkLogicManager;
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
 * 业务逻辑管理器
 */
public abstract class LogicManager extends NetWorkLogicManager {

    /**
     * 网络请求返回成功
     */
    protected abstract void processResponseSuccess(BaseAppResponse response);

    /**
     * 网络请求返回失败
     */
    protected abstract void processResponseFailed(BaseAppResponse response);


    public void sendAppRequest(BaseAppRequest request) {
        sendRequest(request, new IBaseCallBack() {
            @Override
            public void OnErrorCallBack(Exception e, BaseRequest request) {
                e.printStackTrace();
                if (request instanceof BaseAppRequest) {
                    // The failure type is found by name: the request's canonical name with every
                    // "Request" replaced by "Response", so
                    // com.calnovio.android.network.talk.LongNetWorkRequest maps to
                    // LongNetWorkResponse in the same package. That class must exist and have a
                    // public no-argument constructor. Otherwise this throws, the catch below only
                    // prints it, and no failure is delivered.
                    try {
                        // 按请求类名推导出对应的响应类
                        BaseAppResponse response =
                                (BaseAppResponse) Class.forName(request.getClass().getCanonicalName()
                                        .replace("Request", "Response")).newInstance();
                        response.setRequest((BaseAppRequest) request);
                        // Connection-refused and unknown-host errors get the localized
                        // network-error string. Any other exception passes its own message
                        // through, which may be null.
                        if(e instanceof ConnectException || e instanceof UnknownHostException) {
                            response.setMessage(HaiguiApplication.getInstance().getString(R.string.str_error_network));
                        } else {
                            response.setMessage(e.getMessage());
                        }
                        processResponseFailed(response);
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
            }

            @Override
            public void OnSuccessCallBack(BaseResponse response1) {
                // A response that is not a BaseAppResponse reaches neither hook, so the caller's
                // callback is never called for it.
                if (response1 instanceof BaseAppResponse) {
                    BaseAppResponse response = (BaseAppResponse) response1;
                    // The success callback receives only the response, so the request captured
                    // from sendAppRequest is attached here; the hooks depend on getRequest() to
                    // find the callback.
                    response.setRequest(request);
                    if (response.isSuccess()) {
                        processResponseSuccess(response);
                    } else {
                        processResponseFailed(response);
                    }
                }
            }
        });
    }
}
