/*
 * Publishes a new post by form POST to /api/circle/add. uid is always sent. Text, album, address,
 * share, video, tag and voice fields go only when non-empty, followed by the city code and the
 * base class's location parameters.
 */
package com.calnovio.android.network.circle;

import android.text.TextUtils;

import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.network.BaseAppRequest;

/**
 * 发布回单
 */

public class PostCircleRequest extends BaseAppRequest {

    public PostCircleRequest(String uid, String content, String album, String address, String share_oid,
                             String shareAid, String video_id, String tag_name, String voiceFileUrl, String voiceDuration) {
        addParams("uid", uid);

        if (!TextUtils.isEmpty(content)) {
            addParams("content", content);
        }

        if (!TextUtils.isEmpty(album)) {
            addParams("album", album);
        }

        if (!TextUtils.isEmpty(address)) {
            addParams("address", address);
        }

        // share_aid travels only with a non-empty share_oid, and then it is sent even if it is
        // itself empty.
        if (!TextUtils.isEmpty(share_oid)) {
            addParams("share_oid", share_oid);
            addParams("share_aid", shareAid);
        }

        if(!TextUtils.isEmpty(video_id)) {
            addParams("video_id", video_id);
        }

        if(!TextUtils.isEmpty(tag_name)) {
            addParams("tag_name", tag_name);
        }

        // The voice values go under the names voice_file_url and voice_duration, and each is
        // checked on its own, so a duration can be sent without a file URL.
        if(!TextUtils.isEmpty(voiceFileUrl)) {
            addParams("voice_file_url", voiceFileUrl);
        }

        if(!TextUtils.isEmpty(voiceDuration)) {
            addParams("voice_duration", voiceDuration);
        }

        addParams("citycode", AMapLBSManager.newInstance().getCityCode());

        addLocationParam();
    }

    @Override
    public String getApiUrl() {
        return "/api/circle/add";
    }

    @Override
    public String getRequestType() {
        return "POST_FORM";
    }
}
