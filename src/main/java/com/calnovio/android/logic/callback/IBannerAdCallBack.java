/*
 * Receives the banner ads as a BannerAD list, or a failure message.
 */
package com.calnovio.android.logic.callback;

import com.calnovio.android.modle.BannerAD;

import java.util.List;

public interface IBannerAdCallBack extends IBaseAppCallBack {
	public void onRequestBannerSuccess(List<BannerAD> ads);

	public void onRequestBannerFailed(String message);

}
