/*
 * Shows one circle post with its comments, likers and an optional voice clip, loaded by the id
 * passed in the launching intent. initEventAndData wires the list and its click callbacks, then
 * getCircleDetail fetches the post. The comment list, browse count, liker list and audio download
 * are requested only once the post arrives, because they read or write mCircleMode. Playback goes
 * through MediaManager and a Handler-posted Runnable, which copies the player position into the
 * Circle and redraws the header row at layout position 0. Deleting the post, or a matching
 * FinishActivityEvent, returns RESULT_OK with the circle id to the caller.
 */
package com.calnovio.android.activity.discovery;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.baidu.mobstat.StatService;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.CircleDetailAdapter;
import com.calnovio.android.adapter.discovery.CircleViewHolder;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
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
import com.calnovio.android.modle.ShareInfo;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VoiceBean;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.FileUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.OSSUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.VideoUtil;
import com.calnovio.android.view.audioRecorder.MediaManager;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CircleDetailActivity extends BaseAppActivity implements View.OnClickListener {
    /**
     * Request code used by startActivity, so the caller's onActivityResult can spot RESULT_OK with
     * KEY_CIRCLE_ID after the post was deleted or an event closed this screen.
     */
    public static final int REQUEST_CIRCLE_DETAIL = 999;
    /**
     * Request code for the image viewer; onActivityResult reads its visitedCount extra back under
     * this code.
     */
    public static final int REQUEST_CODE_VIEW_IMAGE = 33;
    private RecyclerView mRecycleView;
    private CircleDetailAdapter mAdapter;
    private EditText mCommentEditText;
    public static final String KEY_CIRCLE_ID = "CIRCLE_ID";
    /**
     * Null until getCircleDetail succeeds. Besides the post data, it holds the UI-side playback
     * state (playStatus, currentMax, currentPosition) and the local audio path set by
     * downloadAudioFile.
     */
    private Circle mCircleMode;
    String mCircleId;
    private List<Comment> mCommentList;
    /**
     * When non-null, the next submit is sent as a reply to this comment. It is cleared when the
     * list is touched and after each submit.
     */
    private Comment mReplyComment;// 回复评论
    /**
     * Kept so the audio code can check whether row 0, the post header, is on screen before
     * touching its view holder.
     */
    private LinearLayoutManager mLayoutManager;

    /**
     * Taken from MediaManager.getMediaPlayer right after playSound; updateThread reads its
     * position and duration.
     */
    private MediaPlayer mMediaPlayer;
    /**
     * Created while the activity is constructed on the main thread, so updateThread runs on the UI
     * thread and may touch views.
     */
    Handler mHandler = new Handler();

    /**
     * The context is cast to Activity, so callers must pass an Activity; the result comes back
     * under REQUEST_CIRCLE_DETAIL.
     */
    public static void startActivity(Context context, String circleID) {
        Intent intent = new Intent(context, CircleDetailActivity.class);
        intent.putExtra(KEY_CIRCLE_ID, circleID);
        ((Activity) context).startActivityForResult(intent, REQUEST_CIRCLE_DETAIL);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_circle_detail;
    }

    @Override
    protected void initEventAndData() {
        // A missing or empty id ends the screen with a toast before any view is set up, and the
        // return skips everything below.
        mCircleId = getIntent().getStringExtra(KEY_CIRCLE_ID);
        if (TextUtils.isEmpty(mCircleId)) {
            showToast("请求失败，请稍后再试");
            finish();
            return;
        }
        setupToolbar("海归圈详情", true);
        mRecycleView = findViewById(R.id.recyclerview);
        // A touch-down on the list cancels a pending reply, resets the hint and hides the
        // keyboard. Returning false lets the list still scroll and deliver item clicks.
        mRecycleView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                mReplyComment = null;
                mCommentEditText.setHint("我也说一句");
                KeyBoardUtil.closeKeybord(mCommentEditText, CircleDetailActivity.this);
            }
            return false;
        });
        // With no item animator, the notifyItemChanged after a like redraws the row in place with
        // no change animation.
        mRecycleView.setItemAnimator(null);
        mCommentEditText = findViewById(R.id.comment_edit);
        findViewById(R.id.submit_comment).setOnClickListener(this);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        mRecycleView.setLayoutManager(mLayoutManager);
        // mCircleMode is still null here. The loaded circle reaches the adapter later through
        // setCircle in getCircleDetail.
        mAdapter = new CircleDetailAdapter(this, mCircleMode, (v, position, circle) -> {
            UserInfo user = circle.getUser_info();
            if (user == null) return;
            switch (v.getId()) {
                case R.id.circle_header_image:
                    UserProfileActivity.startActivity(this, user.getUid());
                    break;
                case R.id.circle_praise_button:// 赞
                    if (!DialogUtils.checkUserLoginAndIdentify(this)) {
                        return;
                    }
                    // The like is applied locally first: status and count flip and the row redraws
                    // before the server answers. Example: liked with 5 becomes unliked with 4.
                    // praiseCircle undoes this on error.
                    boolean isPraised = circle.isDigg_status();
                    int praiseCount = circle.getDigg_count();
                    circle.setDigg_count(isPraised ? praiseCount - 1 : praiseCount + 1);
                    circle.setDigg_status(!isPraised);
                    mAdapter.notifyItemChanged(position);
                    // praiseCircle reads the already-flipped status, so the request carries the
                    // new state the user asked for.
                    praiseCircle(circle, v);
                    break;
                case R.id.circle_comment_button://评论
                    KeyBoardUtil.openKeybord(mCommentEditText, CircleDetailActivity.this);
                    break;
                case R.id.circle_delete_button://删除
                    showDeleteDialog(circle);
                    break;
                case R.id.circle_content_multi_image:
                    // The tapped position is the viewer's start index. The request code brings the
                    // viewer's visit count back to onActivityResult.
                    ImageViewerActivity.startActivity(this, PictureUtil.parseAlbumUrlList(circle.getAlbum()),
                            position, R.drawable.icon_event_loading, true, REQUEST_CODE_VIEW_IMAGE);
                    break;
                case R.id.rl_web_link:
                    WebLink link = circle.getShare();
                    if (link == null) {
                        break;
                    }
                    // 0 跳转内部 1 跳转外部链接
                    switch (link.getIs_out()) {
                        case 1:
                            WebViewActivity.jumpActivity(CircleDetailActivity.this, link.getTitle(), link.getUrl());
                            break;
                        case 0:
                            JumpUtils.toActivityByAID(this, link.getAid(), link.getOid(), false);
                            break;
                        default:
                            break;
                    }
                    break;
                case R.id.layout_video:
                    if (circle.getVideo() == null) {
                        break;
                    }
                    VideoUtil.getInstance().playLocalVideo(CircleDetailActivity.this, circle.getVideo().getFile_url());
                    break;
                case R.id.ibt_play:
                case R.id.rl_play_audio:
                    // Toggles on the play flag stored in mCircleMode. playAudio does nothing until
                    // downloadAudioFile has stored a local path.
                    if (mCircleMode.isPlayStatus()) {
                        stopAudio();
                    } else {
                        playAudio();
                    }
                    break;
            }
        });
        // Tapping a comment row starts a reply: the stored comment supplies the parent id, name
        // and uid sent by submitComment.
        mAdapter.setCommentListener((v, comment) -> {
            switch (v.getId()) {
                case R.id.rl_comment_layout://回复
                    mReplyComment = comment;
                    mCommentEditText.requestFocus();
                    mCommentEditText.setHint("回复 " + comment.getUname());
                    KeyBoardUtil.openKeybord(mCommentEditText, CircleDetailActivity.this);
                    break;
                case R.id.adapter_comment_delete:
                    showDeleteDialog(comment.getComment_id());
                    break;
                case R.id.adapter_comment_head:
                    UserProfileActivity.startActivity(this, comment.getUid());
                    break;
            }
        });
        mRecycleView.setAdapter(mAdapter);
        // The load starts last, after the adapter is attached, because its success callback writes
        // into mAdapter.
        getCircleDetail();
    }

    /**
     * Fetches the voice clip through OSS and copies it to a local audio file named from its URL,
     * then stores that file's absolute path as the circle's audioUrl. If the file already exists,
     * that path is used and nothing is copied.
     */
    private void downloadAudioFile() {
        final VoiceBean voice = mCircleMode.getVoice();
        if (voice == null || TextUtils.isEmpty(voice.getFile_url())) return;
        OSSUtil.downloadFile(this, voice.getFile_url(), new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                InputStream inputStream = null;
                FileOutputStream fos = null;
                File voiceFile = null;
                try {
                    String name = FileUtils.getAudioFileName(voice.getFile_url());
                    inputStream = result.getObjectContent();
                    voiceFile = FileUtils.createAudioFile(name);
                    // With no file to write to, no path is stored and playback stays unavailable.
                    if (voiceFile == null) return;
                    if (voiceFile.exists()) {
                        mCircleMode.setAudioUrl(voiceFile.getAbsolutePath());
                        inputStream.close();
                        return;
                    }
                    fos = new FileOutputStream(voiceFile);
                    // Copies in 2048-byte chunks until read returns -1 at the end of the stream.
                    byte[] buf = new byte[2048];
                    int len = 0;
                    while ((len = inputStream.read(buf)) != -1) {
                        fos.write(buf, 0, len);
                    }
                    fos.close();
                    inputStream.close();
                    mCircleMode.setAudioUrl(voiceFile.getAbsolutePath());
                } catch (IOException e) {
                    e.printStackTrace();
                    closeQuietly(fos);
                    closeQuietly(inputStream);
                    if (fos != null) {
                        voiceFile.delete();
                    }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException e, ServiceException e1) {
                if (e != null) {
                    e.printStackTrace();
                }
                if (e1 != null) {
                    // Request failed
                    Log.e("ErrorCode", e1.getErrorCode());
                    Log.e("RequestId", e1.getRequestId());
                    Log.e("HostId", e1.getHostId());
                    Log.e("RawMessage", e1.getRawMessage());
                }
            }
        });
    }

    /**
     * Closes and swallows IOException; null is skipped, since on the error path either stream may
     * not have been opened.
     */
    private static void closeQuietly(Closeable closeable) {
        if (closeable == null) return;
        try {
            closeable.close();
        } catch (IOException ignored) {
        }
    }

    // 播放录音
    private void playAudio() {
        // An empty path means the clip has not been downloaded, so the state is left unchanged.
        final Circle circle = mCircleMode;
        if (TextUtils.isEmpty(circle.getAudioUrl())) {
            return;
        }
        circle.setPlayStatus(true);
        // The completion listener calls stopAudio, so the play state and progress reset by
        // themselves when the clip ends.
        MediaManager.playSound(circle.getAudioUrl(), mediaPlayer -> stopAudio());
        mMediaPlayer = MediaManager.getMediaPlayer();
        if (mMediaPlayer != null) {
            // The clip duration becomes the progress maximum, and the first post starts the
            // polling loop in updateThread.
            circle.setCurrentMax(mMediaPlayer.getDuration());
            mHandler.post(updateThread);
        }
    }

    // 停止播放
    private void stopAudio() {
        // Max and position are both set to 100, so the bar is drawn full once playback stops.
        mCircleMode.setPlayStatus(false);
        mCircleMode.setCurrentMax(100);
        mCircleMode.setCurrentPosition(100);
        // Polling is removed before the player is released, so updateThread no longer reads the
        // released player.
        mHandler.removeCallbacks(updateThread);
        mAdapter.notifyDataSetChanged();
        MediaManager.release();
        // A first visible position above 0 means the header has scrolled away, and a last visible
        // position below 0 means no row is laid out. Either way the direct update is skipped and
        // the notifyDataSetChanged above rebinds it.
        if (mLayoutManager.findFirstVisibleItemPosition() > 0 || mLayoutManager.findLastVisibleItemPosition() < 0) {
            return;
        }
        // get headView
        CircleViewHolder holder = (CircleViewHolder) mRecycleView.findViewHolderForLayoutPosition(0);
        // Updates the header holder directly, so the icon and bar change at once and do not wait
        // for the rebind.
        holder.mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_audio_play));
        holder.mProBarAudio.setMax(mCircleMode.getCurrentMax());
        holder.mProBarAudio.setProgress(mCircleMode.getCurrentPosition());
    }

    /**
     * Polling loop: while the stored position is at most the stored max, it copies the player
     * position into the circle and reposts itself; otherwise it releases the player. Example: max
     * 30000 ms and position 12000 means it keeps polling. If the header row is visible, its bar
     * and icon are redrawn, with the pause icon while playing.
     */
    Runnable updateThread = new Runnable() {
        public void run() {
            Circle circleMode = mCircleMode;
            if (circleMode.getCurrentPosition() <= circleMode.getCurrentMax()) {
                int progress = mMediaPlayer.getCurrentPosition();
                circleMode.setCurrentPosition(progress);
                // Posted with no delay, so it runs again on the next turn of the message loop
                // until stopAudio removes it.
                mHandler.post(updateThread);
            } else {
                mMediaPlayer.release();
            }
            // Same visibility rule as in stopAudio: skip when the header is off screen or nothing
            // is laid out.
            if (mLayoutManager.findFirstVisibleItemPosition() > 0 || mLayoutManager.findLastVisibleItemPosition() < 0) {
                return;
            }

            // get headView
            CircleViewHolder holder = (CircleViewHolder) mRecycleView.findViewHolderForLayoutPosition(0);
            holder.mProBarAudio.setMax(circleMode.getCurrentMax());
            holder.mProBarAudio.setProgress(circleMode.getCurrentPosition());
            holder.mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(CircleDetailActivity.this,
                    circleMode.isPlayStatus() ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play));
        }
    };


    /**
     * Shows a progress dialog, and on success stores the circle, flags it with setDetailCircle and
     * hands it to the adapter. It then starts the four requests that depend on mCircleMode. A null
     * result only closes the dialog. On error the message is shown, and only error code 120 also
     * finishes the screen.
     */
    private void getCircleDetail() {
        showProgressDialog();
        CircleManager.newInstance().callCircleDetail(mCircleId, new IBaseRequestCallback<Circle>() {
            @Override
            public void onRequestSuccess(Circle mode) {
                dismissProgressDialog();
                if (mode == null) {
                    return;
                }
                mCircleMode = mode;
                mCircleMode.setDetailCircle(true);
                mAdapter.setCircle(mCircleMode);
                mAdapter.notifyDataSetChanged();
                getCircleComment();
                getBrowserCount();
                getPriseHead();
                downloadAudioFile();
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                dismissProgressDialog();
                showToast(msg);
                if (errorCode == 120) finish();
            }
        });
    }

    /**
     * After a delete succeeds, the whole comment list is fetched again instead of removing the row
     * locally.
     */
    private void deleteComment(String CommentId) {
        CommentManager.newInstance().delComment(CommentId, new IDelCommentCallBack() {
            @Override
            public void delCommentSuccess() {
                showToast("删除评论成功");
                getCircleComment();
            }

            @Override
            public void delCommentFailed(String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    /**
     * Loads the comments with the same type code 2 used by the other calls, and hands the list to
     * the adapter. On failure it clears the list from the last success, or sets null if none was
     * loaded, then redraws.
     */
    private void getCircleComment() {
        CommentManager.newInstance().callCommentList(2, mCircleId,
                1, new ICommentListcallback() {
                    @Override
                    public void callCommentListSuccess(List<Comment> list) {
                        mCommentList = list;
                        mAdapter.setCommentModelList(mCommentList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void callCommentListFailed(String errorMsg) {
                        if (mCommentList != null) {
                            mCommentList.clear();
                        } else {
                            mAdapter.setCommentModelList(null);
                        }
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Reports the view under the logged-in uid and stores the returned count on the circle. No
     * redraw follows, so the count appears at the next rebind; failure is ignored.
     */
    private void getBrowserCount() {
        CommonManager.newInstance().browse(AccountManager.newInstance().getLoginUid(),
                2, mCircleId, new IBrowseCallBack() {
                    @Override
                    public void browseSuccess(int browser_count) {
                        mCircleMode.setBrowse_count(browser_count);
                    }

                    @Override
                    public void browseFailed(String errorMsg) {

                    }
                });
    }

    /**
     * Requests only the uid, uname and avatar fields of the users who liked the post. It runs
     * after the post loads and after each successful like.
     */
    private void getPriseHead() {
        CommonManager.newInstance().getDiggUser("2", mCircleId,
                "uid,uname,avatar", new IDiggUserCallback() {
                    @Override
                    public void onGetDiggUserSuccess(List<UserInfo> diggUserList) {
                        // A null or empty answer leaves the liker list already stored on the
                        // circle unchanged.
                        if (diggUserList == null || diggUserList.isEmpty()) {
                            return;
                        }
                        mCircleMode.setPraiseList(diggUserList);
                        mAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onGetDiggUserError(String msg) {
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_comment:
                LoginDialog.builder(this).setOnCompleteListener(() -> CretDialog.builder(this).setOnCompleteListener(() -> {
                    if (mReplyComment != null) {
                        submitComment(mReplyComment.getComment_id(), mReplyComment.getUname(),
                                mReplyComment.getUid());
                    } else {
                        submitComment("", "", "");
                    }
                    mReplyComment = null;
                }).build()).build();
                break;
            default:
                break;
        }
    }

    /**
     * Confirming deletes the post. On success, playback stops and the screen finishes with
     * RESULT_OK and the circle id so the caller can drop it; an error only shows a toast.
     */
    private void showDeleteDialog(final Circle circle) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", (dialog, which) ->
                CircleManager.newInstance().deleteCircle(circle.getCircle_id(), new IBaseRequestCallback<String>() {
                    @Override
                    public void onRequestSuccess(String data) {
                        // Stops polling and releases the player before leaving; finish repeats
                        // this, and repeating it there does nothing more.
                        mHandler.removeCallbacks(updateThread);
                        MediaManager.release();
                        showToast("删除成功");
                        Intent result = new Intent();
                        result.putExtra(KEY_CIRCLE_ID, mCircleId);
                        setResult(RESULT_OK, result);
                        finish();
                    }

                    @Override
                    public void onRequestError(int errorCode, String msg) {
                        showToast(msg);
                    }
                }));
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Confirmation before deleting one comment; deleteComment then reloads the list.
     */
    private void showDeleteDialog(final String comment_id) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否确认删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", (dialog, which) -> deleteComment(comment_id));
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The tapped button is disabled until the server answers, which blocks a second like request
     * while one is pending. On error, status and count flip back, undoing the click handler's
     * change. Example: optimistic liked 6 returns to unliked 5.
     */
    private void praiseCircle(Circle finalPraiseMode, View siteView) {
        siteView.setClickable(false);
        CommonManager.newInstance().digg(AccountManager.newInstance().getLoginUid(),
                2, finalPraiseMode.getCircle_id(), finalPraiseMode.isDigg_status(),
                finalPraiseMode.getUid(), new IDiggCallBack() {
                    @Override
                    public void praiseEventSuccess() {
                        siteView.setClickable(true);
                        getPriseHead();
                    }

                    @Override
                    public void praiseEventError(String errorMsg) {
                        siteView.setClickable(true);
                        boolean praised = finalPraiseMode.isDigg_status();
                        int count = finalPraiseMode.getDigg_count();
                        finalPraiseMode.setDigg_count(praised ? count - 1 : count + 1);
                        finalPraiseMode.setDigg_status(!praised);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Checks run in order: text blank after trim, no logged-in user, no circle id, and any failure
     * stops the post. The analytics event fires before the checks, so it counts attempts. The
     * content is sent as typed, without trimming.
     */
    private void submitComment(String parentId, String replyToUName, String replyToUid) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.cricle_comment);
        if (mCommentEditText.getText().toString().trim().length() <= 0) {
            showToast("您还没有输入评论内容!");
            return;
        }
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if (userInfo == null) {
            showToast("注册后再来评论吧!");
            return;
        }
        if (TextUtils.isEmpty(mCircleId)) {
            return;
        }
        KeyBoardUtil.closeKeybord(mCommentEditText, this);
        mCommentEditText.setHint("我也说几句");
        showProgressDialog("", false);
        final String content = mCommentEditText.getText().toString();
        CommentManager.newInstance().postComment(userInfo.getUid(), 2,
                mCircleId, content,
                parentId, replyToUName, replyToUid, new IPostCommentCallBack() {
                    @Override
                    public void commentSuccess(String commentId) {
                        // On success the dialog closes and the list is fetched again, so the new
                        // comment appears.
                        StatService.onEvent(CircleDetailActivity.this, "cricle_comment", "发布海归圈评论");
                        dismissProgressDialog();
                        getCircleComment();
                    }

                    @Override
                    public void commentFailed(String msg) {
                        dismissProgressDialog();
                        showToast(msg);
                        // The typed text comes back only if the field is still empty, so text
                        // entered since then is not overwritten.
                        if (TextUtils.isEmpty(mCommentEditText.getText().toString())) {
                            mCommentEditText.setText(content);
                        }
                    }
                });
        // The text was read into the postComment call before this point, so clearing the field
        // here does not affect what is sent. A failed post puts it back if the field is still
        // empty.
        mCommentEditText.setText("");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One untitled icon item, always in the bar; its click arrives in onMenuItemClick.
        MenuItem more = menu.add("");
        more.setIcon(R.drawable.event_more_icon);
        more.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * The tapped item is not checked. Sharing starts only after the circle has loaded and the
     * login dialog completes.
     */
    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (mCircleMode == null) {
            return super.onMenuItemClick(item);
        }
        LoginDialog.builder(this).setOnCompleteListener(this::share).build();
        return super.onMenuItemClick(item);
    }

    private void share() {
        // The poster's avatar is needed as the chat image, so without user info nothing is shared.
        UserInfo userInfo = mCircleMode.getUser_info();
        if (userInfo == null) {
            return;
        }
        ShareInfo shareInfo = mCircleMode.getShare_info();
        String title;
        // The share title depends on the post text. With empty content the share title is used;
        // otherwise the share description serves as both title and text.
        if (TextUtils.isEmpty(mCircleMode.getContent())) {
            title = shareInfo.getTitle();
        } else {
            title = shareInfo.getDesc();
        }
        final ShareModel shareModel = new ShareModel.Builder()
                .setImageUrl(shareInfo.getImgUrl())
                .setChatImageUrl(userInfo.getAvatar())
                .setText(shareInfo.getDesc())
                .setTitle(title)
                .setUrl(shareInfo.getLink())
                .setShareExtraId(mCircleId)
                .setShareType(2)
                .setUid(mCircleMode.getUid())
                .build();
        ShareUtil.share(shareModel, this, new ShareListener());
    }

    /**
     * Every exit goes through here, so polling stops and the media player is released however the
     * screen closes.
     */
    @Override
    public void finish() {
        mHandler.removeCallbacks(updateThread);
        MediaManager.release();
        super.finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The viewer returns visitedCount. -10 is the default used when the extra is missing, and
        // in that case nothing is sent.
        if (requestCode == REQUEST_CODE_VIEW_IMAGE && resultCode == RESULT_OK) {
            int visitedCount = data.getIntExtra("visitedCount", -10);
            if (visitedCount == -10 || TextUtils.isEmpty(mCircleId)) {
                return;
            }
            setBrowserNumber(mCircleId, visitedCount);
        }
    }

    /**
     * Sends the viewer's count for this circle with the same type code 2. The result is ignored
     * either way.
     */
    private void setBrowserNumber(String circleId, int browserCount) {
        CommonManager.newInstance().setBrowserNumber(AccountManager.newInstance().getLoginUid(),
                2, circleId, browserCount, new IBrowseCallBack() {
                    @Override
                    public void browseSuccess(int count) {

                    }

                    @Override
                    public void browseFailed(String errorMsg) {

                    }
                });
    }

    /**
     * Runs on the main thread. Finish type 140 closes the screen with RESULT_OK and the circle id,
     * just as deleting the post does.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        if (event.getFinishType() == 140) {
            Intent data = new Intent();
            data.putExtra(KEY_CIRCLE_ID, mCircleId);
            setResult(RESULT_OK, data);
            finish();
        }
    }
}
