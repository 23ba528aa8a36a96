/*
 * Shows a paged list of projects, starting with up to 20 locally cached records and then loading
 * pages of 20 from the server, either from the plain list request or from a keyword search. The
 * swipe helper drives paging. A pull or autoRefresh calls onfresh, which resets to page 1 in list
 * mode. Reaching the end calls loadMore, which bumps curPage and repeats whichever request mode
 * mLoadMoreType records. curPage, order and mLoadMoreType are shared by both request paths and
 * their callbacks, which clear the list on page 1 and step curPage back on failure. A sort popup
 * changes order, and the toolbar buttons lead through LoginDialog, CretDialog and a version check
 * to publishing.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.ProjectAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.ProjectInfoManager;
import com.calnovio.android.logic.callback.IBannerAdCallBack;
import com.calnovio.android.logic.callback.IProjectListCallback;
import com.calnovio.android.logic.callback.IProjectSearchCallback;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.ProjectInfo;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;
import com.calnovio.android.view.PopProjectMenu;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class ProjectListActivity extends BaseAppActivity implements View.OnClickListener, SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IProjectListCallback {
    public static final int REQUEST_CODE = 1000;
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshLayout;
    EditText mEtSearchProject;
    ImageButton ibSort;
    ImageButton ibPublic;
    ImageButton ibProject;
    ImageButton iconBack;
    /**
     * 1-based page index sent with each request; loadMore increments it before asking and the
     * failure callbacks decrement it again, so after a failure it names the last page that loaded.
     */
    private int curPage = 1;
    private ProjectAdapter mAdapter;
    private List<ProjectInfo> mProjectList = new ArrayList<>();
    private SwipeRefreshHelper mRefreshHelper;
    /**
     * Sort key sent to both the list and the search requests; the sort popup rows set it to
     * "ctime" or "hot", and it takes effect on the next request, which the confirm button starts
     * at once.
     */
    private String order = "ctime";
    private PopProjectMenu mPopupWindow;
    /**
     * Window position of the publish button, measured on the first popup and reused for every
     * later placement.
     */
    private int[] mViewLocation;

    @Override
    protected int getLayout() {
        return R.layout.activity_project_list;
    }

    /**
     * Order matters: the cached rows go into mProjectList before initRecycleView hands that same
     * list to the adapter, so they show before the first network refresh.
     */
    @Override
    protected void initEventAndData() {
        ibSort.setOnClickListener(this);
        ibPublic.setOnClickListener(this);
        ibProject.setOnClickListener(this);
        iconBack.setOnClickListener(this);
        loadLocalListData();
        initRecycleView();
        initView();
        initEditText();
    }

    private void initRecycleView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        // The adapter keeps references to mProjectList and mBannerAdList, so every callback
        // mutates these lists in place and then notifies rather than reassigning them.
        mAdapter = new ProjectAdapter(ProjectListActivity.this, mProjectList, mBannerAdList);
        RecyclerAdapterWithHF mHeaderAndFooterWrapper = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(mHeaderAndFooterWrapper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mRefreshHelper.setOnSwipeRefreshListener(this);
        mRefreshHelper.setOnLoadMoreListener(this);
        mRefreshHelper.setLoadMoreEnable(true);
        // Posting defers autoRefresh until the RecyclerView is attached; the refresh calls
        // onfresh, which replaces the cached rows with page 1 from the server.
        mRecyclerView.post(() -> mRefreshHelper.autoRefresh());
    }
    private LinearLayout allLayout;
    private RelativeLayout groupSortUptodate, groupSortHot;
    private PopupWindow sortpopupWindow;
    private ImageView popupBtnClose, popupBtnConfirm;
    TextView groupCtimeUpdata, groupHotUpdata;
    private View sortpopupWindowView;
    private LayoutInflater inflater;

    /**
     * Inflates the sort popup content once and routes its rows and buttons to onClick;
     * showSortListDialog wraps this same view in a new PopupWindow each time, so the highlighted
     * row carries over between openings.
     */
    public void initView() {
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sortpopupWindowView = inflater.inflate(R.layout.layout_popup_sort_dialog, null);
        allLayout = sortpopupWindowView.findViewById(R.id.layout_sort_popup);
        allLayout.setOnClickListener(this);
        groupSortUptodate = sortpopupWindowView.findViewById(R.id.group_sort_uptodate);
        groupSortUptodate.setOnClickListener(this);
        groupSortHot = sortpopupWindowView.findViewById(R.id.group_sort_hot);
        groupSortHot.setOnClickListener(this);
        popupBtnClose = sortpopupWindowView.findViewById(R.id.popup_btn_close);
        popupBtnClose.setOnClickListener(this);
        popupBtnConfirm = sortpopupWindowView.findViewById(R.id.popup_btn_confirm);
        popupBtnConfirm.setOnClickListener(this);
        groupCtimeUpdata = sortpopupWindowView.findViewById(R.id.group_ctime_updata);
        groupHotUpdata = sortpopupWindowView.findViewById(R.id.group_hot_updata);
    }

    /**
     * 加载本地数据
     */
    private void loadLocalListData() {
        // Copies at most the 20 newest cached projects by ctime into mProjectList, e.g. 35 stored
        // rows yield rows 0 to 19 and none yields an empty list; copyFromRealm detaches them so
        // they stay usable after the Realm closes in finally.
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            RealmResults<ProjectInfo> realmResults =
                    realm.where(ProjectInfo.class)
                            .findAll();
            realmResults = realmResults.sort("ctime", Sort.DESCENDING);
            if (realmResults.size() > 0) {
                for (int i = 0; i < 20 && i < realmResults.size(); i++) {
                    mProjectList.add(realm.copyFromRealm(realmResults.get(i)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (realm != null) {
                realm.close();
            }
        }
    }


    private void initEditText() {
        mEtSearchProject.setOnEditorActionListener((v, actionId, event) -> {
            // Either the keyboard action or a hardware Enter starts a search.
            if (actionId == EditorInfo.IME_ACTION_SEND || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                //隐藏键盘
                KeyBoardUtil.closeKeybord(mEtSearchProject, ProjectListActivity.this);
                // An empty query shows a prompt and keeps the current list, with the keyboard
                // already hidden.
                if (TextUtils.isEmpty(mEtSearchProject.getText().toString())) {
                    showToast("请输入关键字");
                    return false;
                }
                // A new search restarts at page 1, so its success callback clears the old rows.
                curPage = 1;
                searchEventByKeyWorld(mEtSearchProject.getText().toString());
            }
            return false;
        });
    }

    private void searchEventByKeyWorld(String key) {
        UserInfo mLoginUser = AccountManager.newInstance().getLoginUser();
        // Without a logged-in user that has a uid, the method returns without sending a request,
        // so no callback runs.
        if (mLoginUser == null || TextUtils.isEmpty(mLoginUser.getUid())) {
            return;
        }
        ProjectInfoManager.newInstance().searchProject(mLoginUser.getUid(), key, order, curPage, new IProjectSearchCallback() {
            @Override
            public void onProjectSearchCallSuccess(List<ProjectInfo> projectInfoList) {
                // Page 1, or the first search result while still in list mode, replaces the list
                // instead of appending; e.g. searching while list page 3 is shown clears those
                // rows.
                if (curPage == 1 || mLoadMoreType == 1) {
                    mProjectList.clear();
                    mRefreshHelper.refreshComplete();
                }
                if (projectInfoList != null && projectInfoList.size() > 0) {
                    // Switches loadMore to repeat the search; onfresh and onRestart switch back to
                    // list mode.
                    mLoadMoreType = 2;
                    mProjectList.addAll(projectInfoList);
                    mRefreshHelper.loadMoreComplete(true);
                    // 当加载的数量不足20
                    if (projectInfoList.size() != 20) {
                        // A page of exactly 20 leaves paging on; e.g. 13 results mean this was the
                        // last page, so load-more is turned off.
                        mRefreshHelper.setLoadMoreEnable(false);
                        mRefreshHelper.setNoMoreData();
                    }
                } else {
                    // An empty result ends paging and keeps the pages already shown.
                    mRefreshHelper.loadMoreComplete(true);
                    mRefreshHelper.setLoadMoreEnable(false);
                    mRefreshHelper.setNoMoreData();
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onProjectSearchCallFailed(String message) {
                mRefreshHelper.refreshComplete();
                // A failed later page steps curPage back so the next loadMore asks for the same
                // page again.
                if (curPage != 1) {
                    curPage--;
                    mRefreshHelper.loadMoreComplete(true);
                } else {
                    mRefreshHelper.refreshComplete();
                }
            }
        });
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ib_project:   //发布项目
                // Showing the publish menu requires LoginDialog to complete first; the menu is
                // anchored to the tapped button.
                LoginDialog.builder(ProjectListActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        showPopMenu(view);
                    }
                }).build();

                break;
            case R.id.ib_public:   //公开项目
                // This path runs a version check first; publicProject follows only when no new
                // version is reported.
                checkUpdateVersion();

                break;
            case R.id.ib_sort:  //排序方式
                showSortListDialog();
                break;
            case R.id.popup_btn_confirm://确认选择排序
                // No break: after starting a refresh with the chosen order, confirm falls through
                // to close the popup just as the close button and backdrop do.
                getMoreData();
            case R.id.popup_btn_close:  //取消选择排序
            case R.id.layout_sort_popup:
                sortpopupWindow.dismiss();
                // Nulling the field lets showSortListDialog build a fresh window next time.
                sortpopupWindow = null;
                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.group_sort_uptodate:      //筛选最新
                // Choosing a row only records the order and highlights it; nothing is requested
                // until confirm.
                order = "ctime";
                groupCtimeUpdata.setTextColor(getResources().getColor(R.color.text_normal_yellow));
                groupHotUpdata.setTextColor(getResources().getColor(R.color.lableLightTextColor));
                break;
            case R.id.group_sort_hot:   // 筛选最热
                order = "hot";
                groupCtimeUpdata.setTextColor(getResources().getColor(R.color.lableLightTextColor));
                groupHotUpdata.setTextColor(getResources().getColor(R.color.text_normal_yellow));
                break;
            default:
                break;
        }
    }

    /**
     * autoRefresh ends in onfresh, which also clears the search text and returns to list mode at
     * page 1.
     */
    public void getMoreData() {
        // 按当前排序重新刷新列表
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRefreshHelper.autoRefresh();
            }
        });

    }

    /**
     * 发布项目pop
     *
     * @param v
     */
    private void showPopMenu(View v) {
        // The popup and the button position are each created once and reused on later calls.
        if (mPopupWindow == null) mPopupWindow = new PopProjectMenu(this);
        if (mViewLocation == null) {
            mViewLocation = new int[2];
            v.getLocationInWindow(mViewLocation);
        }
        // Placed 10dp from the right edge and 5dp below the bottom of the anchor button, using the
        // cached y coordinate.
        mPopupWindow.showAtLocation(v, Gravity.TOP | Gravity.RIGHT,
                AndroidUtils.dip2px(this, 10),
                mViewLocation[1] + v.getHeight() + AndroidUtils.dip2px(this, 5));
    }
    /**
     * 排序对话框
     */
    public void showSortListDialog() {
        if (sortpopupWindow != null && sortpopupWindow.isShowing()) {
            sortpopupWindow.dismiss();
            sortpopupWindow = null;
        }
        // A full-screen focusable popup whose background fills the screen, so a tap on
        // layout_sort_popup outside the rows closes it through onClick.
        sortpopupWindow = new PopupWindow(sortpopupWindowView, RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT, true);
        sortpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        sortpopupWindow.setBackgroundDrawable(dw);
        sortpopupWindow.showAtLocation(popupBtnClose, Gravity.BOTTOM, 0, 0);
        sortpopupWindow.setFocusable(true);
        sortpopupWindow.update();
    }

    /**
     * check更新
     */
    private void checkUpdateVersion() {
        // Every callback dismisses the progress dialog; only onHasNewVersion stops without
        // publishing.
        showProgressDialog();
        UpdateDialogManager.getDefault().checkVersion(this, UpdateVersionType.TYPE_POST_PRODUCE, new UpdateDialogManager.OnCheckVersionCallback() {

            @Override
            public void onHasNewVersion(VersionEntity newVersion) {
                dismissProgressDialog();
            }

            @Override
            public void onNoNewVersion() {
                dismissProgressDialog();
                publicProject();
            }

            @Override
            public void onHasCheckVersionError() {
                dismissProgressDialog();
                publicProject();
            }

            @Override
            public void onCancelUpdateVersion() {
                dismissProgressDialog();
                publicProject();
            }
        });
    }

    public void publicProject() {
        // ProjectPublishActivity opens only after LoginDialog completes and then CretDialog
        // completes, the second nested in the first's completion.
        LoginDialog.builder(ProjectListActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
            @Override
            public void onComplete() {
                CretDialog.builder(ProjectListActivity.this).setOnCompleteListener(new CretDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        gotoActivity(ProjectPublishActivity.class);
                    }
                }).build();
            }
        }).build();
    }

    /**
     * Pull-to-refresh entry point. It resets to page 1 in list mode and clears the search text so
     * a later loadMore will not search. It also reloads the banners alongside the list.
     */
    @Override
    public void onfresh() {
        curPage = 1;
        mLoadMoreType = 1;
        mEtSearchProject.setText("");
        getBannerAd();
        getProjectList();
    }

    /**
     * 1 pages through the plain list and 2 pages through keyword search results; read by loadMore
     * and by the search success callback.
     */
    private int mLoadMoreType = 1;

    @Override
    public void loadMore() {
        // curPage advances before the request; e.g. from page 2 the request asks for page 3, and a
        // failure returns it to 2.
        curPage++;
        if (mLoadMoreType == 1) {
            getProjectList();
        } else {
            searchEventByKeyWorld(mEtSearchProject.getText().toString());
        }
    }

    private void getProjectList() {
        // Results come back through this activity's IProjectListCallback methods.
        ProjectInfoManager.newInstance().getProjectList(AccountManager.newInstance().getLoginUid(), order, curPage, this);
    }

    @Override
    public void onProjectListCallSuccess(List<ProjectInfo> projectInfoList) {
        // Page 1 replaces the list and later pages append; a null list leaves rows and paging
        // state unchanged.
        if (curPage == 1) {
            mProjectList.clear();
            mRefreshHelper.refreshComplete();
        }
        if (projectInfoList != null) {
            mProjectList.addAll(projectInfoList);
            mAdapter.notifyDataSetChanged();
            // Load-more is re-enabled on each page so that a refresh after reaching the end can
            // page again; a short page disables it just below.
            mRefreshHelper.setLoadMoreEnable(true);
            mRefreshHelper.loadMoreComplete(true);
            // 当加载的数量不足20
            if (projectInfoList.size() != 20) {
                mRefreshHelper.setLoadMoreEnable(false);
                mRefreshHelper.setNoMoreData();
            }
        }
    }

    /**
     * Prevents stacking CretDialog when several requests fail with CODE_14; the dialog's click
     * callback clears it.
     */
    private boolean isShowCretDialog = false;

    @Override
    public void onProjectListCallFailed(String message, int code) {
        // CODE_14 failures end loading with loadMoreComplete(false) and show CretDialog at most
        // once at a time; other failures only roll back the page.
        if (code == NetConstant.Companion.getCODE_14()) {
            mRefreshHelper.refreshComplete();
            if (curPage != 1) {
                curPage--;
            }
            mRefreshHelper.loadMoreComplete(false);
            if (isShowCretDialog) {
                return;
            }
            isShowCretDialog = true;
            CretDialog.builder(this).setOnDialogClick(() -> {
                isShowCretDialog = false;
            }).build();

        } else {
            mRefreshHelper.refreshComplete();
            if (curPage != 1) {
                curPage--;
                mRefreshHelper.loadMoreComplete(true);
            } else {
                mRefreshHelper.refreshComplete();
            }
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mRefreshHelper.setLoadMoreEnable(true);
        mLoadMoreType = 1;
        mEtSearchProject.setText("");
        curPage = 1;
        ProjectInfoManager.newInstance().getProjectList(AccountManager.newInstance().getLoginUid(), order, curPage, this);
    }

    /**
     * Filled in place by getBannerAd; the adapter holds this same list.
     */
    private List<BannerAD> mBannerAdList = new ArrayList<>();

    private void getBannerAd() {
        CommonManager.newInstance().requestBannerAd(AccountManager.newInstance().getLoginUid(), 7, new IBannerAdCallBack() {
            @Override
            public void onRequestBannerSuccess(List<BannerAD> bannerADList) {
                // A null or empty result keeps the previous banners, and failures are ignored.
                if (bannerADList != null && !bannerADList.isEmpty()) {
                    mBannerAdList.clear();
                    mBannerAdList.addAll(bannerADList);
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onRequestBannerFailed(String errorMsg) {

            }
        });
    }
}
