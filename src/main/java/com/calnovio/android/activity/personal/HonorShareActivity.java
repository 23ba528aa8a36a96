/*
 * Loads one medal's share data for the logged-in user and shows it as a share card. The user can
 * share the card through QQ, WeChat or WeChat friends, or post it to the app's circle.
 * initEventAndData reads medal_id from the intent, starts the request and wires the four share
 * buttons to onClick. A successful response goes to resetView, which fills the views and stores
 * name, content and urlImg; onClick later reads these to build the share title, text and image.
 * The circle share needs only the login uid and medal_id, so it works before the data arrives.
 */
package com.calnovio.android.activity.personal;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.CircleShareModel;
import com.calnovio.android.modle.HonorInfo;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;

import java.util.HashMap;

public class HonorShareActivity extends BaseAppActivity implements View.OnClickListener{
    /**
     * HonorShareActivity_ViewBinding assigns these package-private view fields directly in its
     * constructor.
     */
    NetworkImageView ivHonorImgShare;
    NetworkImageView ivHonorTxtShare;
    TextView mTvShareContent;
    NetworkImageView adapterUserHead;
    TextView adapterUserName;
    ImageView adapterUserAge;
    ImageView userRezheng;
    ImageView userCountry;
    NetworkImageView scareBg;
    TextView tvName;
    TextView tvLv;
    NetworkImageView ivHonorBg;
    ImageView mShareFriend;
    ImageView mShareCircle;
    ImageView mShareQQ;
    ImageView mShareWechat;

    /**
     * name, content and urlImg are set only in resetView, so they stay null until the request
     * succeeds. Shares other than the circle one are ignored until then.
     */
    private String name;
    private String content;
    private String urlImg;
    /**
     * The medal id comes from the launching intent's "medal_id" extra and goes into the data
     * request and into every share link.
     */
    private String medal_id;

    @Override
    protected int getLayout() {
        return R.layout.activity_share_honor;
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("荣誉分享", true);
        medal_id = getIntent().getStringExtra("medal_id");
        initData();
        mShareFriend.setOnClickListener(this);
        mShareCircle.setOnClickListener(this);
        mShareQQ.setOnClickListener(this);
        mShareWechat.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (urlImg == null && v.getId() != R.id.honor_share_circle) {
            return;
        }
        final String uid = AccountManager.newInstance().getLoginUid();
        // The icon path from the response is appended to the server base URL to form the share
        // image link. The page link carries the login uid and medal id and matches the one share()
        // posts.
        String logo = BaseAppRequest.URL_BASE_SERVER + urlImg;
        String url = BaseAppRequest.URL_BASE_SERVER + "/html/share/media?uid=" + uid + "&mid=" + medal_id;
        // The title joins the logged-in user's name and the medal name inside fixed brackets.
        String title = "【我是海归APP--" + AccountManager.newInstance().getLoginUser().getUname() + "的" + name + "徽章】";
        switch(v.getId()){
            case R.id.honor_share_qq:
                // Only a completed share shows a toast; the error and cancel callbacks do nothing,
                // here and in the two other listeners below.
                ShareUtil.inviteFromQQ(this, title, content, logo, url, new PlatformActionListener() {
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
            case R.id.honor_share_wechat:
                ShareUtil.inviteFromWX(this, title, content, logo, url, new PlatformActionListener() {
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
            // Circle sharing skips the title, text and image built above and posts only the page
            // link.
            case R.id.honor_share_circle:
                share();
                break;
            case R.id.honor_share_friend:
                ShareUtil.shareToWXFriend(this, title, content, logo, url, new PlatformActionListener() {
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
        }
    }

    /**
     * Fetches the medal's share data for the current uid and medal_id. Success fills the page
     * through resetView; failure only shows the server message and leaves the stored share fields
     * null.
     */
    private void  initData(){
        String uid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getHonorShareData(uid, medal_id,  new IBaseRequestCallback<HonorInfo>() {
            @Override
            public void onRequestSuccess(HonorInfo honorInfo) {
                resetView(honorInfo);
            }

            @Override
            public void onRequestError(int code, String message) {
                showToast(message);
            }
        });
    }

    /**
     * Stores the three values the share buttons need and fills every view of the card from the
     * response. The user info and its level are read without checks, so the response must include
     * them.
     */
    private void resetView(HonorInfo info) {
        name = info.getName();
        content = info.getMedal_des();
        urlImg = info.getIcon_big();
        // Remote images are requested at fixed sizes (115 for the medal, 63 for the QR code, 41
        // for the avatar), with a bundled drawable as placeholder.
        ivHonorImgShare.setImageWithUrl(PictureUtil.getAvatarUrl(this, info.getIcon_big(), 115, 115), R.drawable.honor_organize_false_big);//徽章
        ivHonorTxtShare.setImageWithUrl(PictureUtil.getAvatarUrl(info.getName_pic()), R.drawable.honor_organize_word);//徽章名称图片
        mTvShareContent.setText(info.getMedal_des());//徽章内容描述
        scareBg.setImageWithUrl(PictureUtil.getAvatarUrl(this, info.getQrcode(), 63, 63), R.drawable.default_head_icon);//二维码
        adapterUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(this, info.getUserinfo().getAvatar(), 41, 41), R.drawable.default_head_icon);//头像
        adapterUserName.setText(info.getUserinfo().getUname());//用户名
        //年龄
        String age_value = info.getUserinfo().getAge_value();
        // Missing age and sex default to "00" and "1", so an empty profile looks up "year_1_00";
        // with sex "2" and age "25" the name is "year_2_25".
        if(TextUtils.isEmpty(age_value)){
            age_value = "00";
        }
        String sex = info.getUserinfo().getSex();
        if(TextUtils.isEmpty(sex)){
            sex = "1";
        }
        int age = ViewIdUtils.getDrawableResourceByName(this, "year_" + sex + "_" + age_value);
        // Only a positive resource id is applied; otherwise the view keeps its current image.
        if (age > 0) {
            adapterUserAge.setImageResource(age);
        }
        //认证图片
        String status = info.getUserinfo().getStatus();
        // The badge shows only for status "2" or "99"; any other value, including empty, hides it.
        if(!TextUtils.isEmpty(status) && ("2".equals(status) || "99".equals(status))){
            userRezheng.setVisibility(View.VISIBLE);
        }else{
            userRezheng.setVisibility(View.GONE);
        }
        //国旗
        int country = ViewIdUtils.getDrawableResourceByName(this, "country_" + info.getUserinfo().getCountry_id());
        userCountry.setImageResource(country);
        //名字
        tvName.setText(info.getUserinfo().getUname());
        //等级
        String lv = "Lv." + info.getUserinfo().getLevel().getLv();
        tvLv.setText(lv);
        //徽章小图
        if(!TextUtils.isEmpty(PictureUtil.getAvatarUrl(this, info.getIcon_small(), 17, 17))) {
            ivHonorBg.setImageWithUrl(PictureUtil.getAvatarUrl(this, info.getIcon_small(), 17, 17), R.drawable.amb_icon);
        }
    }

    /**
     * Opens PostCircleActivity with a CircleShareModel that holds only the share page link, under
     * "KEY_SHARE". It reads no response data, which is why onClick lets it through before loading
     * finishes.
     */
    private void share(){
        String uid = AccountManager.newInstance().getLoginUid();
        Intent discoveryIntent = new Intent(this, PostCircleActivity.class);
        CircleShareModel shareModel = new CircleShareModel();
        shareModel.setShareContent(BaseAppRequest.URL_BASE_SERVER + "/html/share/media?uid=" + uid + "&mid=" + medal_id);
        discoveryIntent.putExtra("KEY_SHARE", shareModel);
        startActivity(discoveryIntent);
    }
}
