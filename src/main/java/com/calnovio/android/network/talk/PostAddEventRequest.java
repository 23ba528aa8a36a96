/*
 * Flattens an Event into the form fields of an event-post request and sends them as POST_FORM to
 * the add endpoint. Ids, times and type are sent as text. Address, cftime, contact, weixin and
 * specific_address are added only when non-empty. When a coordinate is missing, a fixed default
 * pair is sent instead of the event's own values.
 */
package com.calnovio.android.network.talk;

import android.text.TextUtils;

import com.calnovio.android.modle.Event;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 发布活动帖
 */
public class PostAddEventRequest extends BaseAppRequest {

    public PostAddEventRequest(String userId, Event event) {
        addParams("uid", userId);
        // Appending an empty string sends the value as text. For example, a type of 3 is sent as
        // "3".
        addParams("type", event.getType() + "");
        addParams("title", event.getTitle());
        addParams("cover", event.getCover());
        addParams("content", event.getContent());
        addParams("province", event.getProvinceId() + "");
        addParams("city", event.getCityId() + "");
        addParams("district", event.getDistrictId() + "");
        if (!TextUtils.isEmpty(event.getAddress())) {
            addParams("address", event.getAddress());
        }

        // album and price_data are passed through as the Event already formats them, so this class
        // does no serialization of its own.
        addParams("album", event.getAlbumString());
        addParams("stime", event.getStime() + "");
        addParams("etime", event.getEtime() + "");
        addParams("mobile", event.getMobile());
        addParams("price_data", event.getPriceData());

        if (!TextUtils.isEmpty(event.getCftime())) {
            addParams("cftime", event.getCftime() + "");
        }

        if (!TextUtils.isEmpty(event.getContact())) {
            addParams("contact", event.getContact());
        }

        if (!TextUtils.isEmpty(String.valueOf(event.getIs_post()))) {
            addParams("is_post", event.getIs_post() + "");
        }
        if (!TextUtils.isEmpty(event.getWeixin())) {
            addParams("weixin", event.getWeixin());
        }

        // 标记改帖子是图文帖
        addParams("pictxt", "1");

        // A single coordinate equal to the string "0" is enough to trigger the default. For
        // example, longitude "0" with a real latitude still sends both default values.
        if ("0".equals(event.getLongitude()) || "0".equals(event.getLatitude())) {
            // 没有坐标时用默认坐标
            addParams("longitude", 114.017534);
            addParams("latitude", 22.537250);
        } else {
            addParams("longitude", event.getLongitude());
            addParams("latitude", event.getLatitude());
        }

        if (!TextUtils.isEmpty(event.getSpecificAddress())) {
            addParams("specific_address", event.getSpecificAddress());
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/event/add";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
