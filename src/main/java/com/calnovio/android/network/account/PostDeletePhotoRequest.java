/*
 * Form POST removing an image from a uid's album; the id goes under "image_id", not the "image"
 * key used when adding.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 删除相册
 */
public class PostDeletePhotoRequest extends BaseAppRequest {

    public PostDeletePhotoRequest(String uid, String image_id) {
        addParams("uid", uid);
        addParams("image_id", image_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/AlbumDel";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
