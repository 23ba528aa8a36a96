/*
 * Keeps the name, mobile number and postal address given for an event sign-up as three strings
 * with plain getters and setters. None of them is checked for format, so a blank or null field
 * reaches whatever reads it.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * The postal address a user gave when joining an event.
 */
public class PostAddress implements Serializable {
    private String name;
    private String mobile;
    private String address;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }
}
