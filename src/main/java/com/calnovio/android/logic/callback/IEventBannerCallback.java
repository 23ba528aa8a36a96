/*
 * Banner success carries no data here, unlike the ad list in IBannerAdCallBack.
 */
package com.calnovio.android.logic.callback;

public interface IEventBannerCallback extends IBaseAppCallBack {

	public void onRequestBannerSuccess();

	public void onRequestBannerFailed(String message);

}
