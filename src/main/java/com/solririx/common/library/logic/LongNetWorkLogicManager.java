/*
 * Sends a request as an HTTP GET through OkHttpUtils with five-minute timeouts, whatever type the
 * request declares, and reports the parsed result or the failure to an IBaseCallBack. The response
 * object is created by reflection from the request's class name and filled from the trimmed body
 * text.
 */
package com.solririx.common.library.logic;

import android.util.Log;

import com.solririx.common.library.network.callback.IBaseCallBack;
import com.solririx.common.library.network.protocol.BaseRequest;
import com.solririx.common.library.network.protocol.BaseResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

public class LongNetWorkLogicManager {

	public static final String TAG = "NetWorkLogicManager";

	/**
	 * 300000 milliseconds, used for the read, write and connect timeouts.
	 */
	public static final int TIME_OUT = 60 * 1000 * 5;


	public void sendRequest(final BaseRequest baseRequest, final IBaseCallBack baseCallBack) {

		OkHttpRequestBuilder builder = OkHttpUtils.get().url(baseRequest.getUrl());

		Map<String, String> paramMap = baseRequest.getDataParamMap();
		if (paramMap != null && !paramMap.isEmpty()) {
			for (String key : paramMap.keySet()) {
				builder.addParams(key, paramMap.get(key));
			}
		}

		if (builder != null) {
			if (baseRequest.getTag() != null) {
				builder.tag(baseRequest.getTag());
			}

			Log.d(TAG, baseRequest.toString());

			builder.build().readTimeOut(TIME_OUT).writeTimeOut(TIME_OUT).connTimeOut(TIME_OUT)
					.execute(new Callback<BaseResponse>() {
						@Override
						public BaseResponse parseNetworkResponse(Response response) throws Exception {
							// Derives the response class by replacing "Request" with "Response" in
							// the request's canonical name, e.g. com.x.LoginRequest becomes
							// com.x.LoginResponse; that class needs a public no-argument
							// constructor.
							BaseResponse resp = (BaseResponse) Class.forName(baseRequest.getClass().getCanonicalName().replace("Request", "Response")).newInstance();
							resp.parseJsonObject(response.body().string().trim());


							Log.d(TAG, resp.toString());

							return resp;
						}

						@Override
						public void onError(Call call, Exception e) {
							// With a null callback, results are dropped silently.
							if (baseCallBack != null) {
								baseCallBack.OnErrorCallBack(e, baseRequest);
							}
						}

						@Override
						public void onResponse(BaseResponse response) {
							if (baseCallBack != null) {
								baseCallBack.OnSuccessCallBack(response);
							}

						}
					});
		}
	}
}
