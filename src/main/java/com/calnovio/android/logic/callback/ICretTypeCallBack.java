package com.calnovio.android.logic.callback;

/**
 * Success passes stat and type, both as ints.
 */
public interface ICretTypeCallBack extends IBaseAppCallBack {
	public void getTypeSuccess(int stat, int type);

	public void getTypeFail(String message);
}
