package com.calnovio.android.logic.callback;

import java.util.ArrayList;

public interface IGroupPhotoCallback extends IBaseAppCallBack{
    /**
     * The path and photo id lists are separate arguments after the last photo's id and path.
     */
    void postAlbumGetSuccess(String imageId, String filepath, ArrayList<String> pathList, ArrayList<String> photoIds);
    void postAlbumGetFail(String error);
}
