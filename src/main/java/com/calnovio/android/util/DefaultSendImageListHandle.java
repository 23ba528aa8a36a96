/*
 * Adapts the image-list upload callback into two simpler hooks. On success it joins the uploaded
 * image ids with commas and passes the string to afterProcessData; on failure it forwards the
 * message to onUploadError.
 */
package com.calnovio.android.util;

import com.calnovio.android.logic.callback.ISendImageListCallback;
import com.calnovio.android.modle.FileModel;

import java.util.List;

public abstract class DefaultSendImageListHandle implements ISendImageListCallback {

	@Override
	public void onUploadImageListSuccess(List<FileModel> imageList) {
		// Stays empty for a null or empty list; ids 3 and 7 become "3,7", with no leading comma
		// before the first id.
		String imageModel = "";
		if (imageList != null && imageList.size() > 0) {
			imageModel = imageList.get(0).getImage_id();
			for (int i = 1; i < imageList.size(); i++) {
				imageModel += "," + imageList.get(i).getImage_id();
			}
		}
		afterProcessData(imageModel);
	}

	public abstract void afterProcessData(String imageModel);

	@Override
	public void onUploadImageListFailed(String failedMsg) {
		onUploadError(failedMsg);
	}

	public abstract void onUploadError(String failedMsg);

}
