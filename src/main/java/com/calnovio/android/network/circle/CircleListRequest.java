/*
 * Builds the post-list query for five list kinds that share one parameter set: page, page size 10,
 * coordinates, uid, action 2 and the city code. The list type decides the endpoint and a few extra
 * fields.
 */
package com.calnovio.android.network.circle;

import android.text.TextUtils;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.logic.ICircleManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 动态列表请求：最新、附近、个人
 */

public class CircleListRequest extends BaseAppRequest {
    private ICircleManager.CIRCLE_LIST_TYPE circleListType;

    public CircleListRequest(ICircleManager.CIRCLE_LIST_TYPE circleListType, int page, String longitude, String latitude,
                             String uid, String ouid) {
        this.circleListType = circleListType;

        addParams("page", page);
        addParams("size", 10);
        addParams("longitude", longitude);
        addParams("latitude", latitude);
        // The other user's id is sent only for USER lists, and only when it is not empty.
        if (circleListType == ICircleManager.CIRCLE_LIST_TYPE.USER && !TextUtils.isEmpty(ouid)) {
            addParams("ouid", ouid);
        }
        addParams("uid", uid);
        addParams("action", "2");

        addParams("citycode", AMapLBSManager.newInstance().getCityCode());
        if(circleListType == ICircleManager.CIRCLE_LIST_TYPE.NEARBY){//附近的
            addParams("list_type", 1);
        }
    }

    @Override
    public String getApiUrl() {
        String requestUrl = "";
        switch (circleListType) {
            case USER:
                requestUrl = "/api/circle/userlist";
                break;
            case LATEST:
            // LATEST and NEARBY use the same nearbylist endpoint. Only NEARBY adds list_type=1,
            // and that is what tells the server which of the two is meant.
            case NEARBY:
                requestUrl = "/api/circle/nearbylist";
                break;
            case FOLLOW:
                requestUrl = "/api/circle/followlist";
                break;
            case HOT:
                requestUrl = "/api/circle/hotlist";
                break;
        }
        return requestUrl;
    }

}
