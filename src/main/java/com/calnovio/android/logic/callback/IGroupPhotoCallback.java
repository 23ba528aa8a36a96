package com.calnovio.android.logic.callback;

import java.util.ArrayList;

public interface IGroupPhotoCallback extends IBaseAppCallBack{
    /**
     * The image and info lists are separate arguments after the album name and description.
     */
    void postAlbumGetSuccess(String name, String description, ArrayList<String> listImage, ArrayList<String> listInfo);
    void postAlbumGetFail(String error);
}
