/*
 * Implements long-poll requests: polling wraps the sequence in a LongNetWorkRequest, stores the
 * caller's callback on it, and sends it through the inherited sendAppRequest. The two hooks then
 * read that callback back from response.getRequest(). They deliver either the LongNetWorkBean from
 * getTalk on success, or the response code and message on failure.
 */
package com.calnovio.android.logic;

import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
import com.calnovio.android.modle.LongNetWorkBean;
import com.calnovio.android.network.BaseAppResponse;
import com.calnovio.android.network.talk.LongNetWorkRequest;
import com.calnovio.android.network.talk.LongNetWorkResponse;

/**
 * 长连接
 */
public class LongNetWordImpl extends LongNetWorkManager implements LongNetWorkCallBack {

    /**
     * Shared instance, created on the first newInstance call and returned as LongNetWorkCallBack.
     */
    private static LongNetWorkCallBack instance = null;

    public static LongNetWorkCallBack newInstance() {
        if (instance == null) {
            instance = new LongNetWordImpl();
        }
        return instance;
    }

    @Override
    public void polling(String sequence, IBaseRequestCallback<LongNetWorkBean> callback) {
        LongNetWorkRequest request = new LongNetWorkRequest(sequence);
        request.setCallBack(callback);
        sendAppRequest(request);
    }

    @Override
    protected void processResponseSuccess(BaseAppResponse httpResponse) {
        IBaseAppCallBack callback = httpResponse.getRequest().getCallBack();
        // Only a LongNetWorkResponse reaches the callback; a success of any other response type is
        // dropped.
        if (httpResponse instanceof LongNetWorkResponse) {
            ((IBaseRequestCallback<LongNetWorkBean>) callback)
                    .onRequestSuccess(((LongNetWorkResponse) httpResponse).getTalk());
        }
    }

    @Override
    protected void processResponseFailed(BaseAppResponse httpResponse) {
        IBaseAppCallBack callback = httpResponse.getRequest().getCallBack();
        // Failures are delivered only when the stored callback is an IBaseRequestCallback;
        // otherwise nothing is reported.
        if (callback instanceof IBaseRequestCallback) {
            ((IBaseRequestCallback<LongNetWorkBean>) callback).onRequestError(httpResponse.getmResponseCode(), httpResponse.getMessage());
        }
    }
}
