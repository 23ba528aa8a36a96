/*
 * Shows a paged list of projects mixed with banner ads, and adds keyword search, a sort choice and
 * buttons for starting or managing a project. onCreate binds the views and fills the list with up
 * to 20 projects cached in the default Realm. It then connects the RecyclerView to a
 * SwipeRefreshHelper and posts an automatic refresh. A refresh resets to page 1 in plain-list mode
 * and reloads banners and projects. Load-more advances curPage and fetches either the plain list
 * or the keyword search, chosen by mLoadMoreType. Both fetch paths share mProjectList, curPage and
 * order, and treat any page whose size is not 20 as the last one.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.ProjectAdapter;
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
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.view.CretDialog;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.PopProjectMenu;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目列表界面
 */

public class ProjectListActivity extends BaseAppActivity implements View.OnClickListener, SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, IProjectListCallback {
    @Bind(R.id.recyclerview)
    RecyclerView mRecyclerView;
    @Bind(R.id.refresh)
    SwipeRefreshLayout mRefreshLayout;
    @Bind(R.id.et_search_project)
    EditText mEtSearchProject;
    @Bind(R.id.ib_sort)
    ImageButton ibSort;
    @Bind(R.id.ib_public)
    ImageButton ibPublic;
    @Bind(R.id.ib_project)
    ImageButton ibProject;
    @Bind(R.id.icon_back)
    ImageButton iconBack;
    public static final int REQUEST_CODE = 1000;
    /**
     * 1-based page number sent with every list or search request; loadMore raises it before
     * asking, and a failed load-more lowers it again.
     */
    private int curPage = 1;
    /**
     * Window position of the project button, measured on the first menu display and reused on
     * later ones.
     */
    private int[] mViewLocation;
    private SwipeRefreshHelper mRefreshHelper;
    private ProjectAdapter mAdapter;
    /**
     * The one list instance the adapter reads; the cache, both fetch paths and refresh only clear
     * and refill it, so it must not be replaced with a new list.
     */
    private List<ProjectInfo> mProjectList = new ArrayList<>();
    private PopProjectMenu mPopupWindow;
    /**
     * Sort key sent with list and search requests, either "ctime" or "hot"; the sort popup rows
     * set it, and it takes effect once the confirm button triggers a refresh.
     */
    private String order = "ctime";
    /**
     * Selects the source for load-more: 1 fetches the plain project list, 2 repeats the keyword
     * search; a search that returns data sets it to 2, and onfresh sets it back to 1.
     */
    private int mLoadMoreType = 1;
    /**
     * A new popup is created each time the sort dialog opens, and the field is set to null when it
     * is dismissed; the close, confirm and outer-layout click cases use it while it is showing.
     */
    private PopupWindow sortpopupWindow;
    private LayoutInflater inflater;
    private LinearLayout allLayout;
    /**
     * Inflated once in initView and shared by every sort popup, so the label colours set for the
     * chosen order stay the same between openings.
     */
    private View sortpopupWindowView;
    private RelativeLayout groupSortUptodate;
    private RelativeLayout groupSortHot;
    private ImageView popupBtnClose;
    private ImageView popupBtnConfirm;
    TextView groupCtimeUpdata;
    TextView groupHotUpdata;
    /**
     * Banner ads passed to the adapter together with the project list; replaced only when a
     * request returns a non-empty list.
     */
    private List<BannerAD> mBannerAdList = new ArrayList<>();
    /**
     * The cached ProjectInfo objects put into mProjectList are read through this instance, which
     * stays open until onDestroy.
     */
    private Realm mRealm;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_project_list);
        ButterKnife.bind(this);
        ibSort.setOnClickListener(this);
        ibPublic.setOnClickListener(this);
        ibProject.setOnClickListener(this);
        iconBack.setOnClickListener(this);
        // Cached projects are loaded before the adapter is built, so they appear before the first
        // network refresh returns.
        loadLocalListData();
        initRecycleView();
        // initView must run before any sort click, because showSortListDialog uses the content
        // view it inflates.
        initView();
        initEditText();
    }

    /**
     * 初始化 RecycleView
     */
    private void initRecycleView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mAdapter = new ProjectAdapter(this, mProjectList,mBannerAdList);
        // The adapter is wrapped in RecyclerAdapterWithHF; later notifyDataSetChanged calls go to
        // the inner mAdapter.
        mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mRefreshHelper.setOnSwipeRefreshListener(this);
        mRefreshHelper.setOnLoadMoreListener(this);
        mRefreshHelper.setLoadMoreEnable(true);
        // Posting the refresh lets it run after the current layout pass; it reaches onfresh, which
        // loads page 1 and the banners.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRefreshHelper.autoRefresh();
            }
        });
    }

    public void initView() {
        // Builds the sort popup content once; every clickable part uses this activity as its
        // listener, so onClick dispatches on their ids.
        inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        sortpopupWindowView = inflater.inflate(
                R.layout.layout_popup_sort_dialog, null);
        allLayout = (LinearLayout) sortpopupWindowView
                .findViewById(R.id.layout_sort_popup);
        allLayout.setOnClickListener(this);
        groupSortUptodate = (RelativeLayout) sortpopupWindowView
                .findViewById(R.id.group_sort_uptodate);
        groupSortUptodate.setOnClickListener(this);
        groupSortHot = (RelativeLayout) sortpopupWindowView
                .findViewById(R.id.group_sort_hot);
        groupSortHot.setOnClickListener(this);
        popupBtnClose = (ImageView) sortpopupWindowView
                .findViewById(R.id.popup_btn_close);
        popupBtnClose.setOnClickListener(this);
        popupBtnConfirm = (ImageView) sortpopupWindowView
                .findViewById(R.id.popup_btn_confirm);
        popupBtnConfirm.setOnClickListener(this);
        groupCtimeUpdata = (TextView)sortpopupWindowView.findViewById(R.id.group_ctime_updata);
        groupHotUpdata = (TextView)sortpopupWindowView.findViewById(R.id.group_hot_updata);
    }

    /*
    加载本地数据
     */
    private void loadLocalListData(){
        try{
            mRealm = Realm.getDefaultInstance();
            RealmResults<ProjectInfo> projectLocalList = mRealm.where(ProjectInfo.class).findAll();
            projectLocalList.sort("ctime", Sort.DESCENDING);
            if(projectLocalList.size()>0) {
                // Copies at most the first 20 cached projects, the same size as a server page;
                // with 35 cached items only indices 0 to 19 are added.
                for (int i = 0; i < 20 && i < projectLocalList.size(); i++) {
                    mProjectList.add(projectLocalList.get(i));
                }
            }
        }catch (Exception e){
            // Any Realm failure here is only logged and leaves the list empty; setup and the
            // network refresh continue.
            e.printStackTrace();
        }
    }

    private void initEditText() {
        mEtSearchProject.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Handles the keyboard's send action or an Enter key event; keyEvent can be null
                // for editor actions, hence the null check.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtil.closeKeybord(mEtSearchProject, ProjectListActivity.this);
                    if (TextUtils.isEmpty(mEtSearchProject.getText().toString())) {
                        showToast(ProjectListActivity.this, "请输入关键字");
                    }
                    // A new keyword search always starts again from page 1.
                    curPage = 1;
                    searchEventByKeyWorld(mEtSearchProject.getText().toString());
                }
                // Returning false leaves the event unconsumed, so the default editor action
                // handling still runs.
                return false;
            }
        });
    }

    /**
     * 通过关键字查询项目
     */

    private void searchEventByKeyWorld(String s) {
        UserInfo info = AccountManager.newInstance().getLoginUser();
        // Searching needs a logged-in user with a uid; without one the method returns and no
        // request is made.
        if (info  == null || TextUtils.isEmpty(info.getUid())){
            return;
        }
        ProjectInfoManager.newInstance().searchProject(info.getUid(), s, order, curPage, new IProjectSearchCallback() {
                @Override
                public void onProjectSearchCallSuccess(List<ProjectInfo> data) {
                    // The list is cleared for a first page, or when it still holds plain-list
                    // results (mode 1), so search results never append to the plain list; page 3
                    // of an ongoing search appends instead.
                    if (curPage == 1 || mLoadMoreType ==1) {
                        mProjectList.clear();
                        mRefreshHelper.refreshComplete();
                    }
                    if (data != null&&data.size()>0) {
                        // From now on loadMore sends page requests to the search instead of to
                        // getProjectList.
                        mLoadMoreType=2;
                        mProjectList.addAll(data);
                        mRefreshHelper.loadMoreComplete(true);
                        // Exactly 20 items means more may follow; a page of 7, for example,
                        // switches load-more off and shows the no-more-data state.
                        if (data.size() != 20) {
                            mRefreshHelper.setLoadMoreEnable(false);
                            mRefreshHelper.setNoMoreData();
                        }
                    }else {
                        mRefreshHelper.loadMoreComplete(true);
                        mRefreshHelper.setLoadMoreEnable(false);
                        mRefreshHelper.setNoMoreData();
                    }
                    // The adapter reads mProjectList directly, so one notify after all changes
                    // redraws every row.
                    mAdapter.notifyDataSetChanged();
                }

                @Override
                public void onProjectSearchCallFailed(String errMsg) {
                    // On failure a load-more page is given back: failing on page 3 leaves curPage
                    // at 2, so the next load-more asks for page 3 again.
                    mRefreshHelper.refreshComplete();
                    if (curPage != 1) {
                        curPage--;
                        mRefreshHelper.loadMoreComplete(true);
                    } else {
                        mRefreshHelper.refreshComplete();
                    }
                }
            });
    }

    /*
    点击事件
     */
    @Override
    public void onClick(final View view) {
        // One handler serves both the activity's buttons and the parts of the sort popup, told
        // apart by view id.
        switch (view.getId()) {
            case R.id.ib_sort:
                showSortListDialog();
                break;
            case R.id.icon_back:
                finish();
                break;
            case R.id.ib_project:
                // The project menu is shown only from the LoginDialog completion callback, not
                // directly on click.
                LoginDialog.builder(ProjectListActivity.this)
                        .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                showPopMenu(view);
                            }
                        }).build();
                break;
            case R.id.ib_public:
                publicProject();
                break;
            case R.id.popup_btn_close:
                sortpopupWindow.dismiss();
                sortpopupWindow = null;
                break;
            case R.id.popup_btn_confirm:
                // Confirm applies the chosen order by triggering a full refresh; that refresh also
                // clears the search text and returns to plain-list mode.
                getMoreData();
                sortpopupWindow.dismiss();
                sortpopupWindow = null;
                break;
            case R.id.layout_sort_popup:
                sortpopupWindow.dismiss();
                sortpopupWindow = null;
                break;
            case R.id.group_sort_uptodate:
                // Choosing a row only records the order and highlights that row's label; nothing
                // reloads until confirm is pressed.
                order="ctime";
                groupCtimeUpdata.setTextColor(getResources().getColor(
                        R.color.text_normal_yellow));
                groupHotUpdata.setTextColor(getResources().getColor(
                        R.color.lableLightTextColor));
                break;
            case R.id.group_sort_hot:
                order="hot";
                groupCtimeUpdata.setTextColor(getResources().getColor(
                        R.color.lableLightTextColor));
                groupHotUpdata.setTextColor(getResources().getColor(
                        R.color.text_normal_yellow));
                break;
            default:
                break;
        }
    }

    //通过刷新项目列表的方式实现查看更多
    public void getMoreData() {
        // The refresh is posted, so it runs after the click handler returns and the sort popup has
        // already been dismissed.
        mRecyclerView.post(new Runnable() {
            @Override
            public void run() {
                mRefreshHelper.autoRefresh();
            }
        });
    }

    /**
     * 显示悬浮菜单
     */
    private void showPopMenu(View view) {
        // The menu is created once and reused for every later display.
        if (mPopupWindow == null) {
            mPopupWindow = new PopProjectMenu(ProjectListActivity.this);
        }

        // The button position is measured only the first time; later displays reuse the stored y
        // value.
        if (mViewLocation == null) {
            mViewLocation = new int[2];
            view.getLocationInWindow(mViewLocation);
        }
        // Places the menu 10dp in from the right and 5dp below the button's bottom edge; at
        // density 2 with the button at y=200px and 48px tall, y is 200+48+10 = 258px.
        mPopupWindow.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, AndroidUtils.dip2px(ProjectListActivity.this, 10), mViewLocation[1] + view.getHeight() + AndroidUtils.dip2px(ProjectListActivity.this, 5));
    }

    /*显示排序对话框界面*/
    public void showSortListDialog() {
        // A popup that is still showing is dismissed first, because every popup shares the same
        // content view.
        if (null != sortpopupWindow && sortpopupWindow.isShowing()) {
            sortpopupWindow.dismiss();
            sortpopupWindow = null;
        }
        // The popup fills the screen and takes focus; tapping its outer layout dismisses it
        // through onClick.
        sortpopupWindow = new PopupWindow(sortpopupWindowView,
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, true);
        sortpopupWindow.setBackgroundDrawable(new BitmapDrawable());
        ColorDrawable dw = new ColorDrawable(getResources().getColor(R.color.common_pp_background));
        sortpopupWindow.setBackgroundDrawable(dw);
        sortpopupWindow.showAtLocation(ibSort, Gravity.BOTTOM, 0, 0);
        sortpopupWindow.setFocusable(true);
        sortpopupWindow.update();
    }

    /*发起项目的功能*/
    public void publicProject() {
        // Reaches ProjectPublishActivity only after the LoginDialog and then the CretDialog each
        // complete, in that order.
        LoginDialog.builder(this)
                .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        CretDialog.builder(ProjectListActivity.this)
                                .setOnCompleteListener(new CretDialog.OnCompleteListener() {
                                    @Override
                                    public void onComplete() {
                                        gotoActivity(ProjectPublishActivity.class);
                                    }
                                }).build();
                    }
                }).build();
    }

    @Override
    public void onfresh() {
        // A refresh always returns to the plain list: page 1, mode 1 and an empty search box, so
        // pulling to refresh ends any active search.
        curPage = 1;
        mLoadMoreType = 1;
        mEtSearchProject.setText("");
        // Banners and projects are requested separately, and each callback updates the adapter on
        // its own.
        getBannerAd();
        getProjectList();
    }

    @Override
    public void loadMore() {
        // The page is increased before the request; both failure callbacks undo the increase.
        curPage++;
        if (mLoadMoreType ==1) {
            getProjectList();
        }else {
            searchEventByKeyWorld(mEtSearchProject.getText().toString());
        }
    }

    private void getProjectList() {
        String uid = AccountManager.newInstance().getLoginUid();
        // Results come back through this activity's onProjectListCallSuccess and
        // onProjectListCallFailed.
        ProjectInfoManager.newInstance().getProjectList(uid, order, curPage, this);
    }

    //加载项目列表的数据
    @Override
    public void onProjectListCallSuccess(List<ProjectInfo> data) {
        // Page 1 replaces the list; later pages append to it.
        if (curPage == 1) {
            mProjectList.clear();
            mRefreshHelper.refreshComplete();
        }
        // A null result skips the adapter update and leaves load-more in its previous state.
        if (data != null) {
            mProjectList.addAll(data);
            mAdapter.notifyDataSetChanged();
            // Load-more is switched back on first, so a full page can continue paging even after
            // an earlier short page had ended it.
            mRefreshHelper.setLoadMoreEnable(true);
            mRefreshHelper.loadMoreComplete(true);
            // Any size other than 20 ends paging; a page of 12 switches load-more off and shows
            // the no-more-data state.
            if (data.size() != 20) {
                mRefreshHelper.setLoadMoreEnable(false);
                mRefreshHelper.setNoMoreData();
            }
        }
    }
    @Override
    public void onProjectListCallFailed(String errMsg) {
        mRefreshHelper.refreshComplete();
        // Same page rollback as the search failure path: curPage 3 becomes 2.
        if (curPage != 1) {
            curPage--;
            mRefreshHelper.loadMoreComplete(true);
        } else {
            mRefreshHelper.refreshComplete();
        }
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning to this screen reloads page 1 with the current order from the current source;
        // mLoadMoreType and the search text stay as they were.
        mRefreshHelper.setLoadMoreEnable(true);
        curPage = 1;
        if (mLoadMoreType == 2) {
            searchEventByKeyWorld(mEtSearchProject.getText().toString());
        } else {
            ProjectInfoManager.newInstance().getProjectList(AccountManager.newInstance().getLoginUid(), order, curPage, this);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // mRealm stays null if getDefaultInstance threw in loadLocalListData, hence the check.
        if (mRealm != null) {
            mRealm.close();
            mRealm = null;
        }
    }

    /**
     * 获取BannerAd
     */
    private void getBannerAd() {
        CommonManager.newInstance().requestBannerAd(AccountManager.newInstance().getLoginUid(), 7, new IBannerAdCallBack() {
            @Override
            public void onRequestBannerSuccess(List<BannerAD> bannerAD) {
                // A null or empty reply keeps the banners already shown instead of clearing them.
                if (bannerAD!=null&&!bannerAD.isEmpty()){
                    mBannerAdList.clear();
                    mBannerAdList.addAll(bannerAD);
                    mAdapter.notifyDataSetChanged();
                }
            }
            @Override
            public void onRequestBannerFailed(String errMsg) {
            }
        });
    }
}
