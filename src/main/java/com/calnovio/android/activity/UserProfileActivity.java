/*
 * Shows the profile page for the user id passed in the launching intent. It fetches the profile
 * detail, fills the header views, and hands the detail to a list adapter chosen by whether the id
 * belongs to the logged-in user. A five-tab strip and a RecyclerView drive each other: scrolling
 * selects the tab for the first visible item, and tapping a tab scrolls to the position the
 * adapter reports for that section. Other users' pages get follow and greeting buttons. The user's
 * own page gets an edit button and a long-press on the background that picks, uploads and saves a
 * new image.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;
import cn.sharesdk.framework.ShareSDK;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.adapter.BaseUserInfoAdapter;
import com.calnovio.android.adapter.MineUserInfoAdapter;
import com.calnovio.android.adapter.UserDetailAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.logic.callback.IUpdateBackViewCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserDetail;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.CretDialog;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 个人主页
 */

public class UserProfileActivity extends BaseAppActivity implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Intent extra key for the profile owner's id; onCreate finishes at once when the value is
     * null or empty.
     */
    public static final String USER_ID = "userid";
    /**
     * Intent extra key for a boolean that hides the greeting button on other users' pages; it is
     * read as false when absent.
     */
    public static final String KEY_NEED_HIDE_VIEW = "need_hide_view";
    private TabLayout mTabLayout;
    private TabLayout.Tab mInformationTab;
    private TabLayout.Tab mAlbumTab;
    private TabLayout.Tab mEventTab;
    private TabLayout.Tab mCircleTab;
    private TabLayout.Tab mTalkTab;
    /**
     * Latest detail from the server. It is null until the first request succeeds and is replaced
     * by every later successful fetch, including the one on each resume. watchUserAvatar and share
     * return early while it is null.
     */
    private UserDetail mUserDetail;
    private NetworkImageView mIvUserAvatar;
    private ImageView mIvUserAge;
    private ImageView mIvUserCountry;
    private ImageView mIvUserAcceptable;
    private NetworkImageView mIvUserBackground;
    private TextView mTvFollowCount;
    private TextView mTvFansCount;
    private TextView mTvLookedCount;
    private TextView mTvGroupCount;
    private TextView mTvUserNickName;
    private TextView mTvUserAcceptableMessage;
    /**
     * Set once in initRecyclerView from isMine. Besides the rows, it reports the first and last
     * positions of the event, circle and talk sections, and both directions of tab syncing depend
     * on those numbers.
     */
    private BaseUserInfoAdapter mAdapter;
    private String mUserId;
    /**
     * Copied from the KEY_NEED_HIDE_VIEW extra and read only by setBottomLayout.
     */
    private boolean mNeedHideHiView;
    /**
     * Assigned in setBottomLayout, and only on other users' pages; followUser relabels it after a
     * successful toggle.
     */
    private Button mFollowButton;
    /**
     * Shared by scrollToPosition and the scroll listener, so both sides of the tab sync use the
     * same adapter positions.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Keeps the greeting button visible by passing needHideHiView as false.
     */
    public static void startActivity(Context context, String uid) {
        UserProfileActivity.startActivity(context, uid, false);
    }

    /**
     * The two extras written here, under USER_ID and KEY_NEED_HIDE_VIEW, are what onCreate reads
     * back.
     */
    public static void startActivity(Context context, String uid, boolean needHideHiView) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(USER_ID, uid);
        intent.putExtra(KEY_NEED_HIDE_VIEW, needHideHiView);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_info);
        setupToolbar("", true);
        mUserId = getIntent().getStringExtra(USER_ID);
        mNeedHideHiView = getIntent().getBooleanExtra(KEY_NEED_HIDE_VIEW, false);
        // An empty id cannot be queried. The activity shows a toast and finishes before it
        // registers on the event bus or builds any views.
        if (TextUtils.isEmpty(mUserId)) {
            showToast(this, "获取个人主页信息失败,请稍后再试!");
            finish();
        } else {
            // This registration is undone in onDestroy.
            EventBus.getDefault().register(this);
            initView();
            // Only this first load shows a progress dialog. onResume, which runs right after
            // onCreate, starts a second request without the dialog.
            getUserDetailData(true);
            ShareSDK.initSDK(this);
            // The preference flag is written before the tip is shown, so the background tip
            // appears once on the user's own page for as long as the stored flag is kept.
            if (isMine() && !SharedPreferencesUtil.getBoolByKey(this, "KEY_COUNTRY_BACKGROUND_TIP", false)) {
                SharedPreferencesUtil.putBoolByKey(this, "KEY_COUNTRY_BACKGROUND_TIP", true);
                DialogUtils.showUserBackgroundTip(this);
            }
        }
    }

    /**
     * Views and listeners are wired before any data arrives. The background long-press, which
     * starts the image edit, is attached only on the user's own page.
     */
    private void initView() {
        mIvUserBackground = (NetworkImageView) findViewById(R.id.iv_user_background);
        if (isMine()) {
            mIvUserBackground.setOnLongClickListener(this);
        }
        mIvUserAvatar = (NetworkImageView) findViewById(R.id.iv_user_avatar);
        mIvUserAvatar.setOnClickListener(this);
        mIvUserAge = (ImageView) findViewById(R.id.iv_user_age);
        mIvUserCountry = (ImageView) findViewById(R.id.iv_user_country);
        mIvUserAcceptable = (ImageView) findViewById(R.id.iv_user_acceptable);
        mTvGroupCount = (TextView) findViewById(R.id.tv_user_group_count);
        mTvGroupCount.setOnClickListener(this);
        mTvFollowCount = (TextView) findViewById(R.id.tv_follow_count);
        mTvFollowCount.setOnClickListener(this);
        mTvFansCount = (TextView) findViewById(R.id.tv_fans_count);
        mTvFansCount.setOnClickListener(this);
        mTvLookedCount = (TextView) findViewById(R.id.tv_looked_count);
        mTvLookedCount.setOnClickListener(this);
        mTvUserNickName = (TextView) findViewById(R.id.tv_user_nick);
        mTvUserAcceptableMessage = (TextView) findViewById(R.id.tv_hg_acceptable_msg);
        initRecyclerView();
        initTabLayout();
    }

    /**
     * The adapter type is chosen once here; isMine compares the login uid with mUserId, and
     * mUserId does not change after onCreate.
     */
    private void initRecyclerView() {
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(mScrollListener);
        if (isMine()) {
            mAdapter = new MineUserInfoAdapter(this);
        } else {
            mAdapter = new UserDetailAdapter(this);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * The order in which tabs are added fixes their indices 0 to 4, and the click tags and the
     * scroll mapping rely on that order.
     */
    private void initTabLayout() {
        mTabLayout = (TabLayout) findViewById(R.id.layout_tab);
        mInformationTab = mTabLayout.newTab();
        setTabCustomView(mInformationTab, "资料");
        mAlbumTab = mTabLayout.newTab();
        setTabCustomView(mAlbumTab, "相册");
        mEventTab = mTabLayout.newTab();
        setTabCustomView(mEventTab, "活动");
        mCircleTab = mTabLayout.newTab();
        setTabCustomView(mCircleTab, "海归圈");
        mTalkTab = mTabLayout.newTab();
        setTabCustomView(mTalkTab, "海谈");
        mTabLayout.addTab(mInformationTab);
        mTabLayout.addTab(mAlbumTab);
        mTabLayout.addTab(mEventTab);
        mTabLayout.addTab(mCircleTab);
        mTabLayout.addTab(mTalkTab);
        // Each tab's custom view parent is tagged with its index, so mTabCustomViewListener can
        // find the tab, select it and scroll the list.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                View parent = (View) tab.getCustomView().getParent();
                parent.setTag(i);
                parent.setOnClickListener(mTabCustomViewListener);
            }
        }
        // This listener only recolors text and never scrolls. As a result, the selections the
        // scroll listener makes do not move the list back.
        mTabLayout.setOnTabSelectedListener(mTabSelectedListener);
    }

    /**
     * The initial white color matches the color onTabUnselected restores, and onTabSelected
     * switches to the accent color.
     */
    private void setTabCustomView(TabLayout.Tab tab, String title) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
    }

    /**
     * Maps the selected tab to a list position: information is 0, album is 1, and the other three
     * use the first positions the adapter reports. When no tab is selected, nothing scrolls.
     */
    private void onTabClick() {
        if (mInformationTab.isSelected()) {
            scrollToPosition(0);
        } else if (mAlbumTab.isSelected()) {
            scrollToPosition(1);
        } else if (mEventTab.isSelected()) {
            scrollToPosition(mAdapter.getEventFirstPosition());
        } else if (mCircleTab.isSelected()) {
            scrollToPosition(mAdapter.getCircleFirstPosition());
        } else if (mTalkTab.isSelected()) {
            scrollToPosition(mAdapter.getTalkFirstPosition());
        }

    }

    /**
     * An offset of 0 puts the item's top at the top of the list, so it becomes the first visible
     * item that onScrolled reads.
     */
    private void scrollToPosition(int position) {
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }


    /**
     * needShowProgress is true only on the first load from onCreate. On success the detail is
     * replaced and the views redrawn. On error a toast shows the code and the previous detail
     * stays in place.
     */
    private void getUserDetailData(boolean needShowProgress) {
        if (needShowProgress) {
            showProgressDialog();
        }
        UserInfoManager.newInstance().callUserInfoDetail(mUserId, new IBaseRequestCallback<UserDetail>() {
            @Override
            public void onRequestSuccess(UserDetail data) {
                dismissProgressDialog();
                mUserDetail = data;
                setUserDetailView();
            }

            @Override
            public void onRequestError(int errCode, String msg) {
                dismissProgressDialog();
                showToast(UserProfileActivity.this, "获取个人主页信息失败,错误码:" + errCode);
            }
        });
    }

    private void setUserDetailView() {
        // A blocked profile shows only the block overlay and skips everything below, including
        // mAdapter.setUserDetail.
        if (mUserDetail.isHasBlock()) {
            findViewById(R.id.layout_be_block).setVisibility(View.VISIBLE);
        } else {
            mIvUserBackground.setImageWithUrl(PictureUtil.getAvatarUrl(mUserDetail.getBackground()), R.drawable.default_country_bg);
            // The avatar is requested at 90 by 90, while the background uses the overload without
            // a size.
            mIvUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(this, mUserDetail.getAvatar(), 90, 90), R.drawable.default_head_icon);
            mTvUserNickName.setText(mUserDetail.getUserNickName());
            ViewIdUtils.setUserAgeImage(this, mUserDetail.getAgeValue(), mUserDetail.getSex(), mIvUserAge);
            ViewIdUtils.setUserCountryImage(this, mUserDetail.getCountry_id(), mIvUserCountry);
            mIvUserAcceptable.setVisibility(mUserDetail.getIsIdentify() ? View.VISIBLE : View.GONE);
            // Each count is given both as a number and as text in the form count, newline, label.
            // For example, 12 follows gives "12\n" followed by the label, and TextUtil styles the
            // view from both.
            TextUtil.setUserCountStyle(mUserDetail.getFollowCount(), mUserDetail.getFollowCount() + "\n关注", mTvFollowCount);
            TextUtil.setUserCountStyle(mUserDetail.getFansCount(), mUserDetail.getFansCount() + "\n粉丝", mTvFansCount);
            TextUtil.setUserCountStyle(mUserDetail.getLookedCount(), mUserDetail.getLookedCount() + "\n看过她", mTvLookedCount);
            TextUtil.setUserCountStyle(mUserDetail.getGroupCount(), mUserDetail.getGroupCount() + "\n群组", mTvGroupCount);
            // The VIP message appears only when the title is non-empty, and the boolean passed is
            // whether the VIP type equals "4".
            if (!TextUtils.isEmpty(mUserDetail.getVipTitle())) {
                mTvUserAcceptableMessage.setVisibility(View.VISIBLE);
                TextUtil.setUserVipMessage(mTvUserAcceptableMessage, mUserDetail.getVipTitle(), ("4".equals(mUserDetail.getVipType())));
            }
            setEditUserViewAnimation();
            setVipLogo();
            setBottomLayout();
            // The adapter receives the detail last, after the header views are filled.
            mAdapter.setUserDetail(mUserDetail);
        }
    }

    /**
     * Recomputed on each call by comparing the login uid with the profile id.
     */
    private boolean isMine() {
        return AccountManager.newInstance().getLoginUid().equals(mUserId);
    }

    /**
     * On the user's own page the edit icon is shown, and isIdentifyOrVipUser picks its drawable.
     * Otherwise the icon is hidden.
     */
    private void setEditUserViewAnimation() {
        ImageView ivUserEdit = (ImageView) findViewById(R.id.iv_edit_user_info);
        if (isMine()) {
            ivUserEdit.setVisibility(View.VISIBLE);
            ivUserEdit.setImageDrawable(ContextCompat.getDrawable(this, mUserDetail.isIdentifyOrVipUser() ? R.drawable.user_update : R.drawable.user_update_dot));
            ivUserEdit.setOnClickListener(this);
            // Scales from 0.6 to 0.9 around the view's center (pivot 0.5 of itself) over 1000 ms.
            // With REVERSE and INFINITE repeats, this makes a continuous pulse.
            ScaleAnimation anim = new ScaleAnimation(0.6f, 0.9f, 0.6f, 0.9f, Animation.RELATIVE_TO_SELF, .5f, Animation.RELATIVE_TO_SELF, .5f);
            anim.setDuration(1000);
            anim.setRepeatCount(Animation.INFINITE);
            anim.setRepeatMode(Animation.REVERSE);
            ivUserEdit.setAnimation(anim);
        } else {
            ivUserEdit.setVisibility(View.GONE);
        }
    }

    private void setVipLogo() {
        ImageView ivVipLogo = (ImageView) findViewById(R.id.iv_vip_logo);
        // A value of -1 means there is no logo, and the view then keeps whatever image it already
        // has.
        if (mUserDetail.getVipLogoRes() != -1) {
            ivVipLogo.setImageDrawable(ContextCompat.getDrawable(this, mUserDetail.getVipLogoRes()));
        }
    }

    /**
     * Dispatches by view id. The follow and fan counts open UserListActivity with "2" and "1"
     * respectively for the same user id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_avatar:
                watchUserAvatar();
                break;
            case R.id.tv_follow_count:
                UserListActivity.startActivity(this, mUserId, "2");
                break;
            case R.id.tv_fans_count:
                UserListActivity.startActivity(this, mUserId, "1");
                break;
            case R.id.tv_looked_count:
                // Only the owner may open the visitor list, and the whole detail object is passed
                // under the "uid" key.
                if (isMine()) {
                    Intent intent = new Intent(this, BrowseUserListActivity.class);
                    intent.putExtra("uid", mUserDetail);
                    startActivity(intent);
                } else {
                    showToast(this, "无权限查看");
                }
                break;
            case R.id.tv_user_group_count:
                Intent groupIntent = new Intent(this, MyGroupActivity.class);
                // The group list is opened for the profile owner's id, not the viewer's.
                groupIntent.putExtra("group_user_id", mUserId);
                startActivity(groupIntent);
                break;
            case R.id.iv_edit_user_info:
                UserEditActivity.startActivity(this, mUserDetail.getUser_info());
                break;
            case R.id.btn_user_follow:
                followUser();
                break;
            case R.id.btn_user_hi:
                sayHello();
                break;
        }
    }


    /**
     * Opens the image viewer with a single-entry list starting at index 0.
     */
    private void watchUserAvatar() {
        if (mUserDetail == null) {
            return;
        }
        ArrayList<String> images = new ArrayList<>();
        images.add(PictureUtil.getAvatarUrl(mUserDetail.getAvatar()));
        ImageViewerActivity.startActivity(this, images, 0, R.drawable.default_circle_icon, false, 0);
    }


    /**
     * Refetches silently each time the page returns to the foreground, so changes made in
     * activities opened from here are reflected.
     */
    @Override
    protected void onResume() {
        super.onResume();
        getUserDetailData(false);
    }

    /**
     * The bottom bar appears only on other users' pages. The follow label comes from isHasFollow,
     * and the greeting button is hidden when the launch extra asked for it.
     */
    private void setBottomLayout() {
        View bottomLayout = findViewById(R.id.bottom_layout);
        if (!isMine()) {
            bottomLayout.setVisibility(View.VISIBLE);
            mFollowButton = (Button) findViewById(R.id.btn_user_follow);
            mFollowButton.setText(mUserDetail.isHasFollow() ? "取消关注" : "关注");
            mFollowButton.setOnClickListener(this);
            View sayHiView = findViewById(R.id.btn_user_hi);
            sayHiView.setVisibility(mNeedHideHiView ? View.GONE : View.VISIBLE);
            sayHiView.setOnClickListener(this);
        } else {
            bottomLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Both dialogs must complete in turn: LoginDialog's completion builds CretDialog, and only
     * CretDialog's completion opens the chat with this user's name and avatar and the value 104.
     */
    public void sayHello() {
        LoginDialog.builder(this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                CretDialog.builder(UserProfileActivity.this).setOnCompleteListener(new CretDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        ChatActivity.startChatActivity(UserProfileActivity.this, mUserId, mUserDetail.getUserNickName(), mUserDetail.getAvatar(), 104);
                    }
                }).build();

            }
        }).build();
    }


    /**
     * Sends 0 when already following and 1 otherwise, which requests the opposite of the current
     * state. On success, the local flag is flipped and the button relabeled without a refetch. On
     * failure, only the dialog is dismissed.
     */
    private void followUser() {
        showProgressDialog();
        String loginUserId = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().follow(loginUserId, mUserId, mUserDetail.isHasFollow() ? 0 : 1, new IFollowCallBack() {
            @Override
            public void followSuccess() {
                dismissProgressDialog();
                mUserDetail.setHasFollow(!mUserDetail.isHasFollow());
                mFollowButton.setText(mUserDetail.isHasFollow() ? "取消关注" : "关注");
            }

            @Override
            public void followFailed(String errMsg) {
                dismissProgressDialog();
            }
        });
    }

    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Sections follow one another in the list: item 0 is information, item 1 is album,
            // then come events, circle and talks up to each section's last position. For example,
            // with event last 4, circle last 7 and talk last 9, a first visible item of 6 fails
            // the check against 4 and passes the check against 7, so the circle tab is selected. A
            // position above 9 changes nothing.
            int firstItemPos = mLayoutManager.findFirstVisibleItemPosition();
            if (firstItemPos == 0) {
                // Each isSelected check avoids re-selecting the same tab on every scroll frame.
                if (!mInformationTab.isSelected()) {
                    mInformationTab.select();
                }
            } else if (firstItemPos == 1) {
                if (!mAlbumTab.isSelected()) {
                    mAlbumTab.select();
                }
            } else {
                if (firstItemPos <= mAdapter.getEventLastPosition()) {
                    if (!mEventTab.isSelected()) {
                        mEventTab.select();
                    }
                } else if (firstItemPos <= mAdapter.getCircleLastPosition()) {
                    if (!mCircleTab.isSelected()) {
                        mCircleTab.select();
                    }
                } else if (firstItemPos <= mAdapter.getTalkLastPosition()) {
                    if (!mTalkTab.isSelected()) {
                        mTalkTab.select();
                    }
                }
            }
        }
    };
    /**
     * Only swaps text colors between accent and white, and reselection does nothing.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView textView = (TextView) tab.getCustomView();
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(UserProfileActivity.this, R.color.colorAccent));
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
            TextView textView = (TextView) tab.getCustomView();
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(UserProfileActivity.this, R.color.white));
            }
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {

        }
    };

    private View.OnClickListener mTabCustomViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag set in initTabLayout is a boxed Integer holding the tab index.
            int index = (int) v.getTag();
            TabLayout.Tab tab = mTabLayout.getTabAt(index);
            if (tab != null) {
                // The tab is selected first so that onTabClick sees it through isSelected.
                tab.select();
                onTabClick();
            }
        }
    };

    /**
     * Adds a single "more" action that always shows in the bar. Sharing runs only when the login
     * check passes, and returning false leaves the item unconsumed.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("更多").setIcon(R.drawable.ic_more).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (DialogUtils.checkUserLogin(UserProfileActivity.this)) {
                    share();
                }
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Nothing is shared while the detail is null or when the profile is blocked. Share type 1 is
     * used for the title, content and URL, and the content is built from an empty string.
     */
    private void share() {
        if (mUserDetail != null && !mUserDetail.isHasBlock()) {
            ShareModel shareModel = new ShareModel.Builder()
                    .setTitle(ShareUtil.buildShareTitle(1, mUserDetail.getUserNickName()))
                    .setText(ShareUtil.buildShareContent(1, ""))
                    .setUrl(ShareUtil.buildShareURL(1, mUserId))
                    .setImageUrl(PictureUtil.getAvatarUrl(mUserDetail.getAvatar()))
                    .setShareType(1)
                    .setUid(mUserDetail.getUserId())
                    .setBlock(mUserDetail.isHasBlocked())
                    .setShareExtraId(mUserDetail.getUserId())
                    .setChatImageUrl(mUserDetail.getAvatar())
                    .build();
            ShareUtil.share(shareModel, this, new ShareListener());
        }
    }

    /**
     * Registered only on the background of the user's own page. Returning true consumes the long
     * press, so no normal click follows.
     */
    @Override
    public boolean onLongClick(View v) {
        editUserBackground();
        return true;
    }

    /**
     * Opens a single-image picker with request code 2 that allows editing and the camera, forces a
     * square crop and disables rotation. A failure is ignored.
     */
    private void editUserBackground() {
        FunctionConfig functionConfig = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true)
                .setCropSquare(true)
                .build();
        GalleryFinal.openGallerySingle(2, functionConfig, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int requestCode, List<PhotoInfo> list) {
                // Only the first picked photo's path is uploaded.
                if (list != null && !list.isEmpty())
                    sendUserBackground(list.get(0).getPhotoPath());
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * This is the first of two steps. The upload callback's msg is passed on as the picture URL
     * for updateBackground. Each step shows and dismisses its own progress dialog.
     */
    private void sendUserBackground(String mHeadPath) {
        showProgressDialog();
        UploadUtil.sendImage(mHeadPath, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String msg, int imgid) {
                dismissProgressDialog();
                updateBackground(msg);
            }

            @Override
            public void onUploadImageFailed(String msg) {
                dismissProgressDialog();
                showToast(UserProfileActivity.this, msg);
            }
        });
    }

    /**
     * On success the view loads the URL the server returns, not picUrl. On failure the old image
     * stays.
     */
    private void updateBackground(String picUrl) {
        showProgressDialog();
        AccountManager.newInstance().updateBack(picUrl, new IUpdateBackViewCallback() {
            @Override
            public void updateBackSuccess(String backUrl, String uid) {
                dismissProgressDialog();
                mIvUserBackground.setImageWithUrl(PictureUtil.getAvatarUrl(backUrl), R.drawable.default_country_bg);
            }

            @Override
            public void updateBackFailed(String msg) {
                dismissProgressDialog();
            }
        });
    }

    /**
     * Runs on the main thread. For finish type 109 it flips the blocked flag, which share later
     * passes to the share model.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateChangeEvent(FinishActivityEvent event) {
        if (event.getFinishType() == 109) {
            mUserDetail.setHasBlocked(!mUserDetail.isHasBlocked());
        }
    }

    /**
     * Undoes the event bus registration and the share SDK initialization from onCreate.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        ShareSDK.stopSDK(this);

    }

}
