package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.CheckInEventBean;
import com.calnovio.android.network.BaseAppResponse;

import java.lang.reflect.Type;

public class CheckInEventResponse extends BaseAppResponse {

  private CheckInEventBean mDataList;

  /**
   * The payload is one CheckInEventBean object, not a list, whatever the field name says.
   */
  @Override
  public void parseJsonData(String jsonData) {
    Type eventListType = new TypeToken<CheckInEventBean>() {
    }.getType();
    mDataList = mGson.fromJson(jsonData, eventListType);
  }

  public CheckInEventBean getDataList() {
    return mDataList;
  }
}
