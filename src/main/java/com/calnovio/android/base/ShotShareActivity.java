/*
 * Shows a screenshot whose file path arrives in the starting intent, with the status-bar strip cut
 * off, and lets the user share the screen as an image to WeChat friends, WeChat Moments or QQ
 * through ShareSDK. startShotShareAc puts the path under IMAG_PATH, and initEventAndData decodes
 * and crops it into mImgShotBg. A share button click first asks for storage permissions. The share
 * method then calls getImgPath, which renders mRlShotShare into an image file once and keeps its
 * path in share_image for later shares. ShareSDK reports back through the PlatformActionListener
 * methods, and only onComplete reacts.
 */
package com.calnovio.android.base;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;
import cn.finalteam.toolsfinal.DeviceUtils;
import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.calnovio.android.R;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ImageUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.rxPermissions.RxPermissions;

import java.util.HashMap;

public class ShotShareActivity extends BaseAppActivity implements PlatformActionListener {

    @BindView(R.id.rl_shot_share)
    RelativeLayout mRlShotShare;
    /**
     * Intent extra key under which startShotShareAc stores the screenshot path and
     * initEventAndData reads it.
     */
    private static final String IMAG_PATH = "imag_path";
    @BindView(R.id.ll_share_select)
    LinearLayout mLlShareSelect;
    @BindView(R.id.img_shot_bg)
    ImageView mImgShotBg;
    /**
     * Screenshot file path from the intent; getStringExtra gives null if the activity was started
     * without the extra.
     */
    private String path;
    @BindView(R.id.ic_back)
    ImageView mImgBack;
    /**
     * 分享图片path
     */
    private String share_image;
    private boolean isClick=false;
    @Override
    protected void initEventAndData() {

        path = getIntent().getStringExtra(IMAG_PATH);
        isHasScreenShotListener=true;
        // 截掉状态栏部分
        Bitmap bitmap= BitmapFactory.decodeFile(path);
        // decodeFile yields null when the file cannot be decoded, and the screen then stays open
        // with an empty background image.
        if (bitmap == null) {
            return;
        }
        // Status bar height in pixels, used as the first row kept.
        int top= DeviceUtils.getStatusBarHeight(this);
        Log.i("TAG",top+"");
        // Keeps the region from y = top down to the display bottom at full display width, e.g.
        // 1080x1920 with a 72px status bar gives 1080x1848. The region is limited to the size of
        // the screenshot at path.
        int cropWidth=Math.min(getWindowManager().getDefaultDisplay().getWidth(),bitmap.getWidth());
        int cropHeight=Math.min(getWindowManager().getDefaultDisplay().getHeight(),bitmap.getHeight())-top;
        // createBitmap rejects a zero or negative height, so a screenshot no taller than the
        // status bar is shown uncropped.
        if (cropHeight>0) {
            bitmap=bitmap.createBitmap(bitmap,0,top,cropWidth,cropHeight);
        }
        mImgShotBg.setImageBitmap(bitmap);
    }



    /**
     * Each share button requests both storage permissions before anything else. The share runs
     * inside the permission callback, only when it reports granted, after the button's event is
     * recorded through UMengEventUtil. A denial only shows a toast, and the back icon finishes the
     * activity.
     */
    @OnClick({R.id.invite_weixin_bg,R.id.invite_friend_bg,R.id.invite_qq_bg,R.id.ic_back})
    public void doClick(View view) {

        switch (view.getId()) {
            case R.id.invite_weixin_bg:

                new RxPermissions(this)
                        .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(granted -> {
                            if (granted) {
                                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.shot_share_wxf);
                                if (!isClick){
                                    isClick=true;
                                }
                                share_WxFriend();
                            } else {
                                showToast("未获取权限！");
                            }
                        });
                break;
            case R.id.invite_friend_bg:
                new RxPermissions(this)
                        .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(granted -> {
                            if (granted) {
                                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.shot_share_wxc);
                                if (!isClick){
                                    isClick=true;
                                }
                                share_CircleFriend();
                            } else {
                                showToast("未获取权限！");
                            }
                        });
                break;
            case R.id.invite_qq_bg:
                new RxPermissions(this)
                        .request("android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE")
                        .subscribe(granted -> {
                            if (granted) {
                                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.shot_share_qq);
                                if (!isClick){
                                    isClick=true;
                                }
                                share_QQFriend();
                            } else {
                                showToast("未获取权限！");
                            }
                        });
                break;
            case R.id.ic_back:
                finish();
                break;


        }
    }


    /**
     * 分享到朋友圈
     */
    private void share_CircleFriend() {
        // WeChat is detected by its package name. Without it, a toast asks the user to install it
        // and no image is rendered.
        if (!AndroidUtils.hasAppInstalled("com.tencent.mm", this)) {
            showToast("请先安装微信");
            isClick=false;
            return;
        }
        // Must run before the params are built, since it fills share_image, which setImagePath
        // reads.
        getImgPath();
        Platform cricleFriend = ShareSDK.getPlatform(WechatMoments.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        // Image-only share of the local file at share_image.
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImagePath(share_image);
        // Routes the result to this activity's onComplete, onError and onCancel.
        cricleFriend.setPlatformActionListener(this);
        cricleFriend.share(sp);
    }


    /**
     * 分享到微信好友
     */
    private void share_WxFriend() {


        // Same install check as the Moments path, since both targets go through the WeChat app.
        if (!AndroidUtils.hasAppInstalled("com.tencent.mm", this)) {
            showToast("请先安装微信");
            isClick=false;
            return;
        }
        getImgPath();
        Platform wx = ShareSDK.getPlatform(Wechat.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImagePath(share_image);
        wx.setPlatformActionListener(this);
        wx.share(sp);
    }


    /**
     * 分享到QQ 好友
     */
    private void share_QQFriend() {

        // The QQ path has no installed-app check and goes straight to rendering the image.
        getImgPath();
        Platform qq = ShareSDK.getPlatform(QQ.NAME);
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImagePath(share_image);
        qq.setPlatformActionListener(this);
        qq.share(sp);
    }

    /**
     * Renders the visible layout to an image file the first time and caches its path. The back
     * icon and share bar are hidden only for the capture, so they do not appear in the image, and
     * are shown again afterwards. The capture uses the full display size from DisplayMetrics. Once
     * share_image is set, later calls keep that path and only show a toast, so every share after
     * the first sends the same image.
     */
    private void getImgPath() {
        if (TextUtils.isEmpty(share_image)) {
            mImgBack.setVisibility(View.GONE);
            mLlShareSelect.setVisibility(View.GONE);
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            final int width = metric.widthPixels; // 屏幕宽度（像素）
            final int height = metric.heightPixels; // 屏幕高度（像素）
            // If this returns an empty or null path, share_image stays empty and the next share
            // tries the capture again.
            share_image = ImageUtils.getViewBitmap(mRlShotShare, width, height, "makemone2", this);
            mImgBack.setVisibility(View.VISIBLE);
            mLlShareSelect.setVisibility(View.VISIBLE);
        } else {
            showToast("正在生成图片~");
        }

    }

    /**
     * Only a successful share gives feedback; the onError and onCancel callbacks below do nothing.
     */
    @Override
    public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
        this.showToast("分享成功~");
    }

    @Override
    public void onError(Platform platform, int i, Throwable throwable) {
    }

    @Override
    public void onCancel(Platform platform, int i) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }



    /**
     * Starts this screen for the screenshot at path, which travels as the IMAG_PATH extra.
     */
    public static void startShotShareAc(Activity context,String path){

        Intent intent=new Intent(context,ShotShareActivity.class);
        intent.putExtra(ShotShareActivity.IMAG_PATH,path);
        context.startActivity(intent);
    }

    /**
     * Layout whose view ids ShotShareActivity_ViewBinding looks up.
     */
    @Override
    protected int getLayout() {
        return R.layout.activity_shot_share;
    }


}
