/*
 * Parses a JSON array of TalkMainModel with Gson and appends the items to a list it owns.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

public class TalkMainResponse extends BaseAppResponse {

  private List<TalkMainModel> mDataList = new ArrayList<TalkMainModel>();

  @Override
  public void parseJsonData(String dataJson) {
    List<TalkMainModel> tempList = mGson.fromJson(
        dataJson,
        new TypeToken<List<TalkMainModel>>() {
        }.getType());

    // Items are appended, not replaced, so a second parse adds to the first; a null or empty
    // result leaves the list unchanged.
    if (tempList != null && tempList.size() > 0) {
      mDataList.addAll(tempList);
    }
  }

  public List<TalkMainModel> getDataList() {
    return mDataList;
  }
}
