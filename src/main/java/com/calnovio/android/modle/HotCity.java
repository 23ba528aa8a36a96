/*
 * Groups three lists of City entries (hot_city, provincial_city and provincial_city2) that are
 * readable only through getters and are otherwise null.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

public class HotCity implements Serializable {
    /**
     * The fixed serialVersionUID keeps previously serialized instances readable after compatible
     * changes to this class.
     */
    private static final long serialVersionUID = 8253367212200508054L;
    private List<City> hot_city;
    private List<City> provincial_city;
    private List<City> provincial_city2;

    public HotCity() {
    }

    public List<City> getProvincial_city2() {
        return provincial_city2;
    }

    public List<City> getHot_city() {
        return hot_city;
    }

    public List<City> getProvincial_city() {
        return provincial_city;
    }

}
