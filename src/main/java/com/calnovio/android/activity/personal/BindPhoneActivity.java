/*
 * Shows the logged-in user's avatar, mobile number and WeChat link state, and lets the user change
 * the phone or link and unlink WeChat. The link state is read from preferences under
 * "bind_wx_unid" plus the uid, with the user's own unionid as the default. setUnionId writes it
 * back after a link or unlink, so this stored value decides both the row text and the action
 * doClick takes. Linking runs a ShareSDK user-info request and then bindWx; unlinking first asks
 * for confirmation. A successful phone change passes RESULT_OK on to this screen's own caller and
 * closes it.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.IAccountManager;
import com.calnovio.android.logic.callback.IThirdLoginCallback;
import com.calnovio.android.logic.callback.IUnbadThirdCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.view.NetworkImageView;

import java.util.HashMap;

public class BindPhoneActivity extends BaseAppActivity {

    NetworkImageView bindHead;
    TextView bindPhone;
    TextView signPost;
    TextView signPostWeixin;

    private UserInfo loginUser;

    /**
     * Request code for the phone-change screen; onActivityResult acts only on results carrying it.
     */
    public static final int REQUEST_CODE =1000;



    @Override
    protected int getLayout() {
        return R.layout.activity_bindphone;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar();
        initView();
    }

    private void initView() {
        mTitleTextView.setText("账号绑定");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(view1 -> finish());
        // loginUser is also read later by doClick and setUnionId, which depend on it being set
        // here.
        loginUser = AccountManager.newInstance().getLoginUser();
        bindHead.setImageWithUrl(PictureUtil.getAvatarUrl(loginUser.getAvatar()));
        String unionId = PreferencesUtil.getStringByKey(this, "bind_wx_unid" + loginUser.getUid(), loginUser.getUnionid());
        if (TextUtils.isEmpty(loginUser.getMobile())) {
            bindPhone.setText("未绑定");
            // The action text is set only when no mobile is bound; otherwise the layout's own text
            // stays.
            signPost.setText("立即绑定手机");
        } else {
            bindPhone.setText(loginUser.getMobile());
        }
        if (TextUtils.isEmpty(unionId)) {
            signPostWeixin.setText("立即绑定微信");
        } else {
            signPostWeixin.setText("解除微信绑定");
        }

    }

    public void doClick(View view){
        switch (view.getId()){
            case R.id.sign_post:

                startActivityForResult(new Intent(BindPhoneActivity.this, ResetBandPhoneActivity.class), REQUEST_CODE);

                break;
            case R.id.sign_post_weixin:
                // Read again on each tap, so a link or unlink done earlier on this screen is taken
                // into account.
                String unionId = PreferencesUtil.getStringByKey(BindPhoneActivity.this, "bind_wx_unid" + loginUser.getUid(), loginUser.getUnionid());

                if (!TextUtils.isEmpty(unionId)) {
                    unBindWx();
                } else {
                    cliclWeixin();
                }
                break;
        }
    }

    public void cliclWeixin() {
        showProgressDialog();
        Platform platform = ShareSDK.getPlatform(Wechat.NAME);
        platform.SSOSetting(false);
        platform.setPlatformActionListener(new PlatformActionListener() {
            @Override
            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                // user info request finished
                if (i == Platform.ACTION_USER_INFOR) {
                    // Only the user-info action goes on; the progress dialog stays up until bindWx
                    // reports back.
                    PlatformDb platDB = platform.getDb();
                    String userId = platDB.getUserId();
                    String unionid = platDB.get("unionid");
                    // Only the user id is checked here; the unionid is passed to bindWx as read.
                    if (TextUtils.isEmpty(userId)) {
                        dismissProgressDialog();
                        showToast("绑定失败");
                        return;
                    }
                    bindWx(unionid);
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
        // Asks the platform for the current user's info, which arrives in onComplete with
        // ACTION_USER_INFOR.
        platform.showUser(null);

    }

    /**
     * Binding is sent as a third-party login with the unionid, the first entry (the saved name) of
     * getNameAndPass, and "86". Only on success is the unionid stored, so the row then reads as
     * bound.
     */
    private void bindWx(String unionid) {
        String[] nameAndPass = PreferencesUtil.getNameAndPass(this);
        AccountManager.newInstance().thirdLogin(unionid, nameAndPass[0], "86", new IThirdLoginCallback() {
            @Override
            public void thirdLoginSuccess(UserInfo userInfo) {
                dismissProgressDialog();
                showToast("绑定成功");
                signPostWeixin.setText("解除微信绑定");
                setUnionId(unionid);

            }

            @Override
            public void thirdLoginFailed(int i, String s) {
                dismissProgressDialog();
                showToast(s);
            }
        });
    }

    private void unBindWx() {

        final UserInfo user = AccountManager.newInstance().getLoginUser();
        // The unbind request is sent only after the user confirms in this dialog.
        DialogUtils.showDialog(this, "您确定要取消微信绑定吗？", (dialog, which) -> {
            showProgressDialog();
            AccountManager.newInstance().unBindThird(IAccountManager.THIRD_LOGIN.WEIXIN_LOGIN, user.getUid(), new IUnbadThirdCallback() {
                @Override
                public void unbindSuccess(UserInfo usrInfo) {
                    dismissProgressDialog();
                    showToast("取消绑定成功");
                    signPostWeixin.setText("立即绑定微信");
                    // Stores an empty id so the row is shown as unbound.
                    setUnionId("");

                }

                @Override
                public void unbindFailed(String msg) {
                    dismissProgressDialog();
                    showToast(msg);

                }
            });
        });
    }

    /**
     * Keyed by uid, so each account on the device keeps its own link state.
     */
    final void setUnionId(String unionId) {
        PreferencesUtil.putStringByKey(this, "bind_wx_unid" + loginUser.getUid(), unionId);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Both the result code and the request code must match; every result is still passed to
        // super afterwards.
        if (resultCode == RESULT_OK && requestCode==REQUEST_CODE) {
            setResult(RESULT_OK, new Intent());
            finish();

        }
        super.onActivityResult(requestCode, resultCode, data);
    }
}
