/*
 * Shows an invite banner and shares invites as a WeChat link or as an image to WeChat Moments or
 * QQ, plus a row that opens the contacts screen. initEventAndData initialises ShareSDK, wires the
 * four image views to onClick and starts two requests for the login uid whose results return to
 * this activity. The friend ad fills the banner and text, and the share ad stores the image path
 * in path. onClick reads path at tap time, so the image shares use the server image once it has
 * arrived and a bundled drawable before that or on failure.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.home.ContactsActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IInviteFriendAdCallback;
import com.calnovio.android.logic.callback.IInviteShareAdCallback;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.HashMap;

/**
 * Invite screen with image shares. It is its own callback for the two ad requests started in
 * initEventAndData.
 */
public class InviteShareActivity extends BaseAppActivity implements View.OnClickListener,
        IInviteFriendAdCallback, IInviteShareAdCallback {
    @BindView(R.id.ll_window)
    LinearLayout llWindow;
    @BindView(R.id.invite_weixin_bg)
    ImageView inviteWeixinBg;
    @BindView(R.id.invite_friend_bg)
    ImageView inviteFriendBg;
    @BindView(R.id.invite_qq_bg)
    ImageView inviteQqBg;
    @BindView(R.id.invite_address_bg)
    ImageView inviteAddressBg;
    @BindView(R.id.invite_bg)
    NetworkImageView inviteBg;
    @BindView(R.id.invite_num)
    TextView inviteNum;
    /**
     * Relative image path from the share ad; null until onInviteShareAdCallSuccess runs.
     */
    String path;

    @Override
    protected int getLayout() {
        return R.layout.activity_invite_share;
    }

    @Override
    protected void initEventAndData() {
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
        inviteWeixinBg.setOnClickListener(this);
        inviteFriendBg.setOnClickListener(this);
        inviteQqBg.setOnClickListener(this);
        inviteAddressBg.setOnClickListener(this);
        // Both requests go out together and answer through separate callbacks, so the code does
        // not depend on which arrives first.
        ProjectInfoManager.newInstance().inviteFriendAd(AccountManager.newInstance().getLoginUid(),
                this);
        ProjectInfoManager.newInstance().inviteShareAd(AccountManager.newInstance().getLoginUid(),
                this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.invite_weixin_bg:
                //微信好友
                final String uid = AccountManager.newInstance().getLoginUid();
                // Unlike InviteFriendActivity, this screen reads the invite code from preferences
                // on each tap, so a code stored after the screen opened is used.
                final String name = AccountManager.newInstance().getLoginUser().getUname();
                String inviteCode = SharedPreferencesUtil.getStringByKey(InviteShareActivity.this,
                        AccountManager.newInstance().getLoginUid() + "USER_INVITE_CODE"
                        , "");
                // The code is placed inside the title, so code 1234 gives a title starting
                // 【邀请码1234】, and with no stored code the brackets hold nothing. The link uses
                // /html/share/invite2 with the uid.
                ShareUtil.inviteFromWX(InviteShareActivity.this, "【邀请码" + inviteCode
                                + "】 是海归就上我是海归App",
                        name + "邀请你加入我是海归,Amzaing Gathering!不一样组织不一样的快乐.", null, BaseAppRequest
                                .URL_BASE_SERVER +
                                "/html/share/invite2?uid=" + uid,
                        new PlatformActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String,
                                    Object> hashMap) {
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
            case R.id.invite_friend_bg:
                //朋友圈
                String pathBg = path == null ? null : BaseAppRequest.URL_BASE_SERVER + path;
                // pathBg is null when no share path has arrived; otherwise it is the server base
                // joined with the path, so /img/a.png gives URL_BASE_SERVER + /img/a.png.
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImageUrl(pathBg);
                // Without a server URL, the bundled invite_share_bg bitmap is sent as image data
                // instead.
                if (pathBg == null) {
                    sp.setImageData(BitmapFactory.decodeResource(getResources(),R.drawable
                            .invite_share_bg));
                }
                // Shared directly through the platform with no listener, so no success toast
                // appears for this row.
                Platform plat = ShareSDK.getPlatform("WechatMoments");
                plat.share(sp);
                break;
            case R.id.invite_qq_bg:
                //QQ
                //分享
                String pathQQ = path == null ? null : BaseAppRequest.URL_BASE_SERVER + path;
                // Same image-share steps as the Moments row, sent to the QQ platform.
                Platform.ShareParams spQQ = new Platform.ShareParams();
                spQQ.setShareType(Platform.SHARE_IMAGE);
                spQQ.setImageUrl(pathQQ);
                if (pathQQ == null) {
                    spQQ.setImageData(BitmapFactory.decodeResource(getResources(),R.drawable
                            .invite_share_bg));
                }
                Platform platQQ = ShareSDK.getPlatform("QQ");
                platQQ.share(spQQ);
                break;
            case R.id.invite_address_bg:
                //邀请通讯录
                startActivity(new Intent(InviteShareActivity.this, ContactsActivity.class));
                break;
        }
    }


    /**
     * Fills the banner from the image name turned into a URL by PictureUtil.getAvatarUrl, passing
     * invite_ticket_bg as the drawable argument, and sets inviteString as the invite text.
     */
    @Override
    public void onInviteFriendAdCallSuccess(String inviteImage, String inviteString) {
        inviteBg.setImageWithUrl(PictureUtil.getAvatarUrl(inviteImage), R.drawable.invite_ticket_bg);
        inviteNum.setText(inviteString);
    }

    /**
     * The failure message from the friend ad is shown as a toast, and the banner and text are left
     * unchanged.
     */
    @Override
    public void onInviteFriendAdCallFailed(String str) {
        showToast(str);
    }

    /**
     * Only stored here, so a share tapped before this runs uses the bundled drawable.
     */
    @Override
    public void onInviteShareAdCallSuccess(String sharePath) {
        path = sharePath;
    }

    /**
     * Failure leaves path null, so the image shares keep using the bundled drawable.
     */
    @Override
    public void onInviteShareAdCallFailed(String errMsg) {
        showToast(errMsg);
    }
}
