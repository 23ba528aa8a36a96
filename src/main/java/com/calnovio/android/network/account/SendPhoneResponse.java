/*
 * Parses the invite status body: the "invite" and "follow" values are decoded into bean lists and
 * the "number" object supplies two counts. Each part is read as a string first and skipped when it
 * is the literal "false".
 */
package com.calnovio.android.network.account;

import com.google.gson.reflect.TypeToken;
import com.calnovio.android.modle.FollowBean;
import com.calnovio.android.modle.InviteBean;
import com.calnovio.android.network.BaseAppResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 获取通过手机邀请的信息，已经被关注的用户
 */
public class SendPhoneResponse extends BaseAppResponse {

    /**
     * 已被邀请用户列表
     */
    private List<InviteBean> inviteBase;

    /**
     * 已被关注用户列表
     */
    private List<FollowBean> followApp;


    /**
     * 已被邀请用户数量
     */
    private int inviteNum;

    /**
     * 已被关注用户数量
     */
    private int followNum;


    public List<InviteBean> getInviteBase() {
        return inviteBase;
    }

    public void setInviteBase(List<InviteBean> inviteBase) {
        this.inviteBase = inviteBase;
    }

    public List<FollowBean> getFollowApp() {
        return followApp;
    }

    public void setFollowApp(List<FollowBean> followApp) {
        this.followApp = followApp;
    }

    public int getInviteNum() {
        return inviteNum;
    }

    public void setInviteNum(int inviteNum) {
        this.inviteNum = inviteNum;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }


    @Override
    public void parseJsonData(String dataJson) {
        // The lists are created before parsing so that they are non-null when they were still null
        // and the body is not a JSON object, since then no assignment below runs.
        if (inviteBase == null)
            inviteBase = new ArrayList<>();

        if (followApp == null)
            followApp = new ArrayList<>();

        try {
            JSONObject jsonObject = new JSONObject(dataJson);
            // optString turns nested arrays and objects into their JSON text, which is why each
            // value is decoded again below.
            String strInviteBase = jsonObject.optString("invite");
            String strFollowApp = jsonObject.optString("follow");
            String strNumber = jsonObject.optString("number");
            // The literal "false" means no list for this part, and the prepared list is kept.
            if (strInviteBase != null && !"false".equals(strInviteBase)) {
                inviteBase = mGson.fromJson(strInviteBase, new TypeToken<List<InviteBean>>() {
                }.getType());
            }

            if (strFollowApp != null && !"false".equals(strFollowApp)) {
                followApp = mGson.fromJson(strFollowApp, new TypeToken<List<FollowBean>>() {
                }.getType());
            }

            if (strNumber != null && !"false".equals(strNumber)) {
                // Counts are parsed last, so a "number" value that is not an object throws only
                // after both lists are already assigned.
                JSONObject object2 = new JSONObject(strNumber);
                // optInt yields 0 for a missing key, so {"invite":3} gives inviteNum 3 and
                // followNum 0.
                inviteNum = object2.optInt("invite");
                followNum = object2.optInt("follow");
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
