/*
 * Form POST fetching the album list, sending uid and ouid as given; it changes neither and adds
 * nothing else.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 获取相册列表
 */
public class PostAlbumGetRequest extends BaseAppRequest {

    public PostAlbumGetRequest(String uid, String ouid) {
        addParams("uid", uid);
        addParams("ouid", ouid);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/AlbumGet";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
