/*
 * Success passes lat and lng as doubles; it extends no base callback type.
 */
package com.calnovio.android.logic.callback;

public interface ILocationLBSCallBack {
    void onLocationSuccess(double lat, double lng);
    void onLocationFailed(String value);
}
