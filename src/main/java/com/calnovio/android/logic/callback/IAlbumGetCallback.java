package com.calnovio.android.logic.callback;

import java.util.ArrayList;

/**
 * photoId and thumb are delivered as two separate lists alongside the album's id and name.
 */
public interface IAlbumGetCallback extends IBaseAppCallBack {
	public void postAlbumGetSuccess(String albumId, String name,
			ArrayList<String> photoId, ArrayList<String> thumb);

	public void postAlbumGetFail(String message);
}
