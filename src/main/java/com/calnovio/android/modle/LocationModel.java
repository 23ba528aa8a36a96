/*
 * Holds a longitude and latitude as strings exactly as received; nothing parses them, so a caller
 * must convert them and handle null or malformed text before using them as numbers.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * The location the server resolves (/api/public/Location).
 */
public class LocationModel implements Serializable {
    private String longitude;
    private String latitude;

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }
}
