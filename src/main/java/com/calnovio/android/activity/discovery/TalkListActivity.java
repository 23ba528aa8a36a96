/*
 * Lists the talks of one category. The category id and name come from the intent; a header with
 * pinned talks and category info is loaded from the server; and two pager tabs hold the
 * newest-talks and best-talks fragments. The post button runs a version check, then a user
 * identity check, before opening the post screen. It also sets a flag so that onResume, on the way
 * back, reloads the newest tab once. A toolbar icon opens a pop menu aligned to the toolbar's
 * right edge, and the search area opens search.
 */
package com.calnovio.android.activity.discovery;

import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.ViewPagerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.discovery.TalkBestFragment;
import com.calnovio.android.fragment.discovery.TalkNewestFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.ToppedTalkModel;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.PopTalkMenu;
import com.calnovio.android.view.ToppedTalkLinearLayout;

import java.util.Locale;

public class TalkListActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Extra keys used by this screen's callers and reused when it opens ToppedTalkActivity; they
     * carry the category id and display name.
     */
    public static final String KEY_CATEGORY_ID = "key_category_id";
    public static final String KEY_CATEGORY_NAME = "key_category_name";
    private String mCategoryId;
    private Toolbar toolbar;
    private TalkNewestFragment mNewestFragment;
    /**
     * Set by postTalk just before leaving for the post screen, and cleared by onResume, which then
     * refreshes the newest list once.
     */
    private boolean isNeedRefreshActivity;

    @Override
    protected int getLayout() {
        return R.layout.activity_talk_list;
    }

    @Override
    protected void initEventAndData() {
        mCategoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);
        // Without a category id nothing can be loaded, so the screen closes at once. The return
        // keeps the views and the header request from being set up.
        if (TextUtils.isEmpty(mCategoryId)) {
            showToast("网络连接异常，请稍后再试!");
            finish();
            return;
        }

        // setupToolbar fetches the toolbar that showPopMenu later positions against, and initView
        // assigns the mNewestFragment that onResume calls on.
        setupToolbar();
        setupCollapsingToolbar();
        initView();
        getToppedTalkDataList();
    }

    private void initView() {
        findViewById(R.id.iv_post_talk).setOnClickListener(this);
        findViewById(R.id.search_layout).setOnClickListener(this);
        ViewPager mViewPager = (ViewPager) findViewById(R.id.viewpager);
        // With two pages and a limit of one, the page beside the current one stays created, so
        // both tabs keep their state when switching.
        mViewPager.setOffscreenPageLimit(1);
        ViewPagerAdapter viewPagerAdapter = new ViewPagerAdapter(getSupportFragmentManager());
        mNewestFragment = new TalkNewestFragment();
        // A fragment restored with the activity is the one the pager shows, so it is kept instead.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            // If several restored fragments match, the last one found is kept.
            if (fragment instanceof TalkNewestFragment) {
                mNewestFragment = (TalkNewestFragment) fragment;
            }
        }
        // Tab order is newest first and best second; the strings become the tab labels.
        viewPagerAdapter.addFragment(mNewestFragment, "最新");
        viewPagerAdapter.addFragment(new TalkBestFragment(), "精华");
        mViewPager.setAdapter(viewPagerAdapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(mViewPager);
    }

    /**
     * Fills the header from one response. Pinned talks open the detail screen by id, the cover is
     * requested through PictureUtil with 58 by 58 as the size, and the talk count is formatted
     * into a string resource using the default locale.
     */
    private void setupTopView(ToppedTalkModel model) {
        ToppedTalkLinearLayout linearLayout = (ToppedTalkLinearLayout) findViewById(R.id.layout_topped);
        linearLayout.setupViews(model.getStick_list(), (talkId) ->{
            TalkDetailActivity.startActivity(TalkListActivity.this, talkId);
        });

        NetworkImageView avatarView = (NetworkImageView) findViewById(R.id.iv_avatar);
        TextView titleView = (TextView) findViewById(R.id.tv_title);
        TextView contentView = (TextView) findViewById(R.id.tv_content);
        TextView numberView = (TextView) findViewById(R.id.tv_total_number);
        avatarView.setImageWithUrl(PictureUtil.getAvatarUrl(this,model.getCover(), 58, 58));
        titleView.setText(model.getTag_name());
        contentView.setText(model.getIntro());
        numberView.setText(String.format(Locale.getDefault(), getString(R.string.str_topic_number), model.getNumber()));

        // The see-more link is made visible only when the pinned total exceeds 3; for example, a
        // total of 5 shows it, while 3 leaves it as laid out. Tapping it opens ToppedTalkActivity
        // with the tag's name and id.
        if(model.getIntStickTotalNumber() > 3){
            View seeMoreView = findViewById(R.id.tv_see_more);
            seeMoreView.setVisibility(View.VISIBLE);
            seeMoreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    goToToppedTalkActivity(model.getTag_name(), model.getTag_id());
                }
            });
        }
    }

    private void getToppedTalkDataList() {
        String uid = AccountManager
                .newInstance()
                .getLoginUid();
        TalkManager
                .newInstance()
                .getToppedTalkList(uid, mCategoryId, new IBaseRequestCallback<ToppedTalkModel>() {
                    @Override
                    public void onRequestSuccess(ToppedTalkModel model) {
                        // A null model leaves the header as laid out; errors only show a toast,
                        // and the tabs still work.
                        if(model != null){
                            setupTopView(model);
                        }
                    }

                    @Override
                    public void onRequestError(int code, String errorMsg) {
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * Sends the tag id and name under this class's own extra keys.
     */
    private void goToToppedTalkActivity(String tagName, String tagId){
        Intent intent = new Intent(TalkListActivity.this, ToppedTalkActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, tagId);
        intent.putExtra(KEY_CATEGORY_NAME, tagName);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_post_talk:
                checkVersion();
                break;
            case R.id.search_layout:
                SearchNewActivity.startActivity(this, "4");
                break;
        }
    }

    /**
     * Posting goes ahead when there is no newer version, when the check fails, or when the update
     * is cancelled; only a found newer version stops here, after the dialog is closed.
     */
    private void checkVersion() {
        showProgressDialog();
        UpdateDialogManager
                .getDefault()
                .checkVersion(this, UpdateVersionType.TYPE_POST_TALK, new UpdateDialogManager.OnCheckVersionCallback() {

                    @Override
                    public void onHasNewVersion(VersionEntity versionEntity) {
                        dismissProgressDialog();
                    }

                    @Override
                    public void onNoNewVersion() {
                        dismissProgressDialog();
                        postTalk();
                    }

                    @Override
                    public void onHasCheckVersionError() {
                        dismissProgressDialog();
                        postTalk();
                    }

                    @Override
                    public void onCancelUpdateVersion() {
                        dismissProgressDialog();
                        postTalk();
                    }
                });
    }

    private void postTalk() {
        // The identity check gates posting; on failure, neither the refresh flag nor the
        // navigation happens. The category id travels under the "mTypeId" key.
        if (DialogUtils.checkUserIdentify(this)) {
            isNeedRefreshActivity = true;
            Bundle bundle = new Bundle();
            bundle.putString("mTypeId", mCategoryId);
            gotoActivity(PostImageTextActivity.class, bundle);
        }
    }

    public String getCategoryId() {
        return mCategoryId;
    }

    /**
     * Replaces the base toolbar setup. The category name extra becomes the custom title view, the
     * built-in title is hidden, and the activity itself receives toolbar menu item clicks.
     */
    @Override
    public void setupToolbar() {
        TextView titleView = (TextView) findViewById(R.id.toolbar_title);
        titleView.setText(getIntent().getStringExtra(KEY_CATEGORY_NAME));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.event_back_icon);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setOnMenuItemClickListener(this);
    }

    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout toolbarLayout = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        // Turns off the collapsing layout's own title so that only the custom toolbar title shows.
        toolbarLayout.setTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The item's own listener opens the pop menu; returning false leaves the click unconsumed,
        // so the menu's normal dispatch continues afterwards.
        menu.add("我的")
                .setIcon(R.drawable.event_user_icon)
                .setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem item) {
                        showPopMenu();
                        return false;
                    }
                })
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);

        return super.onCreateOptionsMenu(menu);
    }

    private void showPopMenu() {
        PopTalkMenu popup = new PopTalkMenu(this);
        // 针对 parent 为 null 时,可以通过 measure 来获取控件的宽高
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popup.getContentView().measure(widthMeasureSpec, heightMeasureSpec);
        int viewWidth = popup.getContentView().getMeasuredWidth();
        // Puts the popup's right edge 8dp inside the toolbar's right edge. With the toolbar's
        // right at 1080px, a popup width of 400px and 8dp as 24px, xOff is 1080 - 400 - 24 = 656,
        // an offset from the toolbar's left edge.
        int spec = AndroidUtils.dip2px(this, 8);
        int xOff = toolbar.getRight() - viewWidth - spec;
        popup.showAsDropDown(toolbar, xOff, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Checks and clears the flag, so the refresh runs once per trip to the post screen rather
        // than on every resume.
        if (isNeedRefreshActivity) {
            isNeedRefreshActivity = false;
            mNewestFragment.getTalkList();
        }
    }

}
