package com.calnovio.android.network.event;

/**
 * Filters of the event search, kept by EventManager so the filter panel opens with the last
 * choice.
 */
public class EventSearchCondition {

    /**
     * Event type: the checked type box number minus one.
     */
    private int type;

    /**
     * Start and end of the date range, in seconds, as text.
     */
    private String stime;
    private String etime;

    private int peopleLower;
    private int peopleUpper;

    private int costLower;
    private int costUpper;

    /**
     * Province, city and district ids of the place; -1 means no place filter.
     */
    private int proId = -1;
    private int cityid = -1;
    private int districtId = -1;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public String getEtime() {
        return etime;
    }

    public void setEtime(String etime) {
        this.etime = etime;
    }

    public int getPeopleLower() {
        return peopleLower;
    }

    public void setPeopleLower(int peopleLower) {
        this.peopleLower = peopleLower;
    }

    public int getPeopleUpper() {
        return peopleUpper;
    }

    public void setPeopleUpper(int peopleUpper) {
        this.peopleUpper = peopleUpper;
    }

    public int getCostLower() {
        return costLower;
    }

    public void setCostLower(int costLower) {
        this.costLower = costLower;
    }

    public int getCostUpper() {
        return costUpper;
    }

    public void setCostUpper(int costUpper) {
        this.costUpper = costUpper;
    }

    public int getProId() {
        return proId;
    }

    public void setProId(int proId) {
        this.proId = proId;
    }

    public int getCityid() {
        return cityid;
    }

    public void setCityid(int cityid) {
        this.cityid = cityid;
    }

    public int getDistrictId() {
        return districtId;
    }

    public void setDistrictId(int districtId) {
        this.districtId = districtId;
    }
}
