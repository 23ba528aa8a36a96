/*
 * A circle home screen with two CircleFragment pages in a ViewPager, mirrored by two
 * UnderLineTextView headers that setSelectLayout keeps in step. Posting first runs a version
 * check, then the login and identity check, and then opens PostCircleActivity for a result that
 * refreshes both pages. A new-message counter from RedDotUtil is shown at setup and again whenever
 * a type 2 ResetTabRedDotEvent arrives on the main thread. Tapping the counter opens the message
 * list and clears it. setTaskGuide, when called, shows a one-time spotlight over the post button.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.PersonalCircleActivity;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.event.ResetTabRedDotEvent;
import com.calnovio.android.fragment.discovery.CircleFragment;
import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.util.CalculatorBean;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.RedDotUtil;
import com.calnovio.android.util.ShowCaseImageView;
import com.calnovio.android.util.ShowCaseView;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;
import com.calnovio.android.view.UnderLineTextView;
import com.calnovio.android.view.audioRecorder.MediaManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * 海归圈首页
 */

public class CircleActivity extends BaseAppActivity implements View.OnClickListener, ViewPager.OnPageChangeListener {

    /**
     * Shared by postCircle and onActivityResult, so only results of the post screen trigger a
     * refresh.
     */
    public static final int REQUEST_CODE_POST_CIRCLE = 0x202;

    private ViewPager mViewPager;
    private UnderLineTextView mLayoutLatest;
    private UnderLineTextView mLayoutNearby;
    private MyPageAdapter mAdapter;
    /**
     * These fields are replaced in instantiateItem, because FragmentStatePagerAdapter can restore
     * fragments from saved state instead of using the ones made in initFragmentList.
     * onActivityResult calls autoFresh on whichever instance is current.
     */
    private CircleFragment mLatestFragment, mNearbyFragment;
    private TextView mTvNewMessageCount;
    //发布按钮
    private View mPostView;

    @Override
    protected int getLayout() {
        return R.layout.activity_circle;
    }

    @Override
    protected void initEventAndData() {
        initView();
    }

    private void initView() {
        findViewById(R.id.iv_finish).setOnClickListener(this);
        findViewById(R.id.iv_personal_circle).setOnClickListener(this);
        mPostView = findViewById(R.id.ib_public_circle);
        mPostView.setOnClickListener(this);
        findViewById(R.id.et_search_circle).setOnClickListener(this);
        mViewPager = (ViewPager) findViewById(R.id.nearby_viewpager);
        mLayoutLatest = (UnderLineTextView) findViewById(R.id.layout_latest);
        mLayoutLatest.setTextContent("最新");
        mLayoutLatest.setOnClickListener(this);
        mLayoutNearby = (UnderLineTextView) findViewById(R.id.layout_nearby);
        // The second header shows the city name as read once at setup. Nothing in this class
        // updates it later.
        mLayoutNearby.setTextContent(AMapLBSManager.newInstance().getCityName());
        mLayoutNearby.setOnClickListener(this);
        // Page 0 is selected here because the ViewPager shows page 0 first and onPageSelected does
        // not fire for that initial page.
        setSelectLayout(0);
        // initFragmentList must run before setAdapter, because mAdapter is only created there.
        initFragmentList();
        // With two pages and a limit of 1, both fragments stay alive, so instantiateItem soon sets
        // both fields.
        mViewPager.setOffscreenPageLimit(1);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        mTvNewMessageCount = (TextView) findViewById(R.id.tv_new_msg_count);
        mTvNewMessageCount.setOnClickListener(this);
        // Shows the count RedDotUtil holds now. The request below can change it later, and that
        // change arrives through onResetTabRedDotEvent.
        setNewCircleMessageView();
        // the new-message counts come back through RedDotUtil (ResetTabRedDotEvent type 2)
        CommonManager.newInstance().requestRedHotAvatar(null);
    }

    private void setSelectLayout(int position) {
        mLayoutLatest.setSelected(position == 0);
        mLayoutNearby.setSelected(position == 1);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_finish:
                finish();
                break;
            case R.id.iv_personal_circle:
                // Opening your own circle needs a login, and DialogUtils handles the case where
                // the user is not logged in.
                if (DialogUtils.checkUserLogin(this)) {
                    PersonalCircleActivity.startActivity(this, AccountManager.newInstance().getLoginUid(), "");
                }
                break;
            case R.id.ib_public_circle:
                //发布海归圈，需要先进行身份验证
                checkUpdateVersion();
                break;
            case R.id.et_search_circle:
                SearchNewActivity.startActivity(this, "2");
                break;
            case R.id.layout_latest:
                // Tapping the header of the page already shown does nothing, and no reselect is
                // sent to the pager.
                if (mViewPager.getCurrentItem() != 0) {
                    mViewPager.setCurrentItem(0);
                }
                break;
            case R.id.layout_nearby:
                if (mViewPager.getCurrentItem() != 1) {
                    mViewPager.setCurrentItem(1);
                }
                break;
            case R.id.tv_new_msg_count:
                // The counter is hidden at once and RedDotUtil is told to update its data, so a
                // later type 2 event does not simply show the old count again.
                startActivity(new Intent(this, CircleNewMsgActivity.class));
                mTvNewMessageCount.setVisibility(View.GONE);
                RedDotUtil.getInstance().modifyCircleNewMessageData(this);
                break;
            default:
                break;
        }
    }

    //滑动监听↓

    @Override
    public void onPageScrolled(int i, float v, int i1) {
    }

    @Override
    public void onPageSelected(int i) {
        // Selecting one page calls changeTab on the other one. i = 1 calls fragment 0, and i = 0
        // calls fragment 1. getItem returns the live instance because instantiateItem writes it
        // back into dataList.
        setSelectLayout(i);
        ((CircleFragment) mAdapter.getItem(i == 1 ? 0 : 1)).changeTab();
    }

    @Override
    public void onPageScrollStateChanged(int i) {
    }

    private void initFragmentList() {
        List<Fragment> fragmentList = new ArrayList<>();
        mLatestFragment = new CircleFragment();
        mLatestFragment.setLastFragment(true);
        fragmentList.add(mLatestFragment);
        mNearbyFragment = new CircleFragment();
        mNearbyFragment.setLastFragment(false);
        fragmentList.add(mNearbyFragment);
        mAdapter = new MyPageAdapter(getSupportFragmentManager(), fragmentList);
    }

    class MyPageAdapter extends FragmentStatePagerAdapter {

        private List<Fragment> dataList;

        MyPageAdapter(FragmentManager fm, List<Fragment> dataList) {
            super(fm);
            this.dataList = dataList;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the stored instance instead of a new one. The base class calls getItem only
            // when it has no saved fragment for that position.
            return dataList.get(i);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            Fragment fragment = (Fragment) super.instantiateItem(container, position);
            // Writing back keeps getItem, mLatestFragment and mNearbyFragment on the same live
            // instance after a state restore.
            dataList.set(position, fragment);
            // Position 0 maps to the first field and any other position to the second, which works
            // because the list has exactly two pages.
            if (position == 0) {
                mLatestFragment = (CircleFragment) fragment;
            } else {
                mNearbyFragment = (CircleFragment) fragment;
            }
            return fragment;
        }

        @Override
        public int getCount() {
            return dataList.size();
        }
    }

    /**
     * The progress dialog stays up until a callback arrives. Posting goes on if there is no new
     * version, if the check fails, or if the user cancels the update. When a new version exists,
     * only the dialog is closed and no post screen opens.
     */
    private void checkUpdateVersion() {
        showProgressDialog();
        UpdateDialogManager.getDefault().checkVersion(this, UpdateVersionType.TYPE_POST_CIRCLE, new UpdateDialogManager.OnCheckVersionCallback() {

            @Override
            public void onHasNewVersion(VersionEntity versionEntity) {
                dismissProgressDialog();
            }

            @Override
            public void onNoNewVersion() {
                dismissProgressDialog();
                postCircle();
            }

            @Override
            public void onHasCheckVersionError() {
                dismissProgressDialog();
                postCircle();
            }

            @Override
            public void onCancelUpdateVersion() {
                dismissProgressDialog();
                postCircle();
            }
        });
    }

    //更新发布动态

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The first page refreshes at once, and the second is posted on the pager's handler to
        // refresh 2000 ms later.
        if (requestCode == REQUEST_CODE_POST_CIRCLE && resultCode == RESULT_OK) {
            mLatestFragment.autoFresh();
            mViewPager.postDelayed(() -> mNearbyFragment.autoFresh(), 2000);
        }
    }

    private void postCircle() {
        // The post screen opens only after the login and identity check passes.
        if (DialogUtils.checkUserLoginAndIdentify(this)) {
            Intent intent = new Intent(this, PostCircleActivity.class);
            startActivityForResult(intent, REQUEST_CODE_POST_CIRCLE);
        }
    }

    public void setTaskGuide() {
        // The preference flag makes the guide show once. It is set only inside the runnable, after
        // show() is called.
        if (SharedPreferencesUtil.getBoolByKey(this, "KEY_GUIDE_POST_VIDEO", false)) return;
        // Posting to the button's queue defers the work until after layout, so addCoverView can
        // read a real screen position and measured size.
        mPostView.post(new Runnable() {
            @Override
            public void run() {
                ShowCaseView showCaseView = new ShowCaseView(CircleActivity.this);
                ArrayList<View> views = new ArrayList<>();
                views.add(addCoverView(showCaseView));
                showCaseView.addViews(views);
                showCaseView.show();
                SharedPreferencesUtil.putBoolByKey(CircleActivity.this, "KEY_GUIDE_POST_VIDEO", true);
            }
        });

    }

    private View addCoverView(ShowCaseView showCaseView) {
        ArrayList<CalculatorBean> beanList = new ArrayList<>();
        int[] location = new int[2];
        // The spotlight centre is the button's screen corner plus half its measured size, using
        // integer division. For example, a 120×120 button at (600, 1200) gives a centre of (660,
        // 1260), and the focus area matches the button's size.
        mPostView.getLocationOnScreen(location);
        CalculatorBean bean = new CalculatorBean();
        bean.setmCircleCenterX(location[0] + mPostView.getMeasuredWidth() / 2);
        bean.setmCircleCenterY(location[1] + mPostView.getMeasuredHeight() / 2);
        bean.setmCircleRadius(10);
        bean.setmFocusHeight(mPostView.getMeasuredHeight());
        bean.setmFocusWidth(mPostView.getMeasuredWidth());
        bean.setmFocusShape(ShowCaseImageView.FocusShape.ROUNDED_RECTANGLE);
        beanList.add(bean);
        View coverView = LayoutInflater.from(this).inflate(R.layout.item_post_circle_guide, null, false);
        ShowCaseImageView focusView = (ShowCaseImageView) coverView.findViewById(R.id.image_showcase);
        focusView.setAnimationEnabled(false);
        focusView.setCalculatorBeen(beanList);
        // A tap on the focus image dismisses the whole showcase, which is the only dismiss path
        // set here.
        focusView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showCaseView.dismiss();
            }
        });
        return coverView;
    }

    //通过EventBus修改红点
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onResetTabRedDotEvent(ResetTabRedDotEvent event) {
        // Only type 2 events change the circle counter. Other reset types are ignored.
        if (event.getResetType() != 2) return;
        setNewCircleMessageView();
    }

    private void setNewCircleMessageView() {
        int count = RedDotUtil.getInstance().getCircleNewMessageCount();
        // For example, a count of 3 gives the text "3" followed by the label, and the view is
        // shown. A count of 0 or less hides it.
        mTvNewMessageCount.setText(count + "条新消息");
        mTvNewMessageCount.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //避免录音button，导致播放未释放
        MediaManager.release();
    }
}
