/*
 * Serializable entry for a hot city, holding an adcode, a region_name and an isCheck flag, each
 * with a getter and setter and no other logic.
 */
package com.calnovio.android.modle;

import java.io.Serializable;

/**
 * 描述：热门城市的实体类
 */
public class RankHotCity implements Serializable {
    /**
     * A fixed serialVersionUID keeps serialized entries readable after compatible changes to the
     * class.
     */
    private static final long serialVersionUID = 8253367212200508054L;
    private boolean isCheck;//判断是不是被选中

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public String getAdcode() {
        return adcode;
    }

    public void setAdcode(String adcode) {
        this.adcode = adcode;
    }

    public String getRegion_name() {
        return region_name;
    }

    public void setRegion_name(String region_name) {
        this.region_name = region_name;
    }



    private String adcode;
    private String region_name;
}
