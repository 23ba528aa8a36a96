package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * A circle topic tag (hot and search lists).
 */
public class CircleTag implements Serializable {
    private int tag_id;
    private String tag_name;
    /**
     * Set locally: the names one flow row of the hot/history tag list shows.
     */
    private List<String> tagList;

    public int getTag_id() {
        return tag_id;
    }

    public void setTag_id(int tag_id) {
        this.tag_id = tag_id;
    }

    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public List<String> getTagList() {
        return tagList;
    }

    public void setTagList(List<String> tagList) {
        this.tagList = tagList;
    }
}
