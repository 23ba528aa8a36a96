/*
 * Shows the logged-in user's profile header and a level progress bar above a two-page pager of
 * task and honor fragments. The activity requests the user's details on every resume and whenever
 * a FinishActivityEvent of type TASK_HONOR_DATA arrives, and the callback fills the header through
 * resetView. resetView then starts a worker thread that raises a shared counter by one every 30 ms
 * and sends one message per step. The main-thread handler copies that counter into the progress
 * bar, so the bar climbs to the user's place within the current level. setSelectLayout keeps tab
 * clicks and pager swipes in step.
 */
package com.calnovio.android.activity.personal;

import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.discovery.TaskFragment;
import com.calnovio.android.fragment.personal.HonorFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IUserInfoCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.MyViewPager;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.UnderLineTextView;
import com.calnovio.android.view.VerticalScrollView;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 任务荣誉首界面.
 */

public class TaskHonorActivity extends BaseAppActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    public static final int REQUEST_CODE_MAIN = 0x7d0;

    /**
     * These view fields have no modifier so that TaskHonorActivity_ViewBinding, in the same
     * package, can assign them.
     */
    ImageView mIvBackTask;
    TextView mTvGradeMsg;
    ProgressBar mProgressBar;
    VerticalScrollView mScrollView;
    NetworkImageView mIvUserAvatar;
    TextView mTaskHonorName;
    ImageView mTaskHonorAge;
    ImageView mTaskHonorRezheng;
    ImageView mTaskHonorCountry;
    TextView mTvLv;
    NetworkImageView mIvHonorBg;
    TextView mTvUserTotal;
    TextView mTvUserUse;
    TextView mTvExp;
    TextView mTvLvStart;
    TextView mTvLvEnd;
    TextView mTvExpStart;
    TextView mTvExpEnd;
    TextView mTvNextNum;

    private MyViewPager mViewPager;
    private UnderLineTextView mLayoutTask;
    private UnderLineTextView mLayoutHonor;
    private MyPageAdapter mAdapter;

    private TaskFragment taskFragment;
    private HonorFragment honorFragment;

    /**
     * Worker that animates the progress bar; each resetView call creates and starts a new one.
     */
    private Thread mThread;
    /**
     * Cleared on the first window focus so the scroll-to-top happens only once.
     */
    private boolean first = true;
    private int[] data = new int[45];
    /**
     * hasData is the step counter raised by doWork, status mirrors it for the handler, and
     * progressValue is the target; resetView resets or sets all three.
     */
    int hasData = 0;
    int status = 0;
    int progressValue;

    /**
     * Created as a field on the main thread, so it handles messages there and may touch views; the
     * worker only sends it messages.
     */
    Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0x111) {
                // Skips the update if the progress bar field has been cleared.
                if (mProgressBar != null)
                    mProgressBar.setProgress(status);
            }
        }
    };

    /**
     * Both outcomes dismiss the dialog shown in onResume; only a non-null user refreshes the
     * views.
     */
    private IUserInfoCallback iUserInfoCallback = new IUserInfoCallback() {
        @Override
        public void getUserInfoSuccess(UserInfo userInfo) {
            dismissProgressDialog();
            if (null != userInfo) {
                resetView(userInfo);
            }
        }

        @Override
        public void getUserInfoFailed(String msg) {
            dismissProgressDialog();
        }
    };

    @Override
    protected void initEventAndData() {
        initFragmentList();
        initView();
        setProgressBarVisibility(true);
    }

    @Override
    public void onResume() {
        super.onResume();
        String uid = AccountManager.newInstance().getLoginUid();
        showProgressDialog();
        UserInfoManager.newInstance().callUserInfoDetail(uid, uid, iUserInfoCallback);
    }

    private void initView() {
        mIvBackTask.setOnClickListener(this);
        mTvGradeMsg.setOnClickListener(this);
        mViewPager = findViewById(R.id.nearby_viewpager);
        mLayoutTask = findViewById(R.id.layout_task);
        mLayoutTask.setOnClickListener(this);
        mLayoutHonor = findViewById(R.id.layout_honor);
        mLayoutHonor.setOnClickListener(this);
        mLayoutTask.setTextContent("任务");
        mLayoutHonor.setTextContent("荣誉");
        setSelectLayout(0);
        // A limit of 3 with only two pages keeps both fragments alive while switching.
        mViewPager.setOffscreenPageLimit(3);

        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
    }

    /**
     * Runs on the worker thread: it advances the counter by one and sleeps 30 ms, which sets the
     * animation speed; an interrupt is swallowed and the step still counts.
     */
    public int doWork() {
        hasData++;
        try {
            Thread.sleep(30);
        } catch (Exception ignored) {
        }
        return hasData;
    }

    private void resetView(UserInfo userInfo) {
        // Restarts the animation from zero for the new data.
        hasData = 0;
        status = 0;
        // Returns before touching any view if the avatar view has not been bound.
        if (null == mIvUserAvatar) return;
        mIvUserAvatar.setImageWithUrl(
                PictureUtil.getAvatarUrl(this, userInfo.getAvatar(), 55, 55), R.drawable.default_head_icon);
        if (!TextUtils.isEmpty(userInfo.getUname())) {
            mTaskHonorName.setText(userInfo.getUname());
        }
        // Missing age and sex fall back to "00" and "1" so the drawable name is always complete;
        // for example sex "2" and age "25" look up year_2_25, and the icon changes only when the
        // name resolves to an id above zero.
        String age = userInfo.getAge_value();
        if (TextUtils.isEmpty(age)) {
            age = "00";
        }
        String sex = userInfo.getSex();
        if (TextUtils.isEmpty(sex)) {
            sex = "1";
        }
        int resource = ViewIdUtils.getDrawableResourceByName(this, "year_" + sex + "_" + age);
        if (resource > 0) {
            mTaskHonorAge.setImageResource(resource);
        }

        // The badge is shown only for status "2" or "99"; an empty status or any other value hides
        // it.
        if (TextUtils.isEmpty(userInfo.getStatus())) {
            mTaskHonorRezheng.setVisibility(View.GONE);
        } else {
            if ("2".equals(userInfo.getStatus()) || "99".equals(userInfo.getStatus())) {
                mTaskHonorRezheng.setVisibility(View.VISIBLE);
            } else {
                mTaskHonorRezheng.setVisibility(View.GONE);
            }
        }

        resource = ViewIdUtils.getDrawableResourceByName(this,
                "country_" + userInfo.getCountry_id());
        mTaskHonorCountry.setImageResource(resource);

        String level = "Lv." + userInfo.getLevel().getLv();
        mTvLv.setText(level);
        // The honor icon is loaded only when PictureUtil yields a non-empty URL, with amb_icon as
        // the placeholder.
        if (!TextUtils.isEmpty(
                PictureUtil.getAvatarUrl(this, userInfo.getIcon_small(), 15, 15))) {
            mIvHonorBg.setImageWithUrl(
                    PictureUtil.getAvatarUrl(this, userInfo.getIcon_small(), 15, 15),
                    R.drawable.amb_icon);
        }
        mTvUserUse.setText(userInfo.getGreet().getUsable());
        mTvUserTotal.setText(userInfo.getGreet().getTotal());
        String lvE = userInfo.getLevel().getExp();
        mTvExp.setText(lvE);

        // The next-level label is the current level plus one, so a non-numeric level throws
        // NumberFormatException here.
        String lvEnd = "Lv." + (Integer.parseInt(userInfo.getLevel().getLv()) + 1);
        mTvLvEnd.setText(lvEnd);
        mTvLvStart.setText(level);

        String lvA = userInfo.getLevel().getLv_s();
        String lvB = userInfo.getLevel().getLv_e();
        mTvExpStart.setText(lvA);
        mTvExpEnd.setText(lvB);

        // E, A and B are the parsed exp, lv_s and lv_e strings. With A=100, B=300 and E=180, the
        // text shows 120 still needed, the bar's max is 200, and the animation target is 80.
        int E = Integer.parseInt(lvE);
        int A = Integer.parseInt(lvA);
        int B = Integer.parseInt(lvB);
        int next = B - E;

        mTvNextNum.setText(String.format(Locale.getDefault(), "(距下一级还需%d经验值)", next));
        int p = Integer.parseInt(lvB) - Integer.parseInt(lvA);
        mProgressBar.setMax(p);
        progressValue = Integer.parseInt(lvE) - Integer.parseInt(lvA);

        // The worker raises status one step per 30 ms until it reaches progressValue, so the
        // example above fills 80 of 200 in about 2.4 s; a target of zero or less sends no messages
        // and the bar stays at 0.
        mThread = new Thread() {
            @Override
            public void run() {
                while (status < progressValue) {
                    status = doWork();
                    //发送一个消息给mHandler
                    mHandler.sendEmptyMessage(0x111);
                }
            }
        };
        mThread.start();
    }

    @Override
    public void onPageSelected(int position) {
        setSelectLayout(position);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_task:
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;

            case R.id.layout_honor:
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.iv_back_task:
                mHandler.removeCallbacks(mThread);
                finish();
                break;
            case R.id.tv_grade_msg:
                // Opens WebViewActivity on the URL_USE_GRADE address with an empty title.
                WebViewActivity.jumpActivity(this, "", WebViewActivity.URL_USE_GRADE, 4);
                break;
            default:
                break;
        }
    }

    /**
     * Marks one tab as selected. Index 1 tells the honor fragment to load its adapter, index 0
     * tells it to clear it, and any other index only deselects both tabs.
     */
    private void setSelectLayout(int index) {
        mLayoutTask.setSelected(index == 0);
        mLayoutHonor.setSelected(index == 1);
        if (index == 1) {
            honorFragment.getAdapter();
        } else if (index == 0) {
            honorFragment.getClearAdapter();
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    /**
     * Both fragments are created once and kept in the list; the adapter hands back these same
     * instances by position.
     */
    private void initFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        taskFragment = new TaskFragment();
        fragmentList.add(taskFragment);
        honorFragment = new HonorFragment();
        fragmentList.add(honorFragment);

        mAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_task_honor;
    }

    /**
     * Serves the prebuilt fragments from the list; the count is the list size, two here.
     */
    class MyPageAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> dataList;

        MyPageAdapter(FragmentManager fm, List<Fragment> data) {
            super(fm);
            dataList = data;

        }

        @Override
        public Fragment getItem(int position) {
            return dataList.get(position);
        }

        @Override
        public int getCount() {
            return dataList.size();
        }
    }


    private void scroll() {
        mScrollView.scrollTo(0, 0);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (hasFocus && first) {
            first = false;
            scroll();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        if (event.getFinishType() == FinishActivityEvent.TASK_HONOR_DATA) {
            String uid = AccountManager.newInstance().getLoginUid();
            UserInfoManager.newInstance().callUserInfoDetail(uid, uid, iUserInfoCallback);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending progress messages so the handler does not update views after the activity
        // is gone.
        mHandler.removeCallbacksAndMessages(null);
    }
}
