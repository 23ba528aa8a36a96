/*
 * Account binding screen that shows the logged-in user's avatar and mobile number, links to
 * ResetBandPhoneActivity for the phone and toggles a WeChat link. cliclWeixin uses the user's
 * weixin key to decide what to do. It either binds, by fetching the WeChat user through ShareSDK
 * and passing its id to bindThird1, or unbinds through unBindThird. The account callbacks then
 * close the progress dialog, show a toast and switch the button label.
 */
package com.calnovio.android.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IAccountManager;
import com.calnovio.android.logic.callback.IBindThirdCallback;
import com.calnovio.android.logic.callback.IUnbadThirdCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.HashMap;

/**
 * 手机绑定界面
 */
public class BindPhoneActivity extends BaseAppActivity implements IUnbadThirdCallback, IBindThirdCallback {
    @Bind(R.id.bind_head)
    NetworkImageView bindHead;
    @Bind(R.id.bind_phone)
    TextView bindPhone;
    @Bind(R.id.sign_post)
    Button signPost;
    @Bind(R.id.sign_post_weixin)
    Button signPostWeixin;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bindphone);
        ButterKnife.bind(this);
        // ShareSDK is initialised here, ahead of the platform lookup in cliclWeixin.
        ShareSDK.initSDK(this);
        setupToolbar();
        mTitleTextView.setText("绑定号码");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // With no logged-in user the labels keep their layout defaults; signPost's text changes
        // only when no mobile is bound.
        UserInfo mUser = AccountManager.newInstance().getLoginUser();
        if (mUser != null) {
            bindHead.setImageWithUrl(PictureUtil.getAvatarUrl(mUser.getAvatar()));
            if (TextUtils.isEmpty(mUser.getMobile())) {
                bindPhone.setText("未绑定");
                signPost.setText("立即绑定手机");
            } else {
                bindPhone.setText(mUser.getMobile());
            }
            // An empty weixin key means there is no WeChat link yet; cliclWeixin uses the same
            // test to choose between bind and unbind.
            if (TextUtils.isEmpty(mUser.getWeixin_key())) {
                signPostWeixin.setText("立即绑定微信");
            } else {
                signPostWeixin.setText("解除微信绑定");
            }
        }
    }

    @OnClick(R.id.sign_post)
    public void clickChange() {
        gotoActivity(ResetBandPhoneActivity.class);
    }

    @OnClick(R.id.sign_post_weixin)
    public void cliclWeixin() {
        // The user is read again at click time rather than reusing the one from onCreate.
        UserInfo mUser = AccountManager.newInstance().getLoginUser();
        if (mUser != null) {
            if (TextUtils.isEmpty(mUser.getWeixin_key())) {
                showProgressDialog();
                // The listener must be set before showUser, which starts the request whose result
                // arrives in one of the three callbacks below.
                Platform wechat = ShareSDK.getPlatform(this, Wechat.NAME);
                wechat.SSOSetting(false);  //设置false表示使用SSO授权方式
                wechat.setPlatformActionListener(new PlatformActionListener() {
                    @Override
                    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                        // Only the user-info action goes on; its platform database supplies the
                        // WeChat user id, which is sent as the token.
                        if (i == Platform.ACTION_USER_INFOR) {
                            PlatformDb platDB = platform.getDb();//获取数平台数据DB
                            //通过DB获取各种数据
                            String mToken = platDB.getUserId();
                            // An empty id ends the attempt here with a failure toast, without
                            // calling the server.
                            if (TextUtils.isEmpty(mToken)) {
                                dismissProgressDialog();
                                showToast(BindPhoneActivity.this, "绑定失败");
                            } else {
                                UserInfo mUser = AccountManager.newInstance().getLoginUser();
                                String[] nameAndPass = PreferencesUtil.getNameAndPass(BindPhoneActivity.this);
                                // Binding sends the stored mobile and index 1 of the stored pair
                                // (empty: no password is stored), together with the WeChat id.
                                AccountManager.newInstance().bindThird1(IAccountManager.THIRD_LOGIN.WEIXIN_LOGIN, mUser.getMobile(), nameAndPass[1], mToken, BindPhoneActivity.this);
                            }
                        }
                    }

                    @Override
                    public void onError(Platform platform, int i, Throwable throwable) {
                        dismissProgressDialog();
                        Log.e("tag", "onError=" + throwable.getMessage());
                    }

                    @Override
                    public void onCancel(Platform platform, int i) {
                        dismissProgressDialog();
                        Log.e("tag", "onCancel");
                    }
                });
                wechat.showUser(null);
            } else {
                // Unbinding needs only the user's uid; the result comes back through unbindSuccess
                // or unbindFailed.
                showProgressDialog();
                AccountManager.newInstance().unBindThird(IAccountManager.THIRD_LOGIN.WEIXIN_LOGIN, mUser.getUid(), this);
            }
        }
    }

    @Override
    public void unbindSuccess(UserInfo userInfo) {
        dismissProgressDialog();
        showToast(this, "取消绑定成功");
        signPostWeixin.setText("立即绑定微信");
    }

    @Override
    public void unbindFailed(String msg) {
        dismissProgressDialog();
        showToast(this, "取消绑定失败");
    }

    @Override
    public void bindSuccess(UserInfo userInfo) {
        dismissProgressDialog();
        showToast(this, "绑定成功");
        signPostWeixin.setText("解除微信绑定");
    }

    @Override
    public void bindFailed(String msg) {
        dismissProgressDialog();
        showToast(this, "绑定失败");
    }
}
