/*
 * Splash screen. It sends a first run to GuideActivity; otherwise it moves to the main or login
 * screen through goToNextActivity. Either a delayed MESSAGE_SKIP_COUNT_DOWN on MyHandler or the
 * end of CountDownView triggers that move. For a logged-in user, a start-page ad is requested
 * first. A cached video plays with a 5-second countdown, or an image shows with a 3-second
 * countdown. Missing data or a failure schedules a delayed skip instead. Tapping the ad opens the
 * main screen and then the ad's target. onDestroy clears the pending messages.
 */
package com.calnovio.android.activity.home;

import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.modle.StartPageAdBean;
import com.calnovio.android.service.DownloadVideoService;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.view.CountDownView;
import com.microquation.linkedme.android.LinkedME;

import java.io.File;
import java.lang.ref.WeakReference;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页(闪屏页)
 */
public class LauncherActivity extends AppCompatActivity implements View.OnClickListener, View.OnTouchListener {

    /**
     * The only message code MyHandler acts on.
     */
    public final static int MESSAGE_SKIP_COUNT_DOWN = 3;

    private VideoView welcomeVideo;
    private ImageView mIvAdvertise;
    private CountDownView mCountDownView;


    /**
     * 是否已经销毁
     */
    private boolean mHasFinish = false;
    /**
     * Handler(跳过･倒计时)
     */
    private MyHandler mHandler;
    /**
     * Kept for jumpAc. It stays null until ad data arrives, so a tap before that only opens the
     * main screen.
     */
    private StartPageAdBean mStartPageAdBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_launcher);

        // On the first run, initView is skipped, so mHandler and welcomeVideo stay null; the null
        // checks in onDestroy cover this path.
        if (PreferencesUtil.isFirst(LauncherActivity.this)) {
            Intent intent = new Intent(this, GuideActivity.class);
            startActivity(intent);
            finish();
        } else {
            initView();
            LinkedME.getInstance().setImmediate(true);
        }
    }

    private void initView() {

        mHandler = new MyHandler(this);
        welcomeVideo = (VideoView) findViewById(R.id.welcomeVideo);
        mIvAdvertise = (ImageView) findViewById(R.id.advert_launcher);
        mCountDownView = (CountDownView) findViewById(R.id.cd_view);
        welcomeVideo.setOnTouchListener(this);
        mIvAdvertise.setOnClickListener(this);
        // The end of the countdown moves on only while the activity has not been destroyed.
        mCountDownView.setOnLoadingFinishListener(() -> {
            if (!mHasFinish) {
                goToNextActivity();
            }
        });
        // Users who are not logged in get no ad and leave after a fixed 1.5 seconds.
        if (AccountManager.newInstance().isLogin()) {
            getAdvertise();
        } else {
            mHandler.sendEmptyMessageDelayed(MESSAGE_SKIP_COUNT_DOWN, 1500);
        }

    }

    /**
     * 获取广告数据
     */
    private void getAdvertise() {
        CommonManager.newInstance().requestStartPageAd(new IBaseRequestCallback<StartPageAdBean>() {
            @Override
            public void onRequestSuccess(StartPageAdBean data) {
                setData(data);
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                mHandler.sendEmptyMessageDelayed(MESSAGE_SKIP_COUNT_DOWN, 1000);
            }
        });
    }

    private void setData(StartPageAdBean startImg) {
        if (startImg != null) {
            mStartPageAdBean = startImg;

            if (mStartPageAdBean.video_info != null) {
                String url = mStartPageAdBean.video_info.file_url;
                String oldUrl = SharedPreferencesUtil.getStringByKey(this, "launcher_vodeo_url", "");
                // The cached video is re-downloaded only when the URL changes. For example, with
                // "" stored and a non-empty URL, the URL is saved, DownloadVideoService starts,
                // and a 2-second skip is queued.
                if (!TextUtils.isEmpty(url) && !url.equals(oldUrl)) {
                    SharedPreferencesUtil.putStringByKey(this, "launcher_vodeo_url", url);
                    //如果视频更新了，则重新下载缓存
                    Intent intent = new Intent(this, DownloadVideoService.class);
                    intent.putExtra("download_url", url);
                    this.startService(intent);
                    mHandler.sendEmptyMessageDelayed(MESSAGE_SKIP_COUNT_DOWN, 2000);
                }
                // Playback uses the file in the public Downloads directory under the fixed name
                // used here, with a 5-second countdown.
                File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), "222");
                if (file.exists()) {
                    //开始播放
                    welcomeVideo.setVisibility(View.VISIBLE);
                    welcomeVideo.setVideoPath(file.getAbsolutePath());
                    welcomeVideo.start();
                    welcomeVideo.requestFocus();
                    mCountDownView.setVisibility(View.VISIBLE);
                    mCountDownView.setmLoadingTime(5);
                    mCountDownView.start();
                } else if (!mHandler.hasMessages(MESSAGE_SKIP_COUNT_DOWN)) {
                    mHandler.sendEmptyMessageDelayed(MESSAGE_SKIP_COUNT_DOWN, 1000);
                }
            } else {
                //没有视频，清除已记录的视频地址
                SharedPreferencesUtil.putStringByKey(this, "launcher_vodeo_url", "");
                //显示广告（3秒后跳转）
                String url = mStartPageAdBean.img;
                // This check stops Glide from loading into a destroyed activity.
                if (!mHasFinish) {
                    //显示启动页广告
                    Glide.with(this).load(url).listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                            // Returning true marks the failure as handled, so Glide does not
                            // update the target, and a skip is queued after 1 second.
                            mHandler.sendEmptyMessageDelayed(MESSAGE_SKIP_COUNT_DOWN, 1000);
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable glideDrawable, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                            mCountDownView.setVisibility(View.VISIBLE);
                            mCountDownView.setmLoadingTime(3);
                            mCountDownView.start();
                            // Returning false lets Glide put the image into mIvAdvertise. The
                            // 3-second countdown then drives the exit.
                            return false;
                        }
                    }).into(mIvAdvertise);
                }
            }

        } else {
            // A null ad response leaves after 2 seconds.
            mHandler.sendEmptyMessageDelayed(MESSAGE_SKIP_COUNT_DOWN, 2000);
        }
    }

    /**
     * Shared exit for the countdown and the handler. It opens the main or login screen by login
     * state, finishes, and posts a FinishActivityEvent for subscribers elsewhere.
     */
    public void goToNextActivity() {
        mCountDownView.setVisibility(View.GONE);
        Class<?> tarActivity;
        if (AccountManager.newInstance().isLogin()) {
            tarActivity = MainActivity.class;
        } else {
            tarActivity = LoginAndRegisterActivity.class;
        }
        Intent intent = new Intent(this, tarActivity);
        startActivity(intent);
        finish();
        EventBus.getDefault().post(new FinishActivityEvent(115));
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.advert_launcher) {
            jumpAc(v);
        }
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Touches count only while the video is playing. Returning false leaves the touch
        // unconsumed.
        if (welcomeVideo.isPlaying()) {
            jumpAc(v);
        }
        return false;
    }

    /**
     * MainActivity is always started first. If the ad has a url or an aid other than -1, the ad_id
     * is reported. Then, when is_out is 0, the in-app page for aid/oid opens; otherwise the url
     * opens in WebViewActivity, with the external-browser flag set when other_browser is "1".
     */
    private void jumpAc(View view) {
        startActivity(new Intent(this, MainActivity.class));
        //处理页面跳转和广告条目点击统计
        if (mStartPageAdBean != null) {
            if (!TextUtils.isEmpty(mStartPageAdBean.url) || mStartPageAdBean.aid != -1) {
                CommonManager.newInstance().sendAdvertiseID(mStartPageAdBean.ad_id, null);
                if (mStartPageAdBean.is_out == 0) {
                    JumpUtils.toActivityByAID(LauncherActivity.this, mStartPageAdBean.aid, mStartPageAdBean.oid, false);
                } else {
                    WebViewActivity.jumpActivity(LauncherActivity.this, "", mStartPageAdBean.url, "1".equals(mStartPageAdBean.other_browser) ? true : false);
                }
                view.setClickable(false);
            }
        }
        finish();
    }

    @Override
    protected void onDestroy() {
        // Set before anything else, so the countdown listener and the Glide branch see the
        // activity as gone.
        mHasFinish = true;
        super.onDestroy();
        if (welcomeVideo != null) {
            welcomeVideo.suspend();
        }
        if (mHandler != null) {
            // Drops any queued skip, so goToNextActivity cannot run after destruction.
            mHandler.removeCallbacksAndMessages(null);
        }
    }


    /**
     * Holds the activity weakly, so a queued message does not keep it alive. Messages are ignored
     * once the activity is gone or finishing.
     */
    private static class MyHandler extends Handler {
        private final WeakReference<LauncherActivity> mWeakReference;

        MyHandler(LauncherActivity activity) {
            super();
            mWeakReference = new WeakReference<>(activity);
        }

        @Override
        public void handleMessage(Message msg) {
            LauncherActivity activity = mWeakReference.get();
            if (activity != null && !activity.isFinishing()) {
                switch (msg.what) {
                    case MESSAGE_SKIP_COUNT_DOWN:
                        activity.goToNextActivity();
                        break;
                }
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Only replaces the stored intent; nothing on screen is restarted.
        setIntent(intent);
    }

}
