package com.calnovio.android.network.common;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.LocationModel;
import com.calnovio.android.network.BaseAppResponse;

public class LocationResponse extends BaseAppResponse{

    private LocationModel locationModel;

    @Override
    public void parseJsonData(String jsonData) {
        // The body must be a single JSON object. The local variable shadows the field until it is
        // assigned below.
        LocationModel locationModel = mGson.fromJson(jsonData,
                new TypeToken<LocationModel>() {
                }.getType());
        this.locationModel = locationModel;
    }

    public LocationModel getLocationModel() {
        return locationModel;
    }
}
