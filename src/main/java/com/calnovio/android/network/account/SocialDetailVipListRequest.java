/*
 * Requests one page of an association's member list by its id, with paging params added by the
 * base helper addPageAndSize.
 */
package com.calnovio.android.network.account;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 功能：获取社团详情-会员列表
 */
public class SocialDetailVipListRequest extends BaseAppRequest {

    public SocialDetailVipListRequest(String pageId, int p) {
        addParams("association_id", pageId);
        addPageAndSize(p);
    }

    @Override
    public String getApiUrl() {
        return "/api/association/memberList";
    }
}
