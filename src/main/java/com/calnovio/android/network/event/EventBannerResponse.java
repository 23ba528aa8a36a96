/*
 * Parses the banner reply with Gson as a JSON list of BannerAD.
 */
package com.calnovio.android.network.event;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.network.BaseAppResponse;

import java.util.List;

public class EventBannerResponse extends BaseAppResponse {

	private List<BannerAD> mBannerAD;

	@Override
	public void parseJsonData(String jsonData) {
		// When the reply is the literal text false, the list is left untouched, which is null on a
		// fresh instance.
		if (!"false".equals(jsonData)){
			mBannerAD = mGson.fromJson(jsonData, new TypeToken<List<BannerAD>>() {
			}.getType());
		}

	}

	public List<BannerAD> getmBannerAD() {
		return mBannerAD;
	}

	public void setmBannerAD(List<BannerAD> mBannerAD) {
		this.mBannerAD = mBannerAD;
	}
}
