/*
 * Asks /api/user/AlbumGet for the album of user ouid as seen by the requesting uid, and both ids
 * are always sent.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 获取用户相册请求
 */

public class UserAlbumListRequest extends BaseAppRequest {
    public UserAlbumListRequest(String uid, String ouid) {
        addParams("uid", uid);
        addParams("ouid", ouid);
    }

    @Override
    public String getApiUrl() {
        return "/api/user/AlbumGet";
    }
}
