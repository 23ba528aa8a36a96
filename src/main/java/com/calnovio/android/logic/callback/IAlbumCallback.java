package com.calnovio.android.logic.callback;

/**
 * Success gives the album id. Failure gives a message.
 */
public interface IAlbumCallback extends IBaseAppCallBack {
	public void postAlbumSuccess(String albumId);

	public void postAlbumFail(String message);
}
