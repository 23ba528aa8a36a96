/*
 * Album delete response; parseJsonData ignores the body and keeps no state.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppResponse;

/**
 * 删除相册反馈
 */

public class PostDeletePhotoResponse extends BaseAppResponse {


    @Override
    public void parseJsonData(String rawMsg) {

    }


}
