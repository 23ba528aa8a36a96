/*
 * Parses a JSON array of Task items with Gson.
 */
package com.calnovio.android.network.talk;

import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Task;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class TaskListDataResponse extends BaseAppResponse {

    String mData;
  private List<Task> mDataList;

  @Override
  public void parseJsonData(String dataJson) {
      // A null or empty payload returns early and leaves the list untouched.
      if (TextUtils.isEmpty(dataJson)) return;

      mDataList = mGson.fromJson(
          dataJson,
          new TypeToken<List<Task>>() {
          }.getType());

  }

  public List<Task> getDataList() {
      // Creates an empty list on the first call after a skipped or null parse, so callers never
      // receive null.
      if (mDataList == null) {
          mDataList = new ArrayList<>();
      }
    return mDataList;
  }
}
