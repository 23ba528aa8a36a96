/*
 * Shows one user's profile page, chosen by the user id in the launching intent, and lets the
 * viewer follow, like, greet, share and, on their own page, change the background image. Setup
 * runs in order: the views are bound, the list and tabs are built, and the detail request starts;
 * when it returns, setUserDetailView fills the header and hands the detail to the adapter. The
 * list and the tab strip stay in step both ways: scrolling selects the tab for the section on top,
 * and tapping a tab scrolls that section to the top. Whether the page is the viewer's own, checked
 * by isMine, decides the adapter, the bottom bar, the edit icon and the background long-press.
 */
package com.calnovio.android.activity.personal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import com.solririx.common.library.util.SharedPreferencesUtil;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.MyGroupActivity;
import com.calnovio.android.activity.message.ChatActivity;
import com.calnovio.android.adapter.personal.BaseUserInfoAdapter;
import com.calnovio.android.adapter.personal.MineUserInfoAdapter;
import com.calnovio.android.adapter.personal.UserDetailAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.db.HGDBConfig;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IFollowCallBack;
import com.calnovio.android.logic.callback.IUpdateBackViewCallback;
import com.calnovio.android.logic.callback.IUploadImageCallback;
import com.calnovio.android.logic.callback.IprojectBrowseCallback;
import com.calnovio.android.modle.Colleges;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserDetail;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UploadUtil;
import com.calnovio.android.util.ViewIdUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;
import com.like.LikeButton;
import com.like.OnLikeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class UserProfileActivity extends BaseAppActivity implements View.OnClickListener,
        View.OnLongClickListener, OnLikeListener {

    /**
     * Intent extra holding the id of the user whose profile is shown; an empty value makes the
     * screen close at once.
     */
    public static final String USER_ID = "user_id";

    /**
     * Intent extra that, when true, hides the greeting button in the bottom bar.
     */
    public static final String KEY_NEED_HIDE_VIEW = "need_hide_view";

    /**
     * Id of the profile's user, read once from the intent and used for every request and for
     * isMine.
     */
    private String mUserId;

    /**
     * Null until the first detail request succeeds; most handlers read it without a check, so they
     * rely on that request having finished.
     */
    private UserDetail mUserDetail;

    private TabLayout mTabLayout;

    private TabLayout.Tab mInformationTab;
    private TabLayout.Tab mAlbumTab;
    private TabLayout.Tab mEventTab;
    private TabLayout.Tab mCircleTab;
    private TabLayout.Tab mTalkTab;

    private NetworkImageView mIvUserBackground;
    private NetworkImageView mIvUserAvatar;
    private ImageView mIvUserAge;
    private ImageView mIvUserCountry;
    private ImageView mIvUserAcceptable;
    private TextView mTvGroupCount;
    private TextView mTvFollowCount;
    private TextView mTvFansCount;
    private TextView mTvLookedCount;
    private TextView mTvUserNickName;
    private TextView mTvUserAcceptableMessage;
    private ImageView mIvSecondCountry;
    private ImageView mIvThirdCountry;
    RelativeLayout mRlUserProfile;

    private Button mFollowButton;

    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    LikeButton mLikeButton;
    TextView mTxtRankTopDigg;

    /**
     * Either MineUserInfoAdapter or UserDetailAdapter, picked by isMine; it also supplies the
     * first and last positions of each section that the tabs map to.
     */
    private BaseUserInfoAdapter mAdapter;

    /**
     * Set by the session loader when the viewer already has a personal chat with this user, so a
     * greeting opens that chat without asking the server.
     */
    private boolean mHasSayHello;

    /**
     * Copied from KEY_NEED_HIDE_VIEW and applied when the bottom bar is set up.
     */
    private boolean mNeedHideHiView;

    LinearLayout mLlBottom;

    AppBarLayout mAppBarLayout;
    /**
     * Follow state taken when the bottom bar is first set; it is not updated by later follows and
     * only picks the branch in followSuccess.
     */
    private boolean isHasFollow;

    private NetworkImageView imgHonor;
    private TextView textLv;

    /**
     * Keeps the bottom action bar out of the way while the list moves and syncs the selected tab
     * with the section at the top.
     */
    private RecyclerView.OnScrollListener mScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            super.onScrollStateChanged(recyclerView, newState);
            // The bar returns only when scrolling stops, and never on the viewer's own page, which
            // has no bottom bar.
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                mLlBottom.setVisibility(!isMine() ? View.VISIBLE : View.GONE);
            } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                mLlBottom.setVisibility(View.GONE);
            }
        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // Item 0 is the profile section and item 1 the album, so they map to fixed tabs; later
            // positions are compared with each section's last position in list order. For example,
            // if events end at 4 and circles at 7, a first visible item of 6 selects the circle
            // tab; a position past the talk section changes nothing.
            int position = mLayoutManager.findFirstVisibleItemPosition();
            if (position == 0) {
                if (!mInformationTab.isSelected()) {
                    mInformationTab.select();
                }
            } else if (position == 1) {
                if (!mAlbumTab.isSelected()) {
                    mAlbumTab.select();
                }
            } else if (position <= mAdapter.getEventLastPosition()) {
                if (!mEventTab.isSelected()) {
                    mEventTab.select();
                }
            } else if (position <= mAdapter.getCircleLastPosition()) {
                if (!mCircleTab.isSelected()) {
                    mCircleTab.select();
                }
            } else if (position <= mAdapter.getTalkLastPosition()) {
                if (!mTalkTab.isSelected()) {
                    mTalkTab.select();
                }
            }
        }
    };

    /**
     * Colours only the tab's custom TextView: accent when selected, white otherwise.
     */
    private TabLayout.OnTabSelectedListener mTabSelectedListener = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            TextView textView = (TextView) tab.getCustomView();
            if (textView != null) {
                textView.setTextColor(ContextCompat.getColor(UserProfileActivity.this,
                        R.color.colorAccent));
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

    /**
     * Set on the parent of each tab's custom view, which replaces the tab's own click handling. It
     * selects the tab and then always scrolls, so tapping the tab already selected still jumps
     * back to its section.
     */
    private View.OnClickListener mTabCustomViewListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The tag is the tab index written in initTabLayout; a view without that Integer tag
            // would fail here.
            int position = (int) v.getTag();
            TabLayout.Tab tab = mTabLayout.getTabAt(position);
            if (tab != null) {
                tab.select();
                onTabClick();
            }
        }
    };

    /**
     * Opens the profile with the greeting button shown.
     */
    public static void startActivity(Context context, String userId) {
        startActivity(context, userId, false);
    }

    /**
     * Both extras are always written, so the receiving side never falls back to a missing extra.
     */
    public static void startActivity(Context context, String userId, boolean needHideView) {
        Intent intent = new Intent(context, UserProfileActivity.class);
        intent.putExtra(USER_ID, userId);
        intent.putExtra(KEY_NEED_HIDE_VIEW, needHideView);
        context.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_user_info;
    }

    /**
     * Reads the intent, builds the views, and for other users starts a loader over the local chat
     * sessions; the app bar listener is added last because mAppBarLayout is bound in initView.
     */
    @Override
    protected void initEventAndData() {
        setupToolbar("", true);
        setTranslucentStatus(true);
        mUserId = getIntent().getStringExtra(USER_ID);
        mNeedHideHiView = getIntent().getBooleanExtra(KEY_NEED_HIDE_VIEW, false);
        // Returns before initView, so no views are bound and no requests start for an empty id.
        if (TextUtils.isEmpty(mUserId)) {
            showToast("获取个人主页信息失败,请稍后再试!");
            finish();
            return;
        }
        initView();
        // The background tip appears once on the viewer's own page: the flag is stored before the
        // dialog is shown, so later visits skip it.
        if (isMine() && !SharedPreferencesUtil.getBoolByKey(this, "KEY_COUNTRY_BACKGROUND_TIP", false)) {
            SharedPreferencesUtil.putBoolByKey(this, "KEY_COUNTRY_BACKGROUND_TIP", true);
            DialogUtils.showUserBackgroundTip(this);
        }
        // Only another user's page needs the chat lookup that mHasSayHello depends on.
        if (!isMine()) {
            getSupportLoaderManager().initLoader(0, null, new LoaderManager.LoaderCallbacks<Cursor>() {

                @Override
                public Loader<Cursor> onCreateLoader(int id, Bundle args) {
                    // Selects every session row owned by the logged-in account; the match on chat
                    // partner and type happens in onLoadFinished.
                    String loginUid = AccountManager.newInstance().getLoginUid();
                    String selection = "login_user_id = ? ";
                    String[] selectionArgs = new String[]{loginUid};
                    return new CursorLoader(UserProfileActivity.this, HGDBConfig.SessionTable.CHAT_URI, null, selection, selectionArgs, null);
                }

                @Override
                public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
                    // The CursorLoader owns this cursor, so it is read but not closed here. The
                    // scan stops at the first personal session with this user, the same type
                    // later passed to ChatActivity.
                    if (data != null) {
                        while (data.moveToNext()) {
                            String chatUserId = data.getString(data.getColumnIndex("chat_user_id"));
                            int type = data.getInt(data.getColumnIndex("session_type"));
                            if (type == ChatUtil.SESSION_TYPE_PERSON && mUserId.equals(chatUserId)) {
                                mHasSayHello = true;
                                break;
                            }
                        }
                    }
                }

                @Override
                public void onLoaderReset(Loader<Cursor> loader) {

                }
            });
        }
        // Fades the toolbar in as the header collapses.
        mAppBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> {
            int color = getResources().getColor(R.color.colorPrimary);
            // The fraction is how far the bar has collapsed: an offset of -150 with a scroll range
            // of 300 gives 0.5, so changeAlpha turns an opaque colorPrimary into one with alpha
            // 127.
            float alpha = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
            mToolbar.setBackgroundColor(changeAlpha(color, alpha));
        });
    }

    /**
     * Binds the header views and sets their listeners, then builds the list and tabs before the
     * first detail request, since the response writes into them.
     */
    private void initView() {
        mIvUserBackground = (NetworkImageView) findViewById(R.id.iv_user_background);
        // Long-pressing the background to replace it works only on the viewer's own page.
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
        mIvSecondCountry = (ImageView) findViewById(R.id.iv_second_country);
        mIvThirdCountry = (ImageView) findViewById(R.id.iv_third_country);
        mLikeButton = (LikeButton) findViewById(R.id.likeBtn);
        mTxtRankTopDigg = (TextView) findViewById(R.id.txt_rank_top_digg);
        mLlBottom = (LinearLayout) findViewById(R.id.bottom_layout);
        mAppBarLayout = (AppBarLayout) findViewById(R.id.appbar_layout);
        imgHonor = (NetworkImageView) findViewById(R.id.iv_honor_bg);
        textLv = (TextView) findViewById(R.id.tv_lv);
        mLikeButton.setOnLikeListener(this);
        initRecyclerView();
        initTabLayout();
        // Loads the profile with a progress dialog; the result fills the header through
        // setUserDetailView.
        getUserDetailData(true);
        getProjectBrowse();
    }

    /**
     * Sends a browse record for this profile on behalf of the logged-in account; both callbacks
     * ignore the result, so the page never waits on it.
     */
    private void getProjectBrowse() {
        ProjectInfoManager.newInstance().projectBrowse(AccountManager.newInstance().getLoginUid(), String.valueOf(1), mUserId, new IprojectBrowseCallback() {
            @Override
            public void onProjectBrowseCallSuccess(String result) {

            }

            @Override
            public void onProjectBrowseCallFailed(String result) {

            }
        });
    }

    /**
     * Adds the scroll listener, which reads mAdapter and the tab fields; the tabs are created
     * right after in initView, before any scrolling can happen.
     */
    private void initRecyclerView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.wrap_recycler_view);
        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.addOnScrollListener(mScrollListener);
        // The viewer's own page and another user's page use different adapters that share the
        // BaseUserInfoAdapter position methods.
        if (isMine()) {
            mAdapter = new MineUserInfoAdapter(this);
        } else {
            mAdapter = new UserDetailAdapter(this);
        }
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Builds five tabs with custom TextView titles, in the same order as the list sections, so
     * that tab index and section agree.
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
        // Set before addTab, so the first tab, selected as it is added, takes the accent colour.
        mTabLayout.setOnTabSelectedListener(mTabSelectedListener);
        mTabLayout.addTab(mInformationTab);
        mTabLayout.addTab(mAlbumTab);
        mTabLayout.addTab(mEventTab);
        mTabLayout.addTab(mCircleTab);
        mTabLayout.addTab(mTalkTab);
        // Tags each tab's container with its index and takes over its clicks, so a tap also
        // scrolls the list; tabs without a custom view would keep the default behaviour.
        for (int i = 0; i < mTabLayout.getTabCount(); i++) {
            TabLayout.Tab tab = mTabLayout.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                // The parent is the tab's own view inside the strip, which covers the whole tab
                // area rather than just the text.
                View parent = (View) tab.getCustomView().getParent();
                parent.setTag(i);
                parent.setOnClickListener(mTabCustomViewListener);
            }
        }
    }

    /**
     * Starts white; the selection listener switches the colour when the tab is selected.
     */
    private void setTabCustomView(TabLayout.Tab tab, String title) {
        TextView textView = new TextView(this);
        textView.setText(title);
        textView.setTextColor(ContextCompat.getColor(this, R.color.white));
        textView.setGravity(Gravity.CENTER);
        tab.setCustomView(textView);
    }

    /**
     * Scrolls to the first item of the selected tab's section; the first two sections have fixed
     * positions 0 and 1.
     */
    private void onTabClick() {
        if (mInformationTab.isSelected()) {
            scrollToPosition(0);
        } else if (mAlbumTab.isSelected()) {
            scrollToPosition(1);
        } else if (mEventTab.isSelected()) {
            // The section starts come from the adapter, so they follow the data it currently
            // holds.
            scrollToPosition(mAdapter.getEventFirstPosition());
        } else if (mCircleTab.isSelected()) {
            scrollToPosition(mAdapter.getCircleFirstPosition());
        } else if (mTalkTab.isSelected()) {
            scrollToPosition(mAdapter.getTalkFirstPosition());
        }
    }

    /**
     * An offset of 0 puts the item at the very top, so the next onScrolled sees it as the first
     * visible item and keeps the same tab selected.
     */
    private void scrollToPosition(int position) {
        mLayoutManager.scrollToPositionWithOffset(position, 0);
    }

    /**
     * Both callbacks close the dialog; on success the detail is stored before the views read it.
     */
    private void getUserDetailData(boolean showProgress) {
        if (showProgress) {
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
            public void onRequestError(int errorCode, String message) {
                dismissProgressDialog();
                // Error code 120 closes the page, but the server message is still shown as a
                // toast.
                if (errorCode == 120) {
                    finish();
                }
                showToast(message);
            }
        });

    }

    /**
     * Fills the header from mUserDetail. A blocked result hides the profile and returns before
     * anything else is drawn.
     */
    private void setUserDetailView() {
        // Only the block notice shows; counts, buttons and the adapter are left untouched.
        if (mUserDetail.isHasBlock()) {
            findViewById(R.id.layout_be_block).setVisibility(View.VISIBLE);
            mRlUserProfile.setVisibility(View.INVISIBLE);
            mRecyclerView.setVisibility(View.INVISIBLE);
            mTabLayout.setVisibility(View.INVISIBLE);
            return;
        }

        final String loginUid = AccountManager.newInstance().getLoginUid();
        // On someone else's page the like button shows their like state; on the viewer's own page
        // it is always shown liked and tapping it opens LikedActivity.
        if (!mUserDetail.getUser_info().getUid().equals(loginUid)) {
            mLikeButton.setLiked(mUserDetail.getUser_info().getIs_digg() == 1);
            // Once liked, the button is disabled, so a user can like another user only once from
            // this page.
            mLikeButton.setEnabled(mUserDetail.getUser_info().getIs_digg() == 0);
            mTxtRankTopDigg.setText("" + mUserDetail.getUser_info().getDigg_num());
            mTxtRankTopDigg.setTextColor(ContextCompat.getColor(this, mUserDetail.getUser_info()
                    .getIs_digg() == 1 ? R.color.colorAccent : R.color.dialog_content));
        } else {
            // The button stays enabled here so taps still reach liked and unLiked, which then open
            // the likes list.
            mLikeButton.setLiked(true);
            mTxtRankTopDigg.setText("" + mUserDetail.getUser_info().getDigg_num());
            mTxtRankTopDigg.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
        }
        mIvUserBackground.setImageWithUrl(PictureUtil.getAvatarUrl(mUserDetail.getBackground()), R.drawable.default_country_bg);
        mIvUserAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(this, mUserDetail.getAvatar(), 90,
                90), R.drawable.default_head_icon);
        mTvUserNickName.setText(mUserDetail.getUserNickName());
        ViewIdUtils.setUserAgeImage(this, mUserDetail.getAgeValue(), mUserDetail.getSex(), mIvUserAge);
        mIvUserAcceptable.setVisibility(mUserDetail.getIsIdentify() ? View.VISIBLE : View.GONE);
        // 关注/粉丝/
        TextUtil.setUserCountStyle(mUserDetail.getFollowCount(), mUserDetail.getFollowCount() + "\n关注", mTvFollowCount);
        TextUtil.setUserCountStyle(mUserDetail.getFansCount(), mUserDetail.getFansCount() + "\n粉丝", mTvFansCount);
        TextUtil.setUserCountStyle(mUserDetail.getLookedCount(),
                mUserId.equals(AccountManager.newInstance().getLoginUid())
                        ? mUserDetail.getLookedCount() + "\n谁看过我" :
                        mUserDetail.getLookedCount() + "\n谁看过TA", mTvLookedCount);
        TextUtil.setUserCountStyle(mUserDetail.getGroupTeamCount(), mUserDetail.getGroupTeamCount() + "\n小组", mTvGroupCount);
        if (!TextUtils.isEmpty(mUserDetail.getVipTitle())) {
            mTvUserAcceptableMessage.setVisibility(View.VISIBLE);
            TextUtil.setUserVipMessage(mTvUserAcceptableMessage, mUserDetail.getVipTitle(),
                    "4".equals(mUserDetail.getVipType()));
        }
        List<Colleges> colleges = mUserDetail.getUser_country();
        // All three flags are hidden first, so reloading a detail with fewer countries leaves no
        // stale flag.
        mIvUserCountry.setVisibility(View.GONE);
        mIvSecondCountry.setVisibility(View.GONE);
        mIvThirdCountry.setVisibility(View.GONE);
        // Shows up to three countries in list order, one per flag view; any further entries are
        // ignored.
        if (colleges != null && colleges.size() > 0) {
            for (int i = 0; i < colleges.size(); i++) {
                if (i == 0) {
                    mIvUserCountry.setVisibility(View.VISIBLE);
                    ViewIdUtils.setUserCountryImage(this, colleges.get(i).getCountry_id(),
                            mIvUserCountry);
                } else if (i == 1) {
                    mIvSecondCountry.setVisibility(View.VISIBLE);
                    ViewIdUtils.setUserCountryImage(this, colleges.get(i).getCountry_id(),
                            mIvSecondCountry);
                } else if (i == 2) {
                    mIvThirdCountry.setVisibility(View.VISIBLE);
                    ViewIdUtils.setUserCountryImage(this, colleges.get(i).getCountry_id(),
                            mIvThirdCountry);
                }
            }
        }
        // The level label is only written when a level is present, so an empty level keeps the
        // layout text.
        if(!TextUtils.isEmpty(mUserDetail.getUser_info().getLevel().getLv())) {
            String lv = "Lv." + mUserDetail.getUser_info().getLevel().getLv();
            textLv.setText(lv);
        }
        // The honour icon appears only when the small-icon URL builds to a non-empty string;
        // otherwise it is hidden.
        if(!TextUtils.isEmpty(PictureUtil.getAvatarUrl(this,
                mUserDetail.getUser_info().getIcon_small(), 16, 16))) {
            imgHonor.setVisibility(View.VISIBLE);
            imgHonor.setImageWithUrl(PictureUtil.getAvatarUrl(this,
                    mUserDetail.getUser_info().getIcon_small(), 16, 16), R.drawable.amb_icon);
        } else {
            imgHonor.setVisibility(View.GONE);
        }
        setEditUserViewAnimation();
        setVipLogo();
        setBottomLayout();
        mAdapter.setUserDetail(mUserDetail);
    }

    /**
     * Compares the logged-in id with the intent's id, so it works before the detail has loaded.
     */
    private boolean isMine() {
        return AccountManager.newInstance().getLoginUid().equals(mUserId);
    }

    /**
     * On the viewer's own page the edit icon pulses; its picture depends on whether the user is
     * verified or VIP.
     */
    private void setEditUserViewAnimation() {
        ImageView imageView = (ImageView) findViewById(R.id.iv_edit_user_info);
        if (isMine()) {
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageDrawable(ContextCompat.getDrawable(this,
                    mUserDetail.isIdentifyOrVipUser() ? R.drawable.user_update : R.drawable
                            .user_update_dot));
            imageView.setOnClickListener(this);
            // Scales between 60% and 90% around the centre; one second each way with reverse
            // repeat gives a 0.6 to 0.9 to 0.6 pulse every two seconds, forever.
            ScaleAnimation scaleAnimation = new ScaleAnimation(0.6f, 0.9f, 0.6f, 0.9f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            scaleAnimation.setDuration(1000);
            scaleAnimation.setRepeatCount(Animation.INFINITE);
            scaleAnimation.setRepeatMode(Animation.REVERSE);
            imageView.setAnimation(scaleAnimation);
        } else {
            imageView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts the VIP badge on the header when the detail has one.
     */
    private void setVipLogo() {
        ImageView ivVipLogo = (ImageView) findViewById(R.id.iv_vip_logo);
        // A value of -1 means no badge, and the view keeps whatever the layout gave it.
        if (mUserDetail.getVipLogoRes() != -1) {
            ivVipLogo.setImageDrawable(ContextCompat.getDrawable(this,
                    mUserDetail.getVipLogoRes()));
        }
    }

    /**
     * One handler for every clickable header and bottom-bar view, dispatched by view id.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_user_avatar:
                watchUserAvatar();
                break;
            case R.id.tv_fans_count:
                // The fans count opens the user list with type "1" and the follow count with type
                // "2", both for this profile's user.
                UserListActivity.startActivity(this, mUserId, "1");
                break;
            case R.id.tv_follow_count:
                UserListActivity.startActivity(this, mUserId, "2");
                break;
            case R.id.tv_user_group_count:
                Intent intent = new Intent(this, MyGroupActivity.class);
                intent.putExtra("group_user_id", mUserId);
                startActivity(intent);
                break;
            case R.id.btn_user_hi:
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.do_people_dzh_hg);
                VisitSaveUtil.setEvent("user/index:click:say");
                sayHello();
                break;
            case R.id.btn_user_follow:
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.do_people_gz_hg);
                VisitSaveUtil.setEvent("user/index:click:follow");
                followUser();
                break;
            case R.id.iv_edit_user_info:
                UserEditActivity.startActivity(this, mUserDetail.getUser_info());
                break;
            case R.id.tv_looked_count:
                // The visitor list opens only on the viewer's own page, and only after the login
                // dialog and then the CretDialog both report completion.
                if(isMine()) {
                    LoginDialog.builder(this).setOnCompleteListener(() -> {
                        CretDialog.builder(this).setOnCompleteListener(() -> {
                            Intent intentBrowse = new Intent(this,BrowseUserListActivity.class);
                            intentBrowse.putExtra("uid", mUserId);
                            startActivity(intentBrowse);
                        }).build();
                    }).build();
                } else {
                    showToast("无权限查看");
                }
                break;

        }
    }

    /**
     * Opens the viewer with the avatar as its only image, starting at index 0. Nothing opens
     * before the detail has loaded.
     */
    private void watchUserAvatar() {
        if (mUserDetail == null) {
            return;
        }
        ArrayList<String> userAvatarList = new ArrayList<>();
        userAvatarList.add(PictureUtil.getAvatarUrl(mUserDetail.getAvatar()));
        ImageViewerActivity.startActivity(this, userAvatarList, 0, R.drawable
                .icon_event_loading, false, 0);
    }

    /**
     * Shows the follow and greeting bar only on another user's page; the button listeners are
     * attached here, after the detail exists, because their handlers read it.
     */
    private void setBottomLayout() {
        if (!isMine()) {
            mLlBottom.setVisibility(View.VISIBLE);
            mFollowButton = (Button) findViewById(R.id.btn_user_follow);
            mFollowButton.setOnClickListener(this);
            View hiBtn = findViewById(R.id.btn_user_hi);
            // The greeting button follows the intent flag, while the follow button is always
            // shown.
            hiBtn.setVisibility(mNeedHideHiView ? View.GONE : View.VISIBLE);
            hiBtn.setOnClickListener(this);
            setFollowBtnTxt();
            // Status "2" and "3" count as already following when the page loads.
            isHasFollow = "2".equals(mUserDetail.getFollowSatus()) || "3".equals(mUserDetail.getFollowSatus());
        } else {
            mLlBottom.setVisibility(View.GONE);
        }
    }

    /**
     * Turns the detail's follow status string into the follow button label; an empty status leaves
     * the label unchanged.
     */
    private void setFollowBtnTxt() {
        String followSatus = mUserDetail.getFollowSatus();
        if (TextUtils.isEmpty(followSatus)) {
            return;
        }
        // Maps the status string onto label cases: "0" to 0, "1" to 1, "2" to 3 and "3" to 2; any
        // other string stays -1 and no label is set.
        int status = -1;
        switch (followSatus) {
            case "0":
                status = 0;
                break;
            case "1":
                status = 1;
                break;
            case "2":
                status = 3;
                break;
            case "3":
                status = 2;
                break;
            default:
                break;
        }
        // Cases 1 and 2 share the unfollow label, and case 3 shows the mutual-follow label.
        switch (status) {
            case 0:
                mFollowButton.setText("关注");
                break;
            case 1:
            case 2:
                mFollowButton.setText("取消关注");
                break;
            case 3:
                mFollowButton.setText("相互关注");
                break;
        }
    }

    /**
     * Sends the like for the given user; the local state was already changed by liked, so only a
     * failure needs handling.
     */
    private void setCommentDigg(String uid) {
        // The first and third request arguments are passed as empty strings.
        TalkManager.newInstance().setRankDigg("", uid, "", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
            }

            @Override
            public void onRequestError(int errorCode, String message) {
                // The like was not saved, so the local one is undone.
                mUserDetail.getUser_info().setIs_digg(0);
                mUserDetail.getUser_info().setDigg_num(mUserDetail.getUser_info().getDigg_num() - 1);
                mLikeButton.setLiked(false);
                mLikeButton.setEnabled(true);
                mTxtRankTopDigg.setText("" + mUserDetail.getUser_info().getDigg_num());
                mTxtRankTopDigg.setTextColor(ContextCompat.getColor(UserProfileActivity.this, R.color.dialog_content));
                showToast(message);
            }
        });
    }

    /**
     * Requires login and identity checks from DialogUtils. An existing chat opens straight away;
     * otherwise the server must allow the greeting.
     */
    private void sayHello() {
        if (DialogUtils.checkUserLoginAndIdentify(this)) {
            // mHasSayHello comes from the local session table, so a first greeting always goes
            // through checkCanSayHello.
            if (mHasSayHello) {
                ChatActivity.startChatActivity(this, mUserId, mUserDetail.getUserNickName(),
                        mUserDetail.getAvatar(), ChatUtil.SESSION_TYPE_PERSON);
            } else {
                checkCanSayHello();
            }
        }
    }

    /**
     * Asks the server whether a greeting is allowed; on success it opens the personal chat,
     * otherwise it shows the server message.
     */
    private void checkCanSayHello() {
        showProgressDialog();
        String loginUid = AccountManager.newInstance().getLoginUid();
        EventManager.newInstance().checkCanSayHello(loginUid, mUserId, 1, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                dismissProgressDialog();
                ChatActivity.startChatActivity(UserProfileActivity.this, mUserId,
                        mUserDetail.getUserNickName(), mUserDetail.getAvatar(),
                        ChatUtil.SESSION_TYPE_PERSON);
            }

            @Override
            public void onRequestError(int errorCode, String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }

    /**
     * Sends 1 to follow when not following and 0 to unfollow; the local status and label change
     * only after the server succeeds.
     */
    private void followUser() {
        showProgressDialog();
        String loginUid = AccountManager.newInstance().getLoginUid();
        // The request reads the current isHasFollow of the detail, so the same button follows and
        // unfollows in turn.
        UserInfoManager.newInstance().follow(loginUid, mUserId, !mUserDetail.isHasFollow() ? 1 : 0, new IFollowCallBack() {

            @Override
            public void followSuccess() {
                dismissProgressDialog();
                // Picks the new status string from the state at load time and the state before
                // this toggle. For example, loaded with status "0" and not following: a follow
                // sets "1", the label becomes unfollow, and the flag turns true; the next tap sets
                // "0".
                if (isHasFollow) {
                    mUserDetail.setFollowSatus(mUserDetail.isHasFollow() ? "2" : "1");
                } else {
                    mUserDetail.setFollowSatus(mUserDetail.isHasFollow() ? "0" : "1");
                }
                // The flag is toggled after the status string is chosen, because that choice reads
                // its old value.
                mUserDetail.setHasFollow(!mUserDetail.isHasFollow());
                setFollowBtnTxt();
            }

            @Override
            public void followFailed(int errorCode, String message) {
                dismissProgressDialog();
                // A follow that needs verification also opens the CretDialog, and the server
                // message is still shown.
                if (errorCode == NetConstant.Companion.getFOLLOW_VERIFICATION_1021()) {
                    CretDialog.builder(UserProfileActivity.this).build();
                }
                showToast(message);
            }
        });
    }

    /**
     * Adds one always-visible menu item that shares the profile when the viewer is logged in.
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("更多").setIcon(R.drawable.ic_more).setOnMenuItemClickListener(item -> {
            if (DialogUtils.checkUserLogin(this)) {
                share();
            }
            // Returning false leaves the click unconsumed, so the normal menu handling still runs.
            return false;
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * Builds a share model from the detail's share info and user fields and hands it to ShareUtil.
     */
    private void share() {
        // Nothing is shared until the detail has loaded with a non-empty sex value.
        if(mUserDetail!=null&&!TextUtils.isEmpty(mUserDetail.getSex())){
            String isId = mUserDetail.getIsIdentify() ? "1" : "0";
            String sex = mUserDetail.getSex();
            ShareInfo shareInfo = mUserDetail.getShareInfo();
            // The content joins age, identify flag ("1" or "0"), country id and sex with the
            // "[hg_tag]" separator; an age of 25 for a verified user gives "25[hg_tag]1[hg_tag]"
            // followed by the country id, the separator and the sex.
            ShareModel shareModel = new ShareModel.Builder().setTitle(shareInfo.getTitle())
                    .setShareContent(mUserDetail.getAgeValue() + "[hg_tag]" + isId + "[hg_tag]" + mUserDetail.getCountry_id() + "[hg_tag]" + sex)
                    .setText(shareInfo.getDesc()).setUrl(shareInfo.getLink())
                    .setImageUrl(shareInfo.getImgUrl()).setShareType(1)
                    .setUid(mUserDetail.getUserId()).setBlock(mUserDetail.isHasBlocked())
                    .setShareExtraId(mUserDetail.getUserId())
                    .setChatImageUrl(mUserDetail.getAvatar())
                    .build();
            ShareUtil.share(shareModel, this, new ShareListener());
        }
    }

    /**
     * Only registered on the background view of the viewer's own page; returning true stops a
     * normal click from also firing.
     */
    @Override
    public boolean onLongClick(View v) {
        editUserBackground();
        return true;
    }

    /**
     * Opens a single-image picker with the camera allowed, rotation off and a forced square crop.
     */
    private void editUserBackground() {
        FunctionConfig config = new FunctionConfig.Builder()
                .setEnableEdit(true)
                .setEnableCrop(true)
                .setForceCrop(true)
                .setEnableRotate(false)
                .setEnableCamera(true) // 是否显示拍照
                .setCropSquare(true)
                .build();
        // Only the first picked photo is uploaded; an empty result or a picker failure does
        // nothing.
        GalleryFinal.openGallerySingle(2, config, new GalleryFinal.OnHanlderResultCallback() {
            @Override
            public void onHandlerSuccess(int reqeustCode, List<PhotoInfo> resultList) {
                if (resultList != null && !resultList.isEmpty()) {
                    PhotoInfo photoInfo = resultList.get(0);
                    sendUserBackground(photoInfo.getPhotoPath());
                }
            }

            @Override
            public void onHandlerFailure(int requestCode, String errorMsg) {

            }
        });
    }

    /**
     * Uploads the file first, then passes the returned URL to updateBackground; each stage shows
     * and closes its own progress dialog.
     */
    private void sendUserBackground(String filePath) {
        showProgressDialog();
        UploadUtil.sendImage(filePath, new IUploadImageCallback() {
            @Override
            public void onUploadImageSuccess(String imageUrl, int imageId) {
                dismissProgressDialog();
                updateBackground(imageUrl);
            }

            @Override
            public void onUploadImageFailed(String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }

    /**
     * Saves the uploaded URL as the account background and, on success, shows the URL returned by
     * the server.
     */
    private void updateBackground(String backUrl) {
        showProgressDialog();
        AccountManager.newInstance().updateBack(backUrl, new IUpdateBackViewCallback() {
            @Override
            public void updateBackSuccess(String backUrl, String uid) {
                dismissProgressDialog();
                mIvUserBackground.setImageWithUrl(PictureUtil.getAvatarUrl(backUrl), R.drawable.default_country_bg);
            }

            @Override
            public void updateBackFailed(String message) {
                dismissProgressDialog();
                showToast(message);
            }
        });
    }

    /**
     * Receives finish events on the main thread and reacts only to type 109.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateChangeEvent(FinishActivityEvent event) {
        // Type 109 flips the blocked flag, which later goes into the share model through setBlock.
        if (event.getFinishType() == 109) {
            mUserDetail.setHasBlocked(!mUserDetail.isHasBlocked());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Keeps the colour's red, green and blue and scales its alpha by fraction, dropping any
     * decimals. For example, alpha 255 with fraction 0.5 gives 127, and fraction 0 gives a fully
     * transparent colour.
     */
    public int changeAlpha(int color, float fraction) {
        int red = Color.red(color);
        int green = Color.green(color);
        int blue = Color.blue(color);
        // The fraction is expected to lie between 0 and 1; Color.argb keeps only the low eight
        // bits of each channel.
        int alpha = (int) (Color.alpha(color) * fraction);
        return Color.argb(alpha, red, green, blue);

    }

    /**
     * On the viewer's own page a tap opens the likes list. On another user's page it sets the like
     * and count at once, then sends the request. For example, a count of 5 becomes 6 and the
     * button is disabled; setCommentDigg undoes this if the request fails.
     */
    @Override
    public void liked(LikeButton likeButton) {
        if(mUserDetail.getUser_info().getUid().equals(AccountManager.newInstance().getLoginUid())) {
            gotoActivity(LikedActivity.class);
        } else {
            //点赞
            mUserDetail.getUser_info().setIs_digg(1);
            mUserDetail.getUser_info().setDigg_num(mUserDetail.getUser_info().getDigg_num() + 1);
            mLikeButton.setLiked(mUserDetail.getUser_info().getIs_digg() == 1);
            mLikeButton.setEnabled(mUserDetail.getUser_info().getIs_digg() == 0);
            mTxtRankTopDigg.setText("" + mUserDetail.getUser_info().getDigg_num());
            mTxtRankTopDigg.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
            setCommentDigg(mUserDetail.getUser_info().getUid());
        }
    }

    /**
     * On the viewer's own page the button is always liked, so a tap arrives here; it is set liked
     * again before opening the likes list, so the heart stays filled. On another user's page a
     * liked button is disabled and no unlike is sent.
     */
    @Override
    public void unLiked(LikeButton likeButton) {
        if(mUserDetail.getUser_info().getUid().equals(AccountManager.newInstance().getLoginUid())) {
            likeButton.setLiked(true);
            gotoActivity(LikedActivity.class);
        }
    }

    /**
     * Ignores every result that is not RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // Request code 999 reloads the detail, with its progress dialog, so the header shows the
        // updated data.
        if(requestCode == 999) {
            getUserDetailData(true);
        }
    }
}
