/*
 * Splash screen that decides where the app starts. On first run it hands off to GuideOneActivity.
 * Otherwise it queues a delayed MESSAGE_CHECK_TO_NEXT_STEP, and for a logged-in user it also
 * requests a banner ad. An ad that arrives sets mNeedShowAd, which turns that message into a
 * no-op. Once the image loads, MyHandler counts down the skip label and then navigates. A timeout
 * message moves on if the image never loaded. goToNextActivity opens MainActivity or the login
 * screen and finishes, and onDestroy drops all pending messages.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.calnovio.android.R;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.PreferencesUtil;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Locale;

public class LauncherActivity extends Activity implements View.OnClickListener {

    public static final int MESSAGE_CHECK_LOAD_TIME_OUT = 0x01;
    public static final int MESSAGE_CHECK_TO_NEXT_STEP = 0x02;
    public static final int MESSAGE_SKIP_COUNT_DOWN = 0x03;
    /**
     * Fallback wait for a logged-in user. When it fires, it navigates only if no ad was accepted
     * by then.
     */
    public static final int REQUEST_DELAY = 5000;

    /**
     * Time allowed for the ad image to load after the ad data arrives. After that,
     * MESSAGE_CHECK_LOAD_TIME_OUT navigates if the image is still missing.
     */
    public static final int LOAD_DELAY = 3000;
    /**
     * 是否需要展示广告
     */
    private boolean mNeedShowAd = false;
    /**
     * 图片加载是否超时
     */
    private boolean mLoadTimeOut = true;
    /**
     * 广告跳过剩余时间
     */
    private int mSkipCountDownTime = 3;

    private ImageView mIvAdvertise;
    private BannerAD mBannerAD;
    private TextView mTvSkip;

    private MyHandler mHandler;
    /**
     * Set in onDestroy and checked before starting the image load.
     */
    private boolean mHasFinish = false;

    @Override protected void onCreate(Bundle savedInstanceState) {
        // The window feature and fullscreen flags are set before any content view is attached, as
        // requestWindowFeature requires.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        super.onCreate(savedInstanceState);

        boolean isFirst = PreferencesUtil.isFirst(this);
        // The first-run path never creates mHandler, so it stays null; onDestroy guards for that.
        if (isFirst) {
            startActivity(new Intent(this, GuideOneActivity.class));
            finish();
        } else {
            setContentView(R.layout.activity_launcher);
            mHandler = new MyHandler(this);
            mIvAdvertise = (ImageView) findViewById(R.id.advert_launcher);
            mTvSkip = (TextView) findViewById(R.id.tv_skip);
            mTvSkip.setOnClickListener(this);
            // A logged-in user waits up to 5000 ms while the ad is decided. A logged-out user gets
            // a fixed 1500 ms splash before the login screen.
            if (AccountManager.newInstance().isLogin()) {
                getAdvertise();
                mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_TO_NEXT_STEP, REQUEST_DELAY);
            } else {
                mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_TO_NEXT_STEP, 1500);
            }
        }
    }

    /**
     * 请求广告栏上面资源图
     */
    private void getAdvertise() {
        // Both callbacks only queue messages on mHandler, so every navigation passes through
        // handleMessage and its finishing check.
        CommonManager.newInstance()
                .requestBannerAd(AccountManager.newInstance().getLoginUid(), 1,new IBannerAdCallBack() {

                    @Override
                    public void onRequestBannerSuccess(List<BannerAD> bannerADList) {

                        // Only the first banner is used. A null or empty list leaves mNeedShowAd
                        // false, so the 800 ms step message navigates, and a failed request does
                        // the same.
                        if(bannerADList != null  && bannerADList.size() >0 ){
                               mNeedShowAd = true;
                               mBannerAD = bannerADList.get(0);
                               final String imageUrl = buildImageUrl(mBannerAD.getImg());
                               // The timeout is armed before the load starts. If onResourceReady
                               // has not run within 3000 ms, mLoadTimeOut is still true and the
                               // screen moves on.
                               mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_LOAD_TIME_OUT, LOAD_DELAY);
                               // Skips the Glide load if onDestroy has already run.
                               if (!mHasFinish) {
                                       Glide.with(LauncherActivity.this).load(imageUrl).into(
                                                       new GlideDrawableImageViewTarget(mIvAdvertise) {
                                                           @Override
                                                           public void onResourceReady(GlideDrawable resource,
                                                                                       GlideAnimation<? super GlideDrawable> animation) {
                                                               super.onResourceReady(resource, animation);
                                                               // Clearing the flag disables the timeout. Only now
                                                               // does the ad become clickable and the skip label
                                                               // visible, and the first countdown tick is queued
                                                               // one second later.
                                                               mLoadTimeOut = false;
                                                               mIvAdvertise.setOnClickListener(LauncherActivity.this);
                                                               mTvSkip.setVisibility(View.VISIBLE);
                                                               mHandler.sendEmptyMessageDelayed(MESSAGE_SKIP_COUNT_DOWN, 1000);
                                                           }
                                                       });
                               }
                         }else {
                            mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_TO_NEXT_STEP, 800);
                        }
                    }

                    @Override
                    public void onRequestBannerFailed(String errMsg) {
                            mHandler.sendEmptyMessageDelayed(MESSAGE_CHECK_TO_NEXT_STEP, 800);
                    }
                });
    }

    /**
     * Asks PictureUtil for a 750 by 1334 version of the banner image.
     */
    private String buildImageUrl(String url) {
        return PictureUtil.getAvatarUrl(this, url, 750, 1334, false);
    }

    /**
     * 跳转去下一个页面
     */
    public void goToNextActivity() {
        // Finishing here keeps Back from returning to the splash.
        if (AccountManager.newInstance().isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginAndRegisterActivity.class));
        }
        finish();
    }

    @Override public void onClick(View v) {
        switch (v.getId()) {
            // An ad tap opens MainActivity, reports the ad id, and when the banner has a URL or an
            // aid other than -1, opens its target on top. An is_out of 0 jumps in-app by aid; any
            // other value opens the URL in WebViewActivity, with other_browser "1" passed as true.
            // The view is then made unclickable and the splash finishes.
            case R.id.advert_launcher:
                startActivity(new Intent(this,MainActivity.class));
                CommonManager.newInstance().sendAdvertiseID(mBannerAD.getAd_id(),null);
                if (mBannerAD != null) {
                    if ((!TextUtils.isEmpty(mBannerAD.getUrl())  || mBannerAD.getIntAid() != -1)) {
                            if(mBannerAD.getIs_out() ==0){//app跳转
                                JumpUtils.toActivityByAID(LauncherActivity.this,mBannerAD.getIntAid(),mBannerAD.getOid(),false);
                            }else{//网页跳转
                                WebViewActivity.jumpActivity(this, "", mBannerAD.getUrl(), "1".equals(mBannerAD.getOther_browser()));
                            }
                        v.setClickable(false);
                    }
                }
                finish();
                break;
            case R.id.tv_skip:
                // Disabled right away so a second tap cannot start a second navigation.
                v.setClickable(false);
                goToNextActivity();
                break;
            default:
                break;
        }
    }

    @Override protected void onDestroy() {
        // The flag is set before super so that a Glide callback arriving later sees it.
        // removeCallbacksAndMessages(null) drops every queued message, including the countdown.
        mHasFinish = true;
        super.onDestroy();
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static, and holds the activity only weakly, so the delayed messages it queues do not keep a
     * destroyed activity alive.
     */
    static class MyHandler extends Handler {

        private final WeakReference<LauncherActivity> mWeakReference;

        MyHandler(LauncherActivity activity) {
            mWeakReference = new WeakReference<>(activity);
        }

        @Override public void handleMessage(Message msg) {
            LauncherActivity activity = mWeakReference.get();
            // Messages that arrive after the activity is gone or finishing are ignored. This way,
            // a step or timeout message that comes after goToNextActivity cannot open a second
            // screen.
            if (activity == null || activity.isFinishing()) return;
            switch (msg.what) {
                case MESSAGE_CHECK_LOAD_TIME_OUT:
                    if (activity.mLoadTimeOut) {
                        activity.goToNextActivity();
                    }
                    break;
                case MESSAGE_CHECK_TO_NEXT_STEP:
                    if (!activity.mNeedShowAd) {
                        activity.goToNextActivity();
                    }
                    break;
                case MESSAGE_SKIP_COUNT_DOWN:
                    // Ticks start 1 s after the image is ready. Trace: 3 goes to 2 and the label
                    // shows "2 跳过", then 2 goes to 1 and it shows "1 跳过". The third tick sees 1
                    // and navigates, about 3 s after the ad appeared.
                    if (activity.mSkipCountDownTime == 1) {
                        activity.goToNextActivity();
                    } else {
                        activity.mSkipCountDownTime--;
                        activity.mTvSkip.setText(
                                String.format(Locale.getDefault(), "%d 跳过", activity.mSkipCountDownTime));
                        sendEmptyMessageDelayed(MESSAGE_SKIP_COUNT_DOWN, 1000);
                    }
                    break;
                default:
                    break;
            }
        }
    }
}
