/*
 * Shows one conversation, either one-to-one (chat type 104) or group (chat type 103), and lets the
 * signed-in user send text, image and voice messages in it. The message list is rebuilt from each
 * cursor the loader delivers for the local chat table. Sending goes through IMManager, which only
 * gets a chat object after the IM service binder arrives and reports a login. Each outgoing
 * message is first stored locally with a state code: text is sent at once, while images and voice
 * are uploaded to OSS first and their stored state is updated by the upload callback. EventBus
 * events on the main thread attach the chat after a reconnect, or close the screen when the user
 * leaves or is removed from a group.
 */
package com.calnovio.android.activity;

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
import android.widget.EditText;
import android.widget.ImageView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.adapter.ChatAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.CursorLoaderCallback;
import com.calnovio.android.callback.OSSFileUploadCallback;
import com.calnovio.android.callback.OnChatItemClickListener;
import com.calnovio.android.db.ChatDBService;
import com.calnovio.android.db.HGDBConfig;
import com.calnovio.android.db.SessionDBService;
import com.calnovio.android.event.ChatEvent;
import com.calnovio.android.event.ConnectStateChangeEvent;
import com.calnovio.android.event.GroupSystemEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.AudioChatBody;
import com.calnovio.android.modle.ChatModelWrapper;
import com.calnovio.android.modle.ChatUser;
import com.calnovio.android.modle.GroupUser;
import com.calnovio.android.modle.ImageChatBody;
import com.calnovio.android.modle.TextChatBody;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.service.IMService;
import com.calnovio.android.util.ChatUtil;
import com.calnovio.android.util.FileUtils;
import com.calnovio.android.util.IMManager;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.OSSUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.audioRecorder.AudioRecorderButton;
import com.calnovio.android.view.audioRecorder.MediaManager;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jivesoftware.smackx.muc.MultiUserChat;

public class ChatActivity extends BaseAppActivity implements View.OnClickListener, LoaderManager.LoaderCallbacks<Cursor> {

    /**
     * Intent extra keys, written by startChatActivity and read back in onCreate and initData.
     */
    public static final String KEY_USER_ID = "userId";

    public static final String KEY_USER_NAME = "userName";

    public static final String KEY_USER_AVATAR = "avatar";

    public static final String KEY_CHAT_TYPE = "chat_type";

    private EditText mEditText;
    private AudioRecorderButton mBtnAudioRecorder;
    private RecyclerView mRecyclerView;
    private ChatAdapter mAdapter;
    private ImageView mIvVoiceKeyboard;

    private IMManager mIMManager;
    private IMService.IMBinder mIMBinder;
    /**
     * Read from KEY_CHAT_TYPE with a default of 0; 103 and 104 choose the group and one-to-one
     * branches throughout the class.
     */
    private int mChatType;
    private String mTalkUserId; //对聊天人的UserId或群的GroupId
    private String mTalkUserName; //对聊天人的用户昵称或是群的群名
    private String mTalkUserAvatar; //对聊天人的头像或是群的头像
    private String mLoginUserVipType; //登录人的用户身份
    private String mLoginUserId; //登录人的UserId
    private String mLoginUserName; //登录人的用户昵称
    private String mLoginUserAvatar; //登录人的头像

    /**
     * Playback state shared by the voice item clicks: the view whose background is animating, the
     * path being played, and the idle drawable to restore on that view.
     */
    private View mAnimationView;
    private String mPlayingAudioPath;
    private int mAnimationDefaultBg;
    /**
     * True only when bindService accepted the bind, so onDestroy unbinds only a connection that
     * was made.
     */
    private boolean mServiceBound;

    /**
     * Forwards a finished recording to onAudioFinishRecorder, which sends it after a delay.
     */
    private AudioRecorderButton.AudioFinishRecorderListener recorderListener = new AudioRecorderButton.AudioFinishRecorderListener() {
        @Override
        public void onFinish(float seconds, File audioFile) {
            onAudioFinishRecorder(seconds, audioFile);
        }
    };

    /**
     * Packs the peer or group id, its display name, its avatar and the chat type into the intent
     * under the KEY_ constants.
     */
    public static void startChatActivity(Context context, String userId, String userName, String avatar, int chatType){
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_USER_NAME, userName);
        intent.putExtra(KEY_USER_AVATAR, avatar);
        intent.putExtra(KEY_CHAT_TYPE, chatType);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mTalkUserId = getIntent().getStringExtra(KEY_USER_ID);
        mChatType = getIntent().getIntExtra(KEY_CHAT_TYPE, 0);
        // The screen closes only when the id is empty and the chat type is also 0; an empty id
        // with a non-zero type still opens the chat.
        if(TextUtils.isEmpty(mTalkUserId) && mChatType == 0){
            finish();
        }else{
            // initView must come first, because initData starts the loader, and onLoadFinished
            // writes into mAdapter and mRecyclerView.
            initView();
            initData();
        }
    }

    private void initData(){
        mTalkUserName = getIntent().getStringExtra(KEY_USER_NAME);
        mTalkUserAvatar = getIntent().getStringExtra(KEY_USER_AVATAR);
        // The login user's id, name, avatar and VIP type are copied here once and used for every
        // outgoing message body and for the loader's query arguments.
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        if(userInfo.getVipcert() != null)
            mLoginUserVipType = userInfo.getVipcert().getType();//登录人vip身份
        mLoginUserId = userInfo.getUid();
        mLoginUserName = userInfo.getUname();
        mLoginUserAvatar = userInfo.getAvatar();
        // With no name in the intent, a fixed Chinese placeholder title is shown.
        setupToolbar(TextUtils.isEmpty(mTalkUserName) ? "佚名" : mTalkUserName, true);

        // IMManager is created before the service is bound, because the connection callback calls
        // setChat, which writes the chat object into it.
        mIMManager = new IMManager();
        mIMManager.setChatType(mChatType);
        mIMManager.initChat();

        bindIMService();
        EventBus.getDefault().register(this);

        // Started last because onCreateLoader reads mIMManager and mLoginUserId, which are set
        // above.
        getSupportLoaderManager().initLoader(0, null, this);
    }

    private void initView(){
        setContentView(R.layout.activity_chat);
        findViewById(R.id.btn_select_image).setOnClickListener(this);
        findViewById(R.id.btn_send_message).setOnClickListener(this);
        mEditText = (EditText)findViewById(R.id.et_text);
        mIvVoiceKeyboard = (ImageView)findViewById(R.id.iv_voice_keyboard);
        mIvVoiceKeyboard.setOnClickListener(this);
        mBtnAudioRecorder = (AudioRecorderButton)findViewById(R.id.btn_audio_recorder);
        mBtnAudioRecorder.setAudioFinishRecorderListener(recorderListener);
        mRecyclerView = (RecyclerView)findViewById(R.id.chat_recycler_view);
        initRecyclerView();
    }

    private void bindIMService(){
        Intent intent = new Intent(this, IMService.class);
        // BIND_AUTO_CREATE starts the service if it is not running; the result says only whether
        // the bind was accepted, and the binder arrives later in serviceConnection.
        mServiceBound = bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        String query_sql = mIMManager.getQuerySQL();
        // Selection arguments bind by position, so the SQL from getQuerySQL must use its
        // placeholders in this order: login user, chat type, then peer or group id.
        String[] args_sql = new String[]{mLoginUserId, String.valueOf(mChatType), mTalkUserId};
        return new CursorLoaderCallback(this, HGDBConfig.ChatTable.CHAT_URI, null, query_sql, args_sql, null);
    }

    /**
     * The same list instance is given to ChatAdapter in initRecyclerView. It is cleared and
     * refilled in place on every load.
     */
    private List<ChatModelWrapper> mChatList = new ArrayList<>();

    @Override
    public void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // The whole list is rebuilt from the new cursor, so rows removed from the table disappear
        // from the screen too.
        if(mChatList != null && mChatList.size() > 0)
            mChatList.clear();
        while (data != null && data.moveToNext()){
            String chatBodyJson = data.getString(data.getColumnIndex("chat_body"));
            // Rows whose stored body ChatUtil cannot turn into a model (null) are skipped and
            // never reach the list.
            ChatModelWrapper wrapper = ChatUtil.getChatModel(chatBodyJson, mTalkUserId);
            if(wrapper != null) {
                wrapper.setBodyJson(chatBodyJson);
                ChatUser chatUser = new ChatUser();
                chatUser.setHeadImg(data.getString(data.getColumnIndex("user_avatar")));
                chatUser.setUserId(data.getString(data.getColumnIndex("chat_user_id")));
                chatUser.setNickName(data.getString(data.getColumnIndex("user_name")));
                wrapper.setChatUser(chatUser);
                wrapper.setMessageTimestamp(data.getLong(data.getColumnIndex("message_timestamp")));
                wrapper.setMessageId(data.getString(data.getColumnIndex("message_id")));
                wrapper.setMessageActionType(data.getInt(data.getColumnIndex("chat_action_type")));
                wrapper.setMessageState(data.getInt(data.getColumnIndex("message_state")));
                // For voice rows this column holds either a remote path or, after a download, a
                // local file path.
                String contentPath = data.getString(data.getColumnIndex("message_content"));
                wrapper.setMessageContent(contentPath);
                if(wrapper.getMessageType() == 3){//如果是语音，去下载本地文件
                    int actionType = wrapper.getMessageActionType();
                    String messageId = wrapper.getMessageId();
                    // Only voice messages with action type 2 are downloaded, and only while the
                    // stored content is still a network path. Messages built in this class get
                    // action type 1 from modifyWrapper. A failed download leaves the remote path,
                    // so the next load tries again.
                    if(!TextUtils.isEmpty(contentPath) && ChatUtil.isNetPath(contentPath) && actionType == 2){
                        downloadAudioFile(messageId, contentPath);
                    }
                }
                mChatList.add(wrapper);
            }
        }
        if(mAdapter != null && mChatList != null) {
            mAdapter.setChatList(mChatList);
            // Jumps to the newest message; on an empty list there is no position to scroll to, so
            // it is skipped.
            if(mChatList.size() > 0)
                mRecyclerView.scrollToPosition(mChatList.size() - 1);
        }
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {}

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.btn_select_image:
                startSelect();
                break;

            case R.id.iv_voice_keyboard:
                // Toggles the input between the text field and the hold-to-record button. The icon
                // shows the mode the next tap switches to, and the soft keyboard is hidden or
                // shown to match.
                if(mBtnAudioRecorder.getVisibility() == View.GONE){
                    mIvVoiceKeyboard.setBackgroundResource(R.drawable.icon_keyboard);
                    mEditText.setVisibility(View.GONE);
                    mBtnAudioRecorder.setVisibility(View.VISIBLE);
                    KeyBoardUtil.closeKeybord(mEditText, ChatActivity.this);
                }else{
                    mIvVoiceKeyboard.setBackgroundResource(R.drawable.icon_voice);
                    mBtnAudioRecorder.setVisibility(View.GONE);
                    mEditText.setVisibility(View.VISIBLE);
                    KeyBoardUtil.openKeybord(mEditText, ChatActivity.this);
                    mEditText.requestFocus();
                }
                break;

            case R.id.btn_send_message:
                // Trimmed text is sent only if something remains; a blank or whitespace-only entry
                // leaves the field untouched.
                String message = mEditText.getText().toString().trim();
                if(!TextUtils.isEmpty(message)){
                    sendTextMessage(message);
                    mEditText.setText("");
                }
                break;
        }
    }

    private void initRecyclerView() {
        mAdapter = new ChatAdapter(mChatList, this, new OnChatItemClickListener() {
            @Override
            public void onSystemNoticeItemClick() {}

            @Override
            public void onGroupNoticeItemClick() {}

            @Override
            public void onMyGroupNoticeItemClick() {}

            @Override
            public void onItemClick(View view, int clickType, ChatModelWrapper chatModel) {
                // Click type 1 opens a profile. For an incoming message (action type 2) it opens
                // the sender's profile, otherwise the login user's own.
                if(clickType == 1){
                    String openId;
                    if(chatModel.getMessageActionType() == 2)
                        openId = chatModel.getChatUser().getUserId();
                    else
                        openId = mLoginUserId;
                    UserProfileActivity.startActivity(ChatActivity.this, openId, true);
                }else if(clickType == 2){
                    if(chatModel.getMessageType() == 2){
                        // The image viewer gets a one-element list starting at index 0, with the
                        // default head icon as placeholder.
                        ArrayList<String> imageList = new ArrayList<>();
                        imageList.add(chatModel.getMessageContent());
                        ImageViewerActivity.startActivity(ChatActivity.this, imageList, 0, R.drawable.default_head_icon);
                    }else if(chatModel.getMessageType() == 3){
                        // Voice content is played as a local file, so a row still holding a remote
                        // path fails this check until its download has been stored.
                        File file = new File(chatModel.getMessageContent());
                        if(!file.exists()){
                            showToast(ChatActivity.this, "当前播放的文件不存在");
                        }else{
                            int defaultBg, playBg;
                            if(chatModel.getMessageActionType() == 2){//left
                                defaultBg = R.drawable.icon_record_play_left_signal_3;
                                playBg = R.drawable.chat_audio_anim;
                            }else{//right
                                defaultBg = R.drawable.icon_record_play_right_signal_3;
                                playBg = R.drawable.chat_to_audio_anim;
                            }
                            // Resets the previously animating view before any new playback. The
                            // drawable comes from the direction of that previous message.
                            if(mAnimationView != null) {
                                mAnimationView.setBackgroundResource(mAnimationDefaultBg);
                                mAnimationView = null;
                            }
                            // Tapping the message that is playing stops it and returns, so a
                            // second tap works as stop. Tapping another message while one plays
                            // stops the first and starts the new one. Paths are compared ignoring
                            // case.
                            if(MediaManager.isPlaying()){
                                MediaManager.stop();
                                if(chatModel.getMessageContent().equalsIgnoreCase(mPlayingAudioPath)){
                                    mPlayingAudioPath = "";
                                    return;
                                }
                            }
                            mAnimationView = view;
                            mAnimationDefaultBg = defaultBg;
                            mAnimationView.setBackgroundResource(playBg);
                            // The play drawable is an animation list, so the cast gives the
                            // AnimationDrawable that setBackgroundResource just set.
                            final AnimationDrawable animation = (AnimationDrawable)mAnimationView.getBackground();
                            animation.start();
                            mPlayingAudioPath = chatModel.getMessageContent();

                            // The idle drawable is copied into a final local so the completion
                            // listener can restore it.
                            final int finalDefaultBg = defaultBg;
                            MediaManager.playSound(chatModel.getMessageContent(), new MediaPlayer.OnCompletionListener() {
                                public void onCompletion(MediaPlayer mp) {
                                    // On completion the path is cleared, so the next tap on the
                                    // same message plays it again instead of counting as stop.
                                    mPlayingAudioPath = "";
                                    mAnimationView.setBackgroundResource(finalDefaultBg);
                                    animation.stop();
                                }
                            });
                        }
                    }else if(chatModel.getMessageType() == 5){
                        // Message type 5 carries an app id that picks the detail screen to open.
                        // getoUserId is used as the target id, except that case 5 prefers the
                        // group id from the attached GroupUser.
                        switch (chatModel.getAppId()){
                            case 1:
                                if(!TextUtils.isEmpty(chatModel.getoUserId()))
                                    UserProfileActivity.startActivity(ChatActivity.this, chatModel.getoUserId());
                                break;

                            case 2:
                                if(!TextUtils.isEmpty(chatModel.getoUserId()))
                                    CircleDetailActivity.startActivity(ChatActivity.this, chatModel.getoUserId());
                                break;

                            case 3:
                                EventDetailActivity.startActivity(ChatActivity.this, chatModel.getoUserId());
                                break;

                            case 4:
                                if(!TextUtils.isEmpty(chatModel.getoUserId()))
                                    TalkDetailActivity.startActivity(ChatActivity.this, chatModel.getoUserId());
                                break;

                            case 5:
                                if(chatModel.getGroupUser() != null || !TextUtils.isEmpty(chatModel.getoUserId())) {
                                    String groupId = chatModel.getGroupUser() != null ? chatModel.getGroupUser().getGroupId() : chatModel.getoUserId();
                                    GroupDetailActivity.startActivity(ChatActivity.this, groupId, false);
                                }
                                break;

                            case 7://跳转到项目详情
                                if (!TextUtils.isEmpty(chatModel.getoUserId())) {
                                    ProjectDetailActivity.startActivity(ChatActivity.this, chatModel.getoUserId());
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            }

            @Override
            public void onItemLongClick(ChatModelWrapper chatModel) {
                // The dialog is told whether the pressed message is the newest one, because only
                // then does it edit the in-memory list and the session row.
                if(mChatList.contains(chatModel)){
                    int index = mChatList.indexOf(chatModel);
                    showLongClickDialog(chatModel, (index == mChatList.size()-1) ? true : false);
                }
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                boolean result = false;
                // Any touch-down on the list closes the keyboard and consumes that down event. All
                // other actions return false and pass through.
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                        KeyBoardUtil.closeKeybord(mEditText, ChatActivity.this);
                        result = true;
                        break;
                }
                return result;
            }
        });
    }

    /**
     * Does nothing until the binder is present. It is called when the service connects while
     * logged in, and again on connect state 16. One-to-one chats get a chat object for the peer
     * id; group chats go through setGroupChat with joining allowed.
     */
    public void setChat(){
        if(mIMBinder != null) {
            if (mChatType == 104) {
                mIMManager.setChat(mIMBinder.createChat(mTalkUserId));
            } else if (mChatType == 103) {
                setGroupChat(true);
            }
        }
    }

    /**
     * 设置群聊
     * @param needJoin 群聊为空时是否添加群监听
     */
    public void setGroupChat(boolean needJoin){
        // When no group chat object can be made, needJoin true asks the binder to add its group
        // listener. needJoin false deletes this session row and closes the screen. For example,
        // connect state 17 calls this with false, so a missing group there ends the chat.
        if (mChatType == 103 && mIMBinder != null) {
            MultiUserChat multiUserChat = mIMBinder.createGroupChat(mTalkUserId);
            if (multiUserChat == null) {
                if(mIMBinder != null && needJoin){
                    mIMBinder.addGroupListener();
                }
            } else {
                mIMManager.setChat(multiUserChat);
            }

            if(multiUserChat == null && !needJoin){
                SessionDBService.getInstance().deleteSession(mLoginUserId, mChatType, mTalkUserId);
                finish();
            }
        }
    }

    private void sendTextMessage(String message) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.message_text);
        String json = getTextBodyJson(message);
        // The message is sent before the local copy is built, which gets state 102 when it did
        // not go out. The empty talk id passed to getChatModel is only used for this local copy.
        boolean sent = mIMManager.sendMessage(json);

        // ChatUtil builds the local row model from the same JSON that was sent.
        ChatModelWrapper wrapper = ChatUtil.getChatModel(json, "");
        if(wrapper != null) {
            wrapper.setBodyJson(json);
            // modifyWrapper resets the state to 101, so the failure state has to be set after it.
            modifyWrapper(wrapper);
            if(!sent) {
                wrapper.setMessageState(102);
            }
            ChatDBService.getInstance().insertMessage(wrapper);
        }
    }

    /**
     * Marks a message built here as outgoing (action type 1) with state 101 and this chat type.
     * For a group, the row's chat user is the group's id, name and avatar, with the GroupUser also
     * attached. For one-to-one it is the peer. Any other chat type leaves the chat user unset.
     * Callers that need another state set it after this call.
     */
    private void modifyWrapper(ChatModelWrapper wrapper){
        wrapper.setMessageActionType(1);
        wrapper.setSessionType(mChatType);
        wrapper.setMessageState(101);
        ChatUser chatUser = getChatUser();
        if (mChatType == 103) {
            GroupUser groupUser = getGroupUser();
            if(groupUser != null){
                chatUser = new ChatUser();
                chatUser.setUserId(groupUser.getGroupId());
                chatUser.setNickName(groupUser.getGroupName());
                chatUser.setHeadImg(groupUser.getGroupAvatar());
                wrapper.setChatUser(chatUser);
                wrapper.setGroupUser(groupUser);
            }
        } else if (mChatType == 104) {
            wrapper.setChatUser(chatUser);
        }
    }

    /**
     * Returns null unless this is a group chat, so the body builders attach group data only for
     * chat type 103.
     */
    private GroupUser getGroupUser(){
        GroupUser groupUser = null;
        if (mChatType == 103) {
            groupUser = new GroupUser();
            groupUser.setGroupId(mTalkUserId);
            groupUser.setGroupName(mTalkUserName);
            groupUser.setGroupAvatar(mTalkUserAvatar);
        }
        return groupUser;
    }

    /**
     * Returns null unless this is a one-to-one chat.
     */
    private ChatUser getChatUser(){
        ChatUser chatUser = null;
        if (mChatType == 104) {
            chatUser = new ChatUser();
            chatUser.setUserId(mTalkUserId);
            chatUser.setNickName(mTalkUserName);
            chatUser.setHeadImg(mTalkUserAvatar);
        }
        return chatUser;
    }

    /**
     * Builds the sender identity put into every outgoing body. The VIP type is set only when the
     * login user has a non-empty one.
     */
    private ChatUser getLoginChatUser(){
        ChatUser loginChatUser = new ChatUser();
        loginChatUser.setUserId(mLoginUserId);
        loginChatUser.setHeadImg(mLoginUserAvatar);
        loginChatUser.setNickName(mLoginUserName);
        if(!TextUtils.isEmpty(mLoginUserVipType))
            loginChatUser.setUserVip(mLoginUserVipType);
        return loginChatUser;
    }

    /**
     * Created during construction, so posted runnables run on the main thread that creates the
     * activity.
     */
    private Handler mHandler = new Handler();

    /**
     * Sending waits one second (1 * 1000 ms) after the recorder finishes. The duration is cast to
     * whole seconds by truncation, so 3.8 s is sent as 3. A null file sends nothing.
     */
    private void onAudioFinishRecorder(final float seconds, final File audioFile) {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if(audioFile != null) {
                    sendAudioMsg(audioFile.getAbsolutePath(), audioFile.getName(), (int)seconds);
                }
            }
        }, 1 * 1000);
    }

    private void sendImageMsg(String imagePath){
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.message_image);
        String json = getImageBodyJson(imagePath);

        // The row is stored with the local file path and state 103 before the upload, so it can
        // show at once. Success sends a body with the remote URL and sets state 101 once sent.
        // A failed upload or send sets state 102. The local row keeps the local path either way.
        final ChatModelWrapper wrapper = ChatUtil.getChatModel(json, "");
        if(wrapper != null) {
            wrapper.setBodyJson(json);
            modifyWrapper(wrapper);
            wrapper.setMessageState(103);
            ChatDBService.getInstance().insertMessage(wrapper);
        }

        // The remote object path comes from the local path. It is used both as the upload target
        // and, behind a fixed URL prefix, in the body that is sent after upload.
        final String serviceFilePath = OSSUtil.buildImageFilePath(imagePath);
        OSSUtil.sendImageFile(this, serviceFilePath, imagePath, new OSSFileUploadCallback() {
            @Override
            public void onUploadSuccess() {
                // A fresh body is built with the remote URL, so other clients get a downloadable
                // address while the local row keeps the local path.
                String imageJson = getImageBodyJson("http://static.app.example/" + serviceFilePath);
                boolean sent = mIMManager.sendMessage(imageJson);
                // With no stored wrapper, the update is made with an empty message id.
                ChatDBService.getInstance().updateReadStateByMessageID(wrapper == null ? "" : wrapper.getMessageId(), sent ? 101 : 102);
            }

            @Override
            public void onUploadError() {
                ChatDBService.getInstance().updateReadStateByMessageID(wrapper == null ? "" : wrapper.getMessageId(), 102);
            }
        });
    }

    private void sendAudioMsg(String localFilePath, String fileName, final int duration){
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.message_voice);
        // The first body holds the local file path so the stored row can play the recording at
        // once; like images, it starts in state 103 until the upload callback settles it.
        String json = getAudioBodyJson(localFilePath, duration);

        final ChatModelWrapper wrapper = ChatUtil.getChatModel(json, "");
        if(wrapper != null) {
            wrapper.setBodyJson(json);
            modifyWrapper(wrapper);
            wrapper.setMessageState(103);
            ChatDBService.getInstance().insertMessage(wrapper);
        }

        // The remote path is built from the local path and the file name, and reused for both the
        // upload and the sent body.
        final String serviceFilePath = OSSUtil.buildAudioFilePath(localFilePath, fileName);
        OSSUtil.sendAudioFile(this, serviceFilePath, localFilePath, new OSSFileUploadCallback() {
            @Override
            public void onUploadSuccess() {
                // The remote body carries the same duration as the local one, stored as a string
                // by getAudioBodyJson.
                String imageBodyJson = getAudioBodyJson("http://static.app.example/" + serviceFilePath, duration);
                boolean sent = mIMManager.sendMessage(imageBodyJson);
                ChatDBService.getInstance().updateReadStateByMessageID(wrapper == null ? "" : wrapper.getMessageId(), sent ? 101 : 102);
            }

            @Override
            public void onUploadError() {
                ChatDBService.getInstance().updateReadStateByMessageID(wrapper == null ? "" : wrapper.getMessageId(), 102);
            }
        });
    }

    /**
     * Runs on the OSS callback. The object is copied in 2048-byte chunks, and only when the target
     * file does not exist yet, so a voice file already on disk is never rewritten. After a copy,
     * the row's content is switched from the remote path to the local absolute path. An
     * IOException is printed, a partly written file is removed, and the row keeps its remote path.
     */
    private void downloadAudioFile(final String messageId, final String path){
        OSSUtil.downloadFile(this, path, new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                File audioFile = null;
                InputStream inputStream = null;
                OutputStream outputStream = null;
                try{
                    // The local file name is derived from the remote path, so the same message
                    // always maps to the same file and the existence check below can skip repeat
                    // downloads.
                    String fileName = FileUtils.getAudioFileName(path);
                    inputStream = result.getObjectContent();

                    audioFile = FileUtils.createAudioFile(fileName);
                    // createAudioFile returning null, or a file already present, skips the copy
                    // and leaves the row's content unchanged.
                    if(audioFile != null && !audioFile.exists()){
                        outputStream = new FileOutputStream(audioFile);
                        int byteCount;
                        byte[] buffer = new byte[2048];
                        while ((byteCount = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, byteCount);
                        }
                        // Both streams are closed before the row is repointed, so the row never
                        // names a file that is still being written.
                        outputStream.close();
                        inputStream.close();

                        ChatDBService.getInstance().updateContentByMessageID(messageId, audioFile.getAbsolutePath());
                    }
                }catch (IOException e){
                    e.printStackTrace();
                    closeQuietly(outputStream);
                    // The file is deleted only if this call opened an output stream on it, so a
                    // file that was already on disk is never removed here.
                    if(outputStream != null && audioFile != null)
                        audioFile.delete();
                }finally {
                    // Closing again in finally covers the paths that skipped the explicit closes;
                    // closing a stream that is already closed has no further effect.
                    closeQuietly(outputStream);
                    closeQuietly(inputStream);
                }
            }

            @Override
            public void onFailure(GetObjectRequest getObjectRequest, ClientException clientExcepion, ServiceException serviceException) {
                // A failed download is only logged. The row keeps its remote path, so the next
                // load finishes with another download attempt.
                if (clientExcepion != null) {
                    // 本地异常如网络异常等
                    clientExcepion.printStackTrace();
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
     * Closes a stream if it is not null. An IOException from close is printed, not thrown, so
     * cleanup never hides the outcome of the copy.
     */
    private void closeQuietly(Closeable closeable){
        if(closeable == null)
            return;
        try{
            closeable.close();
        }catch (IOException e){
            e.printStackTrace();
        }
    }

    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
            // The binder is kept for setChat and setGroupChat. When not logged in, connect is
            // called and the chat is attached later by the connect state 16 event.
            mIMBinder = (IMService.IMBinder)iBinder;
            if(mIMBinder.isLogin()){
                setChat();
            }else{
                mIMBinder.connect();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName componentName) {

        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onConnectStateChangeEvent(ConnectStateChangeEvent event){
        // State 16 attaches the chat as on a fresh connection. State 17 retries the group chat
        // without joining, which can close the screen. Other states are ignored.
        if(event.getConnectState() == 16){
            setChat();
        }else if(event.getConnectState() == 17){
            setGroupChat(false);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGetSystemMessageEvent(GroupSystemEvent event){
        // Reacts only when the event names this group and the login user as the affected member.
        // The dialog cannot be cancelled, so its button is the only way out, and it closes the
        // screen.
        if(TextUtils.equals(event.getGroupId(), mTalkUserId) && TextUtils.equals(mLoginUserId, event.getChatUserId())){
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle("提示");
            builder.setMessage("您已经被移除出该群");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ChatActivity.this.finish();
                }
            });
            builder.setCancelable(false);
            AlertDialog dialog = builder.create();
            dialog.show();
        }
    }

    /**
     * Any ChatEvent closes this screen; its contents are not checked.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onExitGroup(ChatEvent event){
        finish();
    }

    private FunctionConfig createFunctionConfig(){
        // At most one photo can be chosen, and startSelect sends only the first entry of the
        // result.
        return new FunctionConfig.Builder()
                .setMaxSelectSize(1)
                .setMultipleSelect(true)
                .setShowCamera(true)
                .build();
    }

    private void startSelect(){
        PhotoSelect.getInstance().startSelect(this, new PhotoSelect.OnFinishSelectListener() {
            @Override
            public void onFinishSelect(List<PhotoModel> photoList) {
                // An empty or null selection, such as a cancelled picker, sends nothing.
                if(photoList != null && photoList.size() > 0) {
                    PhotoModel model = photoList.get(0);
                    sendImageMsg(model.getPhotoPath());
                }
            }
        }, createFunctionConfig());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unbinds whenever the bind call succeeded, even if no binder has arrived yet.
        if(mServiceBound)
            unbindService(serviceConnection);
        // The unread count of this session is reset to 0 on leave, and any voice playback is
        // released.
        getSupportLoaderManager().destroyLoader(0);
        SessionDBService.getInstance().updateUnReadCount(mLoginUserId, mChatType, mTalkUserId, 0);
        EventBus.getDefault().unregister(this);
        MediaManager.release();
    }

    private void showLongClickDialog(final ChatModelWrapper chatModel, final boolean isLastPos){
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        final String[] items;
        // Text messages (type 1) offer copy and delete; all others offer delete only, so index 0
        // means copy or delete depending on the list length.
        if(chatModel.getMessageType() == 1)
            items = new String[]{"复制", "删除"};
        else
            items = new String[]{"删除"};
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which){
                    case 0:
                        if(items.length == 1)
                            ChatDBService.getInstance().deleteChatByMessageID(chatModel.getMessageId());
                        else {
                            copyText(chatModel.getMessageContent());
                            // Copying returns early so the list and session row are left alone.
                            return;
                        }
                        break;

                    case 1:
                        ChatDBService.getInstance().deleteChatByMessageID(chatModel.getMessageId());
                        break;
                }
                // Only deleting the newest message updates the in-memory list and the session
                // summary here. For other positions neither the list nor the session row is
                // changed by this dialog.
                if(isLastPos) {
                    mChatList.remove(chatModel);
                    mAdapter.notifyDataSetChanged();
                    updateSessionTable();
                }
            }
        });
        builder.setCancelable(true);
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Rewrites the session summary after the newest message is removed. An empty chat stores a
     * null user, empty content and the current time. Otherwise the new last message's user,
     * summary text and timestamp are stored, in both cases with 0 passed as the count.
     */
    private void updateSessionTable(){
        if(mChatList.size() == 0)
            SessionDBService.getInstance().updateSessionData(mLoginUserId, mTalkUserId, mChatType, null, "", 0, ChatUtil.getCurrentTimeMillis());
        else{
            ChatModelWrapper lastChat = mChatList.get(mChatList.size() - 1);
            SessionDBService.getInstance().updateSessionData(mLoginUserId, mTalkUserId, mChatType, lastChat.getChatUser(), lastChat.getSessionContent(), 0, lastChat.getMessageTimestamp());
        }
    }

    private void copyText(String text){
        ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip is a plain-text clip with a null label.
        cmb.setPrimaryClip(ClipData.newPlainText(null, text));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // One-to-one chats show an avatar icon and other chat types a more icon. The item has an
        // empty title, so only the icon identifies it.
        if(mChatType == 104)
            menu.add("").setIcon(R.drawable.chat_avatar).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        else
            menu.add("").setIcon(R.drawable.event_more_icon).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // The single menu item opens the group detail for a group or the peer's profile for
        // one-to-one; any other chat type opens nothing.
        if(mChatType == 103)
            GroupDetailActivity.startActivity(this, mTalkUserId, true);
        else if(mChatType == 104)
            UserProfileActivity.startActivity(this, mTalkUserId, true);
        return super.onMenuItemClick(item);
    }

    public String getTextBodyJson(String content){
        // Message type 1 makes ChatUtil build a TextChatBody, which the cast depends on. Types 2
        // and 3 below likewise give image and audio bodies.
        TextChatBody chatBody = (TextChatBody)ChatUtil.buildChatBody(1, content, getLoginChatUser(), getGroupUser());
        return ChatUtil.buildBodyJson(chatBody);
    }

    public String getImageBodyJson(String filePath){
        ImageChatBody chatBody = (ImageChatBody)ChatUtil.buildChatBody(2, filePath, getLoginChatUser(), getGroupUser());
        return ChatUtil.buildBodyJson(chatBody);
    }

    public String getAudioBodyJson(String filePath, int duration){
        AudioChatBody chatBody = (AudioChatBody)ChatUtil.buildChatBody(3, filePath, getLoginChatUser(), getGroupUser());
        // The duration is stored on the audio body as a decimal string, for example 3 becomes "3".
        chatBody.setDuration(String.valueOf(duration));
        return ChatUtil.buildBodyJson(chatBody);
    }
}
