/*
 * Shows one event. onCreate reads the event id from the intent and closes at once if it is empty;
 * otherwise it asks EventManager for the event details behind a progress dialog. On success the
 * header cover, comment count and like count are filled in, and initFragment puts either the
 * rich-text or the older detail fragment into id_content. Which fragment exists later decides the
 * share URL and where comment refreshes and comment-button taps go. The bottom edit box posts a
 * comment, or a reply after commentUser; the like button toggles the like, and the menu item
 * shares after a login dialog completes.
 */
package com.calnovio.android.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;

import cn.sharesdk.framework.ShareSDK;

import com.calnovio.android.R;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.fragment.EventDetailFragment;
import com.calnovio.android.fragment.OldEventDetailFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.logic.callback.IEventDetailCallback;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Event;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.DrawableCenterTextView;
import com.calnovio.android.view.LoginDialog;
import com.calnovio.android.view.NetworkImageView;

/**
 * 活动详情页 添加富文本支持和老版本兼容 只需要根据eventDetail里的isRichTextView来判断就行
 */
public class EventDetailActivity extends BaseAppActivity implements View.OnClickListener {

    /**
     * Only one of these two is ever created, by initFragment, depending on isRichTextView, and the
     * other stays null. notifyComment, onCommentBtnClick and getEventShareURL test for null to
     * find the live one. Both stay null until the details load.
     */
    private EventDetailFragment mEventDetailFragment;
    private OldEventDetailFragment mOldEventDetailFragment;

    /**
     * Null until the detail request succeeds with a non-null event; praiseEvent, submitComment and
     * onMenuItemClick check it, so they do nothing before then.
     */
    private Event mEventDetail;
    /**
     * Set by commentUser and cleared by commentEvent; while set, submitComment sends its comment
     * id, user name and uid so the post becomes a reply.
     */
    private Comment mComment; //只有用户点击评论用户时有值
    public static final String EVENT_INFO = "event_info";

    private String mEventId, mUserId;
    private EditText commentEdit;
    private NetworkImageView mIvEventBackground;
    private DrawableCenterTextView mPraiseTextView;

    public static final String KEY_EVENT_ID = "eventId";

    /**
     * The id must be non-empty, because onCreate finishes straight away when KEY_EVENT_ID is
     * missing or empty.
     */
    public static void startActivity(Context context, String eventId) {
        Intent intent = new Intent(context, EventDetailActivity.class);
        intent.putExtra(KEY_EVENT_ID, eventId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UMengEventUtil.onEvent(this,UMengEventUtil.UMengEvent.check_activityDetail);
        mEventId = getIntent().getStringExtra(KEY_EVENT_ID);
        if (TextUtils.isEmpty(mEventId)) {
            finish();
        } else {
            setContentView(R.layout.activity_event_detail);
            setupToolbar("活动详情", true);
            commentEdit = (EditText) findViewById(R.id.comment_edit);
            findViewById(R.id.submit_comment).setOnClickListener(this);
            initView();
            ShareSDK.initSDK(this);
            // Used for the detail request; submitComment reads the login uid again before posting,
            // so a login made after this point is used for comments.
            mUserId = AccountManager.newInstance().getLoginUid();
            getEventDetail();
            findViewById(R.id.event_comment).setOnClickListener(this);
        }
    }

    private void initView() {
        mIvEventBackground = (NetworkImageView) findViewById(R.id.header);
    }

    private void getEventDetail() {
        showProgressDialog();
        EventManager.newInstance().callEventDetail(mEventId,mUserId, new IEventDetailCallback() {
            @Override
            public void callEventDetailSuccess(Event eventDetail) {
                dismissProgressDialog();
                // A null event on success only dismisses the dialog: no views are filled and no
                // fragment is added, so the actions guarded by mEventDetail stay inactive.
                if (eventDetail != null) {
                    mEventDetail = eventDetail;
                    setEventDetailView();
                    initFragment();
                }
            }
            @Override
            public void callEventDetailError(String msg) {
                dismissProgressDialog();
                // A failed load closes the screen rather than leaving it empty.
                finish();
            }
            
        });
    }
    
    private void setEventDetailView() {
        mIvEventBackground.setImageWithUrl(PictureUtil.getAvatarUrl(this, mEventDetail.getCover(), 1000, 200), R.drawable.icon_event_loading);
        DrawableCenterTextView commentTextView = (DrawableCenterTextView) findViewById(R.id.event_comment);
        commentTextView.setText(String.valueOf(mEventDetail.getComment_count()));
        mPraiseTextView = (DrawableCenterTextView) findViewById(R.id.event_like);
        // The like button only gets its listener once an event has loaded.
        mPraiseTextView.setOnClickListener(this);
        setPraiseView();
    }
    
    /**
     * Redraws the like count and the heart icon from mEventDetail; called after loading and again
     * after each successful toggle.
     */
    private void setPraiseView() {
        mPraiseTextView.setText(String.valueOf(mEventDetail.getDigg_count()));
        TextUtil.setTextViewDrawableLeft(mPraiseTextView, !mEventDetail.isDigg_status() ?
                R.drawable.event_love_icon : R.drawable.event_love_selected);
    }
    
    private void initFragment() {
        FragmentManager fm = getSupportFragmentManager();
        FragmentTransaction transaction = fm.beginTransaction();
        if(mEventDetail.isRichTextView()) {
            mEventDetailFragment = new EventDetailFragment();
            mEventDetailFragment.setEventDetail(mEventDetail);
            transaction.replace(R.id.id_content, mEventDetailFragment);
        } else {
            mOldEventDetailFragment = new OldEventDetailFragment();
            mOldEventDetailFragment.setEventDetail(mEventDetail);
            transaction.replace(R.id.id_content, mOldEventDetailFragment);
        }
        transaction.commit();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_comment:
                UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.activity_comment);
                // Posting only goes ahead when DialogUtils.checkUserLoginAndIdentify returns true;
                // a tap on the comment-count button skips this check and is passed on to the
                // fragment.
                if(DialogUtils.checkUserLoginAndIdentify(this)) {
                    submitComment();
                }
                break;
            case R.id.event_comment:
                onCommentBtnClick();
                break;
            case R.id.event_like:
                praiseEvent();
                break;
        }
    }
    
    private void praiseEvent() {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.activity_zan);
        if(mEventDetail != null && DialogUtils.checkUserLoginAndIdentify(this)) {
            String mLoginUserId = AccountManager.newInstance().getLoginUid();
            showProgressDialog();
            // The fourth argument is the requested new state, the opposite of the current one; the
            // local state changes only after the call succeeds.
            CommonManager.newInstance().digg(mLoginUserId, 3, mEventDetail.getEvent_id(), !mEventDetail.isDigg_status(), mEventDetail.getUid(), 
                    new IDiggCallBack() {

                @Override
                public void praiseEventSuccess() {
                    dismissProgressDialog();
                    // Flips status and count to match: not liked with 12 likes becomes liked with
                    // 13, and liked with 13 goes back to 12.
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
                public void praiseEventError(String msg) {
                    // On failure nothing local changes, so the button keeps showing the old state.
                    dismissProgressDialog();
                }
            });
        }
    }

    private void submitComment() {
        // Empty strings mean a comment on the event itself rather than a reply.
        String tCommentId = "", tCommentName = "", tUserId = "";
        if (mComment != null) {
            tCommentId = mComment.getComment_id();
            tCommentName = mComment.getUname();
            tUserId = mComment.getUid();
        }
        // Whitespace-only input counts as empty and only shows a toast.
        if (commentEdit.getText().toString().trim().length() <= 0) {
            showToast(this, "您还没有输入评论内容!");
        } else if (mEventDetail != null) {
            KeyBoardUtil.closeKeybord(commentEdit, this);
            showProgressDialog();
            mUserId = AccountManager.newInstance().getLoginUid();
            // The untrimmed text is sent; trimming above is used only for the emptiness check.
            CommentManager.newInstance().postComment(mUserId, 3, mEventId, commentEdit.getText().toString(), tCommentId, tCommentName, tUserId, new IPostCommentCallBack() {
                @Override
                public void commentSuccess(String msg) {
                    dismissProgressDialog();
                    // A successful post only asks the live fragment to reload its comments; the
                    // count in the bottom bar is not changed here.
                    notifyComment();
                }

                @Override
                public void commentFailed(String msg) {
                    dismissProgressDialog();
                    showToast(EventDetailActivity.this, msg);
                }
            });
            // Runs right after the request is started, not in a callback. The text has already
            // been read into the request, and this clears the box, the reply target and the
            // keyboard.
            commentEvent();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only an OK result for request code 2000 is handled. Its optional type extra is copied
        // into this screen's own OK result, and this screen closes too, passing the result on to
        // whoever started it.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 2000:
                    int type = data.getIntExtra("type", -1);
                    Intent intent = new Intent();
                    if(type != -1) {
                        intent.putExtra("type", type);
                    }
                    setResult(RESULT_OK, intent);
                    finish();
                    break;
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Builds the share payload from the loaded event; only reached through onMenuItemClick, which
     * has already checked that mEventDetail is set.
     */
    private void share() {
        ShareModel model = new ShareModel.Builder()
                .setImageUrl(PictureUtil.getAvatarUrl(mEventDetail.getCover()))
                .setChatImageUrl(mEventDetail.getCover())
                .setText(ShareUtil.buildShareContent(3, mEventDetail.getContent()))
                .setTitle(ShareUtil.buildShareTitle(3, mEventDetail.getTitle()))
                .setUrl(getEventShareURL())
                .setShareExtraId(mEventDetail.getEvent_id())
                .setShareType(3)
                .setUid(AccountManager.newInstance().getLoginUid())
                .build();
        ShareUtil.share(model, this, new ShareListener());
    }

    @Override
    protected void onDestroy() {
        ShareSDK.stopSDK(this);
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // A single untitled item shown as the more icon; onMenuItemClick handles it.
        MenuItem menuItem = menu.add("");
        menuItem.setIcon(R.drawable.event_more_icon);
        menuItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Before the details load, the item does nothing and reports the click as not handled.
        if(mEventDetail == null) {
            return false;
        }
        // Sharing runs from the dialog's completion callback, not directly from the click.
        LoginDialog.builder(this)
                .setOnCompleteListener(new LoginDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        share();
                    }
                })
                .build();
        return super.onMenuItemClick(item);
    }
    
     /**
      * Turns the next submit into a reply to the given comment: it stores the target, shows the
      * target's user name in the hint and opens the keyboard, until commentEvent clears it.
      */
     public void commentUser(Comment comment) {
        mComment = comment;
        commentEdit.requestFocus();
        commentEdit.setHint("回复 " + comment.getUname());
        KeyBoardUtil.openKeybord(commentEdit, this);
    }
    
    /**
     * Resets the edit box to a plain comment on the event; submitComment calls it after every post
     * attempt.
     */
    public void commentEvent() {
        mComment = null;
        commentEdit.setText("");
        commentEdit.setHint("我也说一句");
        KeyBoardUtil.closeKeybord(commentEdit, this);
    }
    
    private void notifyComment() {
        if(mEventDetailFragment != null) {
            mEventDetailFragment.notifyOnCommentDataChange();
        }
        if(mOldEventDetailFragment != null) {
            mOldEventDetailFragment.notifyOnCommentDataChange();
        }
    }
    
    /**
     * When the rich-text fragment exists the pictxtevent share page is used, otherwise the Event
     * page; both are keyed by the event id.
     */
    private String getEventShareURL() {
        if(mEventDetailFragment != null) {
            return BaseAppRequest.URL_BASE_SERVER + "/html/share/pictxtevent?eid=" + mEventDetail.getEvent_id();
        } else {
            return BaseAppRequest.URL_BASE_SERVER + "/html/share/Event?eid=" + mEventDetail.getEvent_id();
        }
    }
    
    /**
     * Passes the comment-count tap to whichever fragment was created; before loading neither
     * exists and the tap is ignored.
     */
    private void onCommentBtnClick() {
        if(mEventDetailFragment != null) {
            mEventDetailFragment.onCommentBtnClick();
        }
        if(mOldEventDetailFragment != null) {
            mOldEventDetailFragment.onCommentBtnClick();
        } 
    }
}
