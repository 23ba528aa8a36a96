/*
 * Shows a paged feed of circle posts with pull-to-refresh, load-more, a sort menu and a search
 * box. onfresh and loadMore set mCurrentPage and call getCircleList, which fills the shared
 * mCircleList that the adapter draws from, in pages of 20. Item clicks dispatch on the clicked
 * view's id to open links, ads, profiles, images or details, or to like or delete a post. Two
 * flags carry state across screens: mIsNeedFresh reloads page 1 on resume after posting, and
 * mCurrentVisitedCircleId links the image viewer's result back to its post.
 */
package com.calnovio.android.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.adapter.CircleListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.ICircleManager;
import com.calnovio.android.logic.callback.IBrowseCallBack;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.modle.Advertise;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;

import java.util.ArrayList;
import java.util.List;

public class CircleActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener,
        View.OnClickListener, OnLoadMoreListener {

    /**
     * The same list instance is handed to CircleListAdapter, so changing it and then calling a
     * notify method is what updates the screen.
     */
    private List<Circle> mCircleList = new ArrayList<>();
    private RecyclerView mRecycleView;
    /**
     * Starts at 1; page 1 is the only page that replaces the list instead of appending to it.
     */
    private int mCurrentPage = 1;//列表当前页码
    private SwipeRefreshHelper mRefreshHelper;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Sort order sent with every list request; showSimpleListDialog changes it, and it defaults to
     * latest.
     */
    private ICircleManager.CIRCLE_LIST_TYPE requestType = ICircleManager.CIRCLE_LIST_TYPE.LATEST;
    private EditText mEtSearchEvent;

    /**
     * Set when the user leaves to write a post, and cleared in onResume once that resume has
     * reloaded page 1.
     */
    private boolean mIsNeedFresh;
    public static final int REQUEST_CODE_VIEW_IMAGE = 513;
    /**
     * Id of the post whose images are open in the viewer; an empty string means no view count is
     * waiting to be reported.
     */
    private String mCurrentVisitedCircleId = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_new);
        setupToolbar("海归圈", true);

        initRecycleView();
        initRefreshLayout();
        initEditText();

        findViewById(R.id.ib_public_circle).setOnClickListener(this);
        findViewById(R.id.ib_sort).setOnClickListener(this);
        // The first load shows the blocking progress dialog; later refreshes and load-mores use
        // the swipe indicators instead.
        getCircleList(true);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The single menu item is always shown as an icon in the toolbar.
        menu.add(R.string.str_common_post)
                .setIcon(R.drawable.man)
                .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }


    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Every menu item lands here; after the login check passes, it opens the logged-in user's
        // own circle page.
        if (DialogUtils.checkUserLogin(this)) {
            PersonalCircleActivity.startActivity(this, AccountManager.newInstance().getLoginUid());
        }
        return super.onMenuItemClick(item);
    }

    private void initRecycleView() {
        mRecycleView = (RecyclerView) findViewById(R.id.rv_circle_list);
        // With no item animator, the notifyItemChanged and notifyItemRemoved calls below redraw
        // rows without animating them.
        mRecycleView.setItemAnimator(null);
        final CircleListAdapter adapter = new CircleListAdapter(this, mCircleList);
        adapter.setOnItemClickListener(new CircleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int position, Circle circleModel) {
                final UserInfo userInfoModel = circleModel.getUser_info();
                // Items with no user info are ignored whatever view was clicked, advertise items
                // included.
                if (userInfoModel == null) {
                    return;
                }
                switch (view.getId()) {


                    case R.id.rl_web_link:
                        final WebLink webLinkModel = circleModel.getShare();
                        if (webLinkModel == null) {
                            return;
                        }
                        // is_out 0 opens an in-app screen by aid and oid, and 1 opens the URL in a
                        // web view; any other value does nothing.
                        switch (webLinkModel.getIs_out()) {
                            case 0:
                                JumpUtils.toActivityByAID(CircleActivity.this, webLinkModel.getAid(), webLinkModel.getOid(), false);
                                break;
                            case 1:
                                WebViewActivity.jumpActivity(CircleActivity.this, webLinkModel.getTitle(),
                                        webLinkModel.getUrl());
                                break;
                        }
                        break;


                    case R.id.circle_header_image:
                        UserProfileActivity.startActivity(CircleActivity.this, userInfoModel.getUid());
                        break;

                    case R.id.advertise_layout:
                        //请求后台发送一次采集信息
                        final Advertise advertise = circleModel.getAdvertise();
                        // The ad id is reported with a null callback, so its result is not waited
                        // for and does not affect the jump below.
                        CommonManager.newInstance().sendAdvertiseID(advertise.getAdvertiseID(), null);

                        //跳转
                        if (advertise.getIsOutLink()) {
                            // The last argument is true only when other_browser is exactly the
                            // string "1".
                            WebViewActivity.jumpActivity(CircleActivity.this, advertise.getAdvertiseTitle(), advertise.getLinkURL(),
                                    "1".equals(advertise.getOther_browser()));
                        } else {
                            JumpUtils.toActivityByAID(CircleActivity.this, advertise.getLinkType(), advertise.getObjectID(), false);
                        }


                        break;
                    case R.id.circle_content_multi_image:
                        // Remembered so onActivityResult can credit the viewer's visit count to
                        // this post.
                        mCurrentVisitedCircleId = circleModel.getCircle_id();
                        ImageViewerActivity.startActivity(CircleActivity.this,
                                PictureUtil.parseAlbumUrlList(circleModel.getAlbum()),
                                position,
                                R.drawable.default_circle_icon,
                                true,
                                REQUEST_CODE_VIEW_IMAGE);
                        break;
                    case R.id.circle_praise_button:
                        if (!DialogUtils.checkUserLoginAndIdentify(CircleActivity.this)) return;
                        // Optimistic toggle before the request. For example, liked with 5 becomes
                        // unliked with 4. praiseCircle rolls it back if the request fails.
                        boolean praiseAction = circleModel.isDigg_status();
                        circleModel.setDigg_count(praiseAction ? circleModel.getDigg_count() - 1 : circleModel.getDigg_count() + 1);
                        circleModel.setDigg_status(praiseAction ? false : true);
                        adapter.notifyItemChanged(position);
                        // The request reads the already toggled status, so it sends the state the
                        // user now sees.
                        praiseCircle(circleModel, view);

                        break;
                    case R.id.circle_delete_button:
                        // position comes from the click and is reused by the dialog to animate the
                        // removal.
                        showDeleteDialog(position, circleModel);
                        break;
                    case R.id.view_circle_layout:
                        CircleDetailActivity.startActivity(CircleActivity.this, circleModel.getCircle_id());
                        break;
                }
            }
        });
        // The list adapter is wrapped in a header/footer adapter, and that wrapper is what the
        // RecyclerView uses.
        mAdapter = new RecyclerAdapterWithHF(adapter);
        mRecycleView.setAdapter(mAdapter);
        mRecycleView.setLayoutManager(new LinearLayoutManager(this));

    }

    private void initRefreshLayout() {
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.tabTextSelected));
        // The helper drives both gestures: a pull calls onfresh and reaching the end calls
        // loadMore.
        mRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mRefreshHelper.setOnSwipeRefreshListener(this);
        mRefreshHelper.setOnLoadMoreListener(this);
    }

    /**
     * Requests page mCurrentPage with 20 items under the current sort order and login id. Page 1
     * replaces the list and page 2 onward appends to it.
     */
    private void getCircleList(boolean needShowProgress) {

        if (needShowProgress) {

            showProgressDialog();
        }
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.check_cricleList);
        String userId = AccountManager.newInstance().getLoginUid();
        // The 20 here must match the 20 checked in onRequestSuccess, which uses a short page to
        // detect the end of the feed.
        CircleManager.newInstance().callCircleListData(requestType, mCurrentPage, 20,
                userId, "", new IBaseRequestCallback<List<Circle>>() {
                    @Override
                    public void onRequestSuccess(List<Circle> data) {
                        dismissProgressDialog();
                        // The old rows are cleared only after the new page arrives, so a failed
                        // refresh leaves the old feed on screen.
                        if (mCurrentPage == 1) {
                            mCircleList.clear();
                            mRefreshHelper.refreshComplete();
                            mRefreshHelper.setLoadMoreEnable(true);
                        } else {
                            mRefreshHelper.loadMoreComplete(true);
                        }
                        mCircleList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        // A short page ends paging. If page 1 returns 12 posts, load-more is
                        // turned off; if it returns exactly 20, load-more stays on and asks for
                        // page 2.
                        if (data.size() < 20) {
                            mRefreshHelper.setNoMoreData();
                            mRefreshHelper.setLoadMoreEnable(false);
                        } else
                            mRefreshHelper.setLoadMoreEnable(true);
                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        // On error, the list stays as it was and a failed load-more steps the
                        // page number back. The refresh or load-more indicator is stopped.
                        dismissProgressDialog();
                        showToast(CircleActivity.this, errMsg);
                        if (mCurrentPage == 1) {
                            mRefreshHelper.refreshComplete();
                        } else {
                            mCurrentPage--;
                            mRefreshHelper.loadMoreComplete(true);
                        }


                    }
                });
    }


    @Override
    public void onfresh() {
        // The pending image-view id is dropped too, because the reloaded list may no longer hold
        // that post.
        mCurrentPage = 1;
        mCurrentVisitedCircleId = "";
        getCircleList(false);

    }

    /**
     * The view stays unclickable until the request ends, so a second tap cannot send a second
     * toggle while the first is in flight.
     */
    private void praiseCircle(Circle circleModel, final View view) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.cricle_zan);
        view.setClickable(false);
        // The fourth argument is the status after the optimistic toggle, so the request describes
        // the new state.
        CommonManager.newInstance().digg(AccountManager.newInstance().getLoginUid(), 2, circleModel.getCircle_id(),
                circleModel.isDigg_status(), circleModel.getUid(), new IDiggCallBack() {
                    @Override
                    public void praiseEventSuccess() {
                        view.setClickable(true);
                    }

                    @Override
                    public void praiseEventError(String msg) {
                        view.setClickable(true);
                        // Undoes the optimistic toggle. For example, unliked with 4 becomes liked
                        // with 5 again, and the whole list is redrawn.
                        boolean praised = circleModel.isDigg_status();
                        circleModel.setDigg_count(praised ? circleModel.getDigg_count() - 1 : circleModel.getDigg_count() + 1);
                        circleModel.setDigg_status(!praised);
                        mAdapter.notifyDataSetChanged();
                    }
                });

    }

    /**
     * Asks for confirmation. On confirm, the post is removed from the screen at once, before the
     * server replies.
     */
    private void showDeleteDialog(final int position, final Circle circleModel) {
        DialogUtils.showDialog(this, "是否确认删除?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // remove returns false if the post is already gone, for example after a refresh,
                // and then no removal is announced to the adapter.
                if (mCircleList.remove(circleModel)) {
                    mAdapter.notifyItemRemoved(position);
                }
                // The delete request is sent even when the post was no longer in the local list.
                deleteCircle(circleModel.getCircle_id());
            }
        });
    }

    private void deleteCircle(final String circleId) {
        CircleManager.newInstance().deleteCircle(circleId, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String s) {
                showToast(CircleActivity.this, "删除成功");
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                showToast(CircleActivity.this, errMsg);
                // The post was already removed on screen, so after a failed delete the list is
                // reloaded through the helper to show it again.
                mRefreshHelper.autoRefresh();
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ib_sort:
                showSimpleListDialog();

                break;
            case R.id.ib_public_circle:
                if (!DialogUtils.checkUserLoginAndIdentify(this)) return;
                // Set before leaving, so onResume reloads the feed when the user comes back from
                // the post screen.
                mIsNeedFresh = true;

                startActivity(new Intent(CircleActivity.this, PostCircleActivity.class));
                break;
        }
    }

    private void showSimpleListDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setIcon(R.mipmap.ic_launcher);
        // The item indexes map to the switch below: 0 latest, 1 following, 2 hot, 3 cancel.
        final String[] Items = {"最新", "我关注的", "热门", "取消"};

        builder.setTitle("排序");
        builder.setItems(Items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                switch (i) {
                    case 0:
                        requestType = ICircleManager.CIRCLE_LIST_TYPE.LATEST;
                        break;
                    case 1:
                        requestType = ICircleManager.CIRCLE_LIST_TYPE.FOLLOW;
                        break;
                    case 2:
                        requestType = ICircleManager.CIRCLE_LIST_TYPE.HOT;
                        break;
                }
                // Cancel (index 3) keeps the current order and triggers no reload; any other
                // choice reloads the list.
                if (i != 3) {
                    // The refresh is posted to the view's message queue, so it starts after this
                    // click handler returns.
                    mRecycleView.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshHelper.autoRefresh();
                        }
                    });

                }

            }
        });
        builder.setCancelable(true);
        AlertDialog alertDialog = builder.create();
        alertDialog.show();
    }

    private void initEditText() {
        mEtSearchEvent = (EditText) findViewById(R.id.et_search_circle);
        mEtSearchEvent.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
                // Reacts to the keyboard's send action or to an Enter key event; keyEvent is null
                // when only the action id is delivered.
                if (i == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyBoardUtil.closeKeybord(mEtSearchEvent, CircleActivity.this);
                    String search = mEtSearchEvent.getText().toString();
                    // An empty query only shows a toast. The listener returns false in every path,
                    // so the event is never consumed here.
                    if (TextUtils.isEmpty(search)) {
                        showToast(CircleActivity.this, "请输入关键字");
                        return false;
                    }
                }
                return false;
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK from the image viewer started on a multi-image click is handled.
        if (requestCode == REQUEST_CODE_VIEW_IMAGE && resultCode == RESULT_OK) {
            //这里需要重置数据
            int visitedCount = data.getIntExtra("visitedCount", -10);
            if (visitedCount != -10 && !TextUtils.isEmpty(mCurrentVisitedCircleId)) {
                setBrowserNumber(mCurrentVisitedCircleId, visitedCount);
                // Cleared after reporting, so a single viewing is reported only once.
                mCurrentVisitedCircleId = "";
            }

        }
    }

    private void setBrowserNumber(String circleId, int number) {
        // Uses the same type code 2 as the like request; both callbacks are empty, so the result
        // does not change anything on screen.
        CommonManager.newInstance().setBrowserNumber(AccountManager.newInstance().getLoginUid(), 2, circleId, number, new IBrowseCallBack() {
            @Override
            public void browseSuccess(int num) {

            }

            @Override
            public void browseFailed(String msg) {

            }
        });
    }

    @Override
    public void loadMore() {
        // The page number only advances when rows are already loaded. With an empty list the
        // current page is requested again, and if it is page 1 that load replaces the list.
        if (!mCircleList.isEmpty()) {
            mCurrentPage++;
        }
        getCircleList(false);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The flag is cleared before onfresh, so only the first resume after leaving for the post
        // screen reloads the feed.
        if (mIsNeedFresh) {
            mIsNeedFresh = false;
            onfresh();
        }
    }


}
