/*
 * Keeps two small string lists in preferences through PreferencesUtil: recently used circle tags
 * and search history. Each save reads the stored list, edits it in memory and writes the whole
 * list back under its key.
 */
package com.calnovio.android.util;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class CircleTagUtil {

	private static final String KEY_CIRCLE_TAG = "KEY_CIRCLE_TAG";
	public static final String KEY_SEARCH_HISTORY = "KEY_SEARCH_HISTORY";

	/**
	 * Appends tags not yet stored after the existing ones, then keeps only the newest five by
	 * trimming from the front. A null or empty input leaves storage unchanged. Example: stored
	 * [a,b,c,d] plus [e,f] gives six, one is removed, leaving [b,c,d,e,f].
	 */
	public static void saveTagList2Local(Context context, List<String> tagList) {
		if (tagList != null && !tagList.isEmpty()) {
			ArrayList<String> localList = getTagListFromLocal(context);
			if (localList == null) {
				localList = new ArrayList<>();
			}
			for (int i = 0; i < tagList.size(); i++) {
				String tag = tagList.get(i);
				if (!localList.contains(tag)) {
					localList.add(tag);
				}
			}
			// 最多五个
			int max = 5;
			if (localList.size() > max) {
				int removeCount = localList.size() - max;
				for (int i = 0; i < removeCount; i++) {
					localList.remove(0);
				}
			}

			PreferencesUtil.saveObjects(context, KEY_CIRCLE_TAG, localList);
		}
	}

	public static ArrayList<String> getTagListFromLocal(Context context) {
		return PreferencesUtil.loadObjects(context, KEY_CIRCLE_TAG);
	}

	/**
	 * 保存搜索记录
	 */
	public static void saveSearch2Local(Context context, String filter) {
		// An existing copy of the filter is removed first, so it appears once and moves to the
		// front: [x,y,z] saved with y becomes [y,x,z]. Each call adds one item, so dropping only
		// the last one keeps the cap of ten.
		ArrayList<String> localList = getHistoryListFromLocal(context);
		if (localList == null) {
			localList = new ArrayList<>();
		}
		for (int i = 0; i < localList.size(); i++) {
			if (filter.equals(localList.get(i))) {
				localList.remove(filter);
				break;
			}
		}

		localList.add(0, filter);

		// 最多10个
		int max = 10;
		if (localList.size() > max) {
			localList.remove(localList.size() - 1);
		}

		PreferencesUtil.saveObjects(context, KEY_SEARCH_HISTORY, localList);
	}

	public static void cleanSearchHistory(Context context) {
		ArrayList<String> localList = getHistoryListFromLocal(context);
		if (localList != null && localList.size() > 0) {
			localList.clear();
		}
		PreferencesUtil.saveObjects(context, KEY_SEARCH_HISTORY, localList);
	}

	public static ArrayList<String> getHistoryListFromLocal(Context context) {
		return PreferencesUtil.loadObjects(context, KEY_SEARCH_HISTORY);
	}

}
