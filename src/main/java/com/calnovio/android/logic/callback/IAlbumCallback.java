package com.calnovio.android.logic.callback;

/**
 * Success gives the server message. Failure gives a message.
 */
public interface IAlbumCallback extends IBaseAppCallBack {
	public void postAlbumSuccess(String msg);

	public void postAlbumFail(String message);
}
