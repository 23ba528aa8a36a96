/*
 * Parses the payload into a list of Rank entries.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

/** 获取榜单列表 */
public class BillboardListResponse extends BaseAppResponse {

	private List<Rank> mDataList;

	@Override
	public void parseJsonData(String data) {
		mDataList = mGson.fromJson(data, new TypeToken<List<Rank>>() {
		}.getType());
	}

	public List<Rank> getDataList() {
		// If parsing never ran or produced null, an empty list is created and kept, so callers can
		// iterate without a null check.
		if (mDataList == null) {
			mDataList = new ArrayList<>();
		}
		return mDataList;
	}
}
