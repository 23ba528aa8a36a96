/*
 * Shows a paged list of nearby users with swipe-to-refresh and load-more, first filled from a list
 * cached in preferences so rows appear before the network answers. Filters for sex, age, country,
 * certificate and order type come from setNearbyInfo or the fragment arguments. Each refresh
 * resets to page 1, waits for a location fix in one case, then requests that page, while load-more
 * requests the next one. Around the list it manages one-off popups (advert, friend invite, WeChat
 * bind prompt) and reads the phone book into a per-user string once contacts permission is held.
 * It also shows a privacy dialog whose acceptance starts the analytics, share and crash-reporting
 * SDKs.
 */
package com.calnovio.android.fragment.home;

import android.Manifest;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.support.annotation.NonNull;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.PlatformDb;
import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.wechat.friends.Wechat;

import com.baidu.mobstat.StatService;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.home.InviteListActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.personal.UserAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AMapLBSManager;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.IAccountManager;
import com.calnovio.android.logic.IUserInfoManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.logic.callback.IThirdLoginCallback;
import com.calnovio.android.logic.callback.IUnbadThirdCallback;
import com.calnovio.android.logic.callback.IUserListCallback;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.ContactBean;
import com.calnovio.android.modle.Country;
import com.calnovio.android.modle.InterestEntity;
import com.calnovio.android.modle.Rank;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.PreferencesUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;
import com.calnovio.android.view.dialog.PriDialog;
import com.microquation.linkedme.android.LinkedME;
import com.mob.MobSDK;
import com.mob.OperationCallback;
import com.tencent.bugly.crashreport.CrashReport;
import com.umeng.commonsdk.UMConfigure;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import pub.devrel.easypermissions.AppSettingsDialog;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * Acts as its own listener for refresh, load-more, clicks, permission results and the third-party
 * bind and unbind callbacks, so all of those flows end in methods of this one instance and share
 * its fields.
 */
public class NearbyUserFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, View.OnClickListener, EasyPermissions.PermissionCallbacks, IUnbadThirdCallback, IThirdLoginCallback {
    private static final String TAG = NearbyUserFragment.class.getSimpleName();
    /**
     * Preferences key under which the whole accumulated list is saved after each successful page;
     * initView reads it back to show rows at once.
     */
    public static final String KEY_CACHE_USER_LIST = "KEY_CACHE_USER_LIST";
    /**
     * Used both as the request argument to getWechatLink and as the marker value stored under uid
     * + this key, meaning the WeChat popup was already shown to that user.
     */
    public static final String MINI_APP_DIALOG = "mini_app_dialog";
    /**
     * Suffix of a per-user key holding the epoch seconds at which an invite popup was last shown;
     * the value is sent back with the next invite request.
     */
    public static final String USER_LAST_TIME = "USER_LAST_TIME";
    /**
     * Suffix of a per-user key holding the epoch seconds at which the advert popup was last shown,
     * sent with the next banner request.
     */
    public static final String USER_LOGIN_TIME = "USER_LOGIN_TIME";
    /**
     * Suffix of the per-user key under which initViewSave stores the serialized phone-book string.
     */
    public static final String USER_LOGIN_PHOTO = "USER_LOGIN_PHOTO";
    /**
     * 1-based page of the last request: onfresh sets it to 1, loadMore adds 1 before requesting,
     * and a failed load-more subtracts it again.
     */
    protected int curPage = 1;
    /**
     * Rows shown by the adapter; it is always changed in place and followed by
     * notifyDataSetChanged.
     */
    protected ArrayList<UserInfo> userList = new ArrayList<>();
    protected UserAdapter adapter;
    /**
     * The four filter ints below are sent with every page request; nearCountry is 0 when no
     * country is chosen.
     */
    private int nearSex;
    private int nearAge;
    private int nearCountry;
    private int nearCertificate;
    /**
     * Sent as the list order; onStart may replace it with null when the arguments lack the key.
     */
    private String nearOrderType = "default";
    private String uid;
    /**
     * User id from the last invite response; when non-empty, the invite confirm button opens that
     * user's profile instead of the login dialog.
     */
    private String uids = "";
    /**
     * Rank entries handed to the adapter; getRankList replaces the contents wholesale.
     */
    private List<Rank> mDataList = new ArrayList<>();
    private boolean isLazy = true, isShowCretDialog;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private RecyclerView recyclerview;
    /**
     * Sent with the first page request only; see the end of getNearByUserDataList.
     */
    private boolean mIsFirstRequest = true;//是否首次请求


    /**
     * The bundle is empty, so onStart's isEmpty check skips it and values set through
     * setNearbyInfo stay in force.
     */
    public static NearbyUserFragment newInstance() {
        Bundle args = new Bundle();
        NearbyUserFragment fragment = new NearbyUserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the filters and, once initView has built the list, starts an automatic refresh so
     * page 1 is fetched with them. Called before that, the values are only stored and the refresh
     * at the end of initView uses them. The country id goes through Integer.parseInt, so a
     * non-numeric id throws NumberFormatException.
     */
    public void setNearbyInfo(Country country, int nearCertificate, int nearSex, int nearAge, String nearOrderType) {
        this.nearSex = nearSex;
        this.nearCertificate = nearCertificate;
        if (country != null) {
            this.nearCountry = Integer.parseInt(country.getCountry_id());
        } else {
            this.nearCountry = 0;
        }
        this.nearAge = nearAge;
        this.nearOrderType = nearOrderType;
        if (recyclerview != null && mSwipeRefreshHelper != null) {
            mSwipeRefreshHelper.autoRefresh();
        }

    }

    /**
     * This runs on every start, so non-empty arguments replace any values set through
     * setNearbyInfo; an empty bundle leaves them as they are. Missing keys read as 0, and as null
     * for the order type.
     */
    @Override
    public void onStart() {
        super.onStart();
        Bundle bundle = getArguments();
        if (bundle != null && !bundle.isEmpty()) {
            nearSex = bundle.getInt("nearSex");
            nearCertificate = bundle.getInt("nearCertificate");
            // The country arrives as a Serializable and is turned into its numeric id exactly as
            // in setNearbyInfo.
            Country country = (Country) bundle.getSerializable("nearCountry");
            if (country != null) {
                nearCountry = Integer.parseInt(country.getCountry_id());
            } else {
                nearCountry = 0;
            }

            nearAge = bundle.getInt("nearAge");
            nearOrderType = bundle.getString("nearOrderType");
        }
    }

    /**
     * Fields from here to oid are filled from the first banner in getAdvertise and read when the
     * advert button is clicked.
     */
    private String mAdvertiseURL;
    private PopupWindow invitepopupWindow, wechatpopupWindow, inviteFriendWindow;
    private View invitepopupWindowView, wechatpopupWindowView, inviteFriendWindowView;
    private TextView tvWechatLink, tvInviteMsg;
    private NetworkImageView inviteAdvertBg;
    private ImageView inviteAdvertBtn;
    private TextView btnInvitrCancel;
    /**
     * 0 sends the advert click to an in-app page by aid and oid; any other value opens
     * mAdvertiseURL in WebViewActivity.
     */
    private int getIsOut;
    private String advertiseID;
    private int aid;
    private String oid;
    @Override
    protected void initEventAndData() {
        uid = AccountManager.newInstance().getLoginUid();
        requestPermission();//请求权限
        initView();
        getRankList();//获取榜单列表
        initAdvertView();

        initInviteView();
        initWechatView();

        // Advert and WeChat prompts are requested only for a logged-in user; the privacy dialog
        // below is checked for everyone.
        if (AccountManager.newInstance().isLogin()) {
            getAdvertise();
            getWechatLink();
        }

        showPrivacyDialog();
    }

    /**
     * Cached rows go in first so the screen is not blank; the refresh started at the end replaces
     * them when page 1 succeeds.
     */
    private void initView() {
        List<UserInfo> arts = PreferencesUtil.loadObjects(getActivity(), KEY_CACHE_USER_LIST);
        userList.addAll(arts);

        recyclerview = rootView.findViewById(R.id.recyclerview);
        SwipeRefreshLayout mSwipeView = rootView.findViewById(R.id.refresh);
        mSwipeView.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        adapter = new UserAdapter(getActivity(), userList, mDataList);
        recyclerview.setAdapter(new RecyclerAdapterWithHF(adapter));
        recyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));


        mSwipeRefreshHelper = new SwipeRefreshHelper(mSwipeView);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        mSwipeRefreshHelper.setLoadMoreEnable(true);//支持加载更多

        // Only needed when the cache produced rows; the empty case has nothing new to draw.
        if (!userList.isEmpty()) {
            adapter.notifyDataSetChanged();
        }
        mSwipeRefreshHelper.autoRefresh();
    }


    /**
     * The shown-marker is read before the request and the response string is ignored: on success
     * the popup appears only for a logged-in user with an empty unionid whose marker is not yet
     * set. For example, key uid + "mini_app_dialog" reads the default "0", which differs from the
     * marker, so the popup shows and the marker is written, and later calls skip it until
     * preferences are cleared.
     */
    private void getWechatLink() {
        String lasttime = SharedPreferencesUtil.getStringByKey(getActivity(), AccountManager.newInstance().getLoginUid() + MINI_APP_DIALOG, "0");
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        String uid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getWechatLink(uid, MINI_APP_DIALOG, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String result) {
                if (userInfo != null && TextUtils.isEmpty(userInfo.getUnionid()) && !MINI_APP_DIALOG.equals(lasttime)) {
                    packWechatPp();
                    SharedPreferencesUtil.putStringByKey(getActivity(), AccountManager.newInstance().getLoginUid() + MINI_APP_DIALOG, MINI_APP_DIALOG);
                }
            }

            @Override
            public void onRequestError(int code, String msg) {

            }
        });
    }


    /**
     * Asks for rank data with page argument 1; success replaces mDataList and redraws the list,
     * failure shows the server message as a toast.
     */
    private void getRankList() {
        String uid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getBillboardData(uid, 1, new IBaseRequestCallback<List<Rank>>() {
            @Override
            public void onRequestSuccess(List<Rank> ranks) {
                mDataList.clear();
                mDataList.addAll(ranks);
                adapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Runs on every refresh, sending the stored last-shown time ("0" the first time). A response
     * with a non-empty message shows the invite popup, remembers the returned uid for the confirm
     * button and stores the current time in seconds, e.g. 5,000,000 ms becomes "5000".
     */
    private void getInvite() {
        String lasttime = SharedPreferencesUtil.getStringByKey(getActivity(), AccountManager.newInstance().getLoginUid() + USER_LAST_TIME, "0");
        TalkManager.newInstance().getInviteFriend(AccountManager.newInstance().getLoginUid(), lasttime, new IBaseRequestCallback<InterestEntity>() {
            @Override
            public void onRequestSuccess(InterestEntity entity) {
                if (entity != null && !"".equals(entity.getMessage()) && !TextUtils.isEmpty(entity.getMessage())) {
                    Date nowTime = new Date(System.currentTimeMillis());
                    int curTimeSeconds = (int) (nowTime.getTime() / 1000);
                    tvInviteMsg.setText(entity.getMessage());
                    friendInvitePp();
                    SharedPreferencesUtil.putStringByKey(getActivity(), AccountManager.newInstance().getLoginUid() + USER_LAST_TIME, String.valueOf(curTimeSeconds));
                    uids = entity.getUid();
                }

            }

            @Override
            public void onRequestError(int code, String msg) {

            }
        });
    }


    /**
     * Requests banner type 3 for the current city code with the last-shown time; only the first
     * banner is used. Its link data is kept in fields, its image is loaded at 250 by 200, the
     * popup is shown and the current time in seconds is stored as the new last-shown value.
     */
    private void getAdvertise() {
        String cityCode = AMapLBSManager.newInstance().getCityCode();
        String lasttime = SharedPreferencesUtil.getStringByKey(getActivity(), AccountManager.newInstance().getLoginUid() + USER_LOGIN_TIME, "0");
        if (lasttime.equals("0")) {

        }
        CommonManager.newInstance().requestBannerAd(AccountManager.newInstance().getLoginUid(), 3, cityCode, lasttime, new IBannerAdCallBack() {
            @Override
            public void onRequestBannerSuccess(List<BannerAD> bannerADS) {
                if (bannerADS != null && bannerADS.size() > 0) {
                    BannerAD mBannerAD = bannerADS.get(0);
                    mAdvertiseURL = mBannerAD.getUrl();
                    getIsOut = mBannerAD.getIs_out();
                    aid = mBannerAD.getIntAid();
                    advertiseID = mBannerAD.getAd_id();
                    oid = mBannerAD.getOid();
                    inviteAdvertBg.setImageWithUrl(PictureUtil.getAvatarUrl(getActivity(), mBannerAD.getImg(), 250, 200));
                    packInvitePp();
                    Date nowTime = new Date(System.currentTimeMillis());
                    int curTimeSeconds = (int) (nowTime.getTime() / 1000);
                    SharedPreferencesUtil.putStringByKey(getActivity(), AccountManager.newInstance().getLoginUid() + USER_LOGIN_TIME, String.valueOf(curTimeSeconds));
                }
            }

            @Override
            public void onRequestBannerFailed(String msg) {

            }
        });
    }

    /**
     * The content view is inflated once; packWechatPp builds a new PopupWindow around this same
     * view each time it is shown.
     */
    public void initWechatView() {
        wechatpopupWindowView = View.inflate(getActivity(), R.layout.popup_wechat_status, null);
        tvWechatLink = wechatpopupWindowView.findViewById(R.id.tv_link_wechat);
        ImageView ivClose = wechatpopupWindowView.findViewById(R.id.iv_close);
        ivClose.setOnClickListener(this);
        ImageView ivClick = wechatpopupWindowView.findViewById(R.id.iv_link_img);
        ivClick.setOnClickListener(this);
    }

    /**
     * A popup still showing is dismissed first, so at most one of this kind is open. The new one
     * is full screen and focusable; the second setBackgroundDrawable replaces the first, leaving
     * the dim colour as background.
     */
    public void packWechatPp() {
        if (wechatpopupWindow != null && wechatpopupWindow.isShowing()) {
            wechatpopupWindow.dismiss();
            wechatpopupWindow = null;
        }
        wechatpopupWindow = new PopupWindow(wechatpopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        wechatpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        wechatpopupWindow.setBackgroundDrawable(dw);
        wechatpopupWindow.showAtLocation(tvWechatLink, Gravity.CENTER, 0, 0);
        wechatpopupWindow.setFocusable(true);
        wechatpopupWindow.update();
    }

    /**
     * Inflated once; the image and button are kept in fields because getAdvertise fills the image
     * and packInvitePp anchors on the button.
     */
    public void initAdvertView() {
        invitepopupWindowView = View.inflate(getActivity(), R.layout.popup_advert_status, null);
        ImageView inviteAdvertClose = invitepopupWindowView.findViewById(R.id.invite_advert_close);
        inviteAdvertClose.setOnClickListener(this);
        inviteAdvertBtn = invitepopupWindowView.findViewById(R.id.invite_advert_btn);
        inviteAdvertBtn.setOnClickListener(this);
        inviteAdvertBg = invitepopupWindowView.findViewById(R.id.invite_advert_bg);
    }

    /**
     * Same pattern as packWechatPp: close any open instance, then build and show a full-screen
     * focusable popup over the shared advert view.
     */
    public void packInvitePp() {
        if (invitepopupWindow != null && invitepopupWindow.isShowing()) {
            invitepopupWindow.dismiss();
            invitepopupWindow = null;
        }
        invitepopupWindow = new PopupWindow(invitepopupWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        invitepopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        invitepopupWindow.setBackgroundDrawable(dw);
        invitepopupWindow.showAtLocation(inviteAdvertBtn, Gravity.CENTER, 0, 0);
        invitepopupWindow.setFocusable(true);
        invitepopupWindow.update();
    }

    /**
     * Inflated once; tvInviteMsg receives the invite text and the cancel button is kept as the
     * anchor for friendInvitePp.
     */
    public void initInviteView() {
        inviteFriendWindowView = View.inflate(getActivity(), R.layout.popup_invite_status, null);
        tvInviteMsg = inviteFriendWindowView.findViewById(R.id.tv_invite_msg);
        btnInvitrCancel = inviteFriendWindowView.findViewById(R.id.btn_invitr_cancel);
        btnInvitrCancel.setOnClickListener(this);
        TextView btnInvitrSure = inviteFriendWindowView.findViewById(R.id.btn_invitr_sure);
        btnInvitrSure.setOnClickListener(this);

    }

    /**
     * Same pattern as the other popups, over the invite view whose message getInvite has just set.
     */
    public void friendInvitePp() {
        if (inviteFriendWindow != null && inviteFriendWindow.isShowing()) {
            inviteFriendWindow.dismiss();
            inviteFriendWindow = null;
        }
        inviteFriendWindow = new PopupWindow(inviteFriendWindowView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        inviteFriendWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        inviteFriendWindow.setBackgroundDrawable(dw);
        inviteFriendWindow.showAtLocation(btnInvitrCancel, Gravity.CENTER, 0, 0);
        inviteFriendWindow.setFocusable(true);
        inviteFriendWindow.update();
    }


    /**
     * Each popup button dismisses its popup and nulls the field, so the next show builds a new
     * window around the same view.
     */
    @Override
    public void onClick(View view) {
        Intent intent = null;
        switch (view.getId()) {
            case R.id.btn_invitr_cancel:
                inviteFriendWindow.dismiss();
                inviteFriendWindow = null;
                break;
            case R.id.btn_invitr_sure:
                inviteFriendWindow.dismiss();
                inviteFriendWindow = null;
                // uids comes from the latest invite response; without it the user goes through
                // LoginDialog and then to the invite list.
                if (!TextUtils.isEmpty(uids)) {
                    intent = new Intent(getActivity(), UserProfileActivity.class);
                    intent.putExtra("user_id", uids);
                    startActivity(intent);
                } else {
                    LoginDialog.builder(getActivity()).setOnCompleteListener(() -> {
                        gotoActivity(InviteListActivity.class);
                    }).build();
                }
                break;
            case R.id.invite_advert_close:
                invitepopupWindow.dismiss();
                invitepopupWindow = null;
                break;
            case R.id.invite_advert_btn:
                invitepopupWindow.dismiss();
                invitepopupWindow = null;
                // The advert id is reported with no callback before navigating; getIsOut then
                // picks an in-app page or the web view.
                CommonManager.newInstance().sendAdvertiseID(advertiseID, null);


                if (getIsOut == 0) {
                    JumpUtils.toActivityByAID(getActivity(), aid, oid, false);
                } else {
                    WebViewActivity.jumpActivity(getActivity(), "", mAdvertiseURL);
                }

                break;
            case R.id.iv_close:
                wechatpopupWindow.dismiss();
                wechatpopupWindow = null;
                break;
            case R.id.iv_link_img:
                // The bind or unbind flow starts before the popup closes; its result comes back
                // through the callbacks further down.
                cliclWeixin();
                wechatpopupWindow.dismiss();
                wechatpopupWindow = null;
                break;
            default:
                break;
        }
    }


    /**
     * Runs only for a preloaded, visible, not yet loaded fragment; hasLoaded is called after the
     * first page succeeds. With no rows the automatic refresh is posted to the RecyclerView so it
     * runs after the view is ready; with cached rows onfresh is called directly.
     */
    @Override
    protected void lazyLoad() {
        if (isPreloadview && isVisible && !isLoaded) {
            if (userList.isEmpty()) {
                recyclerview.post(() -> mSwipeRefreshHelper.autoRefresh());
            } else {
                onfresh();
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Load-more is turned back on because a short page disables it; page 1 is then fetched after
     * the location check, and the invite popup is checked on every refresh.
     */
    @Override
    public void onfresh() {
        mSwipeRefreshHelper.setLoadMoreEnable(true);
        curPage = 1;
        checkLocationPermission();
        getInvite();

    }

    /**
     * The page is raised before the request; a failed response lowers it again so the next
     * load-more retries the same page.
     */
    @Override
    public void loadMore() {
        curPage += 1;
        getNearByUserDataList();
    }


    @Override
    protected int getLayout() {
        return R.layout.fragment_base_list;
    }


    /**
     * Phone-book rows read by initPhone, one entry per phone number, so a contact with two numbers
     * gives two entries.
     */
    private ArrayList<ContactBean> list;

    /**
     * Builds a JSON-style object of quoted number to quoted, escaped name, joined by commas in
     * list order and wrapped in braces, and stores it per user; an empty or null list stores "".
     * For example entries (123, Ann) and (456, Bo"b) give {"123":"Ann","456":"Bo\"b"}. Numbers are
     * not escaped, repeated numbers stay as repeated keys, and a null name comes out as "null".
     */
    private void initViewSave() {
        String userName = "";
        if (list != null && list.size() > 0) {
            String phoneNum = "\"" + list.get(0).getPhoneNum() + "\"";
            String desplayName = "\"" + escapeQuoted(list.get(0).getDesplayName()) + "\"";
            userName = phoneNum + ":" + desplayName;
            for (int i = 1; i < list.size(); i++) {
                String num = "\"" + list.get(i).getPhoneNum() + "\"";
                String name = "\"" + escapeQuoted(list.get(i).getDesplayName()) + "\"";
                String number = "," + num + ":" + name;
                userName += number;
            }
            userName = "{" + userName + "}";
        }
        SharedPreferencesUtil.putStringByKey(getActivity(), AccountManager.newInstance().getLoginUid() + USER_LOGIN_PHOTO, userName);

    }

    /**
     * Backslashes are doubled before quotes are escaped; in the other order the backslash added
     * before a quote would itself be doubled. For example a"b\ becomes a\"b\\. Null is passed
     * straight through.
     */
    private static String escapeQuoted(String s) {
        if (s == null) {
            return null;
        }
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }


    /**
     * Passing the result to EasyPermissions is what makes it call onPermissionsGranted or
     * onPermissionsDenied on this fragment.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    /**
     * The request code is not checked; 1000 from requestPermission is the only code this class
     * uses.
     */
    @Override
    public void onPermissionsGranted(int requestCode, @NonNull List<String> perms) {
        initPhone();
    }

    @Override
    public void onPermissionsDenied(int requestCode, @NonNull List<String> perms) {
        showToast("用户授权失败");
        // (Optional) Check whether the user denied any permissions and checked "NEVER ASK AGAIN."
        // This will display a dialog directing them to enable the permission in app settings.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            new AppSettingsDialog.Builder(getActivity()).build().show();
        }
    }


    /**
     * 读取通讯录（每个号码一条：姓名、号码），存给通讯录邀请页
     */
    private void initPhone() {
        // A new list on each read, so a second call does not add duplicates. The projection order
        // fixes column 0 as the name and column 1 as the number, matching the getString indices; a
        // null cursor leaves the list empty and "" is stored.
        list = new ArrayList<>();
        Cursor cursor = getActivity().getContentResolver().query(ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER},
                null, null, null);
        if (cursor != null) {
            while (cursor.moveToNext()) {
                ContactBean contact = new ContactBean();
                contact.setDesplayName(cursor.getString(0));
                contact.setPhoneNum(cursor.getString(1));
                list.add(contact);
            }
            cursor.close();
        }
        initViewSave();
    }

    /**
     * 授权: the phone book is read at once when the permission is there, otherwise after it is
     * granted (onPermissionsGranted).
     */
    private void requestPermission() {
        // Request code 1000 comes back in onRequestPermissionsResult; the rationale text is shown
        // by EasyPermissions when Android asks for one.
        String[] perms = {Manifest.permission.READ_CONTACTS};
        if (!EasyPermissions.hasPermissions(getActivity(), perms)) {
            EasyPermissions.requestPermissions(this, "请允许读取通讯录，以便邀请通讯录好友", 1000, perms);
        } else {
            initPhone();
        }
    }

    /**
     * 绑定微信
     */
    public void cliclWeixin() {
        // The stored value under "bind_wx_unid" + uid, falling back to the user's unionid, decides
        // the branch: empty starts a WeChat bind, anything else unbinds. After a successful bind
        // "11" is stored, so the next click takes the unbind branch.
        UserInfo mineData = AccountManager.newInstance().getLoginUser();
        String link = PreferencesUtil.getStringByKey(getActivity(), "bind_wx_unid" + mineData.getUid(), mineData.getUnionid());
        if (TextUtils.isEmpty(link)) {
            showProgressDialog();
            Platform wechat = ShareSDK.getPlatform(Wechat.NAME);
            wechat.SSOSetting(false);
            wechat.setPlatformActionListener(new PlatformActionListener() {

                @Override
                public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                    // Only the user-info action carries the openId and unionid this flow needs; an
                    // empty openId ends the bind with a failure toast.
                    if (i == Platform.ACTION_USER_INFOR) {
                        PlatformDb platDB = platform.getDb();
                        String openId = platDB.getUserId();//微信的openId
                        String unionid = platDB.get("unionid");//微信的unionid
                        if (TextUtils.isEmpty(openId)) {
                            dismissProgressDialog();
                            showToast("绑定失败");
                            return;
                        }

                        String namePass[] = PreferencesUtil.getNameAndPass(getActivity());
                        // The unionid and saved login name go to thirdLogin; its answer arrives in
                        // thirdLoginSuccess or thirdLoginFailed on this fragment.
                        AccountManager.newInstance().thirdLogin(unionid, namePass[0], "86", NearbyUserFragment.this);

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
            // Starts the authorization and user lookup; the listener set above receives the
            // result.
            wechat.showUser(null);
        } else {
            showProgressDialog();
            AccountManager.newInstance().unBindThird(IAccountManager.THIRD_LOGIN.WEIXIN_LOGIN, mineData.getUid(), this);
        }
    }

    @Override
    public void unbindSuccess(UserInfo userInfo) {
        dismissProgressDialog();
        showToast("取消绑定成功");
    }

    @Override
    public void unbindFailed(String msg) {
        dismissProgressDialog();
    }

    /**
     * Ends the bind flow; the "11" stored here makes the preference value non-empty for the next
     * cliclWeixin call.
     */
    @Override
    public void thirdLoginSuccess(UserInfo data) {
        dismissProgressDialog();
        showToast("绑定成功");
        PreferencesUtil.putStringByKey(getActivity(), "bind_wx_unid" + data.getUid(), "11");
    }

    @Override
    public void thirdLoginFailed(int code, String msg) {
        dismissProgressDialog();
        showToast("绑定失败");
    }

    //=================================== Private ===================================================
    private void checkLocationPermission() {
        // When the latitude equals exactly 22.53725 a fresh location is requested first, and the
        // list is loaded whether that succeeds or fails; any other latitude loads at once.
        if (AMapLBSManager.newInstance().getLatitude() == 22.53725) {
            AMapLBSManager.newInstance().requestLocation(new AMapLBSManager.RequestLocationListener() {
                @Override
                public void onRequestedSuccess() {
                    getNearByUserDataList();
                }

                @Override
                public void onRequestedError() {
                    getNearByUserDataList();
                }
            });
        } else {
            getNearByUserDataList();
        }
    }

    /**
     * Sends the current page, every filter and the first-request flag; the callbacks decide
     * whether the answer replaces or extends userList.
     */
    private void getNearByUserDataList() {
        UserInfoManager.newInstance().callNearbyUserList(uid, curPage, nearSex, nearCountry, nearCertificate, nearAge, mIsFirstRequest, nearOrderType, new IUserListCallback() {
            @Override
            public void onUserListSuccess(List<UserInfo> nearByUsers, IUserInfoManager.USER_INFO_LIST_TYPE type) {
                // Page 1 replaces the cached or earlier rows instead of appending, marks the
                // fragment loaded and stops the refresh spinner.
                if (curPage <= 1) {
                    hasLoaded();
                    userList.clear();
                    mSwipeRefreshHelper.refreshComplete();
                }
                // The whole list, not just this page, is written to the cache, and only while the
                // fragment is attached.
                userList.addAll(nearByUsers);
                if (getActivity() != null) {
                    PreferencesUtil.saveObjects(getActivity(), KEY_CACHE_USER_LIST, userList);
                }
                adapter.notifyDataSetChanged();
                mSwipeRefreshHelper.loadMoreComplete(true);
                // A page with fewer than 20 users is treated as the last: 20 keeps load-more on, 7
                // turns it off until the next onfresh. An empty page 1 leaves the list empty.
                if (nearByUsers.size() < 20) {
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                    mSwipeRefreshHelper.setNoMoreData();
                }
            }

            @Override
            public void onUserListCallFailed(String error, int code) {
                // This code shows the certificate dialog. The flag keeps a second dialog from
                // stacking until the user clicks the first. This path completes the refresh on
                // page 1, or steps curPage back on a failed load-more, before returning.
                if (code == NetConstant.Companion.getCODE_14()) {
                    if (curPage == 1) {
                        mSwipeRefreshHelper.refreshComplete();
                    } else {
                        curPage -= 1;
                    }
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    if (isShowCretDialog) {
                        return;
                    }
                    isShowCretDialog = true;
                    CretDialog.builder(getActivity()).setOnDialogClick(() -> isShowCretDialog = false).build();
                    return;
                }
                // Other errors: page 1 stops refreshing and marks no more data, while a load-more
                // steps the page back and keeps more data available so it can be retried.
                if (curPage == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.loadMoreComplete(false);
                } else {
                    curPage -= 1;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                showToast(error);
            }

            @Override
            public void onLocationFailed(String error) {

            }
        });
        // Cleared as soon as the first request is sent, not in a callback, so only that first
        // request carries true even if it fails.
        mIsFirstRequest = false;
    }


    /**
     * Shown while PreferencesUtil.isPrivacy is false and cannot be cancelled by back. Accepting
     * authorises the statistics and link SDKs, initialises the analytics and crash SDKs, stores
     * "privacy_dialog" and submits the share SDK grant; declining only dismisses, so the dialog
     * returns the next time initEventAndData runs.
     */
    private void showPrivacyDialog() {
        if (!PreferencesUtil.isPrivacy(Objects.requireNonNull(getActivity()))) {
            PriDialog mPriDialog = new PriDialog(getActivity());
            // The two link handlers open the user agreement and the privacy policy pages in
            // WebViewActivity.
            mPriDialog.setUpdateInfo(getString(R.string.privacy_str), v -> WebViewActivity.jumpActivity(getActivity(), "《用户协议》", WebViewActivity.URL_SHARE_PROTOCOL, 2), v -> WebViewActivity.jumpActivity(getActivity(), "《隐私政策》", WebViewActivity.URL_SHARE_RRIVACY, 2));
            mPriDialog.setPositiveClick(v -> {
                //功能初始化，启动统计
                StatService.setAuthorizedState(getActivity().getApplicationContext(), true);
                LinkedME.getInstance().setPrivacyStatus(true);
                UMConfigure.init(getActivity().getApplicationContext(), "YOUR_UMENG_APP_KEY", "DEV", UMConfigure.DEVICE_TYPE_PHONE, "");

                SharedPreferencesUtil.putBoolByKey(getActivity(), "privacy_dialog", true);
                submitPrivacyGrantResult();
                CrashReport.initCrashReport(getActivity().getApplicationContext(), "YOUR_BUGLY_APP_ID", false);

                mPriDialog.dismiss();
            });
            mPriDialog.setNegativeClick(v -> mPriDialog.dismiss());
            mPriDialog.setCancelable(false);
            mPriDialog.show();
        }

    }

    /**
     * 提交隐私协议授权结果
     * 一键提交sdk隐私协议授权结果
     *
     */
    private void submitPrivacyGrantResult() {
        // The outcome is only logged; a failure changes nothing in the app's state.
        MobSDK.submitPolicyGrantResult(true, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void data) {
                Log.d(TAG, "隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable t) {
                Log.d(TAG, "隐私协议授权结果提交：失败");
            }
        });
    }
}
