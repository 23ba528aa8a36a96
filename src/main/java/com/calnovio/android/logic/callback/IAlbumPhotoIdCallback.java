package com.calnovio.android.logic.callback;

/**
 * Success gives the photo id. Failure gives a message.
 */
public interface IAlbumPhotoIdCallback extends IBaseAppCallBack {
	public void postPhotoIdSuccess(String photoId);

	public void postPhotoIdFail(String message);
}
