package com.calnovio.android.logic.callback;

/**
 * Success gives the server message. Failure gives a message.
 */
public interface IAlbumPhotoIdCallback extends IBaseAppCallBack {
	public void postPhotoIdSuccess(String msg);

	public void postPhotoIdFail(String message);
}
