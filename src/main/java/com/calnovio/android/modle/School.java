/*
 * Serializable school record with id, names, country and an initial, and schools order themselves
 * by that initial.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

public class School implements Serializable, Comparable {

    private String school_id;
    private String name;
    private String country_id;
    private String initial;
    private String cn_name;

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public void setInitial(String initial) {
        this.initial = initial;
    }

    public String getSchool_id() {
        return school_id;
    }

    public String getName() {
        return name;
    }

    public String getCountry_id() {
        return country_id;
    }

    public String getInitial() {
        return initial;
    }

    @Override
    public int compareTo(Object another) {
        // Uses the raw Comparable, so comparing with a non-School throws ClassCastException, and a
        // null initial on either side throws NullPointerException. The ordering is
        // String.compareTo, so "A" comes before "B" and uppercase before lowercase.
        School school = (School) another;
        return getInitial().compareTo(school.getInitial());
    }

    public String getCn_name() {
        return cn_name;
    }

    public void setCn_name(String cn_name) {
        this.cn_name = cn_name;
    }
}
