/*
 * Form POST adding an image to a uid's album; the image id goes under "image", whereas deletion
 * uses "image_id".
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 用户上传相册
 */
public class PostAlbumRequest extends BaseAppRequest {

    public PostAlbumRequest(String uid, String imageId) {
        addParams("uid", uid);
        addParams("image", imageId);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/AlbumAdd";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
