/*
 * Keeps the device's last known city and coordinates in one shared instance and reports them to
 * the server. requestLocation starts the location client and takes its first callback. On a good
 * fix it stores the city code, ad code, city name and coordinates, then tells the caller.
 * sendLocation then posts the codes and keeps the server's LocationModel reply in mLocation. The
 * coordinate getters prefer the fix, then mLocation, then a system property with a built-in
 * default, so they return a value even before any fix arrives.
 */
package com.calnovio.android.logic;

import android.util.Log;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.ServiceSettings;
import com.calnovio.android.HaiguiApplication;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.modle.LocationModel;
import com.calnovio.android.util.ExceptionUtil;

public class AMapLBSManager {

    private static AMapLBSManager instance;
    private AMapLocationClient mLocationClient;
    /**
     * Start values, replaced by the first fix with error code 0; getCityCode and getCityName
     * return them until then.
     */
    private String cityCode = "0755";
    private String adCode = "";
    private String cityCodeByLogin = "";
    private String cityName = "深圳";
    /**
     * Zero means no fix yet; the coordinate getters treat 0 as unset and fall back.
     */
    private double latitude;
    private double longitude;
    /**
     * Filled by setLocation or by the server's reply in sendLocation; read only while a coordinate
     * is still 0.
     */
    private LocationModel mLocation;

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public String getCityCodeByLogin() {
        return cityCodeByLogin;
    }

    public void setCityCodeByLogin(String cityCodeByLogin) {
        this.cityCodeByLogin = cityCodeByLogin;
    }

    /**
     * Privacy consent is passed to the SDK settings before the client is built; if any step
     * throws, mLocationClient stays null and requestLocation does nothing.
     */
    private AMapLBSManager() {
        try {
            ServiceSettings.updatePrivacyShow(HaiguiApplication.getInstance(), true, true);
            ServiceSettings.updatePrivacyAgree(HaiguiApplication.getInstance(), true);
            mLocationClient = new AMapLocationClient(HaiguiApplication.getInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the one shared manager, building it on the first call.
     */
    public static AMapLBSManager newInstance() {
        if( instance == null ) {
            instance = new AMapLBSManager();
        }
        return instance;
    }

    public void requestLocation( final RequestLocationListener listener ) {

        if( mLocationClient != null ) {

            // Continuous mode with a 2000 ms interval, but the listener below stops after its
            // first callback, so each call yields one result.
            AMapLocationClientOption option = new AMapLocationClientOption();
            //设置定位模式为高精度模式，Battery_Saving为低功耗模式，Device_Sensors是仅设备模式
            option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //获取地址信息
            option.setNeedAddress(true);
            //设置是否只定位一次
            option.setOnceLocation(false);
            // 设置发送定位请求的时间间隔
            option.setInterval(2000);
            mLocationClient.setLocationOption(option);

            mLocationClient.setLocationListener(new AMapLocationListener() {
                @Override
                public void onLocationChanged(AMapLocation location) {

                    // Detaching and stopping first keeps later fixes from this request from
                    // calling the listener again.
                    mLocationClient.unRegisterLocationListener(this);
                    mLocationClient.stopLocation();

                    if (location != null) {
                        if (location.getErrorCode() == 0) {

                            // Only a fix with error code 0 replaces the stored values and codes.
                            cityCode = location.getCityCode();
                            latitude = location.getLatitude();
                            longitude = location.getLongitude();
                            cityName = location.getCity();
                            mLocationClient.stopLocation();
                            setCityCodeByLogin(location.getCityCode());
                            setAdCode(location.getAdCode());
                            if( listener != null ) {
                                listener.onRequestedSuccess();
                            }
                        } else {
                            if( listener != null ) {
                                listener.onRequestedError();
                            }

                            // The listener hears of the failure before the error text is reported.
                            ExceptionUtil.sendException(location.getErrorInfo(), 9);
                        }
                    } else {
                        // A null location calls neither listener method.
                        Log.e("AmapError", "location Error, location is null");
                    }
                    // Runs after every callback, whether success, error or null, so the server
                    // gets the current codes even when they are still the earlier or empty ones.
                    sendLocation();
                }
            });
            //启动定位
            mLocationClient.startLocation();
        }
    }

    public String getCityCode() {
        return cityCode;
    }

    public String getCityName() {
        return cityName;
    }

    public double getLongitude() {
        // 0 counts as no fix: try mLocation's string, and if mLocation is missing or its value is
        // not a number, parse the calnovio.longitude system property or its default.
        if( longitude == 0 ) {
            if( mLocation != null ) {
                try {
                    return Double.parseDouble( mLocation.getLongitude() );

                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return Double.parseDouble(System.getProperty("calnovio.longitude", "114.017534"));
        }

        return longitude;
    }

    public double getLatitude() {
        // Same fallback as getLongitude, using calnovio.latitude.
        if( latitude == 0 ) {
            if( mLocation != null ) {
                try {
                    return Double.parseDouble( mLocation.getLatitude() );
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
            return Double.parseDouble(System.getProperty("calnovio.latitude", "22.537250"));
        }
        return latitude;
    }

    public void setLocation( LocationModel location ) {
        mLocation = location;
    }

    private void sendLocation() {

        // On success the reply replaces mLocation; on error mLocation is left as it was.
        CommonManager.newInstance().sendLocationRequest(getCityCodeByLogin(), getAdCode(), new IBaseRequestCallback<LocationModel>() {
            @Override
            public void onRequestSuccess(LocationModel data) {

                mLocation = data;
            }

            @Override
            public void onRequestError(int code, String msg) {

            }
        });
    }

    /**
     * At most one of these is called per requestLocation: success after a fix with error code 0,
     * error after a failed one.
     */
    public interface RequestLocationListener {
        void onRequestedSuccess();
        void onRequestedError();
    }
}
