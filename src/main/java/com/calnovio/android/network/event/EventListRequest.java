/*
 * Builds the query for the event lists. One constructor carries the feed filters and the other
 * asks for a single user's list. The EVENT_LIST_TYPE chosen at construction is stored, and
 * getApiUrl later uses it to pick the official, nearby, hot or user list endpoint. Numeric filters
 * are sent only when they are zero or more, and text filters only when they are non-empty, so
 * callers pass a negative number or an empty string to leave a filter out.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IEventManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * LOGIC:  Get event list  data
 * Result: EventListResponse
 */
public class EventListRequest extends BaseAppRequest {

    private static final String KEY_PAGE = "page";
    private static final String KEY_SIZE = "size";

    private static final String KEY_TYPE = "type";
    private static final String KEY_PROVINCE = "province";
    private static final String KEY_CITY = "city";
    private static final String KEY_DISTRICT = "district";
    private static final String KEY_STIME = "stime";
    private static final String KEY_ETIME = "etime";
    private static final String KEY_PEOPLE_LOWER = "people_lower";
    private static final String KEY_PEOPLE_UPPER = "people_upper";
    private static final String KEY_COST_LOWER = "cost_lower";
    private static final String KEY_COST_UPPER = "cost_upper";

    /**
     * Both constructors set this. It selects the endpoint path, and callers can read it through
     * getEvent_list_type.
     */
    private IEventManager.EVENT_LIST_TYPE event_list_type;

    public EventListRequest(IEventManager.EVENT_LIST_TYPE event_list_type, int page, int size, int type, int province, int city, int district, String stime, String etime, int people_lower, int people_upper, int cost_lower, int cost_upper,String adCode,String cityCode,String cityId) {
        this.event_list_type = event_list_type;
        // Page 0 is read as the first page and negative pages are sent unchanged; unlike the
        // user-list constructor, a size of 0 gets no default here.
        if (page == 0) {
            page = 1;
        }
        addParams(KEY_PAGE, "" + page);
        addParams(KEY_SIZE, "" + size);
        // The uid comes from the logged-in account, not from the caller.
        addParams("uid",AccountManager.newInstance().getLoginUid());


        // A negative value such as -1 leaves the filter out, while 0 counts as a real value and is
        // sent.
        if (type >= 0) {
            addParams(KEY_TYPE, "" + type);
        }
        if (province >= 0) {
            addParams(KEY_PROVINCE, "" + province);
        }
        if (city >= 0) {
            addParams(KEY_CITY, "" + city);
        }
        if (district >= 0) {
            addParams(KEY_DISTRICT, "" + district);
        }
        if (!TextUtils.isEmpty(stime)){
            addParams(KEY_STIME, stime);
        }
        if (!TextUtils.isEmpty(etime)){
            addParams(KEY_ETIME, etime);
        }

        if (people_lower >= 0) {
            addParams(KEY_PEOPLE_LOWER, "" + people_lower);
        }
        if (people_upper >= 0) {
            addParams(KEY_PEOPLE_UPPER, "" + people_upper);
        }
        if (cost_lower >= 0) {
            addParams(KEY_COST_LOWER, "" + cost_lower);
        }
        if (cost_upper >= 0) {
            addParams(KEY_COST_UPPER, "" + cost_upper);
        }

        // The three location keys are independent, so any combination of them may be sent.
        if (!TextUtils.isEmpty(cityCode)){
            addParams("citycode",cityCode);
        }
        if (!TextUtils.isEmpty(adCode)){
            addParams("adcode",adCode);
        }
        if (!TextUtils.isEmpty(cityId)){
            addParams("city_id",cityId);
        }
    }


    /**
     * In the user-list variant, page 0 becomes 1 and size 0 becomes 20, so new
     * EventListRequest(ouid, 0, 0) asks for page 1 with size 20.
     */
    public EventListRequest(String ouid, int page, int size) {
        this.event_list_type = IEventManager.EVENT_LIST_TYPE.UserJoinList;

        if (page == 0) {
            page = 1;
        }
        if (size == 0) {
            size = 20;
        }
        addParams("ouid", ouid);
        addParams(KEY_PAGE, "" + page);
        addParams(KEY_SIZE, "" + size);
    }

    public IEventManager.EVENT_LIST_TYPE getEvent_list_type() {
        return event_list_type;
    }

    @Override
    public String getApiUrl() {
        // Any list type not named in the switch uses the official list, the same path as the
        // initial value.
        String parth="/api/event/OfficialList";
        switch (event_list_type){
            case NearbyList:
                parth="/api/event/NearbyList";
                break;
            case HotList:
                parth="/api/event/HotList";
                break;
            case UserJoinList:
                parth="/api/event/UserList";
                break;
            default:
                parth="/api/event/OfficialList";
                break;
        }
        return parth;
    }

    @Override
    public String getRequestType() {
        return "GET";
    }
}
