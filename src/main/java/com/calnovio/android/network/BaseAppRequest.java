/*
 * Provides the common base for this app's HTTP requests. Each request's URL is built from a
 * process-wide server address plus a path the subclass supplies. Login and device parameters are
 * attached when a callback is set, and helpers add location, user id and paging parameters.
 * setServer must run before any request computes its URL, because URL_BASE_SERVER starts null and
 * Java string concatenation would turn it into the text "null". Subclasses add their parameters in
 * their constructors, name their path through getApiUrl, and may change the method from GET or
 * return a complete URL instead.
 */
package com.calnovio.android.network;

import android.text.TextUtils;

import com.solririx.common.library.network.protocol.BaseRequest;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.callback.IBaseAppCallBack;
import com.calnovio.android.util.VersionUtil;

public abstract class BaseAppRequest extends BaseRequest {
    public static final String TAG = "BaseAppRequest";

    // HOST
    public static String URL_BASE_SERVER;
    /**
     * Bare host part of the server address, filled in by setServer from the same setting as
     * URL_BASE_SERVER.
     */
    public static String HOST;

    public static final String PAY_HOST = "http://api.overseas-app.example";

    /**
     * Sets URL_BASE_SERVER and HOST together from the same system property, falling back to fixed
     * values when it is absent. srvPathStatus plays no part in choosing them and is only saved to
     * shared preferences under SERVER_PATH_NEW.
     */
    public static void setServer(boolean srvPathStatus) {
        // The setting calnovio.server (a URL) points the backend and the XMPP host elsewhere.
        String server = System.getProperty("calnovio.server");
        URL_BASE_SERVER = server != null ? server : PAY_HOST;
        HOST = server != null ? android.net.Uri.parse(server).getHost() : "203.0.113.10";
        SharedPreferencesUtil.putBoolByKey(HaiguiApplication.getInstance(), "SERVER_PATH_NEW",
                srvPathStatus);
    }

    // key for parmas
    public static final String KEY_PARAMS_UNAME = "uname";
    public static final String KEY_PARAMS_PASSWORD = "password";
    public static final String KEY_PARAMS_INVITE_CODE = "code";
    public static final String KEY_PARAMS_MOBILE_PREFIX = "mobile_prefix";
    public static final String KEY_PARAMS_MOBILE = "mobile";
    public static final String KEY_PARAMS_UID = "uid";
    public static final String KEY_PARAMS_AVATAR = "avatar";
    public static final String KEY_PARAMS_SEX = "sex";
    public static final String KEY_PARAMS_ALBUM = "album";
    public static final String KEY_PARAMS_CITY_ID = "city_id";
    public static final String KEY_PARAMS_AID = "aid";
    public static final String KEY_PARAMS_POSID = "posid";
    public static final String KEY_PARAMS_COUNTRY_ID = "country_id";
    public static final String KEY_PARAMS_OID = "oid";
    public static final String KEY_PARAMS_MESSAGE = "message";
    public static final String KEY_PARAMS_BIRTHDAY = "birthday";
    public static final String KEY_PARAMS_REASON_ID = "reason_id";
    public static final String KEY_PARAMS_ACTION = "action";

    /**
     * Assigning this public field directly skips the token, os and version parameters that
     * setCallBack adds.
     */
    public IBaseAppCallBack mCallBack;

    /**
     * 拼接完整url http://xxx.com/api/xxx
     */
    @Override
    public String getUrl() {
        // A non-empty full URL from the subclass wins. Otherwise the path is appended to the base,
        // giving the base address followed by "/api/user/Black" for DefriendRequest.
        // getApiUrlWithoutBaseServer is called twice, so it should return the same value on each
        // call.
        if (!TextUtils.isEmpty(getApiUrlWithoutBaseServer())) {
            return getApiUrlWithoutBaseServer();
        }
        return URL_BASE_SERVER + getApiUrl();
    }

    /**
     * 该服务uri除服务器地址外uri部分
     */
    protected abstract String getApiUrl();

    /**
     * 该服务的完整url,该部分不用设置服务器地址
     *
     * @return 如 http://api.overseas-app.example/api/xxxx
     */
    protected String getApiUrlWithoutBaseServer() {
        // An empty string means the base server is used; returning a non-empty URL from an
        // override also stops setCallBack from adding the access token.
        return "";
    }

    public IBaseAppCallBack getCallBack() {
        return mCallBack;
    }

    public void setCallBack(IBaseAppCallBack iCallBack) {
        // Call this after the constructor has run. The three parameters are added only when the
        // application instance exists, a non-empty access_token is stored, and the request targets
        // the base server; in every other case only the callback is stored.
        HaiguiApplication application = HaiguiApplication.getInstance();
        if (application != null) {
            String acctoken = SharedPreferencesUtil.getStringByKey(application, "access_token", "");
            // 第三方的URL不加token
            if (!TextUtils.isEmpty(acctoken) && TextUtils.isEmpty(getApiUrlWithoutBaseServer())) {
                addParams("access_token", acctoken);
                addParams("os", "android");
                addParams("version", VersionUtil.getVersionCode(HaiguiApplication.getInstance()));
            }
        }

        mCallBack = iCallBack;
    }

    /**
     * 默认使用 GET
     */
    @Override
    public String getRequestType() {
        return "GET";
    }

    @Override
    public String toString() {
        // Produces a log line such as "CertRequest -->  <url>?ucollege_id=5". When there are
        // parameters the trailing '&' is removed; with none, the string ends at '?'.
        StringBuilder builder = new StringBuilder(this.getClass().getSimpleName() + " -->  " + getUrl() + "?");
        if (mDataParamMap != null && mDataParamMap.size() > 0) {
            for (String key : mDataParamMap.keySet()) {
                builder.append(key);
                builder.append("=");
                builder.append(mDataParamMap.get(key));
                builder.append("&");
            }
            builder = builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    /**
     * Reads the coordinates at the moment of the call, so the request carries the position known
     * when it was built.
     */
    protected void addLocationParam() {
        addParams("longitude", AMapLBSManager.newInstance().getLongitude());
        addParams("latitude", AMapLBSManager.newInstance().getLatitude());
    }

    protected void addUserId(String key) {
        addParams(key, AccountManager.newInstance().getLoginUid());
    }

    protected void addPageAndSize(int pageIndex) {
        // Page size is fixed at 20 and pageIndex is passed through unchanged, unlike
        // DefriendListRequest, which maps page 0 to 1.
        addParams("page", pageIndex);
        addParams("size", 20);
    }

}
