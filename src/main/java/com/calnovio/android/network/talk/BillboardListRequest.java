/*
 * Sends the uid to one of two ranking endpoints, chosen by type.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.network.BaseAppRequest;

/**获取榜单列表*/
public class BillboardListRequest extends BaseAppRequest{

	private int type;
	public BillboardListRequest(String uid,int type) {
		this.type=type;
		addParams("uid", uid);
	}

	@Override
	protected String getApiUrl() {
		// Only type 0 maps to the config endpoint. Any other value, such as 1 or -1, uses
		// IndexRankV1.
		if (type==0) {
			return "/api/rank/config";
		}else{
			return "/api/rank/IndexRankV1";
		}
		
	}

}
