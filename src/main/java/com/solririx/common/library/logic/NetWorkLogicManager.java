/*
 * Builds and sends an HTTP call from a BaseRequest through OkHttpUtils, choosing GET, form POST,
 * raw-file POST or JSON-string POST by the request's type string, then reports the result to an
 * IBaseCallBack. Every call uses one-minute read, write and connect timeouts. On success the body
 * is parsed into a response object that is created by reflection from the request's class name.
 * Failures reported by the library or thrown while building reach OnErrorCallBack together with
 * the original request.
 */
package com.solririx.common.library.logic;

import android.util.Log;

import com.solririx.common.library.network.callback.IBaseCallBack;
import com.solririx.common.library.network.protocol.BaseRequest;
import com.solririx.common.library.network.protocol.BaseResponse;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.builder.OkHttpRequestBuilder;
import com.zhy.http.okhttp.builder.PostFileBuilder;
import com.zhy.http.okhttp.builder.PostFormBuilder;
import com.zhy.http.okhttp.builder.PostStringBuilder;
import com.zhy.http.okhttp.callback.Callback;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.json.JSONObject;

public class NetWorkLogicManager {

	public static final String TAG = "NetWorkLogicManager";

	/**
	 * 60000 milliseconds, which is one minute.
	 */
	public static final int TIME_OUT = 60 * 1000;


	public void sendRequest(final BaseRequest baseRequest, final IBaseCallBack baseCallBack) {
		OkHttpRequestBuilder builder = null;
		// Type strings are compared with the BaseRequest constants; an unknown type leaves builder
		// null, so nothing is sent and no callback fires.
		if (BaseRequest.REQUEST_TYPE_GET.equals(baseRequest.getRequestType())) {
			builder = OkHttpUtils.get().url(baseRequest.getUrl());
			Map<String, String> paramMap = baseRequest.getDataParamMap();
			if (paramMap != null && !paramMap.isEmpty()) {
				for (String key : paramMap.keySet()) {
					builder.addParams(key, paramMap.get(key));
				}
			}
		} else if (BaseRequest.REQUEST_TYPE_POST.equals(baseRequest.getRequestType())) {
			// post() returns a form builder, which is why the casts to PostFormBuilder below hold.
			builder = OkHttpUtils.post().url(baseRequest.getUrl());
			Map<String, String> paramMap = baseRequest.getDataParamMap();
			if (paramMap != null && !paramMap.isEmpty()) {
				for (String key : paramMap.keySet()) {
					builder.addParams(key, paramMap.get(key));
				}
			}
			Map<String, File> fileMap = baseRequest.getFileParamMap();
			Map<String, List<String>> fileListMap = baseRequest.getmFileListParamMap();

			// Single files win: the path-list map is used only when fileMap is null or empty, so a
			// request that has both sends only fileMap.
			if (fileMap != null && !fileMap.isEmpty()) {
				for (String key : fileMap.keySet()) {
					((PostFormBuilder) builder).addFile(key, fileMap.get(key).getName(), fileMap.get(key));
				}
			} else if (fileListMap != null && !fileListMap.isEmpty()) {
				for (String key : fileListMap.keySet()) {
					// Each path string becomes a File whose last name segment is the part's file
					// name; several files can share one key.
					for (String fileName : fileListMap.get(key)) {
						File file = new File(fileName);
						((PostFormBuilder) builder).addFile(key, file.getName(), file);
					}
				}
			}
		} else if (BaseRequest.REQUEST_TYPE_FILE.equals(baseRequest.getRequestType())) {
			builder = OkHttpUtils.postFile().url(baseRequest.getUrl());
			// Without a data file, the body is left unset.
			if (baseRequest.getDataFile() != null) {
				((PostFileBuilder) builder).file(baseRequest.getDataFile());
			}
		} else if (BaseRequest.REQUEST_TYPE_JSON.equals(baseRequest.getRequestType())) {
			builder = OkHttpUtils.postString().url(baseRequest.getUrl());
			Map<String, String> paramMap = baseRequest.getDataParamMap();
			// Parameters become one flat JSON object of strings, e.g. {a=1} becomes {"a":"1"};
			// with no parameters, no content is set.
			if (paramMap != null && !paramMap.isEmpty()) {
				JSONObject obj = new JSONObject(paramMap);
				((PostStringBuilder) builder).content(obj.toString());
			}
		}

		if (builder != null) {
			if (baseRequest.getTag() != null) {
				builder.tag(baseRequest.getTag());
			}

			Log.d(TAG, baseRequest.toString());

			// Exceptions thrown while building or executing are printed and passed to
			// baseCallBack as errors.
			try {
				builder.build().readTimeOut(TIME_OUT).writeTimeOut(TIME_OUT).connTimeOut(TIME_OUT)
						.execute(new Callback<BaseResponse>() {
							@Override
							public BaseResponse parseNetworkResponse(Response response) throws Exception {
								// XRequest maps to XResponse, which must have a public no-argument
								// constructor; unlike the long-timeout manager, the body is passed
								// on untrimmed.
								BaseResponse resp = (BaseResponse) Class.forName(baseRequest.getClass().getCanonicalName().replace("Request", "Response")).newInstance();
								resp.parseJsonObject(response.body().string());


								Log.d(TAG, resp.toString());

								return resp;
							}

							@Override
							public void onError(Call call, Exception e) {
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
			} catch (Exception e) {
				e.printStackTrace();
				if (baseCallBack != null) {
					baseCallBack.OnErrorCallBack(e, baseRequest);
				}
			}
		}
	}
}
