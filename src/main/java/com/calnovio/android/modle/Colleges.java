/*
 * Carries one study-abroad entry of a profile as a Serializable bean of eleven String fields with
 * getters and setters and no checks. School, country and major each come as an id plus a name, and
 * the setters don't keep each pair in step, so code that changes one must set the other itself.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * One study-abroad record of a user: school, country, major, degree, graduation time and
 * certificate picture.
 */
public class Colleges implements Serializable {
    private String school_id;
    private String school_name;
    private String country_id;
    private String country_name;
    private String major_id;
    private String major_name;
    /**
     * A second major name held beside major_name; neither is filled from the other.
     */
    private String major_cname;
    private String education;
    private String graduate;
    /**
     * A single String rather than a list, so it holds one picture reference.
     */
    private String album;
    /**
     * "0" when the school has no alumni page.
     */
    private String has_college;

    public String getSchool_id() {
        return school_id;
    }

    public void setSchool_id(String school_id) {
        this.school_id = school_id;
    }

    public String getSchool_name() {
        return school_name;
    }

    public void setSchool_name(String school_name) {
        this.school_name = school_name;
    }

    public String getCountry_id() {
        return country_id;
    }

    public void setCountry_id(String country_id) {
        this.country_id = country_id;
    }

    public String getCountry_name() {
        return country_name;
    }

    public void setCountry_name(String country_name) {
        this.country_name = country_name;
    }

    public String getMajor_id() {
        return major_id;
    }

    public void setMajor_id(String major_id) {
        this.major_id = major_id;
    }

    public String getMajor_name() {
        return major_name;
    }

    public void setMajor_name(String major_name) {
        this.major_name = major_name;
    }

    public String getMajor_cname() {
        return major_cname;
    }

    public void setMajor_cname(String major_cname) {
        this.major_cname = major_cname;
    }

    public String getEducation() {
        return education;
    }

    public void setEducation(String education) {
        this.education = education;
    }

    public String getGraduate() {
        return graduate;
    }

    public void setGraduate(String graduate) {
        this.graduate = graduate;
    }

    public String getAlbum() {
        return album;
    }

    public void setAlbum(String album) {
        this.album = album;
    }

    /**
     * Returned as stored: a null value is not equal to "0", so a check written as "0".equals(...)
     * treats a missing value as having a page.
     */
    public String getHas_college() {
        return has_college;
    }

    public void setHas_college(String has_college) {
        this.has_college = has_college;
    }
}
