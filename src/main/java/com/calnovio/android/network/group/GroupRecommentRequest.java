/*
 * Requests a page of recommended groups for one type_id1 value, with uid and location parameters.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupRecommentRequest extends BaseAppRequest {

    /**
     * 推荐列表 小组
     *
     * @param uid
     * @param typeId1 类型ID1
     */
    public GroupRecommentRequest(String uid, String typeId1, int num) {
        // A num of 0 becomes page 1, so 0 and 1 fetch the same page.
        if (num == 0)
            num = 1;
        addParams("uid", uid);
        addParams("type_id1", typeId1);
        addParams("page", String.valueOf(num));
        addLocationParam();
    }


    @Override
    public String getApiUrl() {
        return "/api/group/RecommendList";
    }

}
