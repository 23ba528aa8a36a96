/*
 * Builds a GET for a user's follow list or fan list, chosen by listType, sending the current time
 * in seconds, uid, page and location.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupFollowRequest extends BaseAppRequest {

    private int listType;

    /**
     * @param myuid
     * @param type 请求类型  0 为自己关注的人列表  其他为关注自己的人列表
     * @param num 页码, 0 按第1页
     */
    public GroupFollowRequest(String myuid, int type, int num) {
        int page = 1;
        this.listType = type;
        // A num of 0 becomes page 1; any other value, even a negative one, is sent as is.
        if (num != 0)
            page = num;
        addParams("time", String.valueOf(System.currentTimeMillis() / 1000));
        addParams("uid", myuid);
        addParams("page", page+"");
        addLocationParam();
    }

    @Override
    public String getApiUrl() {
        // Type 0 picks the follow list; every other value, such as 1 or -1, picks the fans list.
        if (listType == 0) {
            return "/api/user/FOLLOW";
        }
        return "/api/user/fanslist";
    }

    @Override
    public String getRequestType() {
        return "GET";
    }

}
