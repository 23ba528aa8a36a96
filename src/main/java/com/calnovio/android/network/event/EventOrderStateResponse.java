/*
 * Parses the order-state reply into a list of Event objects. Each event's ticket array is rebuilt
 * by hand as a RealmList and set on it.
 */
package com.calnovio.android.network.event;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.Ticket;
import com.calnovio.android.network.BaseAppResponse;

import io.realm.RealmList;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

public class EventOrderStateResponse extends BaseAppResponse {
    private List<Event> orderStateList;

    public List<Event> getOrderStateList() {
        return orderStateList;
    }

    public void setOrderStateList(List<Event> orderStateList) {
        this.orderStateList = orderStateList;
    }

    @Override
    public void parseJsonData(String jsonData) {
        // An empty or null reply returns before the list is touched, so earlier results, or a null
        // list, stay as they are.
        if (TextUtils.isEmpty(jsonData)){
            return;
        }
        if (orderStateList == null) {
            orderStateList = new ArrayList<>();
        }
        orderStateList.clear();
        try {
            JSONArray list = new JSONArray(jsonData);
            for (int i = 0; i < list.length(); i++) {
                JSONObject obj = list.getJSONObject(i);
                Event event = mGson.fromJson(obj.toString(), Event.class);
                if (event != null){
                    // A missing ticket key gives an empty string from optString; that value and
                    // the text false both leave the tickets as Gson set them.
                    String ticketJson = obj.optString("ticket");
                    if (!TextUtils.isEmpty(ticketJson)&& !"false".equals(ticketJson)){
                        RealmList<Ticket> ticket = mGson.fromJson(ticketJson,  new TypeToken<RealmList<Ticket>>() {
                        }.getType());
                        event.setTicket(ticket);
                    }
                }
                orderStateList.add(event);
            }
        } catch (Exception e) {
            // Any exception, not only JSON errors, is caught and logged here, and the events added
            // before it stay in the list.
            e.printStackTrace();
        }

    }
}
