/*
 * Shows a talk category page in a four-column grid: a banner row, up to eight category cells, then
 * full-width talk rows, all drawn by one TalkCategoryAdapter built over three shared lists.
 * Loading runs in sequence. getBannerData fills mBannerList, or keeps it on failure, and in both
 * cases then calls getTalkCategoryData, which pages talks 20 at a time through pageIndex. The
 * lists are cleared and refilled in place, and setSpanSize builds the adapter once and afterwards
 * only notifies it. Buttons open a pop menu, the search screen, a post flow gated by a version
 * check and an identity check, or close the screen; a FinishActivityEvent of type 144 reloads from
 * page 1.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.activity.search.SearchNewActivity;
import com.calnovio.android.adapter.discovery.TalkCategoryAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.TalkCategory;
import com.calnovio.android.modle.TalkMainModel;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;
import com.calnovio.android.view.PopTalkMenu;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TalkCategoryActivity extends BaseAppActivity implements OnLoadMoreListener, SwipeRefreshHelper.OnSwipeRefreshListener, View.OnClickListener {
    private RecyclerView mRecyclerView;
    private GridLayoutManager mLayoutManager;
    /**
     * The three lists are created once and refilled in place; the adapter is built with these same
     * list objects.
     */
    private List<BannerAD> mBannerList = new ArrayList<>();
    private List<TalkMainModel> mTalkCategoryList = new ArrayList<>();
    private List<NewTalkModel> mTalkList = new ArrayList<>();
    private RecyclerAdapterWithHF mAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * 1-based page for getTalkCategoryData. loadMore raises it, and a failed later page lowers it
     * again.
     */
    private int pageIndex = 1;

    @Override
    protected int getLayout() {
        return R.layout.activity_talk_category;
    }

    @Override
    protected void initEventAndData() {
        initView();
        getBannerData();
    }

    private void initView() {
        mRecyclerView = (RecyclerView) findViewById(R.id.id_sticky_recycler_view);
        // Four columns, matching the span of 4 returned for full-width rows in setSpanSize.
        mLayoutManager = new GridLayoutManager(this, 4);
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        // The swipe gesture is disabled; the helper is still given listeners for refresh and load
        // more.
        refreshLayout.setEnabled(false);
        refreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(refreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        findViewById(R.id.iv_my_talk).setOnClickListener(this);
        findViewById(R.id.iv_post_talk).setOnClickListener(this);
        findViewById(R.id.layout_search).setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
    }

    private void setSpanSize() {
        // Category cells take one column each; banner and talk rows span the full width
        mLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // With banners, position 0 is the banner and 1–8 are the category cells, one per
                // category up to eight (two rows of four). Without banners the cells start at 0.
                // Example: with a banner and eight categories, position 9 gets span 4.
                int head = Math.min(mTalkCategoryList.size(), 8);
                if (mBannerList.size() > 0) {
                    if (position >= 1 && position <= head) {
                        return 1;
                    }
                } else {
                    if (position < head) {
                        return 1;
                    }
                }
                return 4;
            }
        });

        // The adapter is built once, on the first page that brings talks; later calls only notify
        // it because the lists were changed in place. The span lookup above is replaced on every
        // call and reads the current list sizes.
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(mLayoutManager);
            TalkCategoryAdapter adapter = new TalkCategoryAdapter(mBannerList, mTalkCategoryList, mTalkList, this);
            mAdapter = new RecyclerAdapterWithHF(adapter);
            mRecyclerView.setAdapter(mAdapter);
        } else {
            mAdapter.notifyDataSetChanged();
        }
    }

    private void getBannerData() {
        showProgressDialog();
        // First step of loading. Both outcomes go on to getTalkCategoryData, whose callbacks
        // dismiss the progress dialog shown here.
        CommonManager.newInstance().requestBannerAd(AccountManager.newInstance().getLoginUid(), 6, new IBannerAdCallBack() {
            @Override
            public void onRequestBannerSuccess(List<BannerAD> data) {
                // Cleared before the check, so a successful but empty answer removes earlier
                // banners, while a failure keeps them.
                mBannerList.clear();
                if (data != null && data.size() > 0) {
                    mBannerList.addAll(data);
                }
                getTalkCategoryData();
            }

            @Override
            public void onRequestBannerFailed(String msg) {
                getTalkCategoryData();
            }

        });
    }

    private void getTalkCategoryData() {
        String loginUid = AccountManager.newInstance().getLoginUid();
        TalkManager.newInstance().getTalkCategoryList(loginUid, pageIndex, 20, new IBaseRequestCallback<TalkCategory>() {
            @Override
            public void onRequestSuccess(TalkCategory data) {
                dismissProgressDialog();
                if (data != null) {
                    // Page 1 replaces both lists, for example on event 144's reload.
                    if (pageIndex == 1) {
                        mTalkCategoryList.clear();
                        mTalkList.clear();
                    }
                    // Categories are taken only while the list is empty, so later pages do not add
                    // them again.
                    if (mTalkCategoryList.isEmpty() && data.getTalkCategoryList() != null && !data.getTalkCategoryList().isEmpty()) {
                        mTalkCategoryList.addAll(data.getTalkCategoryList());
                    }
                    // The grid is set up or notified here only when the page contains talks.
                    if (data.getTalkList() != null && data.getTalkList().size() > 0) {
                        mTalkList.addAll(data.getTalkList());
                        setSpanSize();
                        if (pageIndex == 1) {
                            mSwipeRefreshHelper.setLoadMoreEnable(true);
                        } else {
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                        // A full page is 20, the size asked for, and anything shorter ends paging.
                        // Example: pages of 20 and 13 give 33 talks, and load more is turned off.
                        if (data.getTalkList().size() != 20) {
                            mSwipeRefreshHelper.setNoMoreData();
                            mSwipeRefreshHelper.setLoadMoreEnable(false);
                        } else {
                            mSwipeRefreshHelper.setLoadMoreEnable(true);
                        }
                    } else if (pageIndex != 1) {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else if (mAdapter != null) {
                        mAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                // CODE_14 closes the refresh and load more states without a toast and shows
                // CretDialog instead. isShowCretDialog stops a second dialog from opening until
                // the first one's click callback clears it.
                if (code == NetConstant.Companion.getCODE_14()) {
                    if (pageIndex == 1) {
                        mSwipeRefreshHelper.refreshComplete();
                    }
                    mSwipeRefreshHelper.loadMoreComplete(false);
                    if (pageIndex > 1) {
                        // Steps back a page so the next load more requests the same page again.
                        pageIndex -= 1;
                    }
                    if (isShowCretDialog) {
                        return;
                    }
                    isShowCretDialog = true;
                    CretDialog.builder(TalkCategoryActivity.this).setOnDialogClick(() -> isShowCretDialog = false).build();
                    return;
                }
                showToast(msg);
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    pageIndex -= 1;
                }

            }
        });

    }

    @Override
    public void onfresh() {
    }

    @Override
    public void loadMore() {
        // There is no check on the list contents; each call requests the following page.
        pageIndex += 1;
        getTalkCategoryData();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_my_talk:
                showPopMenu(v);
                break;
            case R.id.iv_post_talk:
                checkVersion();
                break;
            case R.id.layout_search:
                VisitSaveUtil.setEvent("thread/list:click:search");
                SearchNewActivity.startActivity(this, "4");
                break;
        }
    }

    /**
     * Set to true when CretDialog is shown and back to false by its click callback.
     */
    private boolean isShowCretDialog;

    private void showPopMenu(View view) {
        PopTalkMenu popTalkMenu = new PopTalkMenu(this);
        // Unspecified measure specs let the menu's content view report its natural width before it
        // is shown.
        int w = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        popTalkMenu.getContentView().measure(w, h);
        int viewWidth = popTalkMenu.getContentView().getMeasuredWidth();
        // The x offset subtracts the measured menu width and 8dp from the anchor's right
        // coordinate, shifting the menu left by its own width.
        popTalkMenu.showAsDropDown(view, view.getRight() - viewWidth - AndroidUtils.dip2px(this, 8.0F), 0);
    }

    private void checkVersion() {
        showProgressDialog();
        // Posting goes ahead when there is no new version, the check fails, or the update is
        // cancelled. When a new version is found, only the progress dialog is dismissed.
        UpdateDialogManager.getDefault().checkVersion(this, UpdateVersionType.TYPE_POST_TALK, new UpdateDialogManager.OnCheckVersionCallback() {
            @Override
            public void onHasNewVersion(VersionEntity version) {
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
        // PostTalkTypeActivity opens only when checkUserIdentify returns true.
        if (DialogUtils.checkUserIdentify(this)) {
            gotoActivity(PostTalkTypeActivity.class);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void enentOnfresh(FinishActivityEvent event) {
        // Reloads from page 1, whose answer replaces categories and talks. The banner is kept as is.
        if (event.getFinishType() == 144) {
            event.getTypeId();
            pageIndex = 1;
            // Either callback of getTalkCategoryData dismisses this dialog.
            showProgressDialog();
            getTalkCategoryData();
        }
    }
}
