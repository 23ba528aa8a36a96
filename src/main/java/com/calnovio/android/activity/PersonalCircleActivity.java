/*
 * Shows one user's circle posts in a paged pull-to-refresh list and handles taps on the parts of
 * each post. onCreate reads the user id from the intent, picks the toolbar title by comparing it
 * with the logged-in uid, builds the adapter over mDataList and requests page 1, then wires the
 * RecyclerView and SwipeRefreshHelper. Pull-to-refresh resets pageIndex to 1 and load-more
 * advances it; each response replaces the rows on page 1 or appends them on later pages. The
 * adapter's tap listener routes to profile, links, image viewer, like, delete, advertise or detail
 * screens, and the like and delete paths update the list around their server results.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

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
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.modle.Advertise;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.CretDialog;
import com.calnovio.android.view.LoginDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人海归圈列表
 */
public class PersonalCircleActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {
    /**
     * Intent extra key under which startActivity stores the user id and onCreate reads it back.
     */
    public static final String KEY_USER_ID = "user_id";
    private RecyclerAdapterWithHF mAdapter;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Rows shown by the list; the same list object is handed to CircleListAdapter, so it is only
     * changed in place and each change is followed by a notify call on mAdapter.
     */
    private List<Circle> mDataList;
    /**
     * One-based page number of the request in flight or last answered; refresh sets it to 1,
     * load-more advances it, and a failed load-more steps it back.
     */
    private int pageIndex = 1;
    /**
     * Whose posts are listed; isMine calls equals on it, so the starting intent must carry
     * KEY_USER_ID.
     */
    private String mUserId;


    /**
     * 跳转至{@link PersonalCircleActivity}
     *
     * @param context 上下文语境
     * @param userId  用户id
     */
    public static void startActivity(Context context, String userId) {
        Intent intent = new Intent(context, PersonalCircleActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_personal);
        mUserId = getIntent().getStringExtra(KEY_USER_ID);
        setupToolbar(isMine() ? "我的海归圈" : "TA的海归圈", true);
        // initData runs before initView so that mAdapter exists by the time the RecyclerView is
        // given it.
        initData();
        initView();
    }

    /**
     * 初始化View
     */
    private void initView() {
        SwipeRefreshLayout mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));

        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.rv_circle_list);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        // Wraps the refresh layout; this activity receives its onfresh and loadMore callbacks
        // through it.
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
    }

    /**
     * 初始化数据
     */
    private void initData() {
        mDataList = new ArrayList<>();

        final CircleListAdapter adapter = new CircleListAdapter(this, mDataList);
        adapter.setOnItemClickListener(new CircleListAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(final View view, final int position, final Circle circleModel) {
                // Taps are handled only for posts carrying user info; for a post without it every
                // tap is ignored, including delete and detail.
                UserInfo userInfoModel = circleModel.getUser_info();
                if (userInfoModel != null) {
                    switch (view.getId()) {
                        case R.id.circle_header_image:
                            //点击头像
                            UserProfileActivity.startActivity(PersonalCircleActivity.this, userInfoModel.getUid());
                            break;

                        case R.id.rl_web_link:
                            WebLink webLinkModel = circleModel.getShare();
                            if (webLinkModel != null) {
                                // is_out 0 opens the linked content in-app by aid and oid, 1 opens
                                // its URL in WebViewActivity; any other value does nothing.
                                switch (webLinkModel.getIs_out()) {
                                    case 0:
                                        JumpUtils.toActivityByAID(PersonalCircleActivity.this, webLinkModel.getAid(), webLinkModel.getOid(), false);
                                        break;

                                    case 1:
                                        WebViewActivity.jumpActivity(PersonalCircleActivity.this, webLinkModel.getTitle(), webLinkModel.getUrl(), -1);
                                        break;
                                }
                            }
                            break;

                        case R.id.circle_content_multi_image:
                            ImageViewerActivity.startActivity(PersonalCircleActivity.this,
                                    PictureUtil.parseAlbumUrlList(circleModel.getAlbum()),
                                    position, R.drawable.default_circle_icon, true, 0);
                            break;

                        case R.id.circle_praise_button:
                            // The like toggle runs only after LoginDialog's and then CretDialog's
                            // completion listeners have fired, each nested in the previous one.
                            LoginDialog.builder(PersonalCircleActivity.this).setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                                @Override
                                public void onComplete() {
                                    CretDialog.builder(PersonalCircleActivity.this).setOnCompleteListener(new CretDialog.OnCompleteListener() {
                                        @Override
                                        public void onComplete() {
                                            // The row changes before the request is sent: e.g.
                                            // count 5 and not liked becomes 6 and liked, and
                                            // praiseCircle then sends the new status true.
                                            final boolean isPraise = circleModel.isDigg_status();
                                            circleModel.setDigg_count(isPraise ? circleModel.getDigg_count() - 1 : circleModel.getDigg_count() + 1);
                                            circleModel.setDigg_status(!isPraise);
                                            adapter.notifyItemChanged(position);
                                            praiseCircle(circleModel, view);
                                        }
                                    }).build();
                                }
                            }).build();
                            break;

                        case R.id.circle_delete_button:
                            showDeleteDialog(position, circleModel);
                            break;

                        case R.id.advertise_layout:
                            Advertise advertise = circleModel.getAdvertise();
                            // The advertise id is reported with a null callback, so navigation
                            // goes ahead without waiting for it.
                            CommonManager.newInstance().sendAdvertiseID(advertise.getAdvertiseID(), null);
                            if (advertise.getIsOutLink()) {
                                // The last argument is true only when getOther_browser returns
                                // "1".
                                WebViewActivity.jumpActivity(PersonalCircleActivity.this, advertise.getAdvertiseTitle(), advertise.getLinkURL(), "1".equals(advertise.getOther_browser()));
                            } else {
                                JumpUtils.toActivityByAID(PersonalCircleActivity.this, advertise.getLinkType(), advertise.getObjectID(), false);
                            }
                            break;

                        case R.id.view_circle_layout:
                            CircleDetailActivity.startActivity(PersonalCircleActivity.this, circleModel.getCircle_id());
                            break;
                    }
                }
            }
        });
        // The header/footer wrapper is what the RecyclerView and all notify calls in this class
        // use; the inner adapter sits behind it.
        mAdapter = new RecyclerAdapterWithHF(adapter);

        // Only this first load passes true; refresh and load-more pass false and show no progress
        // dialog.
        getPersonalCircleList(true);
    }

    /**
     * 是否为当前登录用户
     *
     * @return true为当前登录用户, false为其他用户
     */
    private boolean isMine() {
        return mUserId.equals(AccountManager.newInstance().getLoginUid());
    }

    /**
     * 获取个人的海归圈
     *
     * @param needShowProgress 是否展示进度条
     */
    private void getPersonalCircleList(boolean needShowProgress) {
        if (needShowProgress) {
            showProgressDialog();
        }
        // Requests 20 rows of the USER list type for the current pageIndex, passing mUserId for
        // both user arguments.
        CircleManager.newInstance().callCircleListData(ICircleManager.CIRCLE_LIST_TYPE.USER, pageIndex, 20, mUserId, mUserId, new IBaseRequestCallback<List<Circle>>() {
            @Override
            public void onRequestSuccess(List<Circle> circleList) {
                dismissProgressDialog();
                // A null or empty page ends the running indicator and load-more, and on page 1 it
                // also empties the list.
                if (circleList != null && circleList.size() > 0) {
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mDataList.addAll(circleList);
                    mAdapter.notifyDataSetChanged();

                    // A page shorter than 20 is taken as the last: e.g. 13 rows ends load-more,
                    // while exactly 20 keeps it on so the next scroll asks for pageIndex + 1.
                    if (circleList.size() != 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                } else {
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        mSwipeRefreshHelper.refreshComplete();
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                }
            }

            @Override
            public void onRequestError(int errCode, String errMsg) {
                dismissProgressDialog();
                showToast(PersonalCircleActivity.this, errMsg);
                // Ends whichever indicator is running; a failed load-more steps pageIndex back so
                // the same page is asked for again.
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    pageIndex--;
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    @Override
    public void onfresh() {
        // Pull-to-refresh restarts at page 1; the page-1 branch of the response then clears the
        // old rows before adding the new ones.
        pageIndex = 1;
        getPersonalCircleList(false);
    }

    @Override
    public void loadMore() {
        // An empty list does not advance the page, so load-more with no rows asks for the current
        // page again; with 20 rows from page 1 it moves on to page 2.
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getPersonalCircleList(false);
    }

    /**
     * 弹出删除选择对话框
     *
     * @param position    所选序号
     * @param circleModel 实体类
     */
    private void showDeleteDialog(final int position, final Circle circleModel) {
        // position is captured at tap time and used only for notifyItemRemoved, while removal from
        // mDataList goes by object identity through equals.
        AlertDialog.Builder builder = new AlertDialog.Builder(PersonalCircleActivity.this);
        builder.setMessage("是否确认删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The row leaves the list only once the server has deleted the post; a failure
                // keeps it and shows the message. Removal is notified only when the item was still
                // present, so a repeated confirm does not shift other rows.
                CircleManager.newInstance().deleteCircle(circleModel.getCircle_id(), new IBaseRequestCallback<String>() {
                    @Override
                    public void onRequestSuccess(String data) {
                        if (mDataList.remove(circleModel)) {
                            mAdapter.notifyItemRemoved(position);
                        }
                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        showToast(PersonalCircleActivity.this, errMsg);
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * 点赞
     *
     * @param circle 实体类
     */
    private void praiseCircle(Circle circle, View view) {
        // The analytics event is logged before the request, once for every tap that passes both
        // dialogs.
        UMengEventUtil.onEvent(PersonalCircleActivity.this, UMengEventUtil.UMengEvent.cricle_zan);

        final View mView = view;
        final Circle mCircle = circle;
        // The button stays disabled until the request answers, so repeated taps cannot send
        // overlapping requests. Either outcome restores clickability; a failure also undoes the
        // local count and status toggle and shows the message.
        mView.setClickable(false);
        // Sends the post's current, already toggled status, together with the logged-in uid and
        // the post author's uid.
        CommonManager.newInstance().digg(AccountManager.newInstance().getLoginUid(), 2,
                circle.getCircle_id(), circle.isDigg_status(),
                circle.getUid(), new IDiggCallBack() {
                    @Override
                    public void praiseEventSuccess() {
                        mView.setClickable(true);
                    }

                    @Override
                    public void praiseEventError(String msg) {
                        mView.setClickable(true);
                        // Flipping again restores the values from before the tap, e.g. 6 and liked
                        // back to 5 and not liked; the whole list is redrawn because the row
                        // position is not kept here.
                        boolean isPraise = mCircle.isDigg_status();
                        mCircle.setDigg_count(isPraise ? mCircle.getDigg_count() - 1 : mCircle.getDigg_count() + 1);
                        mCircle.setDigg_status(!isPraise);
                        mAdapter.notifyDataSetChanged();
                        showToast(PersonalCircleActivity.this, msg);
                    }
                });
    }
}
