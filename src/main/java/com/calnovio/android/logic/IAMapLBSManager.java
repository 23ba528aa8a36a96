/*
 * Location service contract: request a fix through a callback, read the last fix, and read its
 * city code.
 */
package com.calnovio.android.logic;

import com.amap.api.location.AMapLocation;
import com.calnovio.android.logic.callback.ILocationLBSCallBack;

public interface IAMapLBSManager {

    void requestLocation(ILocationLBSCallBack callBack);

    AMapLocation getLastLocation();

    String getCityCode();
}
