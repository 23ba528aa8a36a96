/*
 * Bundles the data for sharing a circle item: a title and URL for external sharing, an id that
 * identifies the shared object, an int category and a content string. It is a plain Serializable
 * bean with a getter and setter per field and no validation. Unset strings stay null and the
 * category defaults to 0.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

public class CircleShareModel implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized copies readable across compatible changes;
     * altering it breaks reading copies already written.
     */
    private static final long serialVersionUID = 2727317764241522216L;
    private String shareTitle;          //标题[对外分享时使用]
    private String shareURL;            //URL[对外分享时使用]
    private String shareID;             //分享ID[互动时识别对象]
    private int shareCategoryID;        //分享类型
    private String shareContent;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareURL() {
        return shareURL;
    }

    public void setShareURL(String shareURL) {
        this.shareURL = shareURL;
    }

    public String getShareID() {
        return shareID;
    }

    public void setShareID(String shareID) {
        this.shareID = shareID;
    }

    public int getShareCategoryID() {
        return shareCategoryID;
    }

    public void setShareCategoryID(int shareCategoryID) {
        this.shareCategoryID = shareCategoryID;
    }

    public String getShareContent() {
        return shareContent;
    }

    public void setShareContent(String shareContent) {
        this.shareContent = shareContent;
    }
}
