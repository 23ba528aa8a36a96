/*
 * Removes an image from a group album through a form POST to the album delete endpoint, naming it
 * by image_id and group_id along with the caller's uid.
 */
package com.calnovio.android.network.group;

import com.calnovio.android.network.BaseAppRequest;

public class GroupDeletePhotoRequest extends BaseAppRequest{

    /**
     * @param uid
     * @param image_id 图片ID
     * @param group_id 小组ID
     */
    public GroupDeletePhotoRequest(String uid, String image_id, String group_id) {

        addParams("uid", uid);
        // The key here is image_id, unlike the image key used when adding.
        addParams("image_id", image_id);
        addParams("group_id", group_id);
    }

    @Override
    public String getApiUrl() {
        return "/api/group/AlbumDel";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }

}
