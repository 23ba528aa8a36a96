/*
 * Describes one rank board as a serializable bean. It holds a name, an intro, preview avatars, the
 * request path its tab uses, a template name, an extra title and link, and region text. Getters
 * and setters only assign or return fields, and rankList lets one Rank group other Rank objects
 * for display.
 */
package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A rank board (/api/rank/config and /api/rank/IndexRankV1).
 */
public class Rank implements Serializable {
    /**
     * image may be null or empty, so a row that shows the avatars must handle both cases.
     */
    private String name;
    /**
     * The avatars the recommend row shows for this rank.
     */
    private List<String> image;
    private String intro;
    /**
     * Path of the list request the tab of this rank makes.
     */
    private String api;
    private String rank_template;
    /**
     * ext_title and ext_url are separate strings, so one can be set without the other, and each
     * needs its own null check.
     */
    private String ext_title;
    private String ext_url;
    private String regioncode;
    private String region_now_str;
    /**
     * Set locally: the ranks one recommend row scrolls through.
     */
    private List<Rank> rankList;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getApi() {
        return api;
    }

    public void setApi(String api) {
        this.api = api;
    }

    public String getRank_template() {
        return rank_template;
    }

    public void setRank_template(String rank_template) {
        this.rank_template = rank_template;
    }

    public String getExt_title() {
        return ext_title;
    }

    public void setExt_title(String ext_title) {
        this.ext_title = ext_title;
    }

    public String getExt_url() {
        return ext_url;
    }

    public void setExt_url(String ext_url) {
        this.ext_url = ext_url;
    }

    public String getRegioncode() {
        return regioncode;
    }

    public void setRegioncode(String regioncode) {
        this.regioncode = regioncode;
    }

    public String getRegion_now_str() {
        return region_now_str;
    }

    public void setRegion_now_str(String region_now_str) {
        this.region_now_str = region_now_str;
    }

    public List<Rank> getRankList() {
        return rankList;
    }

    public void setRankList(List<Rank> rankList) {
        this.rankList = rankList;
    }
}
