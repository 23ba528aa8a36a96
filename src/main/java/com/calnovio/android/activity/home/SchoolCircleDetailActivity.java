/*
 * Shows one school-circle post with its comments, and lets the user comment, reply, delete a reply
 * and share the post. initEventAndData reads the post id from the intent and starts getTalkDetail.
 * When the detail arrives, the adapter is built and getCommentList fills in the comments. The
 * progress dialog shown at the start is dismissed by the comment-list result, or by the detail
 * request's error path. The reply target is held in mCommentId and mCommentName: item clicks set
 * it, and touching the list or sending a comment clears it. mTalkModel must be loaded before
 * posting or sharing does anything.
 */
package com.calnovio.android.activity.home;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.home.SchoolCircleDetailAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OnCommentItemClickListener;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.TalkManager;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.logic.callback.IDelCommentCallBack;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.Reply;
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * Handles clicks on the submit and share views, and the comment-item callbacks from the adapter,
 * which receives this activity as its listener.
 */
public class SchoolCircleDetailActivity extends BaseAppActivity implements View.OnClickListener,
        OnCommentItemClickListener {

    private EditText mEtCommentContent;
    private String mCircleId;
    private RecyclerView mRecyclerView;
    private SchoolCircleDetailAdapter mAdapter;
    public static final String KEY_SCHOOL_ID = "KEY_SCHOOL_ID";
    /**
     * An empty string means the next comment goes to the post itself. Otherwise it holds the id of
     * the comment or reply being answered, and sendComment passes it to postComment together with
     * mCommentName.
     */
    private String mCommentId = "";
    private String mCommentName = "";
    /**
     * Stays null until a detail request returns a non-null model. sendComment, share and the menu
     * handler all check it before using it.
     */
    private NewTalkModel mTalkModel;

    /**
     * The id is stored under KEY_SCHOOL_ID and read back in initEventAndData, where it becomes
     * mCircleId.
     */
    public static void startActivity(Context context, String circleId) {
        Intent intent = new Intent(context, SchoolCircleDetailActivity.class);
        intent.putExtra(KEY_SCHOOL_ID, circleId);
        context.startActivity(intent);
    }

    @Override
    protected void initEventAndData() {
        setupToolbar("校园圈详情", true);
        mCircleId = getIntent().getStringExtra(KEY_SCHOOL_ID);
        getTalkDetail();
        mRecyclerView = (RecyclerView) findViewById(R.id.activity_detail_recycleview);
        findViewById(R.id.submit_comment).setOnClickListener(this);
        findViewById(R.id.iv_share).setOnClickListener(this);
        mEtCommentContent = (EditText) findViewById(R.id.comment_edit);
        // Touching the list drops the reply target so the next comment goes to the original post
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN && !TextUtils.isEmpty(mCommentId)) {
                mCommentId = "";
                mCommentName = "";
                mEtCommentContent.setHint("回复楼主");
            }
            // Returning false leaves the touch unconsumed, so the list still scrolls and its items
            // still get clicks.
            return false;
        });
    }

    private void getTalkDetail() {
        showProgressDialog();
        String uid = AccountManager.newInstance().getLoginUid();
        // On success the adapter is created only for a non-null model, but the comment list is
        // requested either way. This lets its callbacks dismiss the progress dialog. On error no
        // comment request follows, so the dialog is dismissed here.
        TalkManager.newInstance().getSchoolDetail(uid, mCircleId, new IBaseRequestCallback<NewTalkModel>() {
            @Override
            public void onRequestSuccess(NewTalkModel model) {
                if (null != model) {
                    mTalkModel = model;
                    setSpanSize();
                }
                getCommentList();
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    /**
     * Each call installs a new layout manager and a new adapter seeded with mTalkModel. Passing
     * this as the listener routes item clicks back to the handlers below.
     */
    private void setSpanSize() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new SchoolCircleDetailAdapter(this, this);
        mAdapter.setTalkDetail(mTalkModel);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void getCommentList() {
        // Uses the same type code 13 that sendComment and share use. A null result becomes an
        // empty list, so the adapter is always given a list. If mAdapter was never created because
        // the detail model was null, the loaded comments are dropped.
        CommentManager.newInstance().callCommentList(13, mCircleId,
                0, new ICommentListcallback() {
                    @Override
                    public void callCommentListSuccess(List<Comment> comments) {
                        dismissProgressDialog();
                        List<Comment> talkCommentDetails = comments;
                        if (talkCommentDetails == null) {
                            talkCommentDetails = new ArrayList<Comment>();
                        }
                        if (mAdapter != null) {
                            mAdapter.setTalkCommentList(talkCommentDetails);
                        }
                    }

                    @Override
                    public void callCommentListFailed(String error) {
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_school_detail;
    }

    @Override
    public void onCommentItemClick(View imageView, Comment comment) {
        mEtCommentContent.setHint("回复" + comment.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, this);
        mCommentId = comment.getComment_id();
        mCommentName = comment.getUname();
    }

    @Override
    public void onCommentItemClick(View imageView, Comment comment, int position) {

    }

    @Override
    public void onReplyItemClick(View imageView, Reply reply) {
        mEtCommentContent.setHint("回复" + reply.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, this);
        mCommentId = reply.getComment_id();
        mCommentName = reply.getUname();
    }

    @Override
    public void onReplyItemClick(View imageView, Reply reply, int position) {

    }

    @Override
    public void onReplyItemLongClick(View imageView, String commentId) {
        deleteComment(commentId);

    }

    @Override
    public void onUserNameClick(View imageView, String uid) {
        UserProfileActivity.startActivity(this, uid);
    }

    /**
     * Deleting acts on the long-clicked id and leaves the reply target unchanged.
     */
    private void deleteComment(final String commentId) {
        // Nothing is deleted until the dialog is confirmed. After a successful delete the whole
        // comment list is fetched again, and the progress dialog is dismissed on both outcomes.
        showDialog("是否确认删除该评论?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                showProgressDialog();
                CommentManager.newInstance().delComment(commentId, new IDelCommentCallBack() {
                    @Override
                    public void delCommentSuccess() {
                        dismissProgressDialog();
                        showToast("删除成功");
                        getCommentList();
                    }

                    @Override
                    public void delCommentFailed(String error) {
                        dismissProgressDialog();
                        showToast(error);
                    }
                });
            }
        });

    }

    @Override
    public void onStoreClick(ImageView flStore) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_comment:
                // The text is checked and sent only when CretDialog reports completion. An empty
                // field shows a toast and posts nothing, but whitespace-only text counts as
                // non-empty and is sent.
                CretDialog.builder(this).setOnCompleteListener(new CretDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
                            showToast("请输入发表内容");
                            return;
                        }
                        sendComment();
                    }
                }).build();
                break;
            case R.id.iv_share:
                // Sharing needs both the post id and the loaded detail, which share reads without
                // a null check.
                if (!TextUtils.isEmpty(mCircleId) && mTalkModel != null) {
                    share();
                }
                break;
        }
    }


    private void sendComment() {
        // Returns without any message if the post detail has not loaded.
        if (mTalkModel == null) {
            return;
        }
        showProgressDialog("", false);
        String uid = AccountManager.newInstance().getLoginUid();
        final String content = mEtCommentContent.getText().toString();
        // Sends the current reply target and the post author's uid along with the text. Both are
        // empty or unchanged at this point because the reset below runs after the call.
        CommentManager.newInstance().postComment(uid, 13, mCircleId,
                content, mCommentId, mCommentName, mTalkModel.getUid(),
                new IPostCommentCallBack() {
                    @Override
                    public void commentSuccess(String msg) {
                        dismissProgressDialog();
                        showToast("发表成功");
                        getCommentList();
                    }

                    @Override
                    public void commentFailed(String errorMsg) {
                        dismissProgressDialog();
                        showToast(errorMsg);
                        // The typed text is restored only while the field is still empty, so
                        // anything the user typed after sending is not overwritten.
                        if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
                            mEtCommentContent.setText(content);
                        }
                    }
                });
        // The input and reply target are reset right after the request is sent, without waiting
        // for a result. A failed post puts the typed text back if the field is still empty.
        KeyBoardUtil.closeKeybord(mEtCommentContent, this);
        mEtCommentContent.setText("");
        mEtCommentContent.setHint("回复楼主");
        mCommentId = "";
        mCommentName = "";
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one untitled item showing only an icon. onMenuItemClick treats a click on any item
        // as a share request.
        menu.add("").setIcon(R.drawable.event_more_icon).setShowAsAction(
                MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (!TextUtils.isEmpty(mCircleId) && mTalkModel != null) {
            share();
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Callers check that mTalkModel is loaded before calling. If the post has no user info,
     * nothing is shared. The shared image, text, title and link come from the post's share info,
     * and the chat image is the author's avatar.
     */
    public void share() {
        UserInfo user = mTalkModel.getUser_info();
        if (user == null) {
            return;
        }
        ShareInfo shareInfo = mTalkModel.getShare_info();

        ShareModel shareModel = new ShareModel.Builder()
                .setImageUrl(shareInfo.getImgUrl())
                .setChatImageUrl(user.getAvatar())
                .setText(shareInfo.getDesc())
                .setTitle(shareInfo.getTitle())
                .setUrl(shareInfo.getLink())
                .setShareExtraId(mCircleId)
                .setShareType(13)
                .setUid(mTalkModel.getUid())
                .build();
        // The share carries the post id and type code 13, matching the values used for comment
        // requests.
        ShareUtil.share(shareModel, SchoolCircleDetailActivity.this, new ShareListener());
    }
}
