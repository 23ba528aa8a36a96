/*
 * Personal-centre screen: it fills a profile header from the logged-in user's detail record and
 * shows rows for review status and V-certification status. It offers a daily check-in button and
 * routes row taps to other screens, most of them as the completion action of a LoginDialog. On
 * init it either shows a guest placeholder or waits for data, and it requests the review status
 * and the certification type. The callbacks cache the returned ints in SharedPreferences and
 * redraw their rows. FinishActivityEvent subscribers re-issue these requests or a user-detail
 * fetch. The fields userInfo, typeStat, writeBool and mHasFreshData carry state between callbacks
 * and click handlers, and lazyLoad shows a one-time guide overlay on the task row.
 */
package com.calnovio.android.fragment.personal;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.MainActivity;
import com.calnovio.android.activity.event.OrderStateActivity;
import com.calnovio.android.activity.home.InviteListActivity;
import com.calnovio.android.activity.personal.AddressListActivityNew;
import com.calnovio.android.activity.personal.BrowseUserListActivity;
import com.calnovio.android.activity.personal.CertApplyStatActivity;
import com.calnovio.android.activity.personal.CertStatActivity;
import com.calnovio.android.activity.personal.FeedbackActivity;
import com.calnovio.android.activity.personal.HelpActivity;
import com.calnovio.android.activity.personal.IdentifyDetailActivity;
import com.calnovio.android.activity.personal.MyPostedActivity;
import com.calnovio.android.activity.personal.PlusActivity;
import com.calnovio.android.activity.personal.SettingActivity;
import com.calnovio.android.activity.personal.TaskHonorActivity;
import com.calnovio.android.activity.personal.UserEditActivity;
import com.calnovio.android.activity.personal.UserListActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.event.ResetRedDotEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.ICretStatCallBack;
import com.calnovio.android.logic.callback.ICretTypeCallBack;
import com.calnovio.android.logic.callback.IUserInfoCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.CalculatorBean;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShowCaseImageView;
import com.calnovio.android.util.ShowCaseView;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.ArrayList;

import butterknife.BindView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Description:个人中心
 */
public class MineFragment extends BaseFragment {

    /**
     * Badge that resetView shows only for user status "2" or "99"; doClick reads its visibility to
     * decide whether the daily-task screen may open.
     */
    @BindView(R.id.user_rezheng)
    ImageView userRezheng;

    @BindView(R.id.adapter_user_head)
    NetworkImageView adapterUserHead;
    @BindView(R.id.adapter_user_name)
    TextView adapterUserName;
    @BindView(R.id.adapter_user_age)
    TextView adapterUserAge;
    @BindView(R.id.user_country)
    ImageView userCountry;
    @BindView(R.id.mine_follow)
    TextView mineFollow;
    @BindView(R.id.mine_fans)
    TextView mineFans;
    @BindView(R.id.mine_look)
    TextView mineLook;
    /**
     * Shows the yellow V for vipcert type "4" or the blue V for type "5"; resetView hides it for
     * any other type or when vipcert is null.
     */
    @BindView(R.id.renzhen_blue_yellow)
    ImageView renzhenBlueYellow;

    @BindView(R.id.mToolbar_img_Write)
    ImageView mtoolbarImgWrite;
    @BindView(R.id.mToolbar_tv_Write)
    TextView mtoolbarTvWrite;
    @BindView(R.id.ll_toolbar_write)
    LinearLayout mLlToolbarWrite;
    /**
     * This view and mineNewFans are shown or hidden together, and they are visible only when
     * fans_count_new is non-zero.
     */
    @BindView(R.id.mine_add_fans)
    TextView mineAddFans;
    @BindView(R.id.mine_new_fans)
    TextView mineNewFans;
    @BindView(R.id.mine_add_look)
    TextView mineAddLook;
    @BindView(R.id.mine_new_look)
    TextView mineNewLook;
    /**
     * Always the inverse of userRezheng in resetView: visible exactly when the status badge is
     * hidden.
     */
    @BindView(R.id.mine_red_dot)
    ImageView mineRedDot;
    @BindView(R.id.text_lv)
    TextView textLv;
    @BindView(R.id.img_honor)
    NetworkImageView imgHonor;

    /**
     * Visible when day_task_finish is "0"; the same flag is posted to other subscribers in a
     * ResetRedDotEvent.
     */
    @BindView(R.id.task_red_dot)
    ImageView taskRedDot;


    /**
     * Serves both as the daily-task row and as the anchor whose screen position and size frame the
     * guide overlay.
     */
    @BindView(R.id.mine_add_task)
    RelativeLayout mineAddTask;

    @BindView(R.id.mine_stat)
    TextView mineStat;
    @BindView(R.id.mine_red_sta_dot)
    ImageView mineRedStaDot;

    @BindView(R.id.mine_apply_stat)
    TextView mineApplyStat;

    @BindView(R.id.apply_red_dot)
    ImageView applyRedDot;
    @BindView(R.id.apply_blue_yellow)
    ImageView applyBlueYellow;


    /**
     * Gate for check-in submission. It is false once the server reports the check-in as finished,
     * and false while a request is in flight. postWrite sets it back to true only on a request
     * error.
     */
    private boolean writeBool = true;
    /**
     * Arguments are an empty Bundle; the fragment reads no arguments in the code shown.
     */
    public static MineFragment newInstance() {
        Bundle bundle = new Bundle();
        MineFragment mineFragment = new MineFragment();
        mineFragment.setArguments(bundle);
        return mineFragment;
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_mine;
    }
    /**
     * Set only by resetView, and only after its null checks pass. Until a detail fetch succeeds it
     * stays null, and gotoUserList then returns without opening any list.
     */
    private UserInfo userInfo;
    @BindView(R.id.ll_pb_mine)
    LinearLayout mLlPbMine;

    @BindView(R.id.rl_info)
    RelativeLayout mRlInfo;
    /**
     * True while no FREASH_MINE detail request is pending. onfreshUserData clears it before
     * requesting, and both callback branches restore it. Repeated FREASH_MINE events are therefore
     * dropped until the pending request answers.
     */
    private boolean mHasFreshData = true;
    @Override
    protected void initEventAndData() {
        hasPreloadView();

        // This local variable shadows the field. It only decides whether the guest placeholder is
        // drawn, and the field stays untouched until resetView runs.
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();

        // Guest case, either no login or no cached user: a launcher-icon avatar and the name "游客"
        // are drawn, and the info block replaces the progress layout right away. When logged in,
        // these views are left for resetView to switch.
        if (!AccountManager.newInstance().isLogin() || null == userInfo) {
            adapterUserHead.setImageResource(R.mipmap.ic_launcher);
            adapterUserName.setText("游客");
            mLlPbMine.setVisibility(View.GONE);
            mRlInfo.setVisibility(View.VISIBLE);
        }

        //审核状态
        AccountManager.newInstance().getCretStat(AccountManager.newInstance().getLoginUid(), iCretStatCallBack);
        //认证状态
        AccountManager.newInstance().getCretType(AccountManager.newInstance().getLoginUid(), 4, 1, iCretTypeCallBack);


    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onfreshUserData(FinishActivityEvent event) {
        // Only FREASH_MINE is handled here; other finish types are picked up by the other
        // subscribers below.
        switch (event.getFinishType()) {
            case FinishActivityEvent.FREASH_MINE:
                // Events that arrive while the user is logged out, or while the fragment is not
                // visible to the user, are ignored. No refresh is queued for later.
                if (AccountManager.newInstance().isLogin() && getUserVisibleHint()) {
                    if (mHasFreshData) {
                        mHasFreshData = false;
                        String loginId = AccountManager.newInstance().getLoginUid();
                        UserInfoManager.newInstance().callUserInfoDetail(loginId, loginId, iUserInfoCallback);
                    }
                }
                break;

        }
    }

    /**
     * Dispatches on the tapped view's id. Most branches build a LoginDialog whose completion
     * listener performs the navigation. The feedback entry and the daily-task entry open without a
     * dialog, and the follow entry relies on the dialog inside gotoUserList.
     */
    public void doClick(View v) {
        switch (v.getId()) {
            case R.id.mine_add:
                //我的收货地址
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> startActivity(new Intent(getActivity(), AddressListActivityNew.class))).build();
                break;
            case R.id.mine_add_task:
                //每日任务
                VisitSaveUtil.setEvent("personal/index:click:task");
                // Opens tasks only when the status badge is visible, that is, when the last
                // resetView saw status "2" or "99". Before any resetView the badge keeps its
                // layout-defined visibility.
                if (userRezheng.getVisibility() == View.VISIBLE) {
                    // Started for a result: onActivityResult matches REQUEST_CODE_MAIN with
                    // RESULT_OK and switches the host's tab.
                    gotoActivityForResult(TaskHonorActivity.REQUEST_CODE_MAIN, TaskHonorActivity.class);
                } else {
                    showToast("请去认证");
                }
                break;
            case R.id.mine_add_v:
                //进入认证状态
                LoginDialog.builder(getActivity()).setOnCompleteListener(this::clickPlusV).build();

                break;
            case R.id.mine_set:
                //设置
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> startActivity(new Intent(getActivity(), SettingActivity.class))).build();
                break;
            case R.id.help_feedback:
                //帮助反馈
                gotoActivity(FeedbackActivity.class);
                break;
            case R.id.mine_help:
                //帮助
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> startActivity(new Intent(getActivity(), HelpActivity.class))).build();
                break;

            case R.id.mine_talk:
                //我的帖子
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> JumpUtils.gotoActivity(getActivity(), MyPostedActivity.class)).build();
                break;
            case R.id.mine_circle:
                //我的订单
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> JumpUtils.gotoActivity(getActivity(), OrderStateActivity.class)).build();
                break;
            case R.id.mine_authenticate:
                //认证中心
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> {
                    VisitSaveUtil.setEvent("personal/index:click:cert");
                    gotoActivity(CertStatActivity.class);
                }).build();
                break;
            case R.id.mine_invite_friend:
                //邀请好友
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> gotoActivity(InviteListActivity.class)
                ).build();
                break;
            case R.id.user_ziliao:
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> {
                    // 个人资料
                    VisitSaveUtil.setEvent("personal/index:click:edit");
                    UserEditActivity.startActivity(getActivity(), null);
                }).build();
                break;
            case R.id.mine_layout_fans: {
                //粉丝
                UMengEventUtil.onEvent(getActivity(), UMengEventUtil.UMengEvent.check_myFenS);
                // Three dialogs are chained here: LoginDialog, then CretDialog, then the
                // LoginDialog built inside gotoUserList. The fans list (type "1") opens only after
                // all of them complete.
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> CretDialog.builder(getActivity()).setOnCompleteListener(()->gotoUserList("1")).build()).build();
                break;
            }
            case R.id.mine_layout_follow:
                //关注
                gotoUserList("2");
                break;
            case R.id.mine_layout_look: {
                //浏览
                UMengEventUtil.onEvent(getActivity(), UMengEventUtil.UMengEvent.check_lookMe);
                VisitSaveUtil.setEvent("personal/index:click:browselist");
                // The visitor list needs both LoginDialog and CretDialog to complete, and it
                // receives the login uid under the "uid" extra.
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> CretDialog.builder(getActivity()).setOnCompleteListener(() -> {
                    //打开认证海归弹窗统计
                    UMengEventUtil.onEvent(getActivity(), UMengEventUtil.UMengEvent.apply_HGRenz);
                    Intent mIntent = new Intent(getActivity(), BrowseUserListActivity.class);
                    mIntent.putExtra("uid", AccountManager.newInstance().getLoginUid());
                    startActivity(mIntent);
                }).build()).build();
                break;
            }

            case R.id.mine_layout_info://用户信息
                LoginDialog.builder(getActivity()).setOnCompleteListener(() -> {
                    // 用户信息点击事件
                    Bundle b = new Bundle();
                    b.putString("user_id", AccountManager.newInstance().getLoginUid());
                    gotoActivity(UserProfileActivity.class, b);
                }).build();
                break;
        }
    }

    //点击加V 执行的操作
    public void clickPlusV() {

        // The choice is made on typeStat, the stat from the last successful certification-type
        // callback. "1" opens the detail page and "-2" opens the application page. Every other
        // value opens the status page, including null when no type result has arrived. Example:
        // stat -1 gives typeStat "-1", which goes to CertApplyStatActivity.
        if ("1".equals(typeStat)) {
            //去认证详情
            Bundle b = new Bundle();
            b.putString("userId", AccountManager.newInstance().getLoginUid());
            gotoActivity(IdentifyDetailActivity.class, b);

        } else if ("-2".equals(typeStat)) {
            //去申请
            gotoActivity(PlusActivity.class);

        } else {
            // 有认证申请状态
            gotoActivity(CertApplyStatActivity.class);
        }
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The guide is shown only when the view is preloaded, visible and not yet loaded.
        // getUserInfoSuccess sets isLoaded to true, so after a successful detail fetch later
        // lazyLoad calls skip the guide.
        if (isPreloadview && isVisible && !isLoaded) {
            setTaskGuide();
        }
    }

    //跳转个人中心 粉丝 关注列表
    private void gotoUserList(String type) {
        // The uid comes from the userInfo field rather than from AccountManager, so the field must
        // already be filled by resetView.
        LoginDialog.builder(getActivity()).setOnCompleteListener(() -> {
            if (null == userInfo) return;
            UserListActivity.startActivity(getActivity(), userInfo.getUid(), type);
        }).build();
    }

    /**
     * Shared by the FREASH_MINE refresh and by the refresh after a successful check-in; both
     * routes end in resetView.
     */
    private IUserInfoCallback iUserInfoCallback = new IUserInfoCallback() {
        @Override
        public void getUserInfoSuccess(UserInfo userInfo) {
            // isLoaded and mHasFreshData are updated even when the returned user is null; only the
            // redraw is skipped.
            isLoaded = true;
            mHasFreshData = true;
            if (null != userInfo) {
                resetView(userInfo);
            }
        }

        @Override
        public void getUserInfoFailed(String failedResult) {
            mHasFreshData = true;
        }
    };

    //加载个人信息
    private void resetView(UserInfo user) {
        // Returns when the bound views are null. A callback that lands then changes nothing, and
        // the userInfo field is not updated either.
        if (null == user || null == adapterUserName || null == adapterUserHead) {
            return;
        }
        // Swaps the progress layout for the info block. This is the only place the logged-in
        // header becomes visible.
        mRlInfo.setVisibility(View.VISIBLE);
        mLlPbMine.setVisibility(View.GONE);
        userInfo = user;
        // An empty name leaves the previous text in place rather than clearing it.
        if (!TextUtils.isEmpty(user.getUname())) {
            adapterUserName.setText(user.getUname());
        }
        adapterUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(getActivity(), user.getAvatar(), 55, 55),
                R.drawable.default_head_icon);

        // An empty age falls back to "00". Example: age "90" shows "90后", and a missing age shows
        // "00后".
        String age = userInfo.getAge_value();
        if (TextUtils.isEmpty(age)) {
            age = "00";
        }
        // A missing sex defaults to "1". Only "1" gets the man icon; any other value gets the
        // woman icon.
        String sex = userInfo.getSex();
        if (TextUtils.isEmpty(sex)) {
            sex = "1";
        }
        adapterUserAge.setVisibility(View.VISIBLE);
        adapterUserAge.setText(age + "后");

        adapterUserAge.setCompoundDrawablesWithIntrinsicBounds("1".equals(sex)
                ? R.drawable.event_man_icon2
                : R.drawable.event_women_icon2, 0, 0, 0);

        // Status "2" or "99" shows the badge and hides the red dot. Any other value, including
        // empty, does the reverse.
        if (!TextUtils.isEmpty(userInfo.getStatus())
                && ("2".equals(userInfo.getStatus())
                || "99".equals(userInfo.getStatus()))) {
            userRezheng.setVisibility(View.VISIBLE);
            mineRedDot.setVisibility(View.GONE);
        } else {
            userRezheng.setVisibility(View.GONE);
            mineRedDot.setVisibility(View.VISIBLE);
        }

        // The flag drawable is looked up by name. For example, country_id 3 resolves the resource
        // named "country_3".
        int countryId = ViewIdUtils.getDrawableResourceByName(getActivity(), "country_" + user.getCountry_id());
        userCountry.setImageResource(countryId);
        mineFollow.setText(String.valueOf(user.getFollow_count()));
        mineFans.setText(String.valueOf(user.getFans_count()));

        // fans_count_new is numeric and compared with 0. The browse counters below are strings,
        // and their badges are hidden only for null or "0".
        if (user.getFans_count_new() == 0) {
            mineAddFans.setVisibility(View.GONE);
            mineNewFans.setVisibility(View.GONE);
        } else {
            mineAddFans.setVisibility(View.VISIBLE);
            mineNewFans.setVisibility(View.VISIBLE);
            mineNewFans.setText("" + user.getFans_count_new());
        }

        // An empty browse count is shown as "0" instead of blank.
        if (TextUtils.isEmpty(user.getBrowse_count())) {
            mineLook.setText("0");
        } else {
            mineLook.setText(user.getBrowse_count());
        }
        if (user.getBrowse_count_new() == null || user.getBrowse_count_new().equals("0")) {
            mineAddLook.setVisibility(View.GONE);
            mineNewLook.setVisibility(View.GONE);
        } else {
            mineAddLook.setVisibility(View.VISIBLE);
            mineNewLook.setVisibility(View.VISIBLE);
            mineNewLook.setText(user.getBrowse_count_new());
        }

        // When check_in is null, the toolbar text, image and writeBool keep whatever state an
        // earlier call left.
        if (null != user.getCheck_in()) {
            //是否签到
            if ("1".equals(user.getCheck_in().getFinish())) {
                //已签到
                mtoolbarTvWrite.setText("已签到");
                mtoolbarTvWrite.setEnabled(false);
                writeBool = false;
                mtoolbarTvWrite.setTextColor(getResources().getColor(R.color.color_909090));
                mtoolbarImgWrite.setImageResource(R.drawable.sign_icon_false);
            } else {
                mtoolbarTvWrite.setText("签到");
                mtoolbarTvWrite.setEnabled(true);
                writeBool = true;
                mtoolbarTvWrite.setTextColor(getResources().getColor(R.color.text_normal_yellow));
                mtoolbarImgWrite.setImageResource(R.drawable.sign_icon_ture);
            }
        }
        // 设置蓝色或金色v
        if (null != userInfo && null != userInfo.getVipcert()) {

            if ("4".equals(userInfo.getVipcert().getType())) {
                // 是否是金色v
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);

            } else if ("5".equals(userInfo.getVipcert().getType())) {
                // 蓝色v
                renzhenBlueYellow.setVisibility(View.VISIBLE);
                renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
            } else {
                renzhenBlueYellow.setVisibility(View.GONE);
            }

        } else {
            renzhenBlueYellow.setVisibility(View.GONE);
        }
        // The listener is replaced on every resetView and captures this call's user. A tap submits
        // only when all three hold: the captured check_in is not finished, writeBool is true, and
        // DialogUtils accepts the login and identity. writeBool stops a second submit while the
        // first is pending, because the captured user still reads as not finished.
        mLlToolbarWrite.setOnClickListener(v -> {
            // 设置签到点击事件
            if (null != user.getCheck_in() && !"1".equals(user.getCheck_in().getFinish())) {
                // 没有签到则提交签到请求
                if (writeBool && DialogUtils.checkUserLoginAndIdentify(getActivity())) {
                    // 用户已登录并认证，提交签到
                    postWrite();
                }
            }

        });


        //判断等级
        if (null != userInfo.getLevel()) {
            // The level text changes only for a non-empty lv. Example: lv "3" shows "Lv.3". An
            // empty value keeps the earlier text.
            if (!TextUtils.isEmpty(userInfo.getLevel().getLv())) {
                String lev = "Lv." + userInfo.getLevel().getLv();
                textLv.setText(lev);
            }
        }
        // The honor icon is loaded at 16×16 only when the built URL is non-empty; otherwise the
        // previous image stays.
        if (!TextUtils.isEmpty(PictureUtil.getAvatarUrl(getActivity(), userInfo.getIcon_small(), 16, 16)))
            imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(getActivity(), userInfo.getIcon_small(), 16, 16), R.drawable
                    .amb_icon);


        //每日任务
        if ("0".equals(userInfo.getDay_task_finish())) {
            //有红点
            taskRedDot.setVisibility(View.VISIBLE);
        } else {
            //无红点
            taskRedDot.setVisibility(View.GONE);
        }

        // Broadcasts the same day_task_finish == "0" flag that drives taskRedDot, so other
        // subscribers can mirror the red dot.
        ResetRedDotEvent mEvent = new ResetRedDotEvent(ResetRedDotEvent.RED_DOT_TYPE_USER);
        mEvent.setNeedShowRedDot("0".equals(userInfo.getDay_task_finish()));
        EventBus.getDefault().post(mEvent);
    }

    //认证类型信息
    public void resetVMes(String type, String stat) {
        // Returns without drawing when the view is not bound.
        if (mineApplyStat == null) {
            return;
        }
        // All three type branches set the same text and red dot for each stat. They differ only at
        // stat "1": type "4" shows the yellow V, type "5" the blue V, and any other type no V. A
        // stat outside "-2", "-1", "0" and "1" leaves every view as it was. Example: type "5" with
        // stat "1" gives "已认证" and the blue V.
        if ("4".equals(type)) {
            //金色
            if ("-2".equals(stat)) {
                // 未进行认证
                mineApplyStat.setText("未申请");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("-1".equals(stat)) {
                // 正在审核中
                mineApplyStat.setText("正在审核中");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("0".equals(stat)) {
                // 审核未通过
                mineApplyStat.setText("审核未通过");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("1".equals(stat)) {
                // 已认证
                mineApplyStat.setText("已认证");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.VISIBLE);
                applyBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            }


        } else if ("5".equals(type)) {
            //蓝色
            if ("-2".equals(stat)) {
                // 未进行认证
                mineApplyStat.setText("未申请");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("-1".equals(stat)) {
                // 正在审核中
                mineApplyStat.setText("正在审核中");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("0".equals(stat)) {
                // 审核未通过
                mineApplyStat.setText("审核未通过");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("1".equals(stat)) {
                // 已认证
                mineApplyStat.setText("已认证");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.VISIBLE);
                applyBlueYellow.setImageResource(R.drawable.blue_logo_v);
            }

        } else {
            // For types other than "4" and "5", stat "1" also hides the V badge, so certified
            // users of these types show text only.
            if ("-2".equals(stat)) {
                // 未进行认证
                mineApplyStat.setText("未申请");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("-1".equals(stat)) {
                // 正在审核中
                mineApplyStat.setText("正在审核中");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("0".equals(stat)) {
                // 审核未通过
                mineApplyStat.setText("审核未通过");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("1".equals(stat)) {
                // 已认证
                mineApplyStat.setText("已认证");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.GONE);
            }
        }


    }

    //审核状态信息
    public void resetStatMes(String stat) {
        // Returns when the view is not bound.
        if (mineStat == null) {
            return;
        }
        // "-2" and "0" show the red dot, while "-1" and "1" hide it. Any other value leaves the
        // text and dot unchanged.
        if ("-2".equals(stat)) {
            // 未认证
            mineStat.setText("未认证");
            mineRedStaDot.setVisibility(View.VISIBLE);
        } else if ("-1".equals(stat)) {
            // 正在审核中
            mineStat.setText("正在审核中");
            mineRedStaDot.setVisibility(View.GONE);
        } else if ("0".equals(stat)) {
            // 审核未通过
            mineStat.setText("审核未通过");
            mineRedStaDot.setVisibility(View.VISIBLE);
        } else if ("1".equals(stat)) {
            // 已认证
            mineStat.setText("已认证");
            mineRedStaDot.setVisibility(View.GONE);
        }
    }

    //认证状态
    private ICretStatCallBack iCretStatCallBack = new ICretStatCallBack() {
        @Override
        public void getStatSuccess(int status) {
            // The int is cached under the login uid followed by "USER_STAT", then converted to a
            // string for the row. Example: status -1 becomes "-1", which shows "正在审核中".
            SharedPreferencesUtil.putIntByKey(getActivity(), AccountManager.newInstance().getLoginUid() + "USER_STAT", status);
            resetStatMes(String.valueOf(status));

        }

        // A failure leaves both the cached value and the row as they were.
        @Override
        public void getStatFail(String failedMessage) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishStat(FinishActivityEvent event) {
        // Re-requests the review status when the certification-status screen reports that it
        // finished.
        if (event.getFinishType() == FinishActivityEvent.CERT_STAT_ACTIVITY) {
            AccountManager.newInstance().getCretStat(AccountManager.newInstance().getLoginUid(), iCretStatCallBack);
        }
    }

    //认证类型
    private ICretTypeCallBack iCretTypeCallBack = new ICretTypeCallBack() {
        @Override
        public void getTypeSuccess(int stat, int type) {
            // Only stat is cached, under the uid followed by "USER_TYPE_STAT"; type is not stored.
            // typeStat is updated after the row is redrawn, and clickPlusV reads it later.
            SharedPreferencesUtil.putIntByKey(getActivity(), AccountManager.newInstance().getLoginUid() + "USER_TYPE_STAT", stat);

            resetVMes(String.valueOf(type), String.valueOf(stat));
            typeStat = String.valueOf(stat);
        }

        // A failure keeps the previous typeStat, so clickPlusV keeps routing by the last known
        // stat.
        @Override
        public void getTypeFail(String failedMessage) {

        }
    };

    /**
     * Null until the first successful certification-type callback.
     */
    private String typeStat;

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // After the V-application screen finishes, the certification type is re-requested with the
        // same arguments (4, 1) used in initEventAndData.
        if (event.getFinishType() == FinishActivityEvent.APPLY_V_ACTIVITY) {
            AccountManager.newInstance().getCretType(AccountManager.newInstance().getLoginUid(), 4, 1, iCretTypeCallBack);

        } else if (event.getFinishType() == FinishActivityEvent.CERT_STAT_ACTIVITY) {
            AccountManager.newInstance().getCretStat(AccountManager.newInstance().getLoginUid(), iCretStatCallBack);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * 用户签到
     */
    private void postWrite() {
        // Both the text view and writeBool are disabled before the request, so further taps send
        // nothing while it is pending. On error only writeBool comes back; the click listener sits
        // on mLlToolbarWrite, so tapping that layout can still retry.
        mtoolbarTvWrite.setEnabled(false);
        writeBool = false;
        String uid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getTaskCheckInData(uid, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String s) {
                // The server's response string is shown as is. The follow-up detail fetch then
                // redraws the toolbar from the new check_in state through resetView.
                showToast(s);
                writeBool = false;
                String id = AccountManager.newInstance().getLoginUid();
                UserInfoManager.newInstance().callUserInfoDetail(id, id, iUserInfoCallback);
            }

            @Override
            public void onRequestError(int errorCode, String message) {
                writeBool = true;
                showToast(message);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The cast assumes the host activity is MainActivity; any other host throws
        // ClassCastException here.
        if (resultCode == Activity.RESULT_OK && requestCode == TaskHonorActivity.REQUEST_CODE_MAIN) {
            //个人任务
            ((MainActivity) getActivity()).setTab();

        }
    }


    //设置任务新手指导引导
    private void setTaskGuide() {
        // "KEY_GUIDE_TASK" records that the guide was shown. It is written only inside the posted
        // runnable, after show().
        boolean isGuide = SharedPreferencesUtil.getBoolByKey(getActivity(), "KEY_GUIDE_TASK", false);
        if (!isGuide) {
            // Posting to the view's queue defers the work until after layout, so the screen
            // location and measured size read in addCoverView are filled in.
            mineAddTask.post(() -> {
                final ShowCaseView showCaseView = new ShowCaseView(getActivity());
                ArrayList<View> views = new ArrayList<>();
                final View view = addCoverView(showCaseView);
                views.add(view);
                showCaseView.addViews(views);
                showCaseView.show();
                SharedPreferencesUtil.putBoolByKey(getActivity(), "KEY_GUIDE_TASK", true);
            });
        }
    }

    /**
     * Builds one focus entry centred on the task row. The centre is the screen position plus half
     * the measured size, with integer division. Example: location (0, 400) and size 1080×120 give
     * a centre at (540, 460). The focus rectangle equals the row's size with rounded corners, and
     * the circle radius is 10.
     */
    private View addCoverView(final ShowCaseView showCaseView) {
        ArrayList<CalculatorBean> calculatorBeen = new ArrayList<>();
        int[] locations = new int[2];
        mineAddTask.getLocationOnScreen(locations);
        CalculatorBean calculatorBean = new CalculatorBean();
        calculatorBean.setmCircleCenterX(locations[0] + mineAddTask.getMeasuredWidth() / 2);
        calculatorBean.setmCircleCenterY(locations[1] + mineAddTask.getMeasuredHeight() / 2);
        calculatorBean.setmCircleRadius(10);
        calculatorBean.setmFocusHeight(mineAddTask.getMeasuredHeight());
        calculatorBean.setmFocusWidth(mineAddTask.getMeasuredWidth());
        calculatorBean.setmFocusShape(ShowCaseImageView.FocusShape.ROUNDED_RECTANGLE);
        calculatorBeen.add(calculatorBean);
        // Inflated with no parent, so the returned view is attached only by ShowCaseView. Tapping
        // the highlight image dismisses the overlay.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.item_task_guide, null, false);
        ShowCaseImageView showCaseImageView = (ShowCaseImageView) view.findViewById(R.id.image_showcase);
        showCaseImageView.setAnimationEnabled(false);
        showCaseImageView.setCalculatorBeen(calculatorBeen);
        showCaseImageView.setOnClickListener(v -> showCaseView.dismiss());
        return view;
    }
}
