/*
 * Composes and posts a circle entry made of text with #topics, up to nine pictures or one video,
 * an optional voice clip, an address and a sync flag. Setup reads a QR allow-list from
 * preferences. It then builds either a share preview from the intent or a picture grid, and
 * restores any draft stored under "key_circle_cache". The post menu item clears the draft and
 * hands content to VideoUtil: a lone video goes through addVideoModel, pictures first pass QR
 * decoding against the allow-list, and anything else goes straight to addCircle. mPhotoList,
 * mHasPic, mHasRecordVideo and the audio fields are shared state that doClick checks so a video is
 * never combined with pictures or voice. Back press offers to save a draft, and finish releases
 * audio on every exit.
 */
package com.calnovio.android.activity.discovery;

import android.Manifest;
import android.content.Intent;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.vod.upload.common.utils.StringUtil;
import com.solririx.common.library.util.SharedPreferencesUtil;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.search.SearchCircleTagActivity;
import com.calnovio.android.adapter.personal.PublicCircleImageAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.TextWatcherCallBack;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.CircleCacheBean;
import com.calnovio.android.modle.CircleShareModel;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.CalculatorBean;
import com.calnovio.android.util.CircleTagUtil;
import com.calnovio.android.util.ClickableSpannableString;
import com.calnovio.android.util.GsonUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.ShowCaseImageView;
import com.calnovio.android.util.ShowCaseView;
import com.calnovio.android.util.StringUtils;
import com.calnovio.android.util.TextUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.util.VideoUtil;
import com.calnovio.android.util.qrUtil.QrUtils;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.audioRecorder.MediaManager;
import com.calnovio.android.view.dialog.VoiceDialog;
import com.calnovio.android.view.mentions.edit.MentionEditText;
import com.calnovio.android.view.mentions.edit.listener.Topic;
import com.calnovio.android.view.photoselect.FunctionConfig;
import com.calnovio.android.view.photoselect.PhotoModel;
import com.calnovio.android.view.photoselect.PhotoSelect;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.BindView;
import butterknife.OnClick;
import pub.devrel.easypermissions.EasyPermissions;

/**
 * 发日志
 */
public class PostCircleActivity extends BaseAppActivity implements EasyPermissions.PermissionCallbacks{
	/**
	 * Intent extra holding a serializable CircleShareModel; when present, initView switches the
	 * screen into share mode and no picture grid is built.
	 */
	public static final String KEY_SHARE = "KEY_SHARE";
	public static final int REQUEST_CODE_ADDRESS = 1;
	/**
	 * Both request codes are matched in onActivityResult; any other request code that comes back
	 * with RESULT_OK reaches the default branch and throws, so a new code must be added to that
	 * switch.
	 */
	public static final int REQUEST_CODE_SELECT_TOPIC = 4388;
	@BindView(R.id.et_circle_content)
	MentionEditText mEtCircleContentView;
	@BindView(R.id.layout_image)
	LinearLayout mLayoutImage;
	@BindView(R.id.layout_video)
	LinearLayout mLayoutVideo;
	@BindView(R.id.layout_voice)
	LinearLayout mLayoutVoice;
	@BindView(R.id.layout_topic)
	LinearLayout mLayoutTopic;
	@BindView(R.id.tv_sync_weChat)
	TextView mtvSyncWeChat;
	@BindView(R.id.tv_address)
	TextView mTvAddress;
	@BindView(R.id.recyclerView)
	RecyclerView mRecyclerView;
	@BindView(R.id.iv_arrow)
	View mIvKeyboardArrow;
	@BindView(R.id.tv_share_title)
	TextView mShareTitleTextView;
	@BindView(R.id.img_event_share_pic)
	NetworkImageView mShareImageView;
	@BindView(R.id.layout_root)
	View mRootLayout;
	@BindView(R.id.rl_play_audio)
	RelativeLayout mRlPlayAudio;
	@BindView(R.id.pb_audio)
	ProgressBar mProBarAudio;
	@BindView(R.id.ibt_play)
	ImageView mIbtPlay;
	@BindView(R.id.txt_audio_time)
	TextView mTxtAudioTime;
	/**
	 * Main-thread handler that updateThread reposts itself on to move the audio progress bar;
	 * stopAudio removes those callbacks.
	 */
	Handler handler = new Handler();
	/**
	 * 日志请求参数
	 */
	private String mEventId;
	/**
	 * Comes from the share model in share mode, otherwise from the draft; sent with every
	 * addCircle call together with mEventId, and a non-empty event id alone makes the entry
	 * postable.
	 */
	private int mShareType;
	/**
	 * Flipped by the sync button in doClick and stored in drafts; syncWeChat repaints the button
	 * from it.
	 */
	private boolean mNeedSyncWeChat;

	/**
	 * 分享参数
	 */
	private CircleShareModel mShareModel;
	/**
	 * 位置
	 */
	private String mAddressString;
	/**
	 * Created only when no share model is passed, so share mode has no adapter.
	 */
	private PublicCircleImageAdapter mAdapter;
	/**
	 * Backing list shared with the adapter. It holds at most nine pictures, because selectImage
	 * stops at nine and createFunctionConfig caps each pick, or a single video entry.
	 */
	private List<PhotoModel> mPhotoList = new ArrayList<>();
	/**
	 * Taken from MediaManager right after playSound and read by updateThread for the current
	 * position.
	 */
	private MediaPlayer mMediaPlayer;

	/**
	 * 音频路径
	 */
	private String mAudioFilePath = "";
	/**
	 * Duration in seconds as text, for example from 12500 ms / 1000.0; initData splits it at the
	 * dot to rebuild the display time.
	 */
	private String mAudioFileTime = "";

	/**
	 * 视频或者图片
	 */
	private boolean mHasRecordVideo;
	/**
	 * Together with mHasRecordVideo, these flags let doClick refuse to mix a video with pictures,
	 * a second video, or voice.
	 */
	private boolean mHasPic;
	/**
	 * Substrings that a decoded QR code must contain to be accepted. When empty, spotQr accepts
	 * every code.
	 */
	private List<String> mConfigBean = new ArrayList<>();

	@Override
	protected int getLayout() {
		return R.layout.activity_post_circle;
	}

	/**
	 * initView must run before initData, because initData reads mShareModel and mAdapter, which
	 * initView sets.
	 */
	@Override
	protected void initEventAndData() {
		setupToolbar("", true);
		initView();
		initData();
		setListenerToRootView();
		setTaskGuideToVoice();
	}

	private void initView() {
		// The allow-list is stored per logged-in user, keyed by uid plus a fixed suffix.
		String key = AccountManager.newInstance().getLoginUid() + "red_polling_config";
		String configString = SharedPreferencesUtil.getStringByKey(this, key,"");
		if(!TextUtils.isEmpty(configString)){
			mConfigBean = GsonUtils.parseJsonArrayWithGson(configString,String.class);
		}
		mShareModel = (CircleShareModel) getIntent().getSerializableExtra(KEY_SHARE);
		// Spacing is added in both modes, even though the grid is hidden in share mode.
		mRecyclerView.addItemDecoration(new SpaceItemDecoration());


		if (mShareModel != null) {
			initShareView(mShareModel);
		} else {
			// Optional "pic" extra seeds the grid with one photo before the adapter is built.
			final String photoPath = getIntent().getStringExtra("pic");
			if (!StringUtil.isEmpty(photoPath)) {
				PhotoModel model = new PhotoModel();
				model.setPhotoPath(photoPath);
				mPhotoList.add(model);
			}
			mAdapter = new PublicCircleImageAdapter(this, mPhotoList, new PublicCircleImageAdapter.OnItemClickListener() {
				@Override
				public void onVideoItemClick(String path) {
					VideoUtil.getInstance().playLocalVideo(PostCircleActivity.this, path);
				}

				@Override
				public void onImageItemClick(int position) {
					// The viewer receives every entry's photo path, and position indexes into that
					// same order.
					ArrayList<String> imgList = new ArrayList<>();
					for (PhotoModel item : mPhotoList) {
						imgList.add(item.getPhotoPath());
					}
					ImageViewerActivity.startActivity(PostCircleActivity.this, imgList, position, R.drawable.icon_event_loading);
				}

				@Override
				public void onSelectImageClick() {
					selectImage();
				}
			});
			// Three-column grid for the picked media.
			mRecyclerView.setLayoutManager(new GridLayoutManager(this, 3));
			mRecyclerView.setAdapter(mAdapter);
		}

		mEtCircleContentView.clearFocus();
		// Opens the topic picker when exactly one character is inserted and it is '#'. Typing
		// "hi#" gives start 2 and count 1, so the char at 2 is '#' and selectTopic runs; pasting
		// "#a" has count 2 and does not trigger.
		mEtCircleContentView.addTextChangedListener(new TextWatcherCallBack() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {
				if (count == 1 && !TextUtils.isEmpty(s) && (s.toString().charAt(start) == '#')) {
					selectTopic();
				}
			}
		});
	}


	/**
	 * Restores a saved draft; returns early when nothing is cached.
	 */
	private void initData() {
		String cacheJson = SharedPreferencesUtil.getStringByKey(this, "key_circle_cache", "");
		if (TextUtils.isEmpty(cacheJson)) return;
		CircleCacheBean circleCacheBean = GsonUtils.parseJsonWithGson(cacheJson, CircleCacheBean.class);
		String circleContent = circleCacheBean.circleContent;
		String audioTime = circleCacheBean.audioTime;
		String audioPath = circleCacheBean.audioPath;
		String circleAddress = circleCacheBean.circleAddress;
		String eventId = circleCacheBean.eventId;
		boolean needSyncWx = circleCacheBean.needSyncWx;
		int shareType = circleCacheBean.shareType;
		String videoPath = circleCacheBean.videoPath;
		String videoPic = circleCacheBean.videoPic;
		List<PhotoModel> imgList = circleCacheBean.imgList;

		if (mShareModel != null) {
			// Share mode has no picture grid, so stored media is not restored.
		} else if (!TextUtils.isEmpty(videoPath)) {
			// A video draft hides the add tile and sets mHasRecordVideo so the picture and video
			// buttons refuse new media.
			mAdapter.setNeedShowSelectImage(false);
			PhotoModel photoModel = new PhotoModel();
			photoModel.setVideoPath(videoPath);
			photoModel.setVideoPic(videoPic);
			mPhotoList.add(photoModel);
			mAdapter.notifyDataSetChanged();
			mHasRecordVideo = true;
		}else {
			// Pictures are restored only when no video path was saved.
			if (imgList != null && imgList.size() > 0) {
				mPhotoList.addAll(imgList);
				mAdapter.notifyDataSetChanged();
				mHasPic = true;
			}
		}

		// A restored clip shows as a finished recording, with the progress bar full at 100 of 100.
		if (!TextUtils.isEmpty(audioPath)) {
			mRlPlayAudio.setVisibility(View.VISIBLE);
			mIbtPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_audio_play));
			mProBarAudio.setMax(100);
			mProBarAudio.setProgress(100);
			// split takes a regex, so the dot is escaped; otherwise every character would match.
			// For "12.5" this gives "12", then 12000 ms, which long2String formats.
			final String[] split = audioTime.split("\\.");
			if (split.length > 0) {
				final long parseLong = Long.parseLong(split[0]);
				final long audioTime1 = parseLong * 1000;
				mTxtAudioTime.setText(TimeUtils.long2String(audioTime1));
			} else {
				mTxtAudioTime.setText(audioTime);
			}
			mAudioFilePath = audioPath;
			mAudioFileTime = audioTime;

		}

		// Restored text goes through ClickableSpannableString rather than plain setText.
		ClickableSpannableString clickableSpannableString = new ClickableSpannableString(circleContent, this);
		mEtCircleContentView.setText(clickableSpannableString);
		mAddressString = circleAddress;
		// In share mode the event id and type taken from the share model are kept and not
		// overwritten by the draft.
		if (mShareModel == null) {
			mEventId = eventId;
			mShareType = shareType;
		}
		mNeedSyncWeChat = needSyncWx;
		setOnSetAddressStyle();
		syncWeChat();
	}

	/**
	 * Share content text alone only prefills the editor. Without it, the media buttons are made
	 * unclickable, the event id and type come from the model, and a title and image preview
	 * replace the grid.
	 */
	private void initShareView(@NonNull CircleShareModel shareModel) {
		final String shareContent = shareModel.getShareContent();
		if (!TextUtils.isEmpty(shareContent)) {
			mEtCircleContentView.setText(shareContent);
		} else {
			setViewUnClickable(mLayoutImage);
			setViewUnClickable(mLayoutVideo);
			setViewUnClickable(mLayoutVoice);
			mEventId = shareModel.getShareID();
			mShareType = shareModel.getShareCategoryID();
			findViewById(R.id.rl_share_layout).setVisibility(View.VISIBLE);
			mShareTitleTextView.setText(shareModel.getShareTitle());
			mShareImageView.setImageWithUrl(shareModel.getShareURL());
			mRecyclerView.setVisibility(View.GONE);
		}
	}

	//选择
	private void selectImage(){
		// Share mode or an already full grid of nine entries ends here without opening the picker.
		if (mShareModel != null || (mPhotoList != null && mPhotoList.size() == 9)) return;

		// Picked photos are appended, not replacing the existing entries.
		PhotoSelect.getInstance().startSelect(this, photoList -> {
			if(photoList != null && photoList.size() >0){
				mPhotoList.addAll(photoList);
				mAdapter.notifyDataSetChanged();
				mHasPic = true;
			}
		}, createFunctionConfig());
	}

	/**
	 * Limits the picker to the free slots; with 4 entries already present the limit is 5.
	 */
	private FunctionConfig createFunctionConfig() {
		int maxSelectSize;
		if (mPhotoList != null) {
			maxSelectSize = 9 - mPhotoList.size();
		} else {
			maxSelectSize = 9;
		}
		return new FunctionConfig.Builder()
				.setMaxSelectSize(maxSelectSize)
				.setMultipleSelect(true)
				.setShowCamera(true)
				.build();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.add(R.string.str_common_post).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * 发布日志
	 */
	@Override
	public boolean onMenuItemClick(MenuItem item) {
		// Validation toasts when nothing is postable; the draft is cleared only after this passes.
		if (!checkCanSendCircle(true)) {
			return false;
		}
		SharedPreferencesUtil.putStringByKey(this, "key_circle_cache","");
		showProgressDialog("", false);
		final String content = mEtCircleContentView.getText().toString();
		// A single entry with a video path is treated as a video post; pictures go through QR
		// checking; with no media the entry posts directly below.
		if (mPhotoList != null && mPhotoList.size() > 0) {
			if (mPhotoList.size() == 1) {
				final String videoPath = mPhotoList.get(0).getVideoPath();
				if(!TextUtils.isEmpty(videoPath)){
					// The video branch does not wait on anything, so the progress dialog is closed
					// before leaving.
					dismissProgressDialog();
					VideoModel videoModel = new VideoModel();
					videoModel.setLocalVideoPath(videoPath);
					videoModel.setCircleContent(content);
					if(!TextUtils.isEmpty(mAddressString)){
						videoModel.setCircleAddress(mAddressString);
					}
					final String circleTagNameStrs = getCircleTagNameString();
					if(!TextUtils.isEmpty(circleTagNameStrs)){
						videoModel.setCircleTagName(circleTagNameStrs);
					}
					// The video and its text, address and tags are handed to VideoUtil.
					VideoUtil.getInstance().addVideoModel(this, videoModel);
					setResult(RESULT_OK);
					finish();
					return false;
				}
			}

			// Collects the photo path of every entry.
			ArrayList<String> picList = new ArrayList<>();
			for (PhotoModel softImage : mPhotoList) {
				picList.add(softImage.getPhotoPath());
			}

			if (picList.size() > 0) {
				// QR decoding is asynchronous, so posting and finish happen in the spotQr
				// callbacks rather than here.
				spotQr(picList);
				return false;
			}
		}
		// No media: posts with an empty picture list but still includes any voice clip.
		VideoUtil.getInstance().addCircle(this, new ArrayList<String>(), mShareType, content, mAddressString, mEventId, getCircleTagNameString(), mAudioFilePath, mAudioFileTime, mNeedSyncWeChat);
		setResult(RESULT_OK);
		finish();
		return super.onMenuItemClick(item);
	}

	//判断图片中的二维码是否都在允许的配置中
	private void spotQr(ArrayList<String> picList) {

		// Single-element array so the anonymous delegate can write the flag from inside its
		// methods.
		boolean[] qrAllowed = {true};
		QrUtils.decodeQRCode(picList, new QrUtils.Delegate() {
			@Override
			public void onDecodeQRCodeSuccess(List<String> qrList) {
				// Each decoded code must contain at least one allow-list entry. The inner loop
				// stops at the first match, and the outer loop stops at the first code with none.
				// With ["abc"] and codes ["xabcx","zzz"], the second code fails and posting is
				// blocked. An empty allow-list or no decoded codes leaves the flag true.
				if (mConfigBean != null && mConfigBean.size() > 0) {
					if(qrList != null && qrList.size() > 0){
						for (String s1 : qrList) {
							for (String s : mConfigBean) {
								qrAllowed[0] = s1.contains(s);
								if(qrAllowed[0]){
									break;
								}
							}
							if(!qrAllowed[0]){
								break;
							}
						}
					}
				}
				// A rejected picture keeps the screen open with the dialog dismissed, so the user
				// can remove it.
				if (!qrAllowed[0]) {
					dismissProgressDialog();
					showToast("请删除带有二维码的图片");
				} else {
					VideoUtil.getInstance().addCircle(PostCircleActivity.this, picList, mShareType, mEtCircleContentView.getText().toString(), mAddressString, mEventId, getCircleTagNameString(), mAudioFilePath, mAudioFileTime, mNeedSyncWeChat);
					setResult(RESULT_OK);
					finish();
				}
			}

			@Override
			public void onDecodeQRCodeFailure() {
				// A failed decode posts the pictures as they are.
				VideoUtil.getInstance().addCircle(PostCircleActivity.this, picList, mShareType, mEtCircleContentView.getText().toString(), mAddressString, mEventId, getCircleTagNameString(), mAudioFilePath, mAudioFileTime, mNeedSyncWeChat);
				setResult(RESULT_OK);
				finish();
			}
		});
	}

	/**
	 * 校验内容
	 *
	 * @return 可以发送圈子返回true，否则返回false
	 */
	private boolean checkCanSendCircle(boolean isAlert) {
		// Postable when any of these is present: an event id, text, at least one media entry, or a
		// visible audio row. isAlert is true only from the post menu, so back press checks
		// silently.
		boolean isCanSend = true;
		boolean isHaveEvent = !TextUtils.isEmpty(mEventId);
		boolean emptyText = TextUtils.isEmpty(mEtCircleContentView.getText().toString());
		boolean emptyPicture = mPhotoList == null || mPhotoList.isEmpty();
		// Audio presence is judged by the row's visibility, not by mAudioFilePath.
		boolean hasAudio = mRlPlayAudio.getVisibility() == View.VISIBLE;

		if (!isHaveEvent && emptyText && emptyPicture && !hasAudio) {
			if (isAlert) {
				showToast("照片和文字不能同时为空");
			}
			isCanSend = false;
		}
		return isCanSend;
	}

	@OnClick(value = {R.id.layout_image, R.id.layout_video, R.id.layout_voice, R.id.layout_topic, R.id.tv_sync_weChat, R.id.tv_address, R.id.iv_arrow,R.id.ibt_play,R.id.img_remove_audio})
	public void doClick(View view) {
		// Each media button first checks the exclusivity flags and toasts instead of acting when
		// they conflict.
		switch (view.getId()) {
			case R.id.layout_image:
				if(mHasRecordVideo){
					showToast("视频不能和图片一起发送");
					return;
				}
				selectImage();
				break;
			case R.id.layout_video:
				// Video is refused while a voice clip, pictures or an earlier video exist.
				if(mRlPlayAudio.getVisibility() == View.VISIBLE){
					showToast("请先删除语音");
					return;
				}
				if(mHasPic){
					showToast("视频不能和图片一起发送");
					return;
				}
				if(mHasRecordVideo){
					showToast("只能上传一个视频");
					return;
				}

				requestPermission();
				break;
			case R.id.layout_voice:
				if (mHasRecordVideo){
					showToast("请先删除视频");
					return;
				}
				requestAudioPermission();
				break;
			case R.id.layout_topic:
				selectTopic();
				break;
			case R.id.tv_sync_weChat:
				mNeedSyncWeChat = !mNeedSyncWeChat;
				syncWeChat();
				break;
			case R.id.tv_address:
				// Tapping a set address clears it; tapping an empty one opens the address picker.
				if (!TextUtils.isEmpty(mAddressString)) {
					setOnClearAddressStyle();
					mAddressString = "";
					return;
				}
				jumpToSearchAddress();
				break;
			case R.id.iv_arrow:
				KeyBoardUtil.closeKeybord(mEtCircleContentView, this);
				break;
			case R.id.ibt_play:
			    playAudio();
				break;
			// Removing the clip clears both audio fields and releases the player.
			case R.id.img_remove_audio:
				mRlPlayAudio.setVisibility(View.GONE);
				mAudioFilePath = "";
				mAudioFileTime = "";
				stopAudio();
			    break;
			default:
				break;
		}
	}

	/**
	 * Toggles between starting playback and pausing, based on MediaManager's state, and swaps the
	 * icon to match.
	 */
	private void playAudio() {
		if(!MediaManager.isPlaying()){
			// 播放
			playOnclick();
			mIbtPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_audio_pause));
		}else{
			MediaManager.pause();
			mIbtPlay.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_audio_play));
		}
	}

	public void playOnclick() {
		// On completion the icon resets and MediaManager stops; the player is then fetched so the
		// bar's max equals the clip duration in ms, matching the positions updateThread writes.
		MediaManager.playSound(mAudioFilePath, new MediaPlayer.OnCompletionListener() {
			@Override
			public void onCompletion(MediaPlayer mp) {
				mIbtPlay.setImageDrawable(ContextCompat.getDrawable(PostCircleActivity.this, R.drawable.ic_audio_play));
				MediaManager.stop();
			}
		});
		mMediaPlayer = MediaManager.getMediaPlayer();
		if(mMediaPlayer != null){
			int duration = mMediaPlayer.getDuration();
			mProBarAudio.setMax(duration);
			handler.post(updateThread);
		}
	}



	/**
	 * Called by remove and by finish; releases the player and stops the progress polling.
	 */
	public void stopAudio() {
		MediaManager.release();
		handler.removeCallbacks(updateThread);
	}

	/**
	 * Each run writes the current position in ms and posts itself again until the callbacks are
	 * removed.
	 */
	Runnable updateThread = new Runnable(){
		@Override
		public void run() {
			if(mProBarAudio != null){
				//获得现在播放位置并设置成播放进度条的值
				mProBarAudio.setProgress(mMediaPlayer.getCurrentPosition());
				handler.post(updateThread);
			}
		}
	};

	@Override
	public void onPermissionsGranted(int requestCode, List<String> perms) {
		// Code 1000 is the video request and opens the camera. Code 1001 is the audio request; it
		// re-enters requestAudioPermission only once both permissions are held, which then opens
		// the recorder dialog.
		if(requestCode == 1000){
			//权限申请成功
			startRecordVideo();
		} else if (requestCode == 1001 && EasyPermissions.hasPermissions(this,
				Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO)) {
			requestAudioPermission();
		}
	}

	/**
	 * Called for any request code, so the audio request gets the same recording toast.
	 */
	@Override
	public void onPermissionsDenied(int requestCode, List<String> perms) {
		//权限申请失败
		AndroidUtils.showToast("开启权限后才可以使用录像功能.");
	}
	/**
	 * The camera screen reports back through result codes 102 and 103, which onActivityResult
	 * checks before its RESULT_OK filter.
	 */
	private void startRecordVideo() {
		Intent it = new Intent(this, CameraActivity.class);
		startActivityForResult(it, 100);
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
	                                       @NonNull int[] grantResults) {

		// Forwarding to EasyPermissions is what triggers onPermissionsGranted and
		// onPermissionsDenied.
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		//将请求结果传递EasyPermission库处理
		EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
	}
	private void requestPermission() {
		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};
		if (EasyPermissions.hasPermissions(this, perms)) {
			startRecordVideo();
		} else {
			EasyPermissions.requestPermissions(this, "我们需要获取录像权限，才可以开启录像功能。", 1000, perms);
		}
	}

	/**
	 * Recording needs storage and microphone; without them the request is made with code 1001.
	 */
	private void requestAudioPermission() {
		String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO};
		if (EasyPermissions.hasPermissions(this, perms)) {
			final VoiceDialog voiceDialog = VoiceDialog.newInstance();
			voiceDialog.show(getSupportFragmentManager());
			// length arrives in ms. For 12500 the label shows long2String(12500), and 12.5 goes
			// through StringUtils.long2Str; the bar is shown full like a restored clip.
			voiceDialog.setAudioFinishRecorderListener((length, file) -> {
				mRlPlayAudio.setVisibility(View.VISIBLE);
				mIbtPlay.setImageDrawable(ContextCompat.getDrawable(PostCircleActivity.this, R.drawable.ic_audio_play));
				mProBarAudio.setMax(100);
				mProBarAudio.setProgress(100);
				mTxtAudioTime.setText(TimeUtils.long2String(length));
				mAudioFilePath = file.getAbsolutePath();
				mAudioFileTime = StringUtils.long2Str(length / 1000.0);
			});

		} else {
			EasyPermissions.requestPermissions(this, "我们需要获取录音权限，才可以开启录音功能。", 1001, perms);
		}
	}


	/**
	 * 软键盘弹起操作
	 */
	private void setListenerToRootView() {
		// Treats the keyboard as open when the hidden band below the visible frame exceeds 15% of
		// the root height. For example, with height 2000 and bottom 1200 the band is 800, which is
		// more than 300, so it counts as shown.
		mRootLayout.getViewTreeObserver().addOnGlobalLayoutListener(
				() -> {
					Rect r = new Rect();
					mRootLayout.getWindowVisibleDisplayFrame(r);
					int screenHeight = mRootLayout.getRootView().getHeight();
					int keypadHeight = screenHeight - r.bottom;

					if (keypadHeight > screenHeight * 0.15) {
						onKeyBoardShow();
					} else {
						onKeyBoardHide();
					}
				});
	}


	private void onKeyBoardShow() {
		// While the keyboard is up, the arrow appears and the second child of each toolbar layout
		// is hidden; onKeyBoardHide reverses both.
		mIvKeyboardArrow.setVisibility(View.VISIBLE);
		mLayoutTopic.getChildAt(1).setVisibility(View.GONE);
		mLayoutVideo.getChildAt(1).setVisibility(View.GONE);
		mLayoutVoice.getChildAt(1).setVisibility(View.GONE);
		mLayoutImage.getChildAt(1).setVisibility(View.GONE);
	}

	private void onKeyBoardHide() {
		mIvKeyboardArrow.setVisibility(View.GONE);
		mLayoutTopic.getChildAt(1).setVisibility(View.VISIBLE);
		mLayoutVideo.getChildAt(1).setVisibility(View.VISIBLE);
		mLayoutVoice.getChildAt(1).setVisibility(View.VISIBLE);
		mLayoutImage.getChildAt(1).setVisibility(View.VISIBLE);
	}

	private void selectTopic() {
		// The chosen tag comes back under REQUEST_CODE_SELECT_TOPIC in onActivityResult.
		startActivityForResult(new Intent(this, SearchCircleTagActivity.class), REQUEST_CODE_SELECT_TOPIC);
	}

	private void setViewUnClickable(View view) {
		view.setClickable(false);
	}


	private void setOnSetAddressStyle() {
		// No-op on an empty address, so a draft without one keeps the default style.
		if (TextUtils.isEmpty(mAddressString)) return;
		TextUtil.setTextViewDrawable(mTvAddress, R.drawable.icon_post_circle_address, 0, R.drawable.icon_post_circle_delete, 0);
		mTvAddress.setText(mAddressString);
		mTvAddress.setTextColor(ContextCompat.getColor(this, R.color.colorAccent));
		mTvAddress.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_post_circle));
	}

	/**
	 * Restores the prompt text and grey style; doClick clears mAddressString after this.
	 */
	private void setOnClearAddressStyle() {
		TextUtil.setTextViewDrawable(mTvAddress, R.drawable.icon_post_circle_address, 0, 0, 0);
		mTvAddress.setText("你在哪里？");
		mTvAddress.setTextColor(ContextCompat.getColor(this, R.color.dialog_content));
		mTvAddress.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_oval_grey));
	}

	private void jumpToSearchAddress() {
		gotoActivityForResult(REQUEST_CODE_ADDRESS, SelectAddressActivity.class);
	}

	/**
	 * Joins non-empty tags with commas, so ["a","","b"] becomes "a,b". As a side effect it saves
	 * the tags locally each time it is called with tags, which happens at posting and at draft
	 * save.
	 */
	private String getCircleTagNameString() {
		List<String> tagList = mEtCircleContentView.getTagList();
		StringBuilder builder = new StringBuilder();
		if (tagList != null && !tagList.isEmpty()) {
			//添加到本地
			saveTagList2Local(tagList);

			for (String item : tagList) {
				if (!TextUtils.isEmpty(item)) {
					builder.append(item).append(",");
				}
			}
			if (builder.length() > 0) {
				builder.deleteCharAt(builder.length() - 1);
			}
		}
		return builder.toString();
	}

	/**
	 * Drops the trailing '#' that opened the topic picker before the chosen topic is inserted;
	 * text that does not end in '#' is left unchanged.
	 */
	private void deleteLastChar() {
		final int i = mEtCircleContentView.getText().toString().length();
		if (i != 0 && '#' == mEtCircleContentView.getText().charAt(i - 1)) {
			mEtCircleContentView.getText().delete(i - 1, i);
		}
	}


	private void saveTagList2Local(List<String> tagList) {
		CircleTagUtil.saveTagList2Local(this, tagList);
	}

	/**
	 * 引导用户录语音
	 */
	public void setTaskGuideToVoice() {
		// First-run guide. The voice spotlight shows first, and its click chains to the topic
		// guide; the flag is stored as soon as the guide shows, so it appears once.
		boolean isFinis = SharedPreferencesUtil.getBoolByKey(this, "KEY_GUIDE_VOICE", false);
		if (!isFinis) {
			// The spotlight position is read from the voice layout's screen location and measured
			// size inside this delayed runnable.
			mLayoutVoice.postDelayed(() -> {
				final ShowCaseView showView = new ShowCaseView(this);
				ArrayList<View> list = new ArrayList<>();
				final View coverView = addCoverViewToVoice(showView);
				list.add(coverView);
				showView.addViews(list);
				showView.show();
				SharedPreferencesUtil.putBoolByKey(this, "KEY_GUIDE_VOICE", true);
			}, 100);
		} else {
			mEtCircleContentView.requestFocus();
		}
	}

	/**
	 * Centres a rounded-rectangle spotlight on the voice layout. With screen x 40 and width 200
	 * the centre x is 40 + 100 = 140; the same applies for y with the height.
	 */
	private View addCoverViewToVoice(ShowCaseView showView) {
		final ArrayList<CalculatorBean> calculatorBeen = new ArrayList<>();
		int[] location = new int[2];
		mLayoutVoice.getLocationOnScreen(location);
		CalculatorBean calculatorBean = new CalculatorBean();
		calculatorBean.setmCircleCenterX(location[0] + mLayoutVoice.getMeasuredWidth() / 2);
		calculatorBean.setmCircleCenterY(location[1] + mLayoutVoice.getMeasuredHeight() / 2);
		calculatorBean.setmCircleRadius(10);
		calculatorBean.setmFocusHeight(mLayoutVoice.getMeasuredHeight());
		calculatorBean.setmFocusWidth(mLayoutVoice.getMeasuredWidth());
		calculatorBean.setmFocusShape(ShowCaseImageView.FocusShape.ROUNDED_RECTANGLE);
		calculatorBeen.add(calculatorBean);

		View guideView = LayoutInflater.from(this).inflate(R.layout.item_guide_voice, null, false);
		ShowCaseImageView showCaseImageView = (ShowCaseImageView) guideView.findViewById(R.id.image_showcase);
		showCaseImageView.setAnimationEnabled(false);
		showCaseImageView.setCalculatorBeen(calculatorBeen);
		// Dismissing the voice guide starts the topic guide, then focuses the editor.
		showCaseImageView.setOnClickListener(v -> {
			showView.dismiss();
			setTaskGuide();
			mEtCircleContentView.requestFocus();
		});
		return guideView;
	}

	/**
	 * 引导用户点击添加话题
	 */
	public void setTaskGuide() {
		// Same once-only flow as the voice guide, with its own preference key and the topic layout
		// as target.
		boolean isFinis = SharedPreferencesUtil.getBoolByKey(this, "KEY_GUIDE_POST_TOPIC1", false);
		if (!isFinis) {
			mLayoutTopic.postDelayed(() -> {
				final ShowCaseView showView = new ShowCaseView(this);
				ArrayList<View> list = new ArrayList<>();
				final View coverView = addCoverView(showView);
				list.add(coverView);
				showView.addViews(list);
				showView.show();
				SharedPreferencesUtil.putBoolByKey(this, "KEY_GUIDE_POST_TOPIC1", true);
			}, 100);
		} else {
			mEtCircleContentView.requestFocus();
		}
	}

	private View addCoverView(ShowCaseView showView) {
		final ArrayList<CalculatorBean> calculatorBeen = new ArrayList<>();
		int[] location = new int[2];
		mLayoutTopic.getLocationOnScreen(location);
		CalculatorBean calculatorBean = new CalculatorBean();
		calculatorBean.setmCircleCenterX(location[0] + mLayoutTopic.getMeasuredWidth() / 2);
		calculatorBean.setmCircleCenterY(location[1] + mLayoutTopic.getMeasuredHeight() / 2);
		calculatorBean.setmCircleRadius(10);
		calculatorBean.setmFocusHeight(mLayoutTopic.getMeasuredHeight());
		calculatorBean.setmFocusWidth(mLayoutTopic.getMeasuredWidth());
		calculatorBean.setmFocusShape(ShowCaseImageView.FocusShape.ROUNDED_RECTANGLE);
		calculatorBeen.add(calculatorBean);

		View guideView = LayoutInflater.from(this).inflate(R.layout.item_post_circle_topic_guide, null, false);
		ShowCaseImageView showCaseImageView = (ShowCaseImageView) guideView.findViewById(R.id.image_showcase);
		showCaseImageView.setAnimationEnabled(false);
		showCaseImageView.setCalculatorBeen(calculatorBeen);
		showCaseImageView.setOnClickListener(v -> {
			showView.dismiss();
			mEtCircleContentView.requestFocus();
		});
		return guideView;
	}

	private void syncWeChat() {
		// Background, text colour and left icon all follow mNeedSyncWeChat.
		mtvSyncWeChat.setBackground(ContextCompat.getDrawable(this, mNeedSyncWeChat ? R.drawable.bg_oval_solid_yellow : R.drawable.bg_oval_grey));
		mtvSyncWeChat.setTextColor(ContextCompat.getColor(this, mNeedSyncWeChat ? R.color.bgTopbar : R.color.dialog_content));
		TextUtil.setTextViewDrawableLeft(mtvSyncWeChat, mNeedSyncWeChat ? R.drawable.icon_post_circle_synced : R.drawable.icon_post_circle_sync);
	}


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRemovePicEvent(FinishActivityEvent event){
	    // The event's app id carries the removed grid index as text. Any removal clears the video
	    // flag, and mHasPic is recomputed from what remains.
	    int position = Integer.parseInt(event.getAppId());
	    mPhotoList.remove(position);
	    mHasRecordVideo = false;
	    mAdapter.notifyDataSetChanged();
	    mHasPic = mPhotoList.size() > 0;
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Code 102 from the camera replaces all grid entries with the one recorded video and hides
		// the add tile; an empty path is ignored.
		if(resultCode == 102){
			Log.i("CJT", "video");
			String videoPath = data.getStringExtra("path");
			String videoPic = data.getStringExtra("videoPic");
			if(TextUtils.isEmpty(videoPath)) return;
			mPhotoList.clear();
			mAdapter.setNeedShowSelectImage(false);
			PhotoModel photoModel = new PhotoModel();
			photoModel.setVideoPath(videoPath);
			photoModel.setVideoPic(videoPic);
			mPhotoList.add(photoModel);
			mAdapter.notifyDataSetChanged();
			mHasRecordVideo = true;
		}
		// Code 103 signals a camera problem and only shows a toast.
		if(resultCode == 103){
			ToastUtil.showToast("请检查相机权限~");
		}
		// Everything below requires RESULT_OK, which the camera codes never match.
		if (resultCode != RESULT_OK) return;
		switch (requestCode) {
			case REQUEST_CODE_ADDRESS:
				mAddressString = data.getStringExtra("SELECT_ADDRESS");
				setOnSetAddressStyle();
				break;
			case REQUEST_CODE_SELECT_TOPIC:
				// A picked tag replaces the typed '#' with a Topic span. The keyboard reopen is
				// posted to the editor whether or not a tag came back.
				String result = "";
				if (data != null) {
					result = data.getStringExtra("TAG_NAME");
				}
				if (!TextUtils.isEmpty(result)) {
					deleteLastChar();
					Topic topic = new Topic(result);
					mEtCircleContentView.insert(topic);
				}
				mEtCircleContentView.post(() -> KeyBoardUtil.openKeybord(mEtCircleContentView, PostCircleActivity.this));
				break;
			default:
				// Reached by any unhandled request code that returns RESULT_OK.
				throw new IllegalStateException("Unexpected value: " + requestCode);
		}
	}

	@Override
	public void onBackPressed() {
		// With nothing postable the screen closes without a prompt, leaving any stored draft as it
		// is.
		final boolean canSendCircle = checkCanSendCircle(false);
		if (!canSendCircle) {
			finish();
			return;
		}
		final CircleCacheBean circleCacheBean = new CircleCacheBean();
		// Confirming saves the draft and finishes; declining clears the stored draft and finishes.
		showDialog("是否保存草稿？", (dialog, which) -> {
			circleCacheBean.circleContent = mEtCircleContentView.getText().toString();
			circleCacheBean.circleTagStr = getCircleTagNameString();
			circleCacheBean.circleAddress = mAddressString;
			circleCacheBean.eventId = mEventId;
			circleCacheBean.shareType = mShareType;
			circleCacheBean.audioTime = mAudioFileTime;
			circleCacheBean.audioPath = mAudioFilePath;
			circleCacheBean.needSyncWx = mNeedSyncWeChat;
			SharedPreferencesUtil.putStringByKey(PostCircleActivity.this,"key_circle_cache", GsonUtils.toJsonWithSerializeNulls(circleCacheBean));
			// A first entry with a video path is stored as video fields; otherwise every entry
			// goes into imgList.
			if(mPhotoList != null && mPhotoList.size() > 0){
				String videoPath = mPhotoList.get(0).getVideoPath();
				String videoPic = mPhotoList.get(0).getVideoPic();
				if(!TextUtils.isEmpty(videoPath) && !TextUtils.isEmpty(videoPath)){
					circleCacheBean.videoPath = videoPath;
					circleCacheBean.videoPic = videoPic;
				}else {
					circleCacheBean.imgList.addAll(mPhotoList);
				}
			}
			SharedPreferencesUtil.putStringByKey(PostCircleActivity.this,"key_circle_cache", GsonUtils.toJsonWithSerializeNulls(circleCacheBean));
			finish();
		}, (dialog, which) -> {
			SharedPreferencesUtil.putStringByKey(PostCircleActivity.this,"key_circle_cache", "");
			finish();
		});
	}

	@Override
	public void finish() {
		// Runs on every exit, including after posting, so the keyboard closes and the audio player
		// and polling stop.
		KeyBoardUtil.closeKeybord(mEtCircleContentView, this);
		stopAudio();
		super.finish();
	}


	/**
	 * Gives each grid cell 4 dp of space on the left, right and bottom, with no top offset.
	 */
	private class SpaceItemDecoration extends RecyclerView.ItemDecoration {
		int mSpace = AndroidUtils.dip2px(PostCircleActivity.this, 4.0F);

		@Override
		public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
			super.getItemOffsets(outRect, view, parent, state);
			outRect.left = mSpace;
			outRect.right = mSpace;
			outRect.bottom = mSpace;
		}
	}
}
