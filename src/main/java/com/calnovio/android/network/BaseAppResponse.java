/*
 * Parses the common reply envelope: parseJsonObject reads code, message and data, keeps data as
 * text, and hands it to the subclass's parseJsonData only when code is 200. Subclasses parse that
 * text with the shared mGson, which also fills transient fields. setRequest stores the request
 * alongside for callers to read back.
 */
package com.calnovio.android.network;

import com.google.gson.ExclusionStrategy;
import com.google.gson.FieldAttributes;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.solririx.common.library.network.protocol.BaseResponse;

import io.realm.RealmObject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 服务器返回的公共结构 {"code": 200, "message": "...", "data": ...}
 * data 部分以字符串交给子类的 parseJsonData 解析
 */
public abstract class BaseAppResponse extends BaseResponse {

    /**
     * 请求成功
     */
    public static final int CODE_SUCCESS = 200;

    // The models mark fields transient to keep them out of the Realm cache (Circle.user_info and
    // album, UserInfo.vipcert ...); those are still parsed here. RealmObject's own state is not data.
    protected Gson mGson = new GsonBuilder().excludeFieldsWithModifiers(java.lang.reflect.Modifier.STATIC)
            .setExclusionStrategies(new ExclusionStrategy() {
                @Override
                public boolean shouldSkipField(FieldAttributes f) {
                    // Fields that RealmObject declares are not filled from JSON; fields of the
                    // model subclasses are.
                    return f.getDeclaringClass() == RealmObject.class;
                }

                @Override
                public boolean shouldSkipClass(Class<?> clazz) {
                    return false;
                }
            }).create();

    private int mResponseCode;
    private String mMessage;
    private String mData = "";
    private BaseAppRequest mRequest;

    @Override
    public void parseJsonObject(String json) throws JSONException {
        // JSON that is not an object throws JSONException to the caller before any field changes.
        JSONObject jsonObject = new JSONObject(json);
        // A missing or non-numeric code reads as 0, so the reply counts as failed.
        mResponseCode = jsonObject.optInt("code");
        mMessage = jsonObject.optString("message");
        Object data = jsonObject.opt("data");
        // Objects and arrays become their JSON text and a boolean false becomes "false"; a missing
        // or null data becomes "", so getData never returns null.
        mData = data == null || data == JSONObject.NULL ? "" : data.toString();
        // 失败时只带回 code 和 message
        if (isSuccess()) {
            parseJsonData(mData);
        }
    }

    /**
     * 解析 data 部分
     */
    public abstract void parseJsonData(String data);

    public boolean isSuccess() {
        return mResponseCode == CODE_SUCCESS;
    }

    public int getmResponseCode() {
        return mResponseCode;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }

    public String getData() {
        return mData;
    }

    public BaseAppRequest getRequest() {
        return mRequest;
    }

    public void setRequest(BaseAppRequest request) {
        mRequest = request;
    }
}
