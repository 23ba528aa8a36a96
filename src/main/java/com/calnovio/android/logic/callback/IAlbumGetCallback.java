package com.calnovio.android.logic.callback;

import java.util.ArrayList;

/**
 * pathList and photoIds are delivered as two separate lists alongside the last photo's id and path.
 */
public interface IAlbumGetCallback extends IBaseAppCallBack {
	public void postAlbumGetSuccess(String imageId, String filepath,
			ArrayList<String> pathList, ArrayList<String> photoIds);

	public void postAlbumGetFail(String message);
}
