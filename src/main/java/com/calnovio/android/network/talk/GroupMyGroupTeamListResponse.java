/*
 * Parses the payload into a list of MyGroupBean. getTalkCategoryData returns it unchanged, or null
 * before parsing.
 */
package com.calnovio.android.network.talk;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.group.MyGroupBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

/** 群首页的列表 */
public class GroupMyGroupTeamListResponse extends BaseAppResponse {

	private List<MyGroupBean> categoryModel;

	@Override
	public void parseJsonData(String data) {
		categoryModel = mGson.fromJson(data, new TypeToken<List<MyGroupBean>>() {
		}.getType());
	}

	public List<MyGroupBean> getTalkCategoryData() {
		return categoryModel;
	}
}
