/*
 * Asks /api/circle/delete to remove post circle_id on behalf of uid, and both values are always
 * sent.
 */
package com.calnovio.android.network.circle;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 删除动态请求
 */

public class DeleteCircleRequest extends BaseAppRequest {


    public DeleteCircleRequest(String circle_id,String uid){
            addParams("circle_id", circle_id);
            addParams("uid", uid);
    }
    @Override
    public String getApiUrl() {
        return "/api/circle/delete";
    }


}
