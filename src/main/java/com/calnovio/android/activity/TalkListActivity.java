/*
 * Shows the posts in one topic category. The category ID arrives in the launching Intent; without
 * it the screen closes at once. With it, two tabs are built: one for the newest posts and one for
 * the best posts. A header is filled from an asynchronous request for the category's pinned posts.
 * The toolbar menu opens a popup, the post button leads to the posting screen, and the newest tab
 * is reloaded once when the user comes back from that screen.
 */
package com.calnovio.android.activity;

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
import com.calnovio.android.adapter.ViewPagerAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.TalkBestFragment;
import com.calnovio.android.fragment.TalkNewestFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.modle.ToppedTalkModel;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.PopTalkMenu;
import com.calnovio.android.view.ToppedTalkLinearLayout;

import java.util.Locale;

/**
 * 帖子列表页面
 */

public class TalkListActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Intent extra keys that ToppedTalkActivity also reads under the same strings; the ID is
     * required and the name only fills the toolbar title.
     */
    public static final String KEY_CATEGORY_ID = "key_category_id";

    public static final String KEY_CATEGORY_NAME = "key_category_name";

    /** 话题分类id */
    private String mCategoryId;

    private Toolbar toolbar;

    /**
     * Set only when the user passes the identity check and opens the post screen; onResume
     * consumes it to reload the newest tab exactly once on return.
     */
    private boolean isNeedRefreshActivity;

    /**
     * Points at the newest-tab fragment that is actually shown, so that onResume can ask it to
     * reload.
     */
    private TalkNewestFragment mNewestFragment;

    public String getCategoryId() {
        return mCategoryId;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mCategoryId = getIntent().getStringExtra(KEY_CATEGORY_ID);
        // Without a category ID there is nothing to load, so a toast is shown and the activity
        // finishes before any layout is set; no views or fragments exist in that case.
        if (TextUtils.isEmpty(mCategoryId)) {
            showToast(this, "网络连接异常，请稍后再试!");
            finish();
        } else {
            setContentView(R.layout.activity_talk_list);
            setupToolbar();
            setupCollapsingToolbar();
            initView();
            // The pinned-post header is filled asynchronously and only after the views exist,
            // because setupTopView looks them up by ID.
            getToppedTalkDataList();
        }
    }

    private void initView() {
        findViewById(R.id.iv_post_talk).setOnClickListener(this);
        findViewById(R.id.search_layout).setOnClickListener(this);
        ViewPager viewpager = (ViewPager) findViewById(R.id.viewpager);
        // A limit of 1 with two tabs keeps both fragments alive while switching between them.
        viewpager.setOffscreenPageLimit(1);
        ViewPagerAdapter adapter = new ViewPagerAdapter(getSupportFragmentManager());
        mNewestFragment = new TalkNewestFragment();
        // After recreation the fragment manager may already hold a restored TalkNewestFragment;
        // reusing it keeps mNewestFragment on the instance really on screen instead of a fresh,
        // unattached one. If several are found, the last one wins.
        if (getSupportFragmentManager().getFragments() != null) {
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                if (fragment instanceof TalkNewestFragment) {
                    mNewestFragment = (TalkNewestFragment) fragment;
                }
            }
        }
        adapter.addFragment(mNewestFragment, "最新");
        adapter.addFragment(new TalkBestFragment(), "精华");
        viewpager.setAdapter(adapter);
        TabLayout tabLayout = (TabLayout) findViewById(R.id.tabs);
        tabLayout.setupWithViewPager(viewpager);
    }

    private void setupTopView(final ToppedTalkModel model) {
        ToppedTalkLinearLayout mToppedTalkLayout = (ToppedTalkLinearLayout) findViewById(R.id.layout_topped);
        mToppedTalkLayout.setupViews(model.getStick_list(), new ToppedTalkLinearLayout.OnToppedTalkOnClickListener() {
            @Override
            public void onToppedTalkOnClick(String talkId) {
                TalkDetailActivity.startActivity(TalkListActivity.this, talkId);
            }
        });
        NetworkImageView ivAvatar = (NetworkImageView) findViewById(R.id.iv_avatar);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        TextView tvContent = (TextView) findViewById(R.id.tv_content);
        TextView tvTotalNumber = (TextView) findViewById(R.id.tv_total_number);
        ivAvatar.setImageWithUrl(PictureUtil.getAvatarUrl(TalkListActivity.this, model.getCover(), 58, 58));
        tvTitle.setText(model.getTag_name());
        tvContent.setText(model.getIntro());
        tvTotalNumber.setText(String.format(Locale.getDefault(), getString(R.string.str_topic_number), model.getNumber()));
        // The see-more link appears only when the pinned total exceeds 3, so a total of 5 shows it
        // and a total of 3 does not. It opens ToppedTalkActivity with this tag's ID and name.
        if (model.getIntStickTotalNumber() > 3) {
            View moreView = findViewById(R.id.tv_see_more);
            moreView.setVisibility(View.VISIBLE);
            moreView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    goToToppedTalkActivity(model.getTag_name(), model.getTag_id());
                }
            });
        }
    }

    /**
     * 获取指定分类置顶帖
     */
    private void getToppedTalkDataList() {
        String userId = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getToppedTalkList(userId, mCategoryId, new IBaseRequestCallback<ToppedTalkModel>() {
            @Override
            public void onRequestSuccess(ToppedTalkModel toppedTalkModel) {
                // A null model leaves the header in its layout defaults.
                if (toppedTalkModel != null) {
                    setupTopView(toppedTalkModel);
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                showToast(TalkListActivity.this, errMsg);
            }

        });
    }

    /**
     * 跳转置顶帖列表详情页
     */
    private void goToToppedTalkActivity(String talkName, String talkId) {
        Intent intent = new Intent(TalkListActivity.this, ToppedTalkActivity.class);
        intent.putExtra(KEY_CATEGORY_ID, talkId);
        intent.putExtra(KEY_CATEGORY_NAME, talkName);
        startActivity(intent);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_post_talk:
                // Posting requires DialogUtils.checkUserIdentify to pass. The category ID is
                // passed to the post screen under the "mTypeId" key.
                if (DialogUtils.checkUserIdentify(this)) {
                    isNeedRefreshActivity = true;
                    Bundle bundle = new Bundle();
                    bundle.putString("mTypeId",mCategoryId);
                    gotoActivity(PostImageTextActivity.class,bundle);
                }
                break;
            case R.id.search_layout:
                gotoActivity(SearchTalkActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void setupToolbar() {
        TextView tvTitle = (TextView) findViewById(R.id.toolbar_title);
        tvTitle.setText(getIntent().getStringExtra(KEY_CATEGORY_NAME));
        toolbar = (Toolbar) findViewById(R.id.toolbar);
        toolbar.setNavigationIcon(R.drawable.event_back_icon);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        toolbar.setOnMenuItemClickListener(this);
    }

    private void setupCollapsingToolbar() {
        CollapsingToolbarLayout collapsingToolbar = (CollapsingToolbarLayout) findViewById(R.id.collapse_toolbar);
        collapsingToolbar.setTitleEnabled(false);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        menu.add("我的").setIcon(R.drawable.event_user_icon).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                showPopMenu();
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void showPopMenu() {
        PopTalkMenu popMenu = new PopTalkMenu(this);
        // Measuring with UNSPECIFIED specs gives the popup's natural width before it is shown.
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        popMenu.getContentView().measure(w, h);
        int width = popMenu.getContentView().getMeasuredWidth();
        // Offset so that the popup's right edge sits 8dp left of the toolbar's right edge. With
        // the toolbar's right at 1080px, a popup width of 400px and 8dp as 24px, the x offset is
        // 656.
        int distance = toolbar.getRight() - width - AndroidUtils.dip2px(this, 8.0F);
        popMenu.showAsDropDown(toolbar, distance, 0);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if(isNeedRefreshActivity){
            isNeedRefreshActivity = false;
            mNewestFragment.getTalkList();
        }
    }
}
