/*
 * Screen with four invite options: an in-app invite, a WeChat share, a QQ share and the phone
 * contacts. One onClick method handles all four by view id. The two share options send the same
 * title and text, plus a link built from the server base URL and the logged-in uid. The share
 * callbacks only show a toast on success; errors and cancels do nothing.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.view.LoginDialog;

import java.util.HashMap;

/**
 * The activity is its own click listener, so every invite button goes through the single onClick
 * switch.
 */
public class GroupInviteFriendActivity extends BaseAppActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_invite_friend);
        setupToolbar("邀请好友", true);
        // All four buttons point to this, and the switch in onClick picks the action by id.
        findViewById(R.id.haigui_friend_invite).setOnClickListener(this);
        findViewById(R.id.weixin_friend_invite).setOnClickListener(this);
        findViewById(R.id.QQ_friend_invite).setOnClickListener(this);
        findViewById(R.id.address_list_invite).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // uid and name are read before the switch, so they are fetched on every click, even for
        // buttons that don't use them.
        String uid = AccountManager.newInstance().getLoginUid();
        String name = AccountManager.newInstance().getLoginUser().getUname();
        switch (v.getId()) {
            case R.id.haigui_friend_invite:
                // GroupInviteMemberActivity opens only from the dialog's onComplete callback, not
                // right after the tap.
                LoginDialog.builder(this)
                        .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                gotoActivity(GroupInviteMemberActivity.class);
                            }
                        })
                        .build();
                break;
            case R.id.weixin_friend_invite:
                // The invite link is the server base plus "/html/share/invite?uid=" plus the uid.
                // For example, uid 42 gives "/html/share/invite?uid=42" appended to the base. The
                // uid is appended as it is.
                ShareUtil.inviteFromWX(this,
                        "我是海归邀请码",
                        name + "邀请你加入我是海归",
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid,
                        new PlatformActionListener() {
                            // Only a completed share gives feedback, as a toast.
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                showToast(GroupInviteFriendActivity.this, "分享成功");
                            }

                            // A share error or a cancel shows nothing to the user.
                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                            }
                        });
                break;
            case R.id.QQ_friend_invite:
                // This works the same as the WeChat branch, with the same title, text and link,
                // but through QQ.
                ShareUtil.inviteFromQQ(this,
                        "我是海归邀请码",
                        name + "邀请你加入我是海归",
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid,
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                showToast(GroupInviteFriendActivity.this, "分享成功");
                            }

                            @Override
                            public void onError(Platform platform, int i, Throwable throwable) {
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                            }
                        });
                break;
            case R.id.address_list_invite:
                // Contacts is opened with a plain startActivity, so no result comes back here.
                startActivity(new Intent(this, ContactsActivity.class));
                break;
            default:
                break;
        }
    }
}
