/*
 * Shows a one-to-one or group chat: a cursor loader reads the conversation's rows from the local
 * chat table, each row is parsed into a ChatModelWrapper, and ChatAdapter displays them. Once the
 * bound IMService provides a chat, text, image and voice messages go out through IMManager. Every
 * sent message is first written to the local table. Nothing adds it to the list directly, because
 * the list is rebuilt only in onLoadFinished. Image and voice files are uploaded before the
 * message carrying their server path is sent, and the upload callbacks update the stored state by
 * message id. EventBus handlers on the main thread set up the chat after login, change the
 * background, and close the page.
 */
package com.calnovio.android.activity.message;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.ServiceConnection;
import android.database.Cursor;
import android.graphics.drawable.AnimationDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.Loader;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.baidu.mobstat.StatService;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.discovery.GroupDetailActivity;
import com.calnovio.android.activity.discovery.ProjectDetailActivity;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.activity.discovery.group.GroupTalkDetailActivity;
import com.calnovio.android.activity.event.EventDetailActivity;
import com.calnovio.android.activity.home.SchoolDetailActivity;
import com.calnovio.android.activity.home.SocialDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.message.ChatAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.CursorLoaderCallback;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OSSFileUploadCallback;
import com.calnovio.android.callback.OnChatItemClickListener;
import com.calnovio.android.db.ChatDBService;
import com.calnovio.android.db.HGDBConfig;
import com.calnovio.android.db.SessionDBService;
import com.calnovio.android.event.ChatEvent;
import com.calnovio.android.event.ConnectStateChangeEvent;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.event.GroupSystemEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.EventManager;
import com.calnovio.android.network.BaseAppRequest;
import com.calnovio.android.modle.AudioChatBody;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.ImageChatBody;
import com.calnovio.android.modle.TextChatBody;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.service.IMService;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.FileUtils;
import com.calnovio.android.util.IMManager;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.OSSUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.audioRecorder.AudioRecorderButton;
import com.calnovio.android.view.audioRecorder.MediaManager;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smackx.muc.MultiUserChat;

import pub.devrel.easypermissions.EasyPermissions;

/**
 * @描述 聊天窗口页面
 */
public class ChatActivity extends BaseAppActivity implements View.OnClickListener
        ,LoaderManager.LoaderCallbacks<Cursor>
        , EasyPermissions.PermissionCallbacks{

    private ImageView mIvVoiceKeyboard;
    private AudioRecorderButton mBtnAudioRecorder;
    private EditText mEditText;
    private RecyclerView mRecyclerView;
    private ChatAdapter mAdapter;
    private View mAnimationView;
    private IMManager mIMManager;
    /**
     * Shared with ChatAdapter, which gets this same list in initRecyclerView. onLoadFinished
     * clears and refills it from the cursor on each load, and the long-click dialog removes from
     * it directly.
     */
    private List<ChatModelWrapper> mChatList = new ArrayList<>();

    /**
     * Peer user id in a personal chat, or the group id in a group chat, since getGroupUser stores
     * it as the group id. It also ends the preference keys for the background, the tip flag and
     * the tips position, so those are kept per conversation.
     */
    private String mTalkUserId;
    private String mTalkUserName;
    private String mTalkUserAvatar;
    private String mLoginUserId;
    private String mLoginUserName;
    private String mLoginUserAvatar;

    /**
     * Intent extra keys read back in initEventAndData and initData; startChatActivity fills all
     * four.
     */
    public static final String KEY_USER_ID = "userId";
    public static final String KEY_USER_NAME = "userName";
    public static final String KEY_USER_AVATAR = "avatar";
    public static final String KEY_CHAT_TYPE = "chat_type";

    /**
     * Session type from the intent, compared with ChatUtil.SESSION_TYPE_PERSON and
     * SESSION_TYPE_GROUP; it is 0 when the extra is missing.
     */
    private int mChatType;
    private NetworkImageView mImgChatBg;
    private LinearLayoutManager mLayoutManager;
    /**
     * Set when the image viewer is opened from this chat, so a reload while it is open does not
     * jump the list to the end; the next button click clears it.
     */
    private boolean mIsReviewImg;
    /**
     * Content path of the clip MediaManager is playing, or empty, so a second tap on the same clip
     * stops it instead of starting it again.
     */
    private String mPlayingAudioPath;
    /**
     * Still image of the clip now animating, put back when another clip starts.
     */
    private int mAnimationViewImg;
    /**
     * Result of bindService, checked in onDestroy so unbindService is called only after a
     * successful bind.
     */
    private boolean mServiceBound;
    /**
     * Becomes true once any parsed message is loaded or setHasSayHello runs; while it stays false,
     * the first click reports a greeting.
     */
    private boolean mHasSayHello;
    /**
     * Stays null when the login user has no vip certificate; getLoginChatUser then leaves the vip
     * field unset.
     */
    private String mLoginUserVipType;

    /**
     * Starts this screen with the peer or group id, display name, avatar and session type as
     * extras, under the KEY_ constants.
     */
    public static void startChatActivity(Context ac, String userId, String userName,
                                         String avatar, int roomType) {
        Intent intent = new Intent(ac, ChatActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_USER_AVATAR, avatar);
        intent.putExtra(KEY_CHAT_TYPE, roomType);
        ac.startActivity(intent);
    }

    @Override
    protected int getLayout() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initEventAndData() {
        mTalkUserId = getIntent().getStringExtra(KEY_USER_ID);
        mChatType = getIntent().getIntExtra(KEY_CHAT_TYPE, 0);
        if(TextUtils.isEmpty(mTalkUserId) && mChatType == 0) {
            finish();
            return;
        }
        requestPermission();
        initView();
        initData();
    }

    /**
     * Copies the peer's name and avatar and the login user's fields. It then creates IMManager
     * before binding the service and starting the loader, because both onCreateLoader and setChat
     * use mIMManager.
     */
    private void initData() {
        mTalkUserName = getIntent().getStringExtra(KEY_USER_NAME);
        mTalkUserAvatar = getIntent().getStringExtra(KEY_USER_AVATAR);
        UserInfo user = AccountManager.newInstance().getLoginUser();
        if(user.getVipcert() != null) {
            mLoginUserVipType = user.getVipcert().getType();
        }
        mLoginUserId = user.getUid();
        mLoginUserName = user.getUname();
        mLoginUserAvatar = user.getAvatar();
        // A fixed placeholder title is used when no name came with the intent.
        setupToolbar(TextUtils.isEmpty(mTalkUserName) ? "佚名" : mTalkUserName, true);
        mIMManager = new IMManager();
        mIMManager.setChatType(mChatType);
        mIMManager.initChat();
        bindIMService();
        // Loader id 0 is the same id destroyed in onDestroy; its query and arguments come from
        // onCreateLoader.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    /**
     * Wires the input controls, restores the saved background and shows a one-time tip, then
     * builds the list. mTalkUserId must already be read, since it keys each preference used here.
     */
    private void initView() {
            findViewById(R.id.btn_select_image).setOnClickListener(this);
            findViewById(R.id.btn_send_message).setOnClickListener(this);
            mEditText = (EditText) findViewById(R.id.et_text);
            mIvVoiceKeyboard = (ImageView) findViewById(R.id.iv_voice_keyboard);
            mIvVoiceKeyboard.setOnClickListener(this);
            mBtnAudioRecorder = (AudioRecorderButton) findViewById(R.id.btn_audio_recorder);
            mBtnAudioRecorder.setAudioFinishRecorderListener(recorderListener);
            mRecyclerView = (RecyclerView) findViewById(R.id.recyclerView);
            mTxtChatTips = (TextView) findViewById(R.id.txt_chat_tips);
            mImgChatBg = (NetworkImageView) findViewById(R.id.img_chat_bg);

            // The background is saved per peer; with the empty default, the layout's own
            // background stays.
            String bgUrl = SharedPreferencesUtil.getStringByKey(this, "chat_bg2" + mTalkUserId, "");
            if(!StringUtil.isEmpty(bgUrl)) {
                mImgChatBg.setImageWithUrl(PictureUtil.getAvatarUrl(bgUrl));
            }
            mLayoutManager = new LinearLayoutManager(this);
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // The tip shows only on the first opening per peer: the flag is stored as false right
            // after the fade is scheduled, so later openings skip it.
            boolean showTips = SharedPreferencesUtil.getBoolByKey(this, "CHAT_TIPS6" + mTalkUserId, true);
            if(showTips) {
                mTxtChatTips.setVisibility(View.VISIBLE);
                // After 3000 ms the tip fades from full to zero alpha over 2000 ms, and it is set
                // to GONE when the fade ends, so it does not reappear once the animation stops
                // applying.
                new Handler().postDelayed(() -> {
                    AlphaAnimation talipAlphaAnimation = new AlphaAnimation(1, 0);
                    talipAlphaAnimation.setDuration(2000);//设置动画持续时间
                    mTxtChatTips.startAnimation(talipAlphaAnimation);
                    talipAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {
                        @Override
                        public void onAnimationStart(Animation animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animation animation) {
                            mTxtChatTips.setVisibility(View.GONE);
                        }

                        @Override
                        public void onAnimationRepeat(Animation animation) {

                        }
                    });
                }, 3000);
                SharedPreferencesUtil.putBoolByKey(this, "CHAT_TIPS6" + mTalkUserId, false);
            }
            initRecyclerView();
        }

     TextView mTxtChatTips;
    /**
     * BIND_AUTO_CREATE creates IMService when needed. The binder arrives later in
     * serviceConnection, so mIMBinder stays null until then.
     */
    private void bindIMService() {
        Intent intent = new Intent(this, IMService.class);
        mServiceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String sql = mIMManager.getQuerySQL();
        String[] selectionArgs = {mLoginUserId, String.valueOf(mChatType), mTalkUserId};
        return new CursorLoaderCallback(this,
                HGDBConfig.ChatTable.CHAT_URI, null, sql, selectionArgs ,null);
    }

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor cursor) {
        mChatList.clear();
        if (null != cursor && cursor.moveToFirst()) {
            do{
                String body = cursor.getString(cursor.getColumnIndex("chat_body"));
                ChatModelWrapper messageWrapper = ChatUtil.getChatModel(body, mTalkUserId);
                if(messageWrapper != null) {
                    // Any parsed message counts as prior contact, so setHasSayHello will not
                    // report for this chat.
                    mHasSayHello = true;
                    messageWrapper.setBodyJson(body);
                    ChatUser chatUser = new ChatUser();
                    chatUser.setHeadImg(cursor.getString(cursor.getColumnIndex("user_avatar")));
                    chatUser.setUserId(cursor.getString(cursor.getColumnIndex("chat_user_id")));
                    chatUser.setNickName(cursor.getString(cursor.getColumnIndex("user_name")));
                    messageWrapper.setChatUser(chatUser);
                    messageWrapper.setMessageTimestamp(cursor.getLong(cursor.getColumnIndex("message_timestamp")));
                    messageWrapper.setMessageId(cursor.getString(cursor.getColumnIndex("message_id")));
                    messageWrapper.setMessageActionType(cursor.getInt(cursor.getColumnIndex("chat_action_type")));
                    messageWrapper.setMessageState(cursor.getInt(cursor.getColumnIndex("message_state")));
                    String content = cursor.getString(cursor.getColumnIndex("message_content"));
                    // The stored tips position is read for every row and copied onto each message;
                    // it is -1 when none has been saved for this peer.
                    int tipPos = SharedPreferencesUtil.getIntByKey(this, "chat_tips_pos1" + mTalkUserId, -1);
                    messageWrapper.setSystemTipsPos(tipPos);
                    messageWrapper.setMessageContent(content);
                    // Only incoming voice messages (TYPE_ACTION_FROM) whose content is still a
                    // network path get downloaded. Once the row's content is rewritten to a local
                    // file path, isNetPath fails for it and it is not fetched again.
                    if(messageWrapper.getMessageType() == ChatUtil.MESSAGE_TYPE_AUDIO) {
                        int actionType = messageWrapper.getMessageActionType();
                        String messageID = messageWrapper.getMessageId();
                        if(!TextUtils.isEmpty(content) && ChatUtil.isNetPath(content)
                                && actionType == ChatUtil.TYPE_ACTION_FROM) {
                            downloadAudioFile(messageID, content);
                        }
                    }
                    mChatList.add(messageWrapper);
                }
            }while(cursor.moveToNext());
        }

        // Scrolling and the stack setting are applied only when there is at least one message and
        // no image is being viewed.
        if(mAdapter != null && mChatList != null) {
            mAdapter.setChatList(mChatList);
            if(mChatList.size() > 0 && !mIsReviewImg) {
                mRecyclerView.scrollToPosition(mChatList.size() - 1);
                // Stacking from the end is used only past 8 messages: with 9 it is true and the
                // list fills from the bottom, with 8 it is false and a short chat starts at the
                // top. The layout manager is attached again after the change.
                mLayoutManager.setStackFromEnd(mChatList.size() > 8);
                mRecyclerView.setLayoutManager(mLayoutManager);
            }
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {

    }

    /**
     * Routes the three input buttons. After any click, the image-review flag is cleared and the
     * first greeting may be reported, even when the text box was empty.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_select_image:
                startSelect();
                StatService.onEvent(this, "message_num", "发送的消息总数");
                break;
            case R.id.btn_send_message:
                // Trimmed text; blank input sends nothing.
                final String content = mEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(content)) {
                    // The message is sent and the box cleared only when the keyword filter
                    // succeeds. On error the returned message is shown as a toast and the text
                    // stays for editing.
                    EventManager.newInstance().keyWordFilter(content, new IBaseRequestCallback<String>() {
                        @Override
                        public void onRequestSuccess(String data) {
                            sendTextMessage(content);
                            mEditText.setText("");
                            StatService.onEvent(ChatActivity.this, "message_text", "发送的文本");
                            StatService.onEvent(ChatActivity.this, "message_num", "发送的消息总数");
                        }

                        @Override
                        public void onRequestError(int code, String msg) {
                            showToast(msg);
                        }
                    });
                }
                break;
            case R.id.iv_voice_keyboard:
                // A GONE record button means text mode, so this switches to voice: the box and
                // keyboard hide and the record button shows. Otherwise the box returns with the
                // keyboard and focus.
                if (mBtnAudioRecorder.getVisibility() == View.GONE) {
                    mIvVoiceKeyboard.setBackgroundResource(R.drawable.icon_keyboard);
                    mEditText.setVisibility(View.GONE);
                    mBtnAudioRecorder.setVisibility(View.VISIBLE);
                    KeyBoardUtil.closeKeybord(mEditText, this);
                } else {
                    mIvVoiceKeyboard.setBackgroundResource(R.drawable.icon_voice);
                    mBtnAudioRecorder.setVisibility(View.GONE);
                    mEditText.setVisibility(View.VISIBLE);
                    KeyBoardUtil.openKeybord(mEditText, this);
                    mEditText.requestFocus();
                }
                break;
        }
        mIsReviewImg = false;
        setHasSayHello();
    }

    /**
     * 首次互动时上报打招呼
     */
    private void setHasSayHello() {
        if(mHasSayHello) {
            return;
        }
        mHasSayHello = true;
        EventManager.newInstance().checkCanSayHello(mLoginUserId, mTalkUserId, 2, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
            }

            @Override
            public void onRequestError(int code, String errorMsg) {
            }
        });
    }

    /**
     * The adapter gets mChatList itself, so later setChatList calls and removals act on the same
     * list. A clickType of 1 opens a profile; 2 acts on the message by its type: an image opens
     * the viewer, a voice message plays, and a share card opens its target.
     */
    private void initRecyclerView() {
        mAdapter = new ChatAdapter(mChatList, this,mTalkUserId, new OnChatItemClickListener() {
            /**
             * 子项点击事件
             */
            @Override
            public void onItemClick(View view, int clickType, ChatModelWrapper chatModel) {
                if(clickType == 1) {
                    // TYPE_ACTION_FROM marks a message from the other side, so its sender is
                    // opened; otherwise the avatar is the login user's own.
                    String userId = chatModel.getMessageActionType() == ChatUtil.TYPE_ACTION_FROM ? chatModel.getChatUser().getUserId() : mLoginUserId;
                    UserProfileActivity.startActivity(ChatActivity.this, userId, true);
                } else if(clickType == 2) {
                    if(chatModel.getMessageType() == ChatUtil.MESSAGE_TYPE_IMAGE) {
                        reviewImg(chatModel);
                    } else if(chatModel.getMessageType() == ChatUtil.MESSAGE_TYPE_AUDIO) {
                        playAudio(view, chatModel);
                    }else if(chatModel.getMessageType() == ChatUtil.MESSAGE_TYPE_SHARE) {
                        shareJump(chatModel);
                    }
                }
            }

            @Override
            public void onSystemNoticeItemClick() {

            }

            @Override
            public void onGroupNoticeItemClick() {

            }

            @Override
            public void onMyGroupNoticeItemClick() {

            }

            @Override
            public void onItemLongClick(ChatModelWrapper chatModel) {
                // Only an item still in the list gets a dialog. isLastPos tells the dialog whether
                // this is the newest message, which decides whether the session summary must
                // change.
                if(mChatList.contains(chatModel)) {
                    int pos = mChatList.indexOf(chatModel);
                    showLongClickDialog(chatModel, pos == mChatList.size() - 1);
                }
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        // Each touch down on the list closes the keyboard; other touch actions return false.
        mRecyclerView.setOnTouchListener((view, motionEvent) -> {
            if(motionEvent.getAction() == MotionEvent.ACTION_DOWN) {
                KeyBoardUtil.closeKeybord(mEditText, ChatActivity.this);
                return true;
            }
            return false;
        });
    }

    /**
     * Opens the page a shared card points to, chosen by its app id. Ids 6 and 10 to 12, and any id
     * not listed, do nothing. Most cases skip an empty target id, but 3 opens the event page even
     * with an empty id, and 5 prefers the attached GroupUser's group id over the target id.
     */
    private void shareJump(ChatModelWrapper chatModel) {
        switch (chatModel.getAppId()) {
            case 1:
                if(!TextUtils.isEmpty(chatModel.getoUserId())) {
                    UserProfileActivity.startActivity(this, chatModel.getoUserId());
                }
                break;
            case 2:
                if(!TextUtils.isEmpty(chatModel.getoUserId())) {
                    CircleDetailActivity.startActivity(this, chatModel.getoUserId());
                }
                break;
            case 3:
                EventDetailActivity.startActivity(this, chatModel.getoUserId());
                break;
            case 4:
                if(!TextUtils.isEmpty(chatModel.getoUserId())) {
                    TalkDetailActivity.startActivity(this, chatModel.getoUserId());
                }
                break;
            case 5:
                if(chatModel.getGroupUser() != null || !TextUtils.isEmpty(chatModel.getoUserId())) {
                    GroupDetailActivity.startActivity(this, chatModel.getGroupUser() != null ? chatModel.getGroupUser().getGroupId() : chatModel.getoUserId(), false);
                }
                break;
            case 7:
                if(!TextUtils.isEmpty(chatModel.getoUserId())) {
                    ProjectDetailActivity.startActivity(this, chatModel.getoUserId());
                }
                break;
            case 8:
                if(!TextUtils.isEmpty(chatModel.getoUserId())) {
                    SchoolDetailActivity.startActivity(this, chatModel.getoUserId());
                }
                break;
            case 9:
                if(!TextUtils.isEmpty(chatModel.getoUserId())) {
                    SocialDetailActivity.startActivity(this, chatModel.getoUserId());
                }
                break;
            case 13:
            case 14:
                if(!TextUtils.isEmpty(chatModel.getoUserId())) {
                    GroupTalkDetailActivity.startGroupTalkDetail(this, chatModel.getoUserId(), true);
                }
                break;
        }
    }

    /**
     * 播放音频
     */
    private void playAudio(View view, ChatModelWrapper chatModel) {
        File file = new File(chatModel.getMessageContent());
        // The content must be a local path here. An incoming clip that still holds its network
        // path fails this check until the download rewrites its row.
        if(!file.exists()) {
            showToast("当前播放的文件不存在");
            return ;
        }

        // Incoming clips use the left-side still image and animation, outgoing ones the right-side
        // pair.
        final int playImg;
        int playAnimImg;
        if(chatModel.getMessageActionType() == ChatUtil.TYPE_ACTION_FROM) {
            playImg = R.drawable.icon_record_play_left_signal_3;
            playAnimImg = R.drawable.chat_audio_anim;
        } else {
            playImg = R.drawable.icon_record_play_right_signal_3;
            playAnimImg = R.drawable.chat_to_audio_anim;
        }

        // The previous view gets its still image back first, so only one view animates at a time.
        if(mAnimationView != null) {
            mAnimationView.setBackgroundResource(mAnimationViewImg);
            mAnimationView = null;
        }

        if(MediaManager.isPlaying()) {
            MediaManager.stop();
            // Paths are compared ignoring case. A match means the tap was a stop request, so
            // playback stays stopped and nothing new starts.
            if(chatModel.getMessageContent().equalsIgnoreCase(mPlayingAudioPath)) {
                mPlayingAudioPath = "";
                return ;
            }
        }
        // Keeps the view and its still image so the next call can restore them, then starts the
        // frame animation set as the view's background.
        mAnimationView = view;
        mAnimationViewImg = playImg;
        mAnimationView.setBackgroundResource(playAnimImg);
        final AnimationDrawable animationDrawable = (AnimationDrawable) mAnimationView.getBackground();
        animationDrawable.start();
        mPlayingAudioPath = chatModel.getMessageContent();
        // When the clip ends, the path is cleared and the view returns to its still image.
        MediaManager.playSound(chatModel.getMessageContent(), new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                mPlayingAudioPath = "";
                mAnimationView.setBackgroundResource(playImg);
                animationDrawable.stop();
            }
        });
    }

    /**
     * 点击图片查看大图
     */
    private void reviewImg(ChatModelWrapper chatModel) {
        mIsReviewImg = true;
        ArrayList<String> mImgList = new ArrayList<>();
        int target = 0;
        for (int i = 0;i < mChatList.size(); i++) {
            String content = mChatList.get(i).getMessageContent();
            if (!TextUtils.isEmpty(content) && (content.endsWith(".jpg") || content.startsWith("http"))) {
                mImgList.add(content);
            }
        }

        for (int i = 0; i < mImgList.size(); i++) {
            if (mImgList.get(i).equals(chatModel.getMessageContent())) {
                target = i;
            }
        }
        ImageViewerActivity.startActivity(this, mImgList, target, R.drawable.icon_event_loading);
    }

    /**
     * Gives IMManager a one-to-one chat from the binder for personal sessions, or sets up the
     * group chat with isNet true; other session types get nothing.
     */
    public void setChat() {
        // Nothing happens until the IM service is bound.
        if (mIMBinder != null) {
            if (mChatType == ChatUtil.SESSION_TYPE_PERSON) {
                mIMManager.setChat(mIMBinder.createChat(mTalkUserId));
            }else if(mChatType == ChatUtil.SESSION_TYPE_GROUP) {
                setGroupChat( true);
            }
        }
    }

    /**
     * Does nothing until mIMBinder is bound. isNet is true when called from setChat, and false
     * from a connection-state event.
     */
    public void setGroupChat(boolean isNet) {
        // Acts only in group sessions with a bound service.
        if (mChatType == ChatUtil.SESSION_TYPE_GROUP && mIMBinder != null) {
            MultiUserChat multiChat = mIMBinder.createGroupChat(mTalkUserId);
            // When the first attempt after connecting gets no group chat, a group listener is
            // added and the page stays open. The GET_GROUP_LIST_SUCCESS retry calls with isNet
            // false; if it still gets null, this session row is deleted and the page closes.
            if(multiChat == null) {
                if(mIMBinder != null && isNet) {
                    mIMBinder.addGroupListener();
                }
            } else {
                mIMManager.setChat(multiChat);
            }
            if(multiChat == null) {
                if(!isNet) {
                    SessionDBService.getInstance().deleteSession(mLoginUserId, mChatType, mTalkUserId);
                    finish();
                    return;
                }
            }
        }
    }

    /**
     * The message is sent over IM first, then parsed back into a wrapper and stored locally as
     * outgoing, as a send error when it did not go out.
     */
    private void sendTextMessage(String editMsg) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.message_text);
        String body = getTextBodyJson(editMsg);
        boolean sent = mIMManager.sendMessage(body);
        // Parsed with an empty peer id, unlike onLoadFinished, which passes mTalkUserId.
        ChatModelWrapper wrapperModel = ChatUtil.getChatModel(body, "");
        if (wrapperModel != null) {
            // The tips position is fixed once per peer at the first sent text or image: it is the
            // index of the last message at that moment, or 0 for an empty chat. With 5 messages
            // loaded it stores 4, and later sends keep that value.
            int pos = SharedPreferencesUtil.getIntByKey(this, "chat_tips_pos1" + mTalkUserId, -1);
            if(pos == -1) {
                pos = mChatList.size() > 0 ? mChatList.size() - 1 : 0;
                SharedPreferencesUtil.putIntByKey(this, "chat_tips_pos1" + mTalkUserId, pos);
            }
            wrapperModel.setBodyJson(body);
            // modifyWrapper sets the outgoing type and state 101, so a failed send must override
            // the state after it and before the insert.
            modifyWrapper(wrapperModel);
            if (!sent) {
                wrapperModel.setMessageState(ChatUtil.STATE_SEND_ERROR);
            }
            ChatDBService.getInstance().insertMessage(wrapperModel);
        }
    }

    /**
     * 发送消息时，给wrapper对象赋值基础属性。
     */
    private void modifyWrapper(ChatModelWrapper chatModel) {
        chatModel.setMessageActionType(ChatUtil.TYPE_ACTION_TO);
        chatModel.setSessionType(mChatType);
        chatModel.setMessageState(101);
        ChatUser chatUser = getChatUser();
        if(mChatType == ChatUtil.SESSION_TYPE_GROUP) {
            GroupUser groupUser = getGroupUser();
            if(groupUser != null) {
                ChatUser sessionChatUser = new ChatUser();
                sessionChatUser.setUserId(groupUser.getGroupId());
                sessionChatUser.setNickName(groupUser.getGroupName());
                sessionChatUser.setHeadImg(groupUser.getGroupAvatar());
                chatModel.setChatUser(sessionChatUser);
                chatModel.setGroupUser(groupUser);
            }
        } else if(mChatType == ChatUtil.SESSION_TYPE_PERSON) {
            chatModel.setChatUser(chatUser);
        }
    }

    /**
     * 获取群信息对象
     */
    private GroupUser getGroupUser() {
        if(mChatType == ChatUtil.SESSION_TYPE_GROUP) {
            GroupUser groupUser = new GroupUser();
            groupUser.setGroupId(mTalkUserId);
            groupUser.setGroupName(mTalkUserName);
            groupUser.setGroupAvatar(mTalkUserAvatar);
            return groupUser;
        }
        return null;
    }

    /**
     * 获取聊天对象基础信息对象
     */
    private ChatUser getChatUser() {
        if(mChatType == ChatUtil.SESSION_TYPE_PERSON) {
            ChatUser chatUser = new ChatUser();
            chatUser.setUserId(mTalkUserId);
            chatUser.setNickName(mTalkUserName);
            chatUser.setHeadImg(mTalkUserAvatar);
            return chatUser;
        }
        return null;
    }

    /**
     * Sender fields for outgoing bodies, built anew from the login user's copied fields on each
     * call; vip is set only when a type is known.
     */
    private ChatUser getLoginChatUser() {
        ChatUser chatUser = new ChatUser();
        chatUser.setUserId(mLoginUserId);
        chatUser.setHeadImg(mLoginUserAvatar);
        chatUser.setNickName(mLoginUserName);
        if(!TextUtils.isEmpty(mLoginUserVipType)) {
            chatUser.setUserVip(mLoginUserVipType);
        }

        return chatUser;
    }

    /**
     * Null until onServiceConnected; setChat and setGroupChat do nothing while it is null.
     */
    private IMService.IMBinder mIMBinder;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            mIMBinder = (IMService.IMBinder) service;
            if (mIMBinder.isLogin()) {
                setChat();
            } else {
                mIMBinder.connect();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    //当语音录制结束
    private void onAudioFinishRecorder(final float seconds, final File audioFile) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (audioFile != null) {
                    sendAudioMsg(audioFile.getAbsolutePath(), audioFile.getName(), (int) seconds);
                }
            }
        }, 1000);
    }

    /**
     * Method reference given to the record button in initView. Field initialisers run during
     * construction, before initView, so it is set in time.
     */
    private AudioRecorderButton.AudioFinishRecorderListener recorderListener = ChatActivity.this::onAudioFinishRecorder;

    private Handler mHandler = new Handler();

    /**
     * 发送图片消息
     */
    private void sendImageMsg(final String imgPath) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.message_image);
        final String body = getImageBodyJson(imgPath);
        final ChatModelWrapper wrapper = ChatUtil.getChatModel(body, "");
        if(wrapper != null) {
            // Same one-time tips position as in sendTextMessage.
            int pos = SharedPreferencesUtil.getIntByKey(this, "chat_tips_pos1" + mTalkUserId, -1);
            if(pos == -1) {
                pos = mChatList.size() > 0 ? mChatList.size() - 1 : 0;
                SharedPreferencesUtil.putIntByKey(this, "chat_tips_pos1" + mTalkUserId, pos);
            }
            // The image is stored locally as STATE_SENDING before the upload starts. The upload
            // callbacks then move it to 101 once sent, or STATE_SEND_ERROR when the upload or the
            // send fails.
            wrapper.setBodyJson(body);
            modifyWrapper(wrapper);
            wrapper.setMessageState(ChatUtil.STATE_SENDING);
            //入库
            ChatDBService.getInstance().insertMessage(wrapper);
        }

        // The server path is derived from the local path; the same value, prefixed with the base
        // server address and a slash, becomes the content sent after upload.
        final String serviceFilePath = OSSUtil.buildImageFilePath(imgPath);
        OSSUtil.sendImageFile(ChatActivity.this, serviceFilePath, imgPath, new OSSFileUploadCallback() {
            @Override
            public void onUploadSuccess() {
                StatService.onEvent(ChatActivity.this, "message_image", "发送的图片消息");
                String msgBody = getImageBodyJson(BaseAppRequest.URL_BASE_SERVER + "/" + serviceFilePath);
                boolean sent = mIMManager.sendMessage(msgBody);
                // With a null wrapper nothing was stored, so the update targets an empty id.
                ChatDBService.getInstance().updateReadStateByMessageID(wrapper == null ? "" : wrapper.getMessageId(), sent ? 101 : ChatUtil.STATE_SEND_ERROR);
            }

            @Override
            public void onUploadError() {
                ChatDBService.getInstance().updateReadStateByMessageID(wrapper == null ? "" : wrapper.getMessageId(), ChatUtil.STATE_SEND_ERROR);
            }
        });
    }

    /**
     * Same flow as sendImageMsg for a recorded clip: the first argument is the local file path,
     * and the duration in whole seconds goes into both bodies. Voice sends do not touch the tips
     * position.
     */
    private void sendAudioMsg(final String imgPath, final String audioName, final int duration) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.message_voice);
        StatService.onEvent(this, "message_num", "发送的消息总数");
        final String body = getAudioBodyJson(imgPath, duration);
        final ChatModelWrapper wrapper = ChatUtil.getChatModel(body, "");
        if(wrapper != null) {
            wrapper.setBodyJson(body);
            modifyWrapper(wrapper);
            wrapper.setMessageState(ChatUtil.STATE_SENDING);
            //入库
            ChatDBService.getInstance().insertMessage(wrapper);
        }

        // The server path is built from the local path and the file name, and reused for the
        // address in the sent body.
        final String serviceFilePath = OSSUtil.buildAudioFilePath(imgPath, audioName);
        OSSUtil.sendAudioFile(ChatActivity.this, serviceFilePath, imgPath, new OSSFileUploadCallback() {
            @Override
            public void onUploadSuccess() {
                StatService.onEvent(ChatActivity.this, "message_voice", "发送的语音");
                String msgBody = getAudioBodyJson(BaseAppRequest.URL_BASE_SERVER + "/" + serviceFilePath, duration);
                boolean sent = mIMManager.sendMessage(msgBody);
                ChatDBService.getInstance().updateReadStateByMessageID(wrapper == null ? "" : wrapper.getMessageId(), sent ? 101 : ChatUtil.STATE_SEND_ERROR);
            }

            @Override
            public void onUploadError() {
                ChatDBService.getInstance().updateReadStateByMessageID(wrapper == null ? "" : wrapper.getMessageId(), ChatUtil.STATE_SEND_ERROR);
            }
        });
    }

    /**
     * 异步下载音频文件
     */
    private void downloadAudioFile(final String messageId, final String fileName) {
        OSSUtil.downloadFile(this, fileName, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                File audioFile = null;
                OutputStream out = null;
                InputStream inputStream = result.getObjectContent();
                try {
                    String audioPath = FileUtils.getAudioFileName(fileName);
                    audioFile = FileUtils.createAudioFile(audioPath);
                    if(audioFile != null && !audioFile.exists()) {
                        out = new FileOutputStream(audioFile);
                        byte[] buf = new byte[2048];
                        int len;
                        // Copies in 2048-byte chunks until read returns -1 at end of stream.
                        while ((len = inputStream.read(buf)) != -1) {
                            out.write(buf, 0, len);
                        }
                        out.close();
                        // out is nulled after a clean close, so the catch below can tell a failed
                        // write from a failure before the file was opened.
                        out = null;
                        // The row is updated only after the whole file is written, so a partial
                        // file is never recorded as the message content.
                        ChatDBService.getInstance().updateContentByMessageID(messageId, audioFile.getAbsolutePath());
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    // A partly written file is removed, so the next load downloads it again.
                    if(out != null) {
                        try { out.close(); } catch (IOException ignored) { }
                        audioFile.delete();
                    }
                } finally {
                    // The object stream is closed on every path, whether the copy succeeded or
                    // threw.
                    try { inputStream.close(); } catch (IOException ignored) { }
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
    /**
     * 链接状态改变
     *
     * @param connectionEvent 连接状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateChangeEvent(ConnectStateChangeEvent connectionEvent) {
        // LOGIN_SUCCESS sets up the chat. GET_GROUP_LIST_SUCCESS retries the group chat with isNet
        // false, which may close the page.
        if (connectionEvent.getConnectState() == ConnectStateChangeEvent.LOGIN_SUCCESS) {
            setChat();
        } else if(connectionEvent.getConnectState() == ConnectStateChangeEvent.GET_GROUP_LIST_SUCCESS) {
            setGroupChat(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSystemMessageEvent(GroupSystemEvent event) {
        // Acts only when the event names this group and the login user. The dialog cannot be
        // cancelled, so the page closes only through its button.
        if(TextUtils.equals(event.getGroupId(), mTalkUserId) &&
                TextUtils.equals(mLoginUserId, event.getChatUserId())) {//当前账号被移出该群
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("您已经被移除出该群");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    finish();
                }
            });
            builder.setCancelable(false);
            builder.create().show();
        }
    }

    /**
     * 退出群聊页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitGroup(ChatEvent event) {
        // Any ChatEvent closes this page; the event's fields are not read.
        finish();
    }

    /**
     * 更换聊天背景或关闭页面
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChatBg(FinishActivityEvent finishActivityEvent) {
        // EVENT_CHAT_BG carries the new background image path in chatUserId; DO_BLOCK_USER closes
        // the page.
        if(finishActivityEvent.getFinishType() == FinishActivityEvent.EVENT_CHAT_BG) {
            // The progress dialog is closed in both listener callbacks. onException returns true,
            // so Glide treats the failure as handled and the view keeps its current background.
            // onResourceReady returns false, so Glide still sets the loaded image on the view.
            showProgressDialog();
            Glide.with(this).load(PictureUtil.getAvatarUrl(finishActivityEvent.getChatUserId()))
                    .listener(new RequestListener<String, GlideDrawable>() {
                        @Override
                        public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource) {
                            dismissProgressDialog();
                            return true;
                        }

                        @Override
                        public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource) {
                            dismissProgressDialog();
                            return false;
                        }
                    })
                    .into(mImgChatBg);
        } else if(finishActivityEvent.getFinishType() == FinishActivityEvent.DO_BLOCK_USER) {
            finish();
        }
    }

    /**
     * The picker allows one photo and shows the camera option.
     */
    private FunctionConfig createFunctionConfig() {
        FunctionConfig.Builder builder = new FunctionConfig.Builder()
                .setMaxSelectSize(1)
                .setMultipleSelect(true)
                .setShowCamera(true);
        return builder.build();
    }

    private void startSelect() {
        // Sends only the first selected photo as an image message; a null or empty result sends
        // nothing.
        PhotoSelect.getInstance().startSelect(this, photos -> {
            if(photos != null && photos.size() > 0) {
                sendImageMsg(photos.get(0).getPhotoPath());
                StatService.onEvent(ChatActivity.this, "message_num", "发送的消息总数");
            }
        }, createFunctionConfig());
    }

    /**
     * Unbinding is skipped when the service was never bound. Unread count resets to 0 on leaving,
     * and any playing audio is released.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mServiceBound) {
            unbindService(serviceConnection);
        }
        // Loader id 0 matches initLoader in initData.
        getSupportLoaderManager().destroyLoader(0);
        SessionDBService.getInstance().updateUnReadCount(mLoginUserId, mChatType, mTalkUserId, 0);
        //当activity结束时，停掉正在播放的音频
        MediaManager.release();
    }

    /**
     * 长按监听事件
     */
    private void showLongClickDialog(final ChatModelWrapper chatModel, boolean isLastPos) {
        // Text messages get copy and delete; other types get delete only. Both choices delete the
        // row by message id. Copying returns early, so nothing else changes.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        String[] item = null;
        // Only text messages offer copying, so the meaning of index 0 depends on the list length.
        if(chatModel.getMessageType() == ChatUtil.MESSAGE_TYPE_TEXT) {
            item = new String[]{"复制", "删除"};
        } else {
            item = new String[]{ "删除"};
        }
        final String[] items = item;
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Index 0 is copy in the two-item list and delete in the one-item list; index 1 is
                // delete and exists only in the two-item list.
                switch (which) {
                    case 0:
                        if(items.length == 1) {
                            ChatDBService.getInstance().deleteChatByMessageID(chatModel.getMessageId());
                        } else {
                            copyText(chatModel.getMessageContent());
                            return;
                        }
                        break;
                    case 1:
                        ChatDBService.getInstance().deleteChatByMessageID(chatModel.getMessageId());
                        break;
                }
                if(isLastPos) {
                    // The loader reloads the list later; the summary must not show the deleted one.
                    mChatList.remove(chatModel);
                    mAdapter.notifyDataSetChanged();
                    updateSessionTable();
                }
            }
        });
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * 删除聊天记录时更新本地会话表
     */
    private void updateSessionTable() {
        if (mChatList.size() == 0) {
            SessionDBService.getInstance().updateSessionData(mLoginUserId, mTalkUserId
                    , mChatType, null, "", 0, ChatUtil.getCurrentTimeMillis());
        } else {
            final ChatModelWrapper wrapper = mChatList.get(mChatList.size() - 1);
            SessionDBService.getInstance().updateSessionData(mLoginUserId, mTalkUserId
                    , mChatType, wrapper.getChatUser(), wrapper.getSessionContent(), 0, wrapper.getMessageTimestamp());
        }
    }

    /**
     * 复制
     */
    @SuppressWarnings("deprecation")
    private void copyText(String text) {
        // Puts the text on the clipboard as plain text with a null label.
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText(null, text);
        clipboard.setPrimaryClip(clip);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Adds one settings item with an icon, always shown in the action bar.
        MenuItem firstAddAlbum = menu.add("聊天设置");
        firstAddAlbum.setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // Opens chat settings only for personal sessions; in a group chat the item does nothing
        // here, and the base class still gets the click.
        if(mChatType == ChatUtil.SESSION_TYPE_PERSON) {
            ChatSettingActivity.startChatSettingAc(this, mTalkUserId, mTalkUserName, mTalkUserAvatar);
        }
        return super.onMenuItemClick(item);
    }

    /**
     * Each body builder passes the login user as sender and the group, or null, from getGroupUser,
     * so a body built after upload differs from the stored one only in its content.
     */
    public String getTextBodyJson(String content) {
        TextChatBody textChatBody = (TextChatBody) ChatUtil.buildChatBody(ChatUtil.MESSAGE_TYPE_TEXT, content, getLoginChatUser(), getGroupUser());
        return ChatUtil.buildBodyJson(textChatBody);
    }

    public String getImageBodyJson(String content) {
        ImageChatBody imageChatBody = (ImageChatBody) ChatUtil.buildChatBody(ChatUtil.MESSAGE_TYPE_IMAGE, content, getLoginChatUser(), getGroupUser());
        return ChatUtil.buildBodyJson(imageChatBody);
    }

    public String getAudioBodyJson(String content, int duration) {
        AudioChatBody voiceChatBody = (AudioChatBody) ChatUtil.buildChatBody(ChatUtil.MESSAGE_TYPE_AUDIO, content, getLoginChatUser(), getGroupUser());
        // Duration is stored as text, so 5 seconds becomes "5".
        voiceChatBody.setDuration(String.valueOf(duration));
        return ChatUtil.buildBodyJson(voiceChatBody);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // Only shows a toast; no control is disabled here.
        AndroidUtils.showToast("开启权限后才可以使用录像功能.");
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results on to EasyPermissions, which calls onPermissionsDenied on this
        // activity when any are refused.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    private void requestPermission() {
        String[] permissions = { "android.permission.WRITE_EXTERNAL_STORAGE",
                "android.permission.RECORD_AUDIO" };
        // Storage and recording are requested together under code 1000 whenever either one is
        // missing.
        if (!EasyPermissions.hasPermissions(this, permissions)) {
            //没有权限,调起系统权限对话框
            EasyPermissions.requestPermissions(this,
                    "我们需要获取录音权限，才可以开启录音功能。",
                    1000, permissions);
        }
    }
}
