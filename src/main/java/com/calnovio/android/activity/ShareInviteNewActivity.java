/*
 * Shows the logged-in user's avatar and name and offers four invite routes: a WeChat link, a
 * WeChat Moments image, a QQ link and the address book. onCreate initialises ShareSDK, fills the
 * header, registers clicks and asks ProjectInfoManager for a share image path, which the callback
 * stores in the path field. onClick reads the uid and name from AccountManager on each tap and
 * dispatches by view id. The Moments branch uses path if it has arrived and otherwise falls back
 * to a bundled image.
 */
package com.calnovio.android.activity;

import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IInviteShareAdCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.Date;
import java.util.HashMap;

public class ShareInviteNewActivity extends BaseAppActivity implements View.OnClickListener  {

    @Bind(R.id.invite_user_head)
    NetworkImageView inviteUserHead;
    @Bind(R.id.invite_user_name)
    TextView inviteUserName;
    @Bind(R.id.invite_weixin_bg)
    ImageView inviteWeixinBg;
    @Bind(R.id.invite_friend_bg)
    ImageView inviteFriendBg;
    @Bind(R.id.invite_qq_bg)
    ImageView inviteQqBg;
    @Bind(R.id.invite_address_bg)
    ImageView inviteAddressBg;

    /**
     * Server-relative path of the Moments share image, set by the invite-ad success callback and
     * null until then.
     */
    String path;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_share_invite_new);
        // Initialised before any share call in onClick reaches ShareSDK.getPlatform or ShareUtil.
        ShareSDK.initSDK(this);

        ButterKnife.bind(this);
        setupToolbar("邀请好友", true);
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        // Without a logged-in user the screen closes with a toast and no listeners are set, so the
        // share buttons are never wired.
        if (userInfo == null) {
            finish();
            showToast(this, "网络连接异常，请稍后再试");
        } else {
            if (!TextUtils.isEmpty(userInfo.getAvatar())) {
                // This local path shadows the field. The avatar URL is requested at 110 by 110,
                // and the default head icon is shown in place of the loaded image.
                String path =  PictureUtil.getAvatarUrl(this, userInfo.getAvatar(), 110, 110);
                inviteUserHead.setImageWithUrl(path, R.drawable.default_head_icon);
            }
            if (userInfo.getUname() != null){
                inviteUserName.setText(userInfo.getUname());
            }
            inviteWeixinBg.setOnClickListener(this);
            inviteFriendBg.setOnClickListener(this);
            inviteQqBg.setOnClickListener(this);
            inviteAddressBg.setOnClickListener(this);
            // The outcome comes back through mIInviteShareAdCallback, which is the only place the
            // path field is set.
            ProjectInfoManager.newInstance().inviteShareAd(AccountManager.newInstance().getLoginUid(), mIInviteShareAdCallback);
        }
    }
    /**
     * On success the string argument, despite its name, is kept as the share image path; on
     * failure it is shown as a toast.
     */
    private IInviteShareAdCallback mIInviteShareAdCallback = new IInviteShareAdCallback(){
        @Override
        public void onInviteShareAdCallSuccess(String errMsg) {
            path = errMsg;
        }
        @Override
        public void onInviteShareAdCallFailed(String errMsg) {
            showToast(ShareInviteNewActivity.this, errMsg);
        }
    };

    @Override
    public void onClick(View v) {
        String uid =AccountManager.newInstance().getLoginUid();
        String name = AccountManager.newInstance().getLoginUser().getUname();

        switch (v.getId()) {
            case R.id.invite_weixin_bg:
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.elchee_shareWXP);
                // Both link shares point at the server's invite page with the uid as a query
                // parameter. For example, uid "42" gives URL_BASE_SERVER +
                // "/html/invite/index?uid=42". Only completion shows a toast; errors and cancels
                // do nothing.
                ShareUtil.inviteFromWX(this, "我是海归APP", name + "邀请你加入我是海归", BaseAppRequest.URL_BASE_SERVER + "/html/invite/index?uid=" + uid, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        showToast(ShareInviteNewActivity.this, "分享成功");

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
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.elchee_shareWXF);
                Date curDate = new Date(System.currentTimeMillis());
                // Whole seconds since the epoch, appended as a cache parameter so every share uses
                // a different image URL. For example, 5,000 ms becomes 5, giving URL_BASE_SERVER +
                // path + "?cache=5".
                int times = (int)(curDate.getTime()/1000);
                String path_bg = BaseAppRequest.URL_BASE_SERVER + path + "?cache=" + times ;
                Platform.ShareParams sp = new Platform.ShareParams();
                sp.setShareType(Platform.SHARE_IMAGE);
                sp.setImageUrl(path_bg);

                // When path has not arrived yet, the bundled invite background is attached as
                // image data in addition to the URL set above.
                if(path==null){
                    sp.setImageData(BitmapFactory.decodeResource(getResources(), R.drawable.invite_share_bg));
                }

                // Shares directly through ShareSDK with no action listener, so this branch shows
                // no success toast.
                Platform plat = ShareSDK.getPlatform(this, "WechatMoments");
                plat.share(sp);
                break;
            case R.id.invite_qq_bg:
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.elchee_shareQQF);
                ShareUtil.inviteFromQQ(this, "我是海归APP", name + "邀请你加入我是海归", BaseAppRequest.URL_BASE_SERVER + "/html/invite/index?uid=" + uid, new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        showToast(ShareInviteNewActivity.this, "分享成功");

                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {

                    }

                    @Override
                    public void onCancel(Platform platform, int i) {

                    }
                });
                break;
            case R.id.invite_address_bg:
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.elchee_shareBook);
                Intent intent = new Intent(ShareInviteNewActivity.this, AddressListActivityNew.class);
                startActivity(intent);
                break;
        }

    }
}
