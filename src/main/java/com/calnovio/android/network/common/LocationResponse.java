/*
 * Parses the location reply into one LocationModel via Gson for getLocationModel.
 */
package com.calnovio.android.network.common;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.LocationModel;
import com.calnovio.android.network.BaseAppResponse;

public class LocationResponse extends BaseAppResponse{

    private LocationModel locationModel;

    @Override
    public void parseJsonData(String jsonData) {
        // The body must be a single JSON object.
        locationModel = mGson.fromJson(jsonData,
                new TypeToken<LocationModel>() {
                }.getType());
    }

    /**
     * Returns null if parseJsonData has not run yet.
     */
    public LocationModel getLocationModel() {
        return locationModel;
    }
}
