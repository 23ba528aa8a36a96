/*
 * Checks a referral code through /api/public/CheckInviteCode by GET.
 */
package com.calnovio.android.network.account;

import android.text.TextUtils;

import com.calnovio.android.network.BaseAppRequest;

/**
 * 检查推荐码是否存在
 */

public class CheckInviteCodeRequest extends BaseAppRequest {
    /**
     * @param inviteCode 推荐码
     */
    public CheckInviteCodeRequest(String inviteCode) {
        // A null or empty code is left out, so the request then goes out with no code parameter at
        // all.
        if (!TextUtils.isEmpty(inviteCode)) {
            addParams(KEY_PARAMS_INVITE_CODE, inviteCode);
        }
    }

    @Override
    public String getApiUrl() {
        return "/api/public/CheckInviteCode";
    }

}
