package com.calnovio.android.logic.callback;

/**
 * Success passes type and sType, both as ints.
 */
public interface ICretTypeCallBack extends IBaseAppCallBack {
	public void getTypeSuccess(int type, int sType);

	public void getTypeFail(String message);
}
