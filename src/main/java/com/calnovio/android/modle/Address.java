package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A delivery address: name, phone and address text, shown in the address list.
 */
public class Address implements Serializable {
    private String name;
    private String mobile;
    private String address;
    /**
     * Selection state of the address list; not part of the address itself.
     */
    private boolean isChecked;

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

    public boolean isChecked() {
        return isChecked;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }
}
