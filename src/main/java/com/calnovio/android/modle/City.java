/*
 * Represents a region or city entry that can nest. It has region fields (id, parent id, name,
 * type, initial), a _child list of sub-regions and a list of RankHotCity entries. It also has a
 * separate city id, name and code, a cityType and a checked flag. Everything is set through
 * setters or the two constructors with no checks, so fields a source leaves out stay null, 0 or
 * false.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

public class City implements Serializable {

    private static final long serialVersionUID = 984163228975693921L;

    /*{
        "region_id": "310100",  //地区ID
            "parent_id": "310000",  //上级地区ID
            "region_name": "上海市", //地区名称
            "region_type": "2",     //地区类型
            "initial": "SHSI",      //首字母(2位以上)
    }*/
    private String region_id;
    private String parent_id;
    private String region_name;
    private String region_type;
    private String initial;
    /**
     * Recursive: each sub-region is itself a City that may hold its own _child list. It stays null
     * unless set, so walking the tree must check for null at each level.
     */
    private List<City> _child;
    private List<RankHotCity> city_provincial;

    private String city_id;
    private String city_name;
    private String city_code;
    private int cityType;   //1城市服务，2选择目的地
    /**
     * Defaults to false; only setChecked changes it.
     */
    private boolean checked;

    public List<RankHotCity> getCity_provincial() {
        return city_provincial;
    }

    public void setCity_provincial(List<RankHotCity> city_provincial) {
        this.city_provincial = city_provincial;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public int getCityType() {
        return cityType;
    }

    public void setCityType(int cityType) {
        this.cityType = cityType;
    }

    public void setRegion_id(String region_id) {
        this.region_id = region_id;
    }

    public void setParent_id(String parent_id) {
        this.parent_id = parent_id;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }

    public void setRegion_type(String region_type) {
        this.region_type = region_type;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getRegion_id() {
        return region_id;
    }

    public String getParent_id() {
        return parent_id;
    }

    public String getRegion_name() {
        return region_name;
    }

    public String getRegion_type() {
        return region_type;
    }

    public String getInitial() {
        return initial;
    }

    @Override
    public String toString() {
        // Prints only the five region fields. city_id, city_name, city_code, cityType, checked and
        // both lists are left out, so two Cities that differ only there print identically.
        return "City{" +
                "region_id='" + region_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", region_name='" + region_name + '\'' +
                ", region_type='" + region_type + '\'' +
                ", initial='" + initial + '\'' +
                '}';
    }

    public void set_child(List<City> _child) {
        this._child = _child;
    }

    public List<City> get_child() {
        return _child;
    }

    /**
     * Sets only region_name and initial; every other field stays null, 0 or false.
     */
    public City(String region_name, String initial) {
        this.region_name = region_name;
        this.initial = initial;
    }

    public City() {
    }

    public String getCity_id() {
        return city_id;
    }

    public void setCity_id(String city_id) {
        this.city_id = city_id;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public String getCity_code() {
        return city_code;
    }

    public void setCity_code(String city_code) {
        this.city_code = city_code;
    }

}
