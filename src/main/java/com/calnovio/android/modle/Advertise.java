/*
 * Read-only ad model with no setters, so its values come only from deserialization. The
 * @SerializedName annotations map JSON keys such as "logo", "aid" and "is_out" onto the fields,
 * while other_browser keeps its own name as its key. Two getters convert the raw strings: the
 * out-link flag becomes a boolean, and the link type becomes an int with a fallback.
 */
package com.calnovio.android.modle;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Advertise implements Serializable {
    /**
     * Fixed so that serialized instances stay readable while the class shape stays compatible.
     */
    private static final long serialVersionUID = -9022087481797356204L;
    @SerializedName("logo")
    private String advertiseLogo;
    @SerializedName("des")
    private String advertiseDes;
    @SerializedName("title")
    private String advertiseTitle;
    @SerializedName("oid")
    private String objectID;
    @SerializedName("url")
    private String linkURL;
    @SerializedName("aid")
    private String linkType;
    @SerializedName("img")
    private String advertiseImage;
    @SerializedName("ad_id")
    private String advertiseID;
    @SerializedName("is_out")
    private String isOutLink;
    private String other_browser;

    /**
     * True only when the raw value is exactly "1"; null, "0" or any other string gives false.
     */
    public boolean getIsOutLink() {
        return "1".equals(isOutLink);
    }

    public String getAdvertiseTitle() {
        return advertiseTitle;
    }

    public String getAdvertiseDes() {
        return advertiseDes;
    }

    public String getAdvertiseLogo() {
        return advertiseLogo;
    }

    public String getLinkURL() {
        return linkURL;
    }

    /**
     * Integer.parseInt throws NumberFormatException for null as well as for non-digits, so both
     * end here. For example, "3" returns 3, while "abc" or a missing aid prints the trace and
     * returns -1.
     */
    public int getLinkType() {
        try {
            return Integer.parseInt(linkType);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    public String getObjectID() {
        return objectID;
    }

    public String getAdvertiseImage() {
        return advertiseImage;
    }

    public String getAdvertiseID() {
        return advertiseID;
    }

    public String getOther_browser() {
		return other_browser;
	}
}
