package com.calnovio.android.network.common;

import com.calnovio.android.network.BaseAppRequest;

public class ReportRequest extends BaseAppRequest {
    /**
     * 举报
     *
     * @param uid     用户ID
     * @param oId     对象ID
     * @param resonId 举报理由
     */
    public ReportRequest(String uid, String mAid, String oId, String resonId, String message, String album) {
        addParams("uid", uid);                    // 用户ID
        // mAid and resonId are already strings, so String.valueOf returns them unchanged, or the
        // text "null" when they are null.
        addParams("aid", String.valueOf(mAid));
        addParams("oid", oId);          // 对象ID
        addParams("reason_id", String.valueOf(resonId)); // 举报理由
        addParams("message", message); // 附加消息
        addParams("album", album);
    }

    @Override
    public String getApiUrl() {
       return "/api/public/Report";
    }

}
