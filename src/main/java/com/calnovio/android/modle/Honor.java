package com.calnovio.android.modle;

import java.io.Serializable;
import java.util.List;

/**
 * One medal group of a user (/api/Medal/List): the group title image and its medals.
 */
public class Honor implements Serializable {
    private String type_name;
    private List<HonorInfo> medal_list;

    public String getType_name() {
        return type_name;
    }

    public void setType_name(String type_name) {
        this.type_name = type_name;
    }

    public List<HonorInfo> getMedal_list() {
        return medal_list;
    }

    public void setMedal_list(List<HonorInfo> medal_list) {
        this.medal_list = medal_list;
    }
}
