/*
 * Album add response; parseJsonData ignores the body and stores nothing.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 用户相册上传反馈
 */

public class PostAlbumResponse extends BaseAppResponse {


    @Override
    public void parseJsonData(String rawMsg) {

    }


}
