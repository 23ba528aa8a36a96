package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * A banner advertisement from /api/public/ad.
 */
public class BannerAD implements Serializable {
    private String ad_id;
    private String img;
    private String url;
    /**
     * 0 opens a screen of the app by aid and oid; otherwise url opens in a web view.
     */
    private int is_out;
    /**
     * "1" opens url in another browser.
     */
    private String other_browser;
    private String aid;
    private String oid;

    public String getAd_id() {
        return ad_id;
    }

    public void setAd_id(String ad_id) {
        this.ad_id = ad_id;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getIs_out() {
        return is_out;
    }

    public void setIs_out(int is_out) {
        this.is_out = is_out;
    }

    public String getOther_browser() {
        return other_browser;
    }

    public void setOther_browser(String other_browser) {
        this.other_browser = other_browser;
    }

    public String getAid() {
        return aid;
    }

    public void setAid(String aid) {
        this.aid = aid;
    }

    public String getOid() {
        return oid;
    }

    public void setOid(String oid) {
        this.oid = oid;
    }

    /**
     * aid as a number, for JumpUtils.toActivityByAID. aid must be an integer string.
     */
    public int getIntAid() {
        return Integer.parseInt(aid);
    }
}
