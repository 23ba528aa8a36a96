/*
 * Holds one major's id and two name fields from the server, plus sortLetters, which only local
 * code sets. The accessors copy references without checks, so any field may be null.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A major from /api/public/SeachMajor.
 */
public class Major implements Serializable {
    private String major_id;
    private String major_name;
    private String major_cname;
    /**
     * Set locally: the initial the list is sorted and grouped by.
     */
    private String sortLetters;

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

    /**
     * Null until set, so any sort or grouping step that reads it must assign it to every item
     * first.
     */
    public String getSortLetters() {
        return sortLetters;
    }

    public void setSortLetters(String sortLetters) {
        this.sortLetters = sortLetters;
    }
}
