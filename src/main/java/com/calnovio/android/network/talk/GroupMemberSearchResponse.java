/*
 * Parses the search payload into a list of UserInfo. getTalkCategoryData returns that list as
 * parsed, which is null before parseJsonData runs.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/** 群成员搜索 */
public class GroupMemberSearchResponse extends BaseAppResponse {

	private List<UserInfo> categoryModel;

	@Override
	public void parseJsonData(String data) {
		categoryModel = mGson.fromJson(data, new TypeToken<List<UserInfo>>() {
		}.getType());
	}

	public List<UserInfo> getTalkCategoryData() {
		return categoryModel;
	}
}
