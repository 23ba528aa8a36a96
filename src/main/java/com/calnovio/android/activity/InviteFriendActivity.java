/*
 * Shows the user's stored invite code on a button and offers four ways to invite: a WeChat invite,
 * a QQ invite, a WeChat friend share, and the contacts screen. initEventAndData initialises
 * ShareSDK, reads the code from shared preferences into inviteCode and wires the listeners. The
 * activity is itself the click listener for the four rows, and a long press on the code button
 * opens a copy menu built from inviteCode. Each of the three share rows sends the same title, the
 * user's name and a link carrying the login uid.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.home.ContactsActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.view.PopCopyOkMenu;

import java.util.HashMap;

public class InviteFriendActivity extends BaseAppActivity implements View.OnClickListener {
    @BindView(R.id.invite_friend_btn)
    Button inviteFriendBtn;
    @BindView(R.id.invite_Weixin)
    RelativeLayout inviteWeixin;
    @BindView(R.id.invite_QQ)
    RelativeLayout inviteQQ;
    @BindView(R.id.invite_share_weixin)
    RelativeLayout inviteShareWeixin;
    @BindView(R.id.invite_share_mes)
    RelativeLayout inviteShareMes;

    /**
     * Created lazily on the first long press and kept for the life of the activity.
     */
    private PopCopyOkMenu mPopupWindow;
    /**
     * Window position of the code button, measured on the first long press and reused on every
     * later one.
     */
    private int[] mViewLocation;
    /**
     * Holds the empty string when no code is stored, and stays as read in initEventAndData.
     */
    String inviteCode;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_friend;
    }

    @Override
    protected void initEventAndData() {
        // ShareSDK is initialised here, before any row can be tapped to start a share.
        ShareSDK.initSDK(this);
        setupToolbar();
        mTitleTextView.setText("邀请好友");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The key is the login uid followed by USER_INVITE_CODE, so uid 42 reads key
        // 42USER_INVITE_CODE; a missing entry yields the empty default.
        inviteCode = SharedPreferencesUtil.getStringByKey(InviteFriendActivity.this,
                AccountManager.newInstance().getLoginUid() + "USER_INVITE_CODE","");
        // With no stored code the button keeps the text set in the layout.
        if (!TextUtils.isEmpty(inviteCode)){
            inviteFriendBtn.setText(inviteCode);
        }
        inviteWeixin.setOnClickListener(this);
        inviteQQ.setOnClickListener(this);
        inviteShareWeixin.setOnClickListener(this);
        inviteShareMes.setOnClickListener(this);
        inviteFriendBtn.setOnLongClickListener(new View.OnLongClickListener(){

            @Override
            public boolean onLongClick(View v) {
                showPopMenu(v);
                // Returning false leaves the long press unconsumed by this listener.
                return false;
            }
        });
    }

    private void showPopMenu(View view) {
        // The menu is built once, with the code as read in initEventAndData. A later change to the
        // stored code is not picked up.
        if (mPopupWindow == null) {
            mPopupWindow = new PopCopyOkMenu(this,inviteCode);
        }
        // Measured only on the first long press; later presses reuse the cached height.
        if (mViewLocation == null) {
            mViewLocation = new int[2];
            view.getLocationInWindow(mViewLocation);
        }
        // y is the cached top of the button plus dip2px(-30), so a top at 400 gives 400 +
        // dip2px(-30); x is dip2px(0), placed with Gravity.TOP.
        mPopupWindow.showAtLocation(inviteFriendBtn, Gravity.TOP, AndroidUtils.dip2px(this, 0),
                mViewLocation[1] + AndroidUtils.dip2px(this, -30));
    }


    @Override
    public void onClick(View v) {

        // uid and name are read on every click, including the contacts row, which uses neither.
        final String uid = AccountManager.newInstance().getLoginUid();
        final String name = AccountManager.newInstance().getLoginUser().getUname();

        // The three share rows differ only in the ShareUtil method they call. Each builds the link
        // as URL_BASE_SERVER + /html/share/invite?uid= + uid, so uid 42 gives
        // .../html/share/invite?uid=42, and each shows a toast when the platform reports
        // completion.
        switch (v.getId()){
            case R.id.invite_Weixin :
                //分享
                ShareUtil.inviteFromWX(InviteFriendActivity.this,"我是海归邀请码",name+"邀请你加入我是海归",null,
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid,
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
                break;
            case R.id.invite_QQ :
                //QQ
                //分享
                ShareUtil.inviteFromQQ(InviteFriendActivity.this,"我是海归邀请码",name+"邀请你加入我是海归",null,
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid,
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
                break;
            case R.id.invite_share_weixin :
                //添加微信朋友
                ShareUtil.shareToWXFriend(InviteFriendActivity.this,"我是海归邀请码",name+"邀请你加入我是海归",null,
                        BaseAppRequest.URL_BASE_SERVER + "/html/share/invite?uid=" + uid,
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
                break;
            // The contacts row starts ContactsActivity without passing the uid or the invite code.
            case R.id.invite_share_mes:
                startActivity(new Intent(InviteFriendActivity.this, ContactsActivity.class));
                break;
        }

    }
}
