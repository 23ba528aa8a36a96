/*
 * Describes a country by id, name, mobile prefix, area, initial and a list of schools, and orders
 * countries by initial through Comparable, so a list of them can be sorted directly. All fields
 * are set through setters with no validation.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

public class Country implements Serializable, Comparable {

    private static final long serialVersionUID = 3388043052527452046L;

    private String country_id;
    private String name;
    private String mobile_prefix;
    private String area;
    private String initial;
    /**
     * Null unless setSchool is called; callers must check before iterating.
     */
    private List<School> school;

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setMobile_prefix(String mobile_prefix) {
        this.mobile_prefix = mobile_prefix;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public void setSchool(List<School> school) {
        this.school = school;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getName() {
        return name;
    }

    public String getMobile_prefix() {
        return mobile_prefix;
    }

    public String getArea() {
        return area;
    }

    public String getInitial() {
        return initial;
    }

    public List<School> getSchool() {
        return school;
    }

    @Override
    public int compareTo(Object object) {
        // Compares the two initials with String.compareTo, so "A" sorts before "B" and "AB" before
        // "B". The argument must be a Country and both initials must be non-null; otherwise the
        // cast or the call throws.
        return getInitial().compareTo(((Country) object).getInitial());
    }

}
