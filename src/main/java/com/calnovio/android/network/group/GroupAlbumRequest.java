/*
 * Adds an image, given by its ID, to a group's album through a form POST with uid, image and
 * group_id.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupAlbumRequest extends BaseAppRequest {


    /**
     * @param uid
     * @param image 图片ID
     * @param group_id 小组ID
     */
    public GroupAlbumRequest(String uid, String image, String group_id) {
        addParams("uid", uid);
        // The image is sent as an ID string, not as file bytes.
        addParams("image", image);
        addParams("group_id", group_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/AlbumAdd";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
