/*
 * Shows the signed-in user's personal page (avatar, name, age badge, country flag, follow, fan and
 * visitor counts, and two certification statuses) and sends taps on its rows to other screens
 * through a login dialog. onCreateView reuses a cached root view, binds fields through ButterKnife
 * and findViewById, draws the cached login user, then requests the certification status and the
 * certification type. Both callbacks store the result in SharedPreferences under keys built from
 * the login uid, then redraw status text. onResume fetches full user details, which redraw the
 * profile and set the userInfo that the follow and fans lists depend on. FinishActivityEvent codes
 * 112 and 108 trigger those two requests again, and the EventBus registration made in onCreateView
 * is undone in onDestroyView.
 */
package com.calnovio.android.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.AddressListActivityNew;
import com.calnovio.android.activity.BrowseUserListActivity;
import com.calnovio.android.activity.CertApplyStatActivity;
import com.calnovio.android.activity.CertStatActivity;
import com.calnovio.android.activity.HelpActivity;
import com.calnovio.android.activity.IdentifyDetailActivity;
import com.calnovio.android.activity.InviteListActivity;
import com.calnovio.android.activity.PlusActivity;
import com.calnovio.android.activity.SettingActivity;
import com.calnovio.android.activity.UserEditActivity;
import com.calnovio.android.activity.UserListActivity;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.ICretStatCallBack;
import com.calnovio.android.logic.callback.ICretTypeCallBack;
import com.calnovio.android.logic.callback.IUserInfoCallback;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.NetworkImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 *个人中心
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {
    /**
     * 用户头像
     */
    private NetworkImageView adapterUserHead;
    /**
     * 用户名字
     */
    private TextView adapterUserName;
    /**
     * 用户年龄
     */
    private ImageView adapterUserAge;
    /**
     * 认证
     */
    private ImageView userRezheng;
    /**
     * 完善资料小红点
     */
    private ImageView mineRedDot;
    /**
     * 用户国家
     */
    private ImageView userCountry;
    /**
     * 关注数
     */
    private TextView mineFollow;
    /**
     * 粉丝数
     */
    private TextView mineFans;
    /**
     * 粉丝+1
     */
    private TextView mineAddFans;
    /**
     * 新增粉丝加粗
     */
    private TextView mineNewFans;
    /**
     * 有人看过我数目
     */
    private TextView mineLook;
    /**
     * 新增有人看过我加粗
     */
    private TextView mineNewLook;
    /**
     * 有人看过我+1
     */
    private TextView mineAddLook;
    /**
     * 个人中心认证状态
     */
    private TextView mineStat;
    /**
     * 未认证小红点
     */
    private ImageView mineRedStaDot;
    /**
     * 我的资料
     */
    @Bind(R.id.mine_layout_info)
    RelativeLayout mineLayoutInfo;
    /**
     * 邀请好友
     */
    @Bind(R.id.mine_invite_friend)
    RelativeLayout mineInviteFriend;
    /**
     * 地址列表
     */
    @Bind(R.id.mine_add)
    RelativeLayout mineAdd;
    /**
     * 帮助
     */
    @Bind(R.id.mine_help)
    RelativeLayout mineHelp;
    /**
     * 设置
     */
    @Bind(R.id.mine_set)
    RelativeLayout mineSet;
    /**
     * 认证
     */
    @Bind(R.id.mine_authenticate)
    RelativeLayout mineAuthenticate;
    /**
     * 申请黄V
     */
    @Bind(R.id.mine_add_v)
    RelativeLayout mineAddV;
    /**
     * 关注数布局
     */
    @Bind(R.id.mine_layout_follow)
    LinearLayout mineLayoutFollow;
    /**
     * 粉丝数布局
     */
    @Bind(R.id.mine_layout_fans)
    LinearLayout mineLayoutFans;
    /**
     * 有人看过我布局
     */
    @Bind(R.id.mine_layout_look)
    LinearLayout mineLayoutLook;
    /**
     *V认证类型为4或5时用户头像标记
     */
    private ImageView renzhenBlueYellow;

    /**
     *V认证申请状态提示
     */
    private TextView mineApplyStat;
    /**
     * 申请V小红点
     */
    private ImageView applyRedDot;
    /**
     * Tapping this icon opens the profile edit screen once the login dialog completes.
     */
    @Bind(R.id.user_ziliao)
    ImageView userZiliao;
    /**
     * Holds the last UserInfo passed to resetView. gotoUserList takes the uid from here, so the
     * follow and fans rows do nothing until resetView has run once.
     */
    private UserInfo userInfo;

    /**
     *标记V认证等级
     */
    private ImageView applyBlueYellow;
    /**
     *V认证状态
     */
    private String typeStat;
    /**
     * Can run many times for one fragment instance, because rootView outlives each view and is
     * reused instead of inflated again.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A reused root view may still be attached to its old container. A View can have only one
        // parent, so it is detached first; returning it while still attached would make adding it
        // to the new container throw.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_mine, container, false);
        } else {
            ViewGroup parent = (ViewGroup) rootView.getParent();
            if (parent != null) {
                parent.removeView(rootView);
            }
        }
        setupToolbar();
        // Binding must come before resetViewId, which sets click listeners on the bound layouts
        // and would hit null fields otherwise.
        ButterKnife.bind(this, rootView);
        resetViewId();
        // Runs before resetView, which draws only when isPreloadview is true.
        hasPreloadView();
        mTitleTextView.setText("个人");
        // This local shadows the userInfo field; resetView copies it into the field.
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (AccountManager.newInstance().isLogin()&&userInfo!=null) {
            resetView(userInfo);
        } else {
            // Without a logged-in user, only the avatar and a guest name are set, and userInfo
            // stays null.
            adapterUserHead.setImageResource(R.mipmap.ic_launcher);
            adapterUserName.setText("游客");
        }
        // The status and type requests are sent whether or not anyone is logged in, using whatever
        // getLoginUid returns. Their callbacks update only the status text, dots and logo.
        AccountManager.newInstance().getCretStat(AccountManager.newInstance().getLoginUid(), iCretStatCallBack);
        AccountManager.newInstance().getCretType(AccountManager.newInstance().getLoginUid(),4,1,iCretTypeCallBack);
        // Registered on every view creation. This is balanced by the unregister in onDestroyView,
        // since EventBus rejects registering the same subscriber twice.
        EventBus.getDefault().register(this);
        return rootView;
    }
    @Override
    public void onResume() {
        super.onResume();
        // The details are refetched on every resume, so counts changed on other screens show when
        // the user comes back; guests get no request.
        if(AccountManager.newInstance().isLogin()){
            String myUid=AccountManager.newInstance().getLoginUid();
            UserInfoManager.newInstance().callUserInfoDetail(myUid,myUid,iUserInfoCallback);
        }
    }
    /**
     * Receives the user details requested in onResume.
     */
    private IUserInfoCallback iUserInfoCallback = new IUserInfoCallback() {

        @Override
        public void getUserInfoSuccess(UserInfo info) {
            // isLoaded is set even when info is null.
            isLoaded = true;
            if (info != null)
                resetView(info);
            if(info!=null&&info.getVipcert()!=null){
                // The avatar badge uses vipcert type "4" for the yellow logo and "5" for the blue
                // one. Any other type, a null vipcert or null info hides it.
                if("4".equals(info.getVipcert().getType())){
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.yellow_logo_v);
                }else if("5".equals(info.getVipcert().getType())){
                    renzhenBlueYellow.setVisibility(View.VISIBLE);
                    renzhenBlueYellow.setImageResource(R.drawable.blue_logo_v);
                }else{
                    renzhenBlueYellow.setVisibility(View.GONE);
                }

            }else{
                renzhenBlueYellow.setVisibility(View.GONE);
            }
        }

        // On failure nothing is redrawn, so the last drawn values stay.
        @Override
        public void getUserInfoFailed(String error) {

        }
    };

    public void resetViewId() {
        renzhenBlueYellow=(ImageView)rootView.findViewById(R.id.renzhen_blue_yellow);
        adapterUserHead = (NetworkImageView) rootView.findViewById(R.id.adapter_user_head);
        adapterUserName = (TextView) rootView.findViewById(R.id.adapter_user_name);
        adapterUserAge = (ImageView) rootView.findViewById(R.id.adapter_user_age);
        userRezheng = (ImageView) rootView.findViewById(R.id.user_rezheng);
        mineRedDot = (ImageView) rootView.findViewById(R.id.view_mine_red_dot);
        userCountry = (ImageView) rootView.findViewById(R.id.user_country);
        mineFollow = (TextView) rootView.findViewById(R.id.mine_follow);
        mineFans = (TextView) rootView.findViewById(R.id.mine_fans);
        mineAddFans = (TextView) rootView.findViewById(R.id.mine_add_fans);
        mineNewFans = (TextView) rootView.findViewById(R.id.mine_new_fans);
        mineLook = (TextView) rootView.findViewById(R.id.mine_look);
        mineNewLook = (TextView) rootView.findViewById(R.id.mine_new_look);
        mineAddLook = (TextView) rootView.findViewById(R.id.mine_add_look);
        mineStat = (TextView) rootView.findViewById(R.id.mine_stat);
        mineRedStaDot = (ImageView) rootView.findViewById(R.id.mine_red_dot);
        mineApplyStat=(TextView)rootView.findViewById(R.id.mine_apply_stat);
        applyRedDot=(ImageView)rootView.findViewById(R.id.apply_red_dot);
        applyBlueYellow = (ImageView) rootView.findViewById(R.id.apply_blue_yellow);
        mineLayoutFans.setOnClickListener(this);
        mineLayoutFollow.setOnClickListener(this);
        mineLayoutLook.setOnClickListener(this);
        mineAuthenticate.setOnClickListener(this);
        mineAddV.setOnClickListener(this);
        mineAdd.setOnClickListener(this);
        mineHelp.setOnClickListener(this);
        mineSet.setOnClickListener(this);
        mineLayoutInfo.setOnClickListener(this);
        userZiliao.setOnClickListener(this);
        mineInviteFriend.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Every branch runs its navigation from the login dialog's completion callback; follow and
        // fans do the same through gotoUserList. Extra key names differ by target: userid, uid and
        // userId.
        switch (v.getId()) {
            case R.id.mine_layout_info://个人资料
                LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        Bundle bundle=new Bundle();
                        bundle.putString("userid",AccountManager.newInstance().getLoginUid());
                        gotoActivity(UserProfileActivity.class,bundle);

                    }
                }).build();


                break;
            case R.id.user_ziliao://完善资料
                LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        gotoActivity(UserEditActivity.class);
                    }
                }).build();

                break;
            case R.id.mine_layout_follow://关注
                // The list type distinguishes the lists: 2 for follow, 1 for fans.
                gotoUserList(2);
                break;
            case R.id.mine_layout_fans://粉丝
                // The analytics event is recorded on tap, before the login dialog callback.
                UMengEventUtil.onEvent(getActivity(), UMengEventUtil.UMengEvent.check_myFenS);
                gotoUserList(1);
                break;
            case R.id.mine_layout_look://有人看过我
                UMengEventUtil.onEvent(getActivity(),UMengEventUtil.UMengEvent.check_lookMe);
                LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        Intent i = new Intent(getActivity(), BrowseUserListActivity.class);
                        i.putExtra("uid",AccountManager.newInstance().getLoginUid());
                        startActivity(i);
                    }
                }).build();
                break;
            case R.id.mine_authenticate://海归认证
                LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // Unlike the fans and visitor rows, this event is recorded only after the
                        // dialog completes.
                        UMengEventUtil.onEvent(getActivity(), UMengEventUtil.UMengEvent.apply_HGRenz);
                        gotoActivity(CertStatActivity.class);
                    }
                }).build();
                break;
            case R.id.mine_add_v://加V
                LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        // clickPlusV reads typeStat, which is still null if the type request has
                        // not returned.
                        clickPlusV();
                    }
                }).build();
                break;
            case R.id.mine_add://地址列表
                LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(getActivity(), AddressListActivityNew.class));
                    }
                }).build();
                break;
            case R.id.mine_invite_friend://邀请好友
                LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        gotoActivity(InviteListActivity.class);
                    }
                }).build();
                break;
            case R.id.mine_help://帮助
                LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(getActivity(), HelpActivity.class));
                    }
                }).build();
                break;
            case R.id.mine_set://设置
                LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        startActivity(new Intent(getActivity(), SettingActivity.class));
                    }
                }).build();
                break;
        }

    }

    /**
     * 根据V认证状态进入不同页面
     */
    public void clickPlusV() {
        // Routes by typeStat. With "1" it opens IdentifyDetailActivity with the login uid; with
        // "-2" it opens PlusActivity. Anything else, including "0", "-1" and null before the type
        // callback, opens CertApplyStatActivity.
        if ("1".equals(typeStat)) {
            //已认证
            Bundle data = new Bundle();
            data.putString("userId", AccountManager.newInstance().getLoginUid());
            gotoActivity(IdentifyDetailActivity.class, data);
        } else if("-2".equals(typeStat)){
            //未申请
            gotoActivity(PlusActivity.class);
        }else{
            //其他状态查看申请进度
            gotoActivity(CertApplyStatActivity.class);
        }

    }
    /**
     * Left empty, so this fragment does no deferred loading through this hook.
     */
    @Override
    protected void lazyLoad() {

    }

    /**
     * Uses the uid of the last drawn userInfo, not the login uid. If userInfo is still null,
     * completing the dialog opens nothing.
     */
    private void gotoUserList(final int type) {
        LoginDialog.builder(getActivity()).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                if (userInfo != null) {
                    Intent intent = new Intent(getActivity(), UserListActivity.class);
                    intent.putExtra("uid", userInfo.getUid());
                    intent.putExtra("user_list_type", type);
                    startActivity(intent);
                }
            }
        }).build();
    }

    /**
     * Always stores userInfo for gotoUserList, but draws only when isPreloadview is true.
     */
    private void resetView(UserInfo userInfo) {
        this.userInfo = userInfo;

        if (isPreloadview) {
            // The 55x55 avatar URL is computed twice. When the avatar field or its URL is empty,
            // the previous image is kept.
            if (!TextUtils.isEmpty(userInfo.getAvatar()) && !TextUtils.isEmpty(PictureUtil.getAvatarUrl(getActivity(),
                    userInfo.getAvatar(), 55, 55))) {
                adapterUserHead.setImageWithUrl(PictureUtil.getAvatarUrl(getActivity(), userInfo.getAvatar(), 55, 55), R.drawable.default_head_icon);
            }
            if (!TextUtils.isEmpty(userInfo.getUname()))
                adapterUserName.setText(userInfo.getUname());
            // Missing age and sex fall back to "00" and "1", so the badge name becomes
            // "year_1_00". With sex "2" and age "25" it becomes "year_2_25".
            String age = userInfo.getAge_value();
            if (TextUtils.isEmpty(age)) {
                age = "00";
            }
            String sex = userInfo.getSex();
            if (TextUtils.isEmpty(sex)) {
                sex = "1";
            }
            int res = ViewIdUtils.getDrawableResourceByName(getActivity(), "year_" + sex + "_" + age);
            // A non-positive resource id leaves the previous age badge in place.
            if (res > 0)
                adapterUserAge.setImageResource(res);
            // Status "2" or "99" shows the certified icon and hides the complete-profile dot.
            // Every other status, including empty, does the opposite.
            if (!TextUtils.isEmpty(userInfo.getStatus()) && (("2").equals(userInfo.getStatus())||("99").equals(userInfo.getStatus()))) {//判断认证
                userRezheng.setVisibility(View.VISIBLE);
                mineRedDot.setVisibility(View.GONE);
            } else {
                userRezheng.setVisibility(View.GONE);
                mineRedDot.setVisibility(View.VISIBLE);
            }
            // The flag name is "country_" plus the country id, so id 3 gives "country_3".
            int resCuntry = ViewIdUtils.getDrawableResourceByName(getActivity(), "country_" + userInfo.getCountry_id());
            userCountry.setImageResource(resCuntry);
            mineFollow.setText(String.valueOf(userInfo.getFollow_count()));
            mineFans.setText(String.valueOf(userInfo.getFans_count()));
            // With zero new fans, both the "+1" marker and the bold count are hidden. With 3, both
            // show and the count reads "3".
            if (userInfo.getFans_count_new() == 0) {
                mineAddFans.setVisibility(View.GONE);
                mineNewFans.setVisibility(View.GONE);
            } else {
                mineAddFans.setVisibility(View.VISIBLE);
                mineNewFans.setVisibility(View.VISIBLE);
                mineNewFans.setText(String.valueOf(userInfo.getFans_count_new()));
            }
            // An empty visitor count is shown as "0".
            mineLook.setText(TextUtils.isEmpty(userInfo.getBrowse_count()) ? "0" : userInfo.getBrowse_count());
            // New visitors are shown unless the value is null or exactly "0"; it is compared as a
            // string, not a number.
            if (null != userInfo.getBrowse_count_new()&&!userInfo.getBrowse_count_new().equals("0")) {
                mineAddLook.setVisibility(View.VISIBLE);
                mineNewLook.setVisibility(View.VISIBLE);
                mineNewLook.setText(userInfo.getBrowse_count_new());
            } else {
                mineAddLook.setVisibility(View.GONE);
                mineNewLook.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Receives the certification type and its status from the request sent with the arguments 4
     * and 1.
     */
    private ICretTypeCallBack iCretTypeCallBack = new ICretTypeCallBack() {
        @Override
        public void getTypeSuccess(int stat, int type) {
            // The key is the login uid plus a suffix, so uid "123" stores under
            // "123USER_TYPE_STAT" and each account keeps its own value.
            SharedPreferencesUtil.putIntByKey(getActivity(), AccountManager.newInstance().getLoginUid() + "USER_TYPE_STAT", stat);
            String typeNum = String.valueOf(type);
            String typeStart = String.valueOf(stat);
            // Kept as a string so clickPlusV can compare it with "1" and "-2".
            typeStat=typeStart;
            resetVMes(typeNum, typeStart);
        }

        // On failure typeStat keeps its previous value, possibly null.
        @Override
        public void getTypeFail(String error) {

        }
    };
    /**
     * 重置V认证状态点
     * 0: 审核未通过 1:已认证  -1:正在审核中  -2:未申请
     *      4:黄V  5:蓝V
     * @param type 认证类型
     * @param tns 认证状态
     */
    public void resetVMes(String type, String tns) {
        // Types "4" and "5" differ only in the logo drawn once status is "1"; for any other type
        // the logo stays hidden even when certified. A status outside -2..1 leaves all three views
        // unchanged.
        if("4".equals(type)){
            if ("-2".equals(tns)) {
                mineApplyStat.setText("未申请");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("-1".equals(tns)) {
                mineApplyStat.setText("正在审核中");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("0".equals(tns)) {
                mineApplyStat.setText("审核未通过");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("1".equals(tns)) {
                mineApplyStat.setText("已认证");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.VISIBLE);
                applyBlueYellow.setImageResource(R.drawable.yellow_logo_v);
            }
        }else if("5".equals(type)){
            if ("-2".equals(tns)) {
                mineApplyStat.setText("未申请");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("-1".equals(tns)) {
                mineApplyStat.setText("正在审核中");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("0".equals(tns)) {
                mineApplyStat.setText("审核未通过");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("1".equals(tns)) {
                mineApplyStat.setText("已认证");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.VISIBLE);
                applyBlueYellow.setImageResource(R.drawable.blue_logo_v);
            }
        }else{
            if ("-2".equals(tns)) {
                mineApplyStat.setText("未申请");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("-1".equals(tns)) {
                mineApplyStat.setText("正在审核中");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("0".equals(tns)) {
                mineApplyStat.setText("审核未通过");
                applyRedDot.setVisibility(View.VISIBLE);
                applyBlueYellow.setVisibility(View.GONE);
            } else if ("1".equals(tns)) {
                mineApplyStat.setText("已认证");
                applyRedDot.setVisibility(View.GONE);
                applyBlueYellow.setVisibility(View.GONE);
            }
        }

    }

    /**
     * 海归认证状态
     */
    private ICretStatCallBack iCretStatCallBack = new ICretStatCallBack() {
        @Override
        public void getStatSuccess(int stat) {
            // Stored under the login uid plus "USER_STAT", separate from the type status key.
            SharedPreferencesUtil.putIntByKey(getActivity(), AccountManager.newInstance().getLoginUid() + "USER_STAT", stat);
            String tns = String.valueOf(stat);
            resetStatMes(tns);
        }

        @Override
        public void getStatFail(String error) {

        }
    };

    /**
     * 重置海归认证状态
     * 0: 审核未通过 1:已认证  -1:正在审核中  -2:未认证
     * @param tns 认证状态
     */
    public void resetStatMes(String tns) {
        // The red dot shows for "-2" and "0" and is hidden for "-1" and "1"; any other value
        // leaves the text and dot as they were.
        if ("-2".equals(tns)) {
            mineStat.setText("未认证");
            mineRedStaDot.setVisibility(View.VISIBLE);
        } else if ("-1".equals(tns)) {
            mineStat.setText("正在审核中");
            mineRedStaDot.setVisibility(View.GONE);
        } else if ("0".equals(tns)) {
            mineStat.setText("审核未通过");
            mineRedStaDot.setVisibility(View.VISIBLE);
        } else if ("1".equals(tns)) {
            mineStat.setText("已认证");
            mineRedStaDot.setVisibility(View.GONE);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishStat(FinishActivityEvent event) {
        // Both subscribers receive every FinishActivityEvent. This one reacts only to code 112 and
        // refetches the certification status.
        if (event.getFinishType() == 112) {
            AccountManager.newInstance().getCretStat(AccountManager.newInstance().getLoginUid(), iCretStatCallBack);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        // Reacts only to code 108 and refetches the certification type, which also refreshes
        // typeStat.
        if (event.getFinishType() == 108) {
            AccountManager.newInstance().getCretType(AccountManager.newInstance().getLoginUid(), 4, 1, iCretTypeCallBack);
        }
    }
    /**
     * Unbinding clears the bound fields while rootView itself is kept for reuse. The next
     * onCreateView binds again and registers with EventBus again.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
        EventBus.getDefault().unregister(this);
    }

}
