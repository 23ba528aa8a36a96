/*
 * Parses the check-in reply with Gson into a single CheckInEventBean.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.CheckInEventBean;
import com.calnovio.android.network.BaseAppResponse;

import java.lang.reflect.Type;

public class CheckInEventResponse extends BaseAppResponse {

  private CheckInEventBean mCheckInEvent;

  /**
   * The payload is one CheckInEventBean object, not a list.
   */
  @Override
  public void parseJsonData(String jsonData) {
    Type checkInEventType = new TypeToken<CheckInEventBean>() {
    }.getType();
    mCheckInEvent = mGson.fromJson(jsonData, checkInEventType);
  }

  /**
   * Returns the one parsed bean rather than a list, and null until parseJsonData has run.
   */
  public CheckInEventBean getDataList() {
    return mCheckInEvent;
  }
}
