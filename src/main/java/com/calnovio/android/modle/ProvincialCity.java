/*
 * A serializable node in a region tree. Each instance holds its own region and city identifiers
 * and names, plus a list of child nodes of the same type, so nested levels form a tree of any
 * depth. The checked and cityType fields are extra state for callers and sit apart from the region
 * data. All accessors are plain getters and setters with no checks.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * 描述：省市区实体类
 */
public class ProvincialCity implements Serializable {
    private static final long serialVersionUID = 984163228975693921L;

    private boolean checked;

    private int cityType;

    private String region_id;
    /**
     * parent_id links a node upward by id only; nothing here checks it against the node whose
     * _child list holds it.
     */
    private String parent_id;
    private String region_name;
    private String region_type;
    private String initial;
    private String city_id;
    private String city_name;
    private String city_code;
    /**
     * The child list is stored by reference and is null when never set. Serializing a node also
     * serializes its whole subtree, recursively.
     */
    private List<ProvincialCity> _child;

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
        return "City{" +
                "region_id='" + region_id + '\'' +
                ", parent_id='" + parent_id + '\'' +
                ", region_name='" + region_name + '\'' +
                ", region_type='" + region_type + '\'' +
                ", initial='" + initial + '\'' +
                '}';
    }

    public void set_child(List<ProvincialCity> _child) {
        this._child = _child;
    }

    public List<ProvincialCity> get_child() {
        return _child;
    }

    /**
     * Sets only region_name and initial; every other field stays null, 0 or false.
     */
    public ProvincialCity(String region_name, String initial) {
        this.region_name = region_name;
        this.initial = initial;
    }

    public ProvincialCity() {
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
