/*
 * Posts a form for one page of groups under the theme given in type_id, together with a citycode
 * from the location manager.
 */
package com.calnovio.android.network.talk;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 广场里面的主题列表(小组列表)
 */
public class SquareTypeListRequest  extends BaseAppRequest {

    public SquareTypeListRequest(String typeId ,int page) {
        addParams("type_id",typeId);
        addPageAndSize(page);
        // The city code is read when the request is built, so it reflects whatever location is
        // known at that moment.
        addParams("citycode", AMapLBSManager.newInstance().getCityCode());
    }

    @Override
    protected String getApiUrl() {
        return "/api/groupteam/typeList";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
