/*
 * Adapts the Alibaba OSS put-object completion callback to two simpler hooks. Success calls the
 * abstract onUploadSuccess, and any client or service failure calls onUploadError, which does
 * nothing unless overridden. The request, result and exceptions are not passed on.
 */
package com.calnovio.android.callback;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;

public abstract class OSSFileUploadCallback implements OSSCompletedCallback<PutObjectRequest, PutObjectResult> {
    @Override
    public void onSuccess(PutObjectRequest putObjectRequest, PutObjectResult putObjectResult) {
        onUploadSuccess();
    }

    @Override
    public void onFailure(PutObjectRequest putObjectRequest, ClientException e, ServiceException e1) {
        onUploadError();
    }

    public void onUploadError() {

    }

    public abstract void onUploadSuccess();
}
