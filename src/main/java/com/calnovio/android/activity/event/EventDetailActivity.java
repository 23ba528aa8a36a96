/*
 * Shows one event fetched by the id passed in the intent. Once the detail arrives, it fills the
 * header cover, the like and comment counters and the sign-up button, then places a rich-text or
 * older-style detail fragment into the content area. initEventAndData reads the id, binds views in
 * initView and starts the fetch. setEventDetailView and initFragment run only after a non-null
 * result is stored in mEventDetail, which most click handlers read afterwards. The sign-up button
 * passes through a version check before btnPost routes by registration status, and comments go
 * through the bottom input bar, which refreshes the fragment's comments after a successful post.
 */
package com.calnovio.android.activity.event;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Rect;
import android.net.Uri;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.baidu.mobstat.StatService;
import com.calnovio.android.R;
import com.calnovio.android.activity.personal.PerfectDataSubmitActivity;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.event.EventDetailFragment;
import com.calnovio.android.fragment.event.OldEventDetailFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.logic.callback.IEventDetailCallback;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.Ticket;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VersionEntity;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.UpdateDialogManager;
import com.calnovio.android.util.UpdateVersionType;
import com.calnovio.android.view.DialogCommon;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EventDetailActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Extra key that startActivity writes and initEventAndData reads; a missing or empty value
     * closes the screen at once.
     */
    public static final String KEY_EVENT_ID = "eventId";

    public static final String EVENT_TYPE = "EVENT_TYPE";

    /**
     * Extra key under which the whole Event is handed to the sign-up, detail-fill and payment
     * screens.
     */
    public static final String EVENT_INFO = "event_info";

    /**
     * Set only by a successful fetch with non-null data; most handlers that read it return early
     * while it is still null.
     */
    private Event mEventDetail;
    /**
     * 活动的ID
     */
    private String mEventId;
    /**
     * Captured once in initView and sent with the detail request; btnPost and praiseEvent fetch
     * the login uid afresh instead.
     */
    private String mUserId;
    private TextView mBtnPostNow;
    private LinearLayout mLlSayComment;
    private LinearLayout mLlPostEvent;
    private LinearLayout mBtnPostReview;
    private EditText commentEdit;
    private LinearLayout layoutBottom;
    private NetworkImageView mIvEventBackground;
    private DrawableCenterTextView mCommentTextView;
    private DrawableCenterTextView mHomeTextView;
    private DrawableCenterTextView mPraiseTextView;
    private AppBarLayout mBarLayout;
    private CoordinatorLayout mCoorLayout;
    private View activityRootView;
    /**
     * Set in onDestroy so initFragment, which runs from an asynchronous callback, can skip the
     * transaction on a destroyed activity.
     */
    private boolean mDestroyed;
    /**
     * 点击评论
     */
    private Comment mComment;

    /**
     * Only one of these two fragments is created per fetch, chosen by isRichTextView, so every
     * place that forwards to them null-checks both.
     */
    private EventDetailFragment mEventDetailFragment;
    private OldEventDetailFragment mOldEventDetailFragment;


    public EventDetailActivity() {
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_event_detail;
    }


    /**
     * Static launcher for this screen; the id goes under KEY_EVENT_ID.
     */
    public static void startActivity(Context context, String eventId) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(KEY_EVENT_ID, eventId);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.check_activityDetail);
        mEventId = getIntent().getStringExtra(KEY_EVENT_ID);
        // Without an id there is nothing to fetch, so the screen closes before any view is bound
        // or any request is sent.
        if (TextUtils.isEmpty(mEventId)) {
            finish();
            return;
        }
        setupToolbar("活动详情", true);
        initView();
        getEventDetail();
    }

    private void initView() {
        mUserId = AccountManager.newInstance().getLoginUid();
        commentEdit = (EditText) findViewById(R.id.comment_edit);
        mCoorLayout = (CoordinatorLayout) findViewById(R.id.coor_toolbar);
        mLlPostEvent = (LinearLayout) findViewById(R.id.ll_post_event);
        mLlSayComment = (LinearLayout) findViewById(R.id.ll_say_comment);
        mBtnPostNow = (TextView) findViewById(R.id.btn_post_now);
        mBtnPostReview = (LinearLayout) findViewById(R.id.btn_post_review);
        mBarLayout = (AppBarLayout) findViewById(R.id.appbar);
        layoutBottom = (LinearLayout) findViewById(R.id.layout_bottom);
        mIvEventBackground = (NetworkImageView) findViewById(R.id.header);
        activityRootView = findViewById(R.id.root_layout);
        mCommentTextView = (DrawableCenterTextView) findViewById(R.id.event_comment);
        mHomeTextView = (DrawableCenterTextView) findViewById(R.id.event_detail);
        findViewById(R.id.submit_comment).setOnClickListener(this);
        mCommentTextView.setOnClickListener(this);
        mHomeTextView.setOnClickListener(this);
        findViewById(R.id.ll_event_comment).setOnClickListener(this);
        mBtnPostReview.setOnClickListener(this);
        mBtnPostNow.setOnClickListener(this);
        findViewById(R.id.ll_event_organizer).setOnClickListener(this);
        // Detects the soft keyboard from layout changes by comparing the root view's height with
        // the bottom of the visible window frame. Example: on a 1920 px screen with a visible
        // bottom of 1100, the difference is 820, which is above 288 (15%), so the comment bar
        // replaces the sign-up bar; at a bottom of 1920 the difference is 0 and the sign-up bar
        // returns.
        activityRootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            // r 将包含该视图的可视屏幕的坐标
            activityRootView.getWindowVisibleDisplayFrame(r);
            // 屏幕的高度,actvityRootView是activity的根视图
            int screenHeight = activityRootView.getRootView().getHeight();
            // 窗口高度的差值
            int heightDifference = screenHeight - r.bottom;
            if (heightDifference > screenHeight * 0.15) {
                // 如果高度差的值超过了屏幕高度的15%，视为键盘被呼出了
                mLlPostEvent.setVisibility(View.GONE);
                mLlSayComment.setVisibility(View.VISIBLE);
                commentEdit.requestFocus();
            } else {
                mLlPostEvent.setVisibility(View.VISIBLE);
                mLlSayComment.setVisibility(View.GONE);
            }
        });
        // Tapping the coordinator layout hides the keyboard opened for commenting.
        mCoorLayout.setOnClickListener(view -> KeyBoardUtil.closeKeybord(commentEdit, this));

    }


    private void getEventDetail() {
        showProgressDialog();
        // Both callbacks dismiss the progress dialog. A successful call with null data leaves the
        // counters and fragment area unfilled.
        EventManager.newInstance().callEventDetail(mEventId, mUserId, new IEventDetailCallback() {
            @Override
            public void callEventDetailSuccess(Event data) {
                dismissProgressDialog();
                if (data != null) {
                    mEventDetail = data;
                    setEventDetailView();
                    initFragment();
                }
            }
            @Override
            public void callEventDetailError(String message, int code) {
                dismissProgressDialog();
                showToast(message);
                // Only error code 120 closes the screen; any other code leaves it open after the
                // toast.
                if (code == 120) {
                    finish();
                }
            }
        });
    }


    private void setEventDetailView() {
        // The review button appears only when the event has review content, matching the guard in
        // onClick.
        mBtnPostReview.setVisibility(TextUtils.isEmpty(mEventDetail.getReview()) ? View.GONE : View.VISIBLE);
        // The cover is requested through PictureUtil at 1000 by 220, with the loading drawable
        // shown until it arrives.
        mIvEventBackground.setImageWithUrl(PictureUtil.getAvatarUrl(this, mEventDetail.getCover(), 1000, 220), R.drawable.icon_event_loading);
        mCommentTextView.setText(String.valueOf(mEventDetail.getComment_count()));
        // The like view is bound here rather than in initView, so its click listener only exists
        // once detail data is present.
        mPraiseTextView = (DrawableCenterTextView) findViewById(R.id.event_like);
        mPraiseTextView.setOnClickListener(this);
        setPraiseView();
        // The reg_status text picks the button label; an empty status or an unmatched value keeps
        // the layout's default label.
        if (!TextUtils.isEmpty(mEventDetail.getReg_status())) {
            switch (mEventDetail.getReg_status()) {
                // 已支付
                case "2":
                    mBtnPostNow.setText("已报名");
                    mBtnPostNow.setEnabled(true);
                    break;
                case "false":
                    mBtnPostNow.setEnabled(true);
                    UserInfo loginUser = AccountManager.newInstance().getLoginUser();
                    // When the logged-in user published the event, the button gets its own label.
                    // Other users see the event's join_btn text, or the default sign-up label when
                    // join_btn is empty.
                    if (loginUser != null && mEventDetail.getUserInfo().getUid().equals(loginUser.getUid())) {
                        mBtnPostNow.setText("我要提现");
                    } else {
                        mBtnPostNow.setText(mEventDetail.getJoin_btn().equals("") ? "我要报名" : mEventDetail.getJoin_btn());
                    }
                    break;
                case "true":
                    mBtnPostNow.setEnabled(true);
                    mBtnPostNow.setText("去支付");
                    break;
                default:
                    break;
            }
        }


    }

    private void setPraiseView() {
        mPraiseTextView.setText(String.valueOf(mEventDetail.getDigg_count()));
        // Count and icon both come from mEventDetail, so praiseEvent changes the model first and
        // then calls this to redraw.
        final int praiseIcon = !mEventDetail.isDigg_status() ? R.drawable.event_love_icon : R.drawable.event_love_selected;
        TextUtil.setTextViewDrawableLeft(mPraiseTextView, praiseIcon);
    }

    private void initFragment() {
        // Runs from the network callback, so it stops if the activity is finishing or already
        // destroyed.
        if (!isFinishing() && !mDestroyed && mEventDetail != null) {
            FragmentManager fm = getSupportFragmentManager();
            FragmentTransaction ft = fm.beginTransaction();
            // replace rather than add, so a repeat fetch through updateSignState swaps in a new
            // fragment instead of stacking one.
            if (mEventDetail.isRichTextView()) {
                mEventDetailFragment = new EventDetailFragment();
                mEventDetailFragment.setEventDetail(mEventDetail);
                ft.replace(R.id.id_content, mEventDetailFragment);
            } else {
                mOldEventDetailFragment = new OldEventDetailFragment();
                mOldEventDetailFragment.setEventDetail(mEventDetail);
                ft.replace(R.id.id_content, mOldEventDetailFragment);
            }
            // commitAllowingStateLoss lets the transaction go through even if the callback arrives
            // after the activity's state was saved.
            ft.commitAllowingStateLoss();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_comment:
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.activity_comment);
                // The comment is submitted only when DialogUtils reports the user is logged in and
                // identified.
                if (DialogUtils.checkUserLoginAndIdentify(this))
                    submitComment();
                break;
            case R.id.event_like:
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.activity_zan);
                praiseEvent();
                break;
            case R.id.event_detail:
                onHomeBtnClick();
                break;
            case R.id.event_comment:
                onCommentBtnClick();
                break;
            case R.id.btn_post_review:
                if (!TextUtils.isEmpty(mEventDetail.getReview())) {
                    EventReviewActivity.startActivity(EventDetailActivity.this, mEventDetail);
                }
                break;
            case R.id.btn_post_now:
                if (mEventDetail == null) {
                    break;
                }
                // An is_verify value of "1" shows CretDialog and stops there; any other value goes
                // on to the version check.
                if ("1".equals(mEventDetail.getIs_verify())) {
                    CretDialog.builder(this).build();
                } else {
                    checkUpdateVersion();

                }
                break;
            case R.id.ll_event_organizer:
                if (mEventDetail != null) {
                    phoneClick(mEventDetail.getMobile());
                }
                break;
            case R.id.ll_event_comment:
                // Clears any reply target, switches the fragment to comments, and shows the
                // comment bar with the keyboard open.
                commentEvent();
                onCommentBtnClick();
                mLlPostEvent.setVisibility(View.GONE);
                mLlSayComment.setVisibility(View.VISIBLE);
                KeyBoardUtil.openKeybord(commentEdit, this);
                commentEdit.requestFocus();
                break;
            default:
                break;
        }
    }


    /**
     * 检测版本号
     */
    private void checkUpdateVersion() {
        // The button stays disabled while the check runs; btnPost turns it back on.
        mBtnPostNow.setEnabled(false);
        showProgressDialog();
        UpdateDialogManager.getDefault().checkVersion(this, UpdateVersionType.TYPE_JOIN_EVENT, new UpdateDialogManager.OnCheckVersionCallback() {
            // When a newer version is reported, sign-up stops here. A check error, a cancelled
            // update or no new version all continue to btnPost.
            @Override
            public void onHasNewVersion(VersionEntity versionEntity) {
                // 有新版本
                dismissProgressDialog();
            }

            @Override
            public void onNoNewVersion() {
                dismissProgressDialog();
                btnPost();

            }

            @Override
            public void onHasCheckVersionError() {
                // 检测版本出错
                dismissProgressDialog();
                btnPost();

            }

            @Override
            public void onCancelUpdateVersion() {
                // 取消更新
                dismissProgressDialog();
                btnPost();
            }
        });
    }


    /**
     * The checks run in order: login first, then whether the event is full, then a branch on
     * reg_status.
     */
    private void btnPost() {
        mBtnPostNow.setEnabled(true);
        if (!DialogUtils.checkUserLogin(this)) {
            return;
        }
        String loginUid = AccountManager.newInstance().getLoginUid();
        // Only an exact "0" continues; any other people_full value, including null, is treated as
        // full.
        if (!"0".equals(mEventDetail.getPeople_full())) {
            showToast("活动已满员");
            return;
        }
        // For the "false" status, the publisher is sent to MyPostEventActivity at tab index 2. Any
        // other user may sign up only while getEventState returns 1.
        if ("false".equals(mEventDetail.getReg_status())) {
            if (loginUid.equals(mEventDetail.getUserInfo().getUid())) {
                Intent i = new Intent(EventDetailActivity.this, MyPostEventActivity.class);
                i.putExtra("currentIndex", 2);
                startActivity(i);
            } else {
                // Only state 1 allows sign-up; states 0, 2 and 3, and -1 from a parse failure, all
                // show the deadline toast.
                if (getEventState(mEventDetail.getStime(), mEventDetail.getEtime(), mEventDetail.getCftime()) == 1) {
                    Intent intent;
                    // Type 9 opens PerfectDataSubmitActivity without the visit record; every other
                    // type opens FillOrderActivity and records the sign-up click.
                    if (mEventDetail.getType() == 9) {
                        intent = new Intent(EventDetailActivity.this, PerfectDataSubmitActivity.class);
                    } else {
                        intent = new Intent(EventDetailActivity.this, FillOrderActivity.class);
                        VisitSaveUtil.setEvent("event/detail:click:signup");
                    }
                    intent.putExtra(EVENT_INFO, mEventDetail);
                    // Request code 2000 is matched in onActivityResult, where a RESULT_OK reply
                    // closes this screen as well.
                    startActivityForResult(intent, 2000);
                } else {
                    showToast("活动已过报名截止时间!");
                }
            }
        } else if ("true".equals(mEventDetail.getReg_status())) {
            Intent intent = new Intent(EventDetailActivity.this, PaymentActivity.class);
            intent.putExtra(EVENT_INFO, mEventDetail);
            startActivity(intent);
        } else if ("2".equals(mEventDetail.getReg_status())) {
            // For a paid status, the order detail opens with the first ticket's QR url, or an
            // empty string if that ticket has none. With no tickets at all, the tap does nothing.
            List<Ticket> tickets = mEventDetail.getTicket();
            if (tickets == null || tickets.size() == 0) {
                return;
            }
            String qrUrl = "";
            if (!TextUtils.isEmpty(tickets.get(0).getQr_url())) {
                qrUrl = tickets.get(0).getQr_url();
            }
            mEventDetail.setPaymentState(true);
            OrderDetailActivity.startOrderDetailAc(this, mEventDetail,qrUrl);
        } else {
            // Any other status only acts for the publisher; other users' taps do nothing.
            if (loginUid.equals(mEventDetail.getUserInfo().getUid())) {
                Intent i = new Intent(EventDetailActivity.this, MyPostEventActivity.class);
                i.putExtra("currentIndex", 2);
                startActivity(i);
            }
        }
    }

    /**
     * 判断活动状态
     * <p>
     * return: -1 异常 0 无报名中 1 报名中 2 活动中 3.活动已完成
     */
    private int getEventState(String startTime, String endTime, String completeTime) {
        // Times arrive as strings in seconds and are scaled to milliseconds to compare with
        // currentTimeMillis, e.g. "1500" becomes 1,500,000. A null or non-numeric start or end
        // time, or a non-numeric completion time, makes parseLong throw, which yields -1.
        try {
            Long stime = Long.parseLong(startTime) * 1000;
            Long etime = Long.parseLong(endTime) * 1000;
            Long nowTime = System.currentTimeMillis();
            if (!TextUtils.isEmpty(completeTime)) {
                Long cftime = Long.parseLong(completeTime) * 1000;
                // With a completion time, only 1 or 3 can come back, and the start and end times
                // only need to parse.
                return nowTime < cftime ? 1 : 3;
            } else {
                // Example with start 1000 s and end 2000 s: at 500 s the result is 1, at 1500 s it
                // is 2, and at 2500 s it is 0.
                return nowTime < etime ? nowTime < stime ? 1 : 2 : 0;
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return -1;
    }

    /**
     * 喜欢
     */
    private void praiseEvent() {
        // Likes do nothing until the detail has loaded.
        if (mEventDetail == null) {
            return;
        }
        if (DialogUtils.checkUserLoginAndIdentify(this)) {
            String uid = AccountManager.newInstance().getLoginUid();
            showProgressDialog();
            // Sends the inverted current state as the wanted new state, along with the event
            // owner's uid. Local state flips only on success: a liked event at 5 becomes unliked
            // at 4. On error, count and icon stay unchanged.
            CommonManager.newInstance().digg(uid, 3, mEventDetail.getEvent_id(),
                    !mEventDetail.isDigg_status(), mEventDetail.getUid(),
                    new IDiggCallBack() {
                        @Override
                        public void praiseEventSuccess() {
                            dismissProgressDialog();
                            if (mEventDetail.isDigg_status()) {
                                mEventDetail.setDigg_status(false);
                                mEventDetail.setDigg_count(mEventDetail.getDigg_count() - 1);
                            } else {
                                mEventDetail.setDigg_status(true);
                                mEventDetail.setDigg_count(mEventDetail.getDigg_count() + 1);
                            }
                            setPraiseView();
                        }

                        @Override
                        public void praiseEventError(String errorMsg) {
                            dismissProgressDialog();

                        }
                    });
        }
    }


    /**
     * 发表评论
     */
    private void submitComment() {
        // With empty values the comment goes on the event itself. When mComment is set, its
        // comment id is sent as the type, together with the replied-to user's name and id.
        String type = "";
        String toid = "";
        String toname = "";
        if (mComment != null) {
            type = mComment.getComment_id();
            toname = mComment.getUname();
            toid = mComment.getUid();
        }
        // Whitespace-only input counts as empty, but the untrimmed text is what gets posted.
        if (commentEdit.getText().toString().trim().length() <= 0) {
            showToast("您还没有输入评论内容!");
            return;
        }
        if (mEventDetail == null) {
            return;
        }
        // The keyboard and the comment bar are put away before the request starts, so they don't
        // depend on the outcome.
        KeyBoardUtil.closeKeybord(commentEdit, this);
        mLlPostEvent.setVisibility(View.VISIBLE);
        mLlSayComment.setVisibility(View.GONE);
        showProgressDialog("", false);
        CommentManager.newInstance().postComment(AccountManager.newInstance().getLoginUid(), 3, mEventId,
                commentEdit.getText().toString(), type, toname, toid,
                new IPostCommentCallBack() {
                    @Override
                    public void commentSuccess(String commentId) {
                        StatService.onEvent(EventDetailActivity.this, "activity_comment", "发布活动评论");
                        dismissProgressDialog();
                        // notifyComment asks whichever fragment exists to reload its comment data.
                        notifyComment();
                    }

                    @Override
                    public void commentFailed(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                    }
                });
    }

    /**
     * 打电话
     */
    private void phoneClick(final String phoneNum) {
        DialogCommon.Builder builder = new DialogCommon.Builder(this);
        builder.setMessage(phoneNum);
        builder.setTitle("拨打电话");
        builder.setPositiveButton("确定", (dialog, which) -> {
            dialog.dismiss();
            Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phoneNum));
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                AndroidUtils.showToast("无通话权限");
                return;
            }
            startActivity(intent);
        });

        builder.setNegativeButton("取消", (dialog, which) -> {
            dialog.dismiss();
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // request = 2000 为报名页面返回
        if (resultCode == RESULT_OK && requestCode == 2000) {
            // The type is copied into this screen's result only when the sign-up screen sent one;
            // -1 marks it as missing.
            final int type = data.getIntExtra("type", -1);
            Intent intent = new Intent();
            if (type != -1) intent.putExtra("type", type);
            setResult(RESULT_OK, intent);
            finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void share() {
        // Builds the share entirely from the event's share_info; runs only as the completion
        // listener set in onMenuItemClick.
        ShareInfo shareInfo = mEventDetail.getShare_info();
        ShareModel shareModel = new ShareModel.Builder().setImageUrl(shareInfo.getImgUrl())
                .setChatImageUrl(shareInfo.getImgUrl()).setText(shareInfo.getDesc())
                .setTitle(shareInfo.getTitle())
                .setUrl(shareInfo.getLink()).setShareExtraId(mEventDetail.getEvent_id())
                .setShareType(3)
                .setUid(AccountManager.newInstance().getLoginUid())
                .build();
        ShareUtil.share(shareModel, this, new ShareListener());
    }

    /**
     * Sets the reply target that submitComment reads, puts the replied-to user's name in the hint,
     * clears the text, and shows the comment bar with the keyboard.
     */
    public void commentUser(Comment bean) {
        mComment = bean;
        commentEdit.requestFocus();
        commentEdit.setHint("回复 " + bean.getUname());
        commentEdit.setText("");
        KeyBoardUtil.openKeybord(commentEdit, this);
        commentEdit.requestFocus();
        mLlPostEvent.setVisibility(View.GONE);
        mLlSayComment.setVisibility(View.VISIBLE);

    }

    public void commentEvent() {
        // Clearing the reply target makes the next submitComment post on the event itself rather
        // than as a reply.
        mComment = null;
        commentEdit.setText("");
        commentEdit.setHint("我也说一句");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds a single untitled item, so onMenuItemClick does not need to check which item was
        // tapped.
        MenuItem item1 = menu.add("");
        item1.setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Returns false before the detail loads, so share never runs without share_info.
        if (mEventDetail == null) {
            return false;
        }
        // share runs only after LoginDialog reports completion.
        LoginDialog.builder(this).setOnCompleteListener(this::share).build();
        return super.onMenuItemClick(item);
    }

    private void notifyComment() {
        if (mEventDetailFragment != null) {
            mEventDetailFragment.notifyOnCommentDataChange();
        }
        if (mOldEventDetailFragment != null) {
            mOldEventDetailFragment.notifyOnCommentDataChange();

        }

    }


    private void onCommentBtnClick() {
        // Collapses the app bar, highlights the comment tab and forwards to whichever fragment
        // exists; onHomeBtnClick does the reverse.
        mBarLayout.setExpanded(false, true);
        TextUtil.setTextViewDrawableLeft(mHomeTextView, R.drawable.event_detail_icon);
        TextUtil.setTextViewDrawableLeft(mCommentTextView, R.drawable.event_comment_icon_selected);
        if (mEventDetailFragment != null) {
            mEventDetailFragment.onCommentBtnClick();
        }
        if (mOldEventDetailFragment != null) {
            mOldEventDetailFragment.onCommentBtnClick();
        }
    }

    private void onHomeBtnClick() {
        mBarLayout.setExpanded(true, true);
        TextUtil.setTextViewDrawableLeft(mHomeTextView, R.drawable.event_detail_icon_selected);
        TextUtil.setTextViewDrawableLeft(mCommentTextView, R.drawable.event_comment_icon);
        if (mEventDetailFragment != null) {
            mEventDetailFragment.onHomeBtnClick();
        }
        if (mOldEventDetailFragment != null) {
            mOldEventDetailFragment.onHomeBtnClick();
        }
    }

    /**
     * Bus events are delivered on the main thread. The PAY_MONEY_ACTIVITY type closes this screen,
     * and type 116 only hides the keyboard.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        if (event.getFinishType() == FinishActivityEvent.PAY_MONEY_ACTIVITY) {
            finish();
        } else if (event.getFinishType() == 116) {
            KeyBoardUtil.closeKeybord(commentEdit, this);
        }
    }

    @Override
    protected void onDestroy() {
        mDestroyed = true;
        super.onDestroy();
    }


    @Override
    public void finish() {
        // Every finish call hides the comment keyboard first, including those from the bus and
        // from result handling.
        KeyBoardUtil.closeKeybord(commentEdit, this);
        super.finish();
    }

    /**
     * Reloads the detail after a sign-up so the sign-up button shows the new state.
     */
    public void updateSignState() {
        // Reruns the full fetch with its progress dialog, redrawing the views and replacing the
        // fragment.
        getEventDetail();
    }

    /**
     * The sign-up button's action, for the event rows of this screen.
     */
    public void postClick() {
        btnPost();
    }
}
