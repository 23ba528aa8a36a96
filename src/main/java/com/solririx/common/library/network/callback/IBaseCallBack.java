/*
 * Receives the outcome of a send: the parsed response on success, or the exception together with
 * its originating request.
 */
package com.solririx.common.library.network.callback;

import com.solririx.common.library.network.protocol.BaseRequest;
import com.solririx.common.library.network.protocol.BaseResponse;

public interface IBaseCallBack {
    void OnSuccessCallBack(BaseResponse response);
    void OnErrorCallBack(Exception e, BaseRequest request);
}
