/*
 * Offers four ways to invite people, each bound to a button that routes to onClick. One opens
 * GroupInviteMemberActivity once LoginDialog reports completion. Two share an invite link, built
 * from the server base URL and the logged-in user's uid, through ShareUtil.inviteFromWX and
 * ShareUtil.inviteFromQQ, and a completed share shows a toast. The last opens ContactsActivity.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.calnovio.android.R;
import com.calnovio.android.activity.home.ContactsActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.HashMap;

/**
 * 邀请好友
 */
public class GroupInviteFriendActivity extends BaseAppActivity implements View.OnClickListener {

    @Override
    protected int getLayout() {
        return R.layout.activity_group_invite_friend;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("邀请好友", true);
        // All four buttons share this activity as their listener; onClick tells them apart by view
        // id.
        findViewById(R.id.haigui_friend_invite).setOnClickListener(this);
        findViewById(R.id.weixin_friend_invite).setOnClickListener(this);
        findViewById(R.id.QQ_friend_invite).setOnClickListener(this);
        findViewById(R.id.address_list_invite).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Both values are read before the switch on every click, so getLoginUser must return a
        // user even for the options that do not use them.
        String loginUid = AccountManager.newInstance().getLoginUid();
        String uname = AccountManager.newInstance().getLoginUser().getUname();
        switch (v.getId()) {
            case R.id.haigui_friend_invite://好友
            {
                // The member screen opens only from the dialog's onComplete callback, not directly
                // on click.
                LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        gotoActivity(GroupInviteMemberActivity.class);
                    }
                }).build();
            }
            break;
            case R.id.weixin_friend_invite://微信
            {

                // The link is the base server URL plus a fixed path with the uid as its query
                // value; for a uid of 42 it ends in /html/share/invite?uid=42. The title is fixed,
                // and the description is the user's name followed by fixed text.
                ShareUtil.inviteFromWX(GroupInviteFriendActivity.this,
                        "我是海归邀请码",
                        uname + "邀请你加入我是海归",
                        null,
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + loginUid,
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                showToast("分享成功");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
            }
            break;
            case R.id.QQ_friend_invite://qq
            {
                // Same title, description and link as the inviteFromWX branch; only the ShareUtil
                // method differs.
                ShareUtil.inviteFromQQ(GroupInviteFriendActivity.this,
                        "我是海归邀请码",
                        uname + "邀请你加入我是海归",
                        null,
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + loginUid,
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                showToast("分享成功");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {

                            }

                            @Override
                            public void onCancel(Platform platform, int i) {

                            }
                        });
            }
            break;
            case R.id.address_list_invite://通讯录
            {
                // Opened with a plain Intent carrying no extras.
                startActivity(new Intent(this, ContactsActivity.class));
            }
            break;
        }
    }
}
