/*
 * Runs a swipeable onboarding pager with one indicator dot per page, then leaves for the main or
 * login screen from the last page's start button. initEventAndData builds the pager pages, binds
 * the dots and stops JPush push if it is running. Tapping a dot moves the pager. Selecting a page
 * moves the current-dot mark. Dragging toward the last page hides the dot row. The start button
 * goes straight on when privacy consent is already stored; otherwise it shows a privacy dialog
 * whose accept path starts the third-party SDKs and records consent first.
 */
package com.calnovio.android.activity.home;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.jpush.android.api.JPushInterface;

import com.baidu.mobstat.StatService;
import com.calnovio.android.R;
import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.adapter.home.GuidePagerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.view.dialog.PriDialog;
import com.microquation.linkedme.android.LinkedME;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.List;

public class GuideActivity extends BaseAppActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    ViewPager viewPager;
    LinearLayout dotLayout;

    /**
     * Page images in order. Its length sets the number of pages and dots, so dotLayout must hold
     * at least this many ImageView children, because initDotView casts them by index.
     */
    private int[] pics = new int[]{
            R.drawable.bg_guide1,R.drawable.bg_guide2, R.drawable.bg_guide3
    };

    private ImageView[] dots;
    /**
     * Index of the dot marked as current; the current dot is the disabled one.
     */
    private int curIndex;

    @Override
    protected int getLayout() {
        return R.layout.activity_guide;
    }

    @Override
    protected void initEventAndData() {
        initPagerView();
        initDotView();
        //先暂停极光推送
        if (!JPushInterface.isPushStopped(this)){
            JPushInterface.stopPush(this);
        }

    }

    private void initPagerView() {
        setTranslucentStatus(true);

        List<View> views = new ArrayList<>();
        GuidePagerAdapter pagerAdapter = new GuidePagerAdapter(views);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // i is declared outside the loop so it still holds pics.length - 1 afterwards. With three
        // images the loop builds pages 0 and 1, and i = 2 then picks the image for the inflated
        // last page.
        int i = 0;
        for (; i < pics.length - 1; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            imageView.setImageResource(pics[i]);
            views.add(imageView);
        }

        // The last page is a layout rather than a bare image, so it can carry btnStart, the only
        // exit from the guide.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_guide_last_view, null, false);
        view.findViewById(R.id.btnStart).setOnClickListener(this);

        ImageView imageView = (ImageView) view.findViewById(R.id.imgView);
        imageView.setImageResource(pics[i]);
        views.add(view);

        viewPager.setAdapter(pagerAdapter);
        viewPager.addOnPageChangeListener(this);

    }

    /**
     * Every dot is enabled and tagged with its page index, which onClick reads back, and then dot
     * 0 is disabled to mark the first page.
     */
    private void initDotView() {
        if (pics.length == 1)
            dotLayout.setVisibility(View.GONE);
        dots = new ImageView[pics.length];
        for (int i = 0; i < pics.length; i++) {
            dots[i] = (ImageView) dotLayout.getChildAt(i);
            dots[i].setEnabled(true);

            dots[i].setOnClickListener(this);
            dots[i].setTag(i);
        }
        curIndex = 0;
        dots[curIndex].setEnabled(false);
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btnStart) {
            boolean isPrivacy = PreferencesUtil.isPrivacy(this);
            if (isPrivacy) {
                goAc();
            } else {
                //显示隐私协议
                showPrivacyDialog();
            }

        } else {
            // Any click other than btnStart is taken as a dot click and relies on the Integer tag
            // set in initDotView.
            int position = (int) v.getTag();
            setCurView(position);
            setCurDot(position);
        }
    }

    /**
     * The target screen depends on the login state. finish() removes the guide, so Back does not
     * return to it.
     */
    private void goAc(){
        if (AccountManager.newInstance().isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            startActivity(new Intent(this, LoginAndRegisterActivity.class));
        }
        finish();
    }


    private void showPrivacyDialog() {
        final PriDialog dialog = new PriDialog(GuideActivity.this);
        // The two extra listeners open the user agreement and the privacy policy pages in
        // WebViewActivity.
        dialog.setUpdateInfo(getString(R.string.privacy_str), v ->
                WebViewActivity.jumpActivity(GuideActivity.this, "《用户协议》",
                        WebViewActivity.URL_SHARE_PROTOCOL, 2), v ->
                WebViewActivity.jumpActivity(GuideActivity.this, "《隐私政策》",
                        WebViewActivity.URL_SHARE_RRIVACY, 2));
        // Accepting authorises Baidu stats, starts Umeng, LinkedME, Bugly and MobSDK, then stores
        // consent and the first-run flag that LauncherActivity reads through isFirst.
        dialog.setPositiveClick(v -> {
            StatService.setAuthorizedState(getApplicationContext(), true);//同意
            UMConfigure.init(getApplicationContext(), "YOUR_UMENG_APP_KEY", "DEV", UMConfigure.DEVICE_TYPE_PHONE, "");
            LinkedME.getInstance().setPrivacyStatus(true);
            //Bugly、MobSDK初始化
            submitPrivacyGrantResult();
            PreferencesUtil.setPrivacy(GuideActivity.this, true);
            PreferencesUtil.setFirst(GuideActivity.this);
            goAc();
            dialog.dismiss();
        });
        // Declining records only the first-run flag. No SDK is started and the privacy flag is
        // left unchanged.
        dialog.setNegativeClick(v -> {
            PreferencesUtil.setFirst(GuideActivity.this);
            goAc();
            dialog.dismiss();

        });
        // The dialog is not cancelable, so Back cannot dismiss it without choosing a button.
        dialog.setCancelable(false);
        dialog.show();
    }


    /**
     * Starts Bugly crash reporting and reports the grant to MobSDK. Both callback results are
     * ignored.
     */
    private void submitPrivacyGrantResult() {
        //Bug
        CrashReport.initCrashReport(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

        //MobSDK隐私授权
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {

            }

            @Override
            public void onFailure(Throwable t) {

            }
        });
    }


    /**
     * Out-of-range positions are ignored, so a bad tag cannot move the pager.
     */
    private void setCurView(int position) {
        if (position < 0 || position >= pics.length)
            return;
        viewPager.setCurrentItem(position);
    }


    /**
     * Swaps the disabled mark from the old dot to the new one. For example, with curIndex 0 and
     * position 2, dot 2 is disabled, dot 0 is re-enabled and curIndex becomes 2. A dot click
     * reaches here both directly and through onPageSelected, and whichever call runs second
     * returns at the equality check.
     */
    private void setCurDot(int position) {
        if (position < 0 || position > pics.length - 1 || curIndex == position)
            return;
        dots[position].setEnabled(false);
        dots[curIndex].setEnabled(true);

        curIndex = position;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // position is the page on the left during a drag, so only the move from the second-to-last
        // page (index 1 with three images) to the last page counts. Past the halfway offset the
        // dots hide, and dragging back shows them again.
        if (position != pics.length - 2) {
            return;
        }
        // 滑向最后一页时隐藏指示点
        if (positionOffset >= 0.5f) {
            dotLayout.setVisibility(View.GONE);
        } else {
            dotLayout.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void onPageSelected(int position) {
        setCurDot(position);
    }

    /**
     * Left empty; the method is required by OnPageChangeListener.
     */
    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
