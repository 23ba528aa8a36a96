/*
 * Shows the detail screen for one circle post, whose id arrives as an intent extra. onCreate wires
 * the list, input box and click listeners, then getCircleDetail loads the post and, only after it
 * succeeds, fetches the comments, browse count and praising users in parallel. The fields
 * mCircleMode, mCommentList and mReplyComment are shared between the adapter listeners, the submit
 * button, the menu and the network callbacks. Commenting, praising and sharing each pass through a
 * LoginDialog, and commenting and praising also through a CretDialog; the action runs only in the
 * innermost onComplete.
 */
package com.calnovio.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;

import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.adapter.CircleDetailAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IBrowseCallBack;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.logic.callback.IDelCommentCallBack;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.logic.callback.IDiggUserCallback;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.DiggUserModel;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.CretDialog;
import com.calnovio.android.view.LoginDialog;

import java.util.List;

/**
 * <pre>
 *     desc   :  圈子详情
 * </pre>
 */
public class CircleDetailActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Request code for the image viewer; onActivityResult reads a "visitedCount" extra only for
     * this code combined with RESULT_OK.
     */
    public static final int REQUEST_CODE_VIEW_IMAGE = 33;
    public static final String KEY_CIRCLE_ID = "CIRCLE_ID";
    /**
     * Request code that startActivity launches this screen with, so the caller's onActivityResult
     * can recognise its return.
     */
    public static final int REQUEST_CIRCLE_DETAIL = 999;
    private RecyclerView mRecycleView;
    private EditText mCommentEditText;
    private CircleDetailAdapter mAdapter;
    /**
     * Stays null until getCircleDetail succeeds; the adapter is built with null and later handed
     * the loaded post, and onMenuItemClick checks it before sharing.
     */
    private Circle mCircleMode;
    private String mCircleId;
    /**
     * Last comment list received; the failure callback in getCircleComment empties this same list
     * instead of replacing it.
     */
    private List<Comment> mCommentList;
    /**
     * Comment being replied to, or null for a top-level comment. Tapping a comment row sets it; a
     * touch-down on the list clears it, and so does each submit.
     */
    private Comment mReplyComment;

    /**
     * The context is cast to Activity so the screen starts for a result; passing a non-Activity
     * context throws ClassCastException.
     */
    public static void startActivity(Context context, String circleId) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(KEY_CIRCLE_ID, circleId);
        ((Activity)context).startActivityForResult(intent, REQUEST_CIRCLE_DETAIL);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_circle_detail);
        // An empty or missing id shows a toast and finishes before any view or the SDK is set up,
        // so no later code runs with a null id.
        mCircleId = getIntent().getStringExtra(KEY_CIRCLE_ID);
        if (TextUtils.isEmpty(mCircleId)) {
            showToast(this, "请求失败，请稍后再试");
            finish();
        } else {
            setupToolbar("海归圈详情", true);
            // Paired with ShareSDK.stopSDK in onDestroy.
            ShareSDK.initSDK(this);
            mRecycleView = (RecyclerView) findViewById(R.id.recyclerview);
            mRecycleView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    // Resets the hint, clears the reply target and hides the keyboard on touch-down.
                    if (event.getAction() == MotionEvent.ACTION_DOWN) {
                        mReplyComment = null;
                        mCommentEditText.setHint("我也说一句");
                        KeyBoardUtil.closeKeybord(mCommentEditText, CircleDetailActivity.this);
                    }
                    return false;
                }
            });
            // With no item animator, the notifyItemChanged call in the praise handler redraws the
            // row without a change animation.
            mRecycleView.setItemAnimator(null);
            mCommentEditText = (EditText) findViewById(R.id.comment_edit);
            findViewById(R.id.submit_comment).setOnClickListener(this);
            mRecycleView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            // mCircleMode is still null here; getCircleDetail passes the real post through
            // setCircle once it loads.
            mAdapter = new CircleDetailAdapter(this, mCircleMode);
            mAdapter.setOnItemClickListener(new CircleDetailAdapter.OnItemClickListener() {
                @Override
                public void onItemClickListener(final View view, final int position, final Circle circleModel) {
                    final UserInfo userInfoModel = circleModel.getUser_info();
                    if (userInfoModel != null) {
                        switch (view.getId()) {
                            case R.id.circle_header_image:
                                UserProfileActivity.startActivity(CircleDetailActivity.this, userInfoModel.getUid());
                                break;
                            case R.id.rl_web_link:
                                WebLink webLinkModel = circleModel.getShare();
                                if (webLinkModel != null) {
                                    // An is_out of 0 jumps inside the app by aid and oid, 1 opens
                                    // the url in a web view, and any other value does nothing.
                                    switch (webLinkModel.getIs_out()) {
                                        case 0:
                                            JumpUtils.toActivityByAID(CircleDetailActivity.this,
                                                    webLinkModel.getAid(),
                                                    webLinkModel.getOid(), false);
                                            break;
                                        case 1:
                                            WebViewActivity.jumpActivity(CircleDetailActivity.this,
                                                    webLinkModel.getTitle(),
                                                    webLinkModel.getUrl(), -1);
                                            break;
                                    }
                                }
                                break;
                            case R.id.circle_content_multi_image:
                                // The album is parsed into a url list, and position becomes the
                                // viewer's starting image; the viewer's result returns under
                                // REQUEST_CODE_VIEW_IMAGE.
                                ImageViewerActivity.startActivity(CircleDetailActivity.this,
                                        PictureUtil.parseAlbumUrlList(circleModel.getAlbum())
                                        , position, R.drawable.default_circle_icon
                                        , true, REQUEST_CODE_VIEW_IMAGE);
                                break;
                            case R.id.circle_comment_button:
                                KeyBoardUtil.openKeybord(mCommentEditText, CircleDetailActivity.this);
                                break;
                            case R.id.circle_praise_button:
                                LoginDialog.builder(CircleDetailActivity.this)
                                        .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                                            @Override
                                            public void onComplete() {
                                                CretDialog.builder(CircleDetailActivity.this)
                                                        .setOnCompleteListener(new CretDialog.OnCompleteListener() {
                                                            @Override
                                                            public void onComplete() {
                                                                // Optimistic update: the count and status flip
                                                                // before the request is sent. For example, status
                                                                // true with count 5 becomes status false with count
                                                                // 4, and praiseCircle then sends the new status.
                                                                final boolean praiseAction = circleModel.isDigg_status();
                                                                circleModel.setDigg_count(praiseAction ? circleModel.getDigg_count() - 1
                                                                        : circleModel.getDigg_count() + 1);
                                                                circleModel.setDigg_status(!praiseAction);
                                                                mAdapter.notifyItemChanged(position);
                                                                praiseCircle(circleModel, view);
                                                            }
                                                        }).build();
                                            }
                                        }).build();
                                break;
                            case R.id.circle_delete_button:
                                showDeleteDialog(circleModel);
                                break;
                        }
                    }
                }
            });
            mAdapter.setCommentListener(new CircleDetailAdapter.OnCommentItemClickListener() {
                @Override
                public void onItemClickListener(View view, Comment comment) {
                    switch (view.getId()) {
                        case R.id.rl_comment_layout:
                            // Keeps the tapped comment so that onClick submits a reply carrying
                            // its id, name and uid, and shows the replied-to name in the hint.
                            mReplyComment = comment;
                            mCommentEditText.requestFocus();
                            mCommentEditText.setHint("回复 " + comment.getUname());
                            KeyBoardUtil.openKeybord(mCommentEditText, CircleDetailActivity.this);
                            break;
                        case R.id.adapter_comment_head:
                            UserProfileActivity.startActivity(CircleDetailActivity.this, comment.getUid());
                            break;
                        case R.id.adapter_comment_delete:
                            // The String overload deletes a single comment; the Circle overload at
                            // the delete button removes the whole post.
                            showDeleteDialog(comment.getComment_id());
                            break;
                    }
                }
            });
            mRecycleView.setAdapter(mAdapter);
            getCircleDetail();
        }
    }

    /**
     * A progress dialog covers only this request. On success the adapter gets the post and three
     * follow-up requests start; a null post dismisses the dialog silently, leaving the screen
     * empty, and an error shows the server message.
     */
    private void getCircleDetail() {
        showProgressDialog();
        CircleManager.newInstance().callCircleDetail(mCircleId, new IBaseRequestCallback<Circle>() {
            @Override
            public void onRequestSuccess(final Circle circle) {
                dismissProgressDialog();
                if (circle != null) {
                    mCircleMode = circle;
                    mAdapter.setCircle(mCircleMode);
                    mAdapter.notifyDataSetChanged();
                    // These three calls all use mCircleId, and getBrowserCount writes into
                    // mCircleMode, so they must start only after mCircleMode is set.
                    getCircleComment();
                    getBrowserCount();
                    getPriseHead();
                }
            }

            @Override
            public void onRequestError(int errCode, String msg) {
                dismissProgressDialog();
                showToast(CircleDetailActivity.this, msg);
            }
        });
    }

    /**
     * On success the comment list is fetched again rather than removing the item locally, so the
     * view matches the server.
     */
    private void deleteComment(final String commentId) {
        CommentManager.newInstance().delComment(commentId, new IDelCommentCallBack() {
            @Override
            public void delCommentSuccess() {
                showToast(CircleDetailActivity.this, "删除评论成功");
                getCircleComment();
            }

            @Override
            public void delCommentFailed(String msg) {
                showToast(CircleDetailActivity.this, msg);
            }
        });
    }

    private void getCircleComment() {
        // The same literal 2 is passed to the comment, browse, digg and share calls for this
        // screen; the arguments that follow are the post id and 1.
        CommentManager.newInstance().callCommentList(2, mCircleId, 1, new ICommentListcallback() {
            @Override
            public void callCommentListSuccess(List<Comment> commentList) {
                mCommentList = commentList;
                mAdapter.setCommentModelList(mCommentList);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void callCommentListFailed(String errMsg) {
                // A list loaded earlier is emptied in place and the adapter refreshed; if none was
                // ever loaded, the adapter is given null instead.
                if (mCommentList != null) {
                    mCommentList.clear();
                } else {
                    mAdapter.setCommentModelList(null);
                }
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    private void getBrowserCount() {
        CommonManager.newInstance().browse(AccountManager.newInstance().getLoginUid(), 2,
                mCircleId, new IBrowseCallBack() {
                    @Override
                    public void browseSuccess(int number) {
                        // Only the model changes here and the adapter is not notified, so the new
                        // count appears when the header is next bound.
                        mCircleMode.setBrowse_count(number);
                    }

                    @Override
                    public void browseFailed(String msg) {
                    }
                });
    }

    private void getPriseHead() {
        // The type is sent as the string "2" here, along with a comma-separated list of user
        // fields to return.
        CommonManager.newInstance().getDiggUser("2", mCircleId,
                "uid,uname,avatar", new IDiggUserCallback() {
                    @Override
                    public void onGetDiggUserSuccess(List<DiggUserModel> fileModelList) {
                        mAdapter.setPraiseModelList(fileModelList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onGetDiggUserError(String errMsg) {
                        // On error the praise list is set to null, so stale avatars are not left
                        // showing.
                        mAdapter.setPraiseModelList(null);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_comment:
                // The reply target is read only after both dialogs complete, so a touch on the
                // list in the meantime turns the submit into a top-level comment.
                LoginDialog.builder(this)
                        .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                CretDialog.builder(CircleDetailActivity.this)
                                        .setOnCompleteListener(new CretDialog.OnCompleteListener() {
                                            @Override
                                            public void onComplete() {
                                                if (mReplyComment != null) {
                                                    submitComment(mReplyComment.getComment_id(),
                                                            mReplyComment.getUname(), mReplyComment.getUid());
                                                } else {
                                                    // Empty id, name and uid mark a top-level comment
                                                    // rather than a reply.
                                                    submitComment("", "", "");
                                                }
                                                // Cleared even when submitComment returned early
                                                // because of empty text, so the reply target is lost
                                                // and must be tapped again.
                                                mReplyComment = null;
                                            }
                                        }).build();
                            }
                        }).build();
                break;
            default:
                break;
        }
    }

    /**
     * Confirming deletes the whole post; on success the activity finishes, and on failure it stays
     * open with the error toast.
     */
    private void showDeleteDialog(final Circle circleModel) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                CircleManager.newInstance().deleteCircle(circleModel.getCircle_id(), new IBaseRequestCallback<String>() {
                    @Override
                    public void onRequestSuccess(String s) {
                        showToast(CircleDetailActivity.this, "删除成功");
                        finish();
                    }

                    @Override
                    public void onRequestError(int errCode, String errMsg) {
                        showToast(CircleDetailActivity.this, errMsg);
                    }
                });
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Confirming only issues the request; deleteComment then refreshes the list.
     */
    private void showDeleteDialog(final String commentId) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                deleteComment(commentId);
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The view is not clickable while the request runs, so it cannot flip again before the server
     * answers. The status sent is the one already flipped by the caller.
     */
    private void praiseCircle(final Circle circleModel, final View view) {
        view.setClickable(false);
        CommonManager.newInstance().digg(AccountManager.newInstance().getLoginUid(), 2,
                circleModel.getCircle_id(), circleModel.isDigg_status(), circleModel.getUid(), new IDiggCallBack() {
                    @Override
                    public void praiseEventSuccess() {
                        view.setClickable(true);
                        // After a successful praise, the praising-user avatars are fetched again.
                        getPriseHead();
                    }

                    @Override
                    public void praiseEventError(String msg) {
                        view.setClickable(true);
                        // Reverts the optimistic flip: status false with count 4 becomes status
                        // true with count 5 again, and the whole adapter is refreshed because no
                        // position is available here.
                        final boolean flipped = circleModel.isDigg_status();
                        circleModel.setDigg_count(flipped ? circleModel.getDigg_count() - 1
                                : circleModel.getDigg_count() + 1);
                        circleModel.setDigg_status(!flipped);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * The three t-parameters are the reply target, or empty strings for a top-level comment. The
     * analytics event is logged before validation, so it also counts rejected attempts.
     */
    private void submitComment(String tCommentId, String tCommentName, String tUserId) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.cricle_comment);
        // Whitespace-only text is rejected, but the text posted later is the untrimmed input.
        if (mCommentEditText.getText().toString().trim().length() <= 0) {
            showToast(this, "您还没有输入评论内容!");
            return;
        } else {
            UserInfo selfInfo = AccountManager.newInstance().getLoginUser();
            if (selfInfo == null) {
                showToast(this, "注册后再来评论吧!");
            } else {
                // An empty post id falls through with no message and no request.
                if (!TextUtils.isEmpty(mCircleId)) {
                    KeyBoardUtil.closeKeybord(mCommentEditText, this);
                    mCommentEditText.setHint("我也说几句");
                    showProgressDialog();
                    // The input text is read here, when the request is built, so clearing the box
                    // at the end of this block does not change what is posted.
                    CommentManager.newInstance().postComment(selfInfo.getUid(), 2,
                            mCircleId, mCommentEditText.getText().toString(), tCommentId, tCommentName,
                            tUserId, new IPostCommentCallBack() {
                                @Override
                                public void commentSuccess(String commentId) {
                                    dismissProgressDialog();
                                    // Success reloads the full comment list instead of inserting
                                    // the new comment locally.
                                    getCircleComment();
                                }

                                @Override
                                public void commentFailed(String msg) {
                                    dismissProgressDialog();
                                    showToast(CircleDetailActivity.this, msg);
                                }
                            });
                    // Runs right after the request is issued rather than in its callback, so typed
                    // text is gone even if posting fails.
                    mCommentEditText.setText("");
                }
            }
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one always-visible icon item with an empty title; its clicks reach onMenuItemClick.
        menu.add("").setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Clicks before the post has loaded do nothing, since share reads mCircleMode.
        if (mCircleMode != null) {
            LoginDialog.builder(this)
                    .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                        @Override
                        public void onComplete() {
                            share();
                        }
                    }).build();
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Uses the post author's avatar as the share image, replaced by the first album image when the
     * album is non-empty. The chat image gets the raw avatar value, not passed through
     * getAvatarUrl. Without user info nothing is shared.
     */
    private void share() {
        UserInfo userInfo = mCircleMode.getUser_info();
        if (userInfo != null) {
            String shareImage = PictureUtil.getAvatarUrl(userInfo.getAvatar()); //获取分享小图
            if (mCircleMode.getAlbum() != null && !mCircleMode.getAlbum().isEmpty()) {
                shareImage = PictureUtil.getAvatarUrl(mCircleMode.getAlbum().get(0).getFilepath());
            }
            ShareModel model = new ShareModel.Builder().setImageUrl(shareImage)
                    .setChatImageUrl(userInfo.getAvatar())
                    .setText(ShareUtil.buildShareContent(2, mCircleMode.getContent()))
                    .setTitle(ShareUtil.buildShareTitle(2, userInfo.getUname()))
                    .setUrl(ShareUtil.buildShareURL(2, mCircleId))
                    .setShareExtraId(mCircleId)
                    .setShareType(2)
                    .setUid(mCircleMode.getUid()).build();
            ShareUtil.share(model, this, new ShareListener());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the SDK before the base class tears down.
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VIEW_IMAGE && resultCode == RESULT_OK) {
            // -10 is the default when the extra is absent, so only a value actually returned by
            // the viewer is sent on.
            int visitedCount = data.getIntExtra("visitedCount", -10);
            if (visitedCount != -10 && !TextUtils.isEmpty(mCircleId)) {
                setBrowserNumber(mCircleId, visitedCount);
            }
        }
    }

    /**
     * Reports the number returned by the image viewer to the server; both callbacks ignore the
     * outcome, so the local browse count is unchanged.
     */
    private void setBrowserNumber(String circleId, int number) {
        CommonManager.newInstance().setBrowserNumber(AccountManager.newInstance().getLoginUid(),
                2, circleId, number, new IBrowseCallBack() {
                    @Override
                    public void browseSuccess(int num) {

                    }

                    @Override
                    public void browseFailed(String msg) {
                    }
                });
    }
}
