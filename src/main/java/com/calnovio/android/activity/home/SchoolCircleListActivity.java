/*
 * Shows a paged feed of circle posts for the school id passed in the intent, with pull-to-refresh,
 * load-more, likes, deletion, links, ads, video and voice playback. getCircleList fetches pages of
 * 20 into mCircleList, which the adapter renders; page 1 replaces the list and puts local videos
 * from VideoUtil on top, and later pages append. The click listener built in initRecycleView
 * dispatches on the clicked view id. Voice playback is keyed on mAdapterPos, which the download,
 * play, stop, progress-runnable and scroll-listener code all share, and every removal from the
 * list must shift or reset it.
 */
package com.calnovio.android.activity.home;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.GetObjectRequest;
import com.alibaba.sdk.android.oss.model.GetObjectResult;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.CircleViewSchoolListHolder;
import com.calnovio.android.adapter.home.SchoolCircleListAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.UserInfoManager;
import com.calnovio.android.logic.callback.IBrowseCallBack;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.modle.Advertise;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.modle.VoiceBean;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.FileUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.OSSUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.VideoUtil;
import com.calnovio.android.view.audioRecorder.MediaManager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class SchoolCircleListActivity extends BaseAppActivity
        implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Intent extra key for the school whose posts are listed; it is read once in initEventAndData.
     */
    public static final String KEY_SCHOOL_ID = "school_id";
    /**
     * Request code for the image viewer; onActivityResult matches it to report the view count for
     * mCurrentVisitedCircleId.
     */
    public static final int REQUEST_CODE_VIEW_IMAGE = 0x201;
    /**
     * Backing list that is handed to the adapter, so each change here is followed by a notify call
     * on mAdapter.
     */
    private List<Circle> mCircleList = new ArrayList<>();
    private SchoolCircleListAdapter mAdapter;
    private RecyclerView mRecycleView;
    private LinearLayoutManager mLayoutManager;
    /**
     * One-based page number; the request callbacks treat page 1 as a refresh that replaces the
     * list.
     */
    private int mCurrentPage = 1;
    /**
     * Circle whose album was opened in the image viewer and whose view count is still unreported;
     * empty means none is pending.
     */
    private String mCurrentVisitedCircleId = "";
    private SwipeRefreshHelper mRefreshHelper;
    private String mSchoolId;
    /**
     * Index in mCircleList of the post whose voice was last selected, or -1 when none is selected.
     */
    private int mAdapterPos = -1;
    /**
     * Player taken from MediaManager after playSound; updateThread reads its current position.
     */
    public MediaPlayer mMediaPlayer;
    /**
     * Handler on which updateThread posts itself again and again while a voice plays.
     */
    private Handler mHandler = new Handler();
    private TextView mTxtVoiceTime;
    /**
     * Floating play bar that the scroll listener shows while the playing post is scrolled out of
     * view.
     */
    private RelativeLayout mRlPlayAudio;

    @Override
    protected int getLayout() {
        return R.layout.activity_school_people;
    }

    @Override
    protected void initEventAndData() {
        // The fetch starts before mAdapter and mRefreshHelper are built, and its callbacks use
        // both, so the two init calls below must remain in this method.
        setupToolbar("校友圈", true);
        mSchoolId = getIntent().getStringExtra(KEY_SCHOOL_ID);
        getCircleList(true);
        initRecycleView();
        initRefreshLayout();
    }

    /**
     * Requests page mCurrentPage of 20 posts for mSchoolId as the logged-in user. The blocking
     * dialog appears only on first load; refresh and load-more rely on the swipe helper's own
     * indicators.
     */
    private void getCircleList(boolean isShowLoading) {
        if (isShowLoading) {
            showProgressDialog();
        }
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.check_cricleList);
        String uId = AccountManager.newInstance().getLoginUid();
        UserInfoManager.newInstance().getSchoolCircleDataList(uId, mSchoolId, mCurrentPage, 20,
                new IBaseRequestCallback<List<Circle>>() {
                    @Override
                    public void onRequestSuccess(List<Circle> data) {
                        dismissProgressDialog();
                        // Page 1 replaces the contents: clear, end the refresh spinner, put local
                        // videos back on top, then append the server page. Later pages only end
                        // the load-more footer.
                        if (mCurrentPage == 1) {
                            mCircleList.clear();
                            mRefreshHelper.refreshComplete();
                            mRefreshHelper.setLoadMoreEnable(true);
                            addVideoModel();
                        } else {
                            mRefreshHelper.loadMoreComplete(true);
                        }
                        mCircleList.addAll(data);
                        mAdapter.notifyDataSetChanged();
                        // A page shorter than 20 marks the end: 13 items turn load-more off.
                        // Exactly 20 keeps it on, and a following empty page then turns it off.
                        if (data.size() < 20) {
                            mRefreshHelper.setNoMoreData();
                            mRefreshHelper.setLoadMoreEnable(false);
                        } else {
                            mRefreshHelper.setLoadMoreEnable(true);
                        }
                    }

                    @Override
                    public void onRequestError(int code, String msg) {
                        dismissProgressDialog();
                        showToast(msg);
                        // Only the spinner that started the request is ended. A failed
                        // load-more steps the page back so it is asked for again.
                        if (mCurrentPage == 1) {
                            mRefreshHelper.refreshComplete();
                        } else {
                            mCurrentPage--;
                            mRefreshHelper.loadMoreComplete(true);
                        }
                    }
                });
    }


    /**
     * Finds the views and builds the adapter; the null check keeps a repeated call from attaching
     * a second listener or scroll listener.
     */
    private void initRecycleView() {
        mRecycleView = (RecyclerView) findViewById(R.id.rv_circle_list);
        mTxtVoiceTime = (TextView) findViewById(R.id.txt_voice_time);
        mRlPlayAudio = (RelativeLayout) findViewById(R.id.rl_play_audio);
        // With no item animator, notifyItemChanged and notifyItemRemoved redraw rows without
        // animation.
        mRecycleView.setItemAnimator(null);
        if (mAdapter == null) {
            mAdapter = new SchoolCircleListAdapter(this, mCircleList);
            // Every tap inside a row arrives here with the view, its position and the circle; a
            // post without user_info ignores all taps, ads and videos included.
            mAdapter.setOnItemClickListener((v, position, circle) -> {
                UserInfo userInfo = circle.getUser_info();
                if (userInfo == null) {
                    return;
                }
                switch (v.getId()) {
                    case R.id.circle_delete_button:
                        showDeleteDialog(position, circle);
                        break;
                    case R.id.circle_header_image:
                        UserProfileActivity.startActivity(this, userInfo.getUid());
                        break;
                    case R.id.circle_praise_button:
                        // Likes need a logged-in, identified user and a server circle id; posts
                        // added by addVideoModel have no id set.
                        if (!DialogUtils.checkUserLoginAndIdentify(this) ||
                                TextUtils.isEmpty(circle.getCircle_id())) {
                            break;
                        }
                        // Optimistic like: the status and count flip before the request. An
                        // unliked post with 5 likes shows 6 and liked, and praiseCircle sends the
                        // new status and flips them back if the request fails.
                        boolean state = circle.isDigg_status();
                        int count = circle.getDigg_count();
                        circle.setDigg_count(state ? (count - 1) : (count + 1));
                        circle.setDigg_status(!state);
                        mAdapter.notifyItemChanged(position);
                        praiseCircle(circle, v);
                        break;
                    case R.id.circle_content_multi_image:
                        // Remembered so that onActivityResult can send the viewer's visited count
                        // for this circle.
                        mCurrentVisitedCircleId = circle.getCircle_id();
                        ImageViewerActivity.startActivity(this,
                                PictureUtil.parseAlbumUrlList(circle.getAlbum()),
                                position, R.drawable.icon_event_loading, true,
                                REQUEST_CODE_VIEW_IMAGE);
                        break;
                    case R.id.rl_web_link:
                        WebLink share = circle.getShare();
                        if (share == null) {
                            break;
                        }
                        // is_out 1 opens the URL in the in-app web view and 0 jumps by aid and
                        // oid; any other value does nothing.
                        switch (share.getIs_out()) {
                            case 1:
                                WebViewActivity.jumpActivity(this,
                                        share.getTitle(), share.getUrl());
                                break;
                            case 0:
                                JumpUtils.toActivityByAID(this,
                                        share.getAid(), share.getOid(), false);
                                break;
                        }
                        break;
                    case R.id.view_circle_layout:
                        if (TextUtils.isEmpty(circle.getCircle_id())) {
                            break;
                        }
                        // Any playing voice is stopped before the detail screen opens.
                        changeTab();
                        CircleDetailActivity.startActivity(this, circle.getCircle_id());
                        break;
                    case R.id.ibt_play:
                    case R.id.rl_play_audio:
                        // Tapping the selected post again toggles between stop and play using the
                        // file already downloaded; playAudio toasts if no local file was recorded.
                        if (mAdapterPos == position) {
                            if (mCircleList.get(position).isPlayStatus()) {
                                stopAudio();
                            } else {
                                playAudio();
                            }

                            return;
                        }
                        // A different post stops the previous one, becomes the selection and has
                        // its file downloaded; the download starts playback itself when it is
                        // done.
                        if (mAdapterPos != -1) {
                            stopAudio();
                        }
                        mAdapterPos = position;
                        downloadAudioFile();
                        break;

                    case R.id.advertise_layout:
                        // The ad id is reported first, then either an external link opens in the
                        // web view, with other_browser equal to "1" passed as the flag, or an
                        // in-app target opens by link type and object id.
                        Advertise advertise = circle.getAdvertise();
                        CommonManager.newInstance()
                                .sendAdvertiseID(advertise.getAdvertiseID(), null);
                        if (advertise.getIsOutLink()) {
                            WebViewActivity.jumpActivity(this, advertise.getAdvertiseTitle(),
                                    advertise.getLinkURL(),
                                    "1".equals(advertise.getOther_browser()));
                        } else {
                            JumpUtils.toActivityByAID(this,
                                    advertise.getLinkType(), advertise.getObjectID(), false);
                        }
                        break;
                    case R.id.layout_video:
                        if (circle.getVideo() == null) {
                            return;
                        }
                        // A local path set by VideoUtil wins; otherwise the remote file_url goes
                        // to the same player call.
                        String filePath = circle.getVideo().getLocalVideoPath();
                        if (!TextUtils.isEmpty(filePath)) {
                            VideoUtil.getInstance().playLocalVideo(this, filePath);
                            return;
                        }
                        VideoUtil.getInstance().playLocalVideo(this, circle.getVideo().getFile_url());
                        break;
                    default:
                        break;
                }
            });
            // The adapter is wrapped in the header and footer adapter from the same library as
            // SwipeRefreshHelper.
            RecyclerAdapterWithHF androidAdapter = new RecyclerAdapterWithHF(mAdapter);
            mRecycleView.setAdapter(androidAdapter);
            mLayoutManager = new LinearLayoutManager(this);
            mRecycleView.setLayoutManager(mLayoutManager);
            mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }

                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mAdapterPos == -1) {
                        return;
                    }
                    if (mCircleList.get(mAdapterPos).isPlayStatus()) {
                        int first = mLayoutManager.findFirstVisibleItemPosition();
                        int last = mLayoutManager.findLastVisibleItemPosition();
                        if (mAdapterPos < first || mAdapterPos > last) {
                            mRlPlayAudio.setVisibility(View.VISIBLE);
                        } else {
                            mRlPlayAudio.setVisibility(View.INVISIBLE);
                        }
                    } else {
                        mRlPlayAudio.setVisibility(View.INVISIBLE);
                    }
                }
            });
        }
    }

    /**
     * Connects the swipe layout to the helper, which calls onfresh on a pull and loadMore at the
     * end of the list.
     */
    private void initRefreshLayout() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(this, R.color.tabTextSelected));
        mRefreshHelper = new SwipeRefreshHelper(refreshLayout);
        mRefreshHelper.setOnSwipeRefreshListener(this);
        mRefreshHelper.setOnLoadMoreListener(this);
    }

    @Override
    public void onfresh() {
        changeTab();
        mAdapterPos = -1;
        mCurrentPage = 1;
        mCurrentVisitedCircleId = "";
        getCircleList(false);
    }

    @Override
    public void loadMore() {
        if (!mCircleList.isEmpty()) {
            mCurrentPage++;
        }
        getCircleList(false);
    }

    /**
     * Sends the status already flipped by the click handler. The view stays unclickable until a
     * callback arrives, so taps cannot overlap requests. A failure flips the status and count back
     * and redraws every row.
     */
    private void praiseCircle(Circle circle, View view) {
        UMengEventUtil.onEvent(this, UMengEventUtil.UMengEvent.cricle_zan);
        view.setClickable(false);
        CommonManager.newInstance().digg(AccountManager.newInstance().getLoginUid(),
                2, circle.getCircle_id(), circle.isDigg_status(), circle.getUid(),
                new IDiggCallBack() {
                    @Override
                    public void praiseEventSuccess() {
                        view.setClickable(true);
                    }

                    @Override
                    public void praiseEventError(String errorString) {
                        view.setClickable(true);
                        boolean state = circle.isDigg_status();
                        circle.setDigg_count(state ? circle.getDigg_count() - 1 : circle.getDigg_count() + 1);
                        circle.setDigg_status(!state);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * On confirm, mAdapterPos is fixed before removal: deleting the selected post stops it and
     * clears the selection, and deleting an earlier one shifts it down, so with index 5 selected,
     * deleting index 2 leaves 4. The row goes before the server answers; a failed delete only
     * shows a toast.
     */
    private void showDeleteDialog(final int position, final Circle circle) {
        DialogUtils.showDialog(this, "是否确认删除?", (dialog, which) -> {
            dialog.dismiss();
            int index = mCircleList.indexOf(circle);
            if (index != -1 && index == mAdapterPos) {
                changeTab();
                mAdapterPos = -1;
            } else if (index != -1 && index < mAdapterPos) {
                mAdapterPos--;
            }
            if (mCircleList.remove(circle)) {
                mAdapter.notifyItemRemoved(position);
            }
            deleteCircle(circle.getCircle_id());
        });
    }

    /**
     * Asks the server to delete the circle; either outcome only shows a toast.
     */
    private void deleteCircle(String id) {
        CircleManager.newInstance().deleteCircle(id, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String data) {
                showToast("删除成功");
            }

            @Override
            public void onRequestError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * Reports how many images were viewed for a circle; both callbacks ignore the result.
     */
    private void setBrowserNumber(String circleId, int visitedCount) {
        CommonManager.newInstance().setBrowserNumber(
                AccountManager.newInstance().getLoginUid(),
                2, circleId, visitedCount, new IBrowseCallBack() {
                    @Override
                    public void browseSuccess(int browserNum) {

                    }

                    @Override
                    public void browseFailed(String errorString) {

                    }
                });
    }

    /**
     * Adds one post per local video with the current user's info and no circle id. Each is
     * inserted at index 0, so the last video in the list ends up first. It runs only after page 1
     * is cleared.
     */
    private void addVideoModel() {
        if (VideoUtil.getInstance().isVideoPathEmpty()) {
            return;
        }
        List<VideoModel> pathList = VideoUtil.getInstance().getLocalVideoPathList();
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        for (VideoModel path : pathList) {
            Circle circle = new Circle();
            circle.setContent(path.getCircleContent());
            circle.setUser_info(userInfo);
            circle.setVideo(path);
            mCircleList.add(0, circle);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VIEW_IMAGE && resultCode == Activity.RESULT_OK) {
            // -10 marks a missing visitedCount extra; then nothing is sent and the pending circle
            // id stays.
            int count = data.getIntExtra("visitedCount", -10);
            if (count != -10 && !TextUtils.isEmpty(mCurrentVisitedCircleId)) {
                setBrowserNumber(mCurrentVisitedCircleId, count);
                mCurrentVisitedCircleId = "";
            }
        } else if (requestCode == 999 && resultCode == Activity.RESULT_OK) {
            // For request code 999, the post with the returned CIRCLE_ID is removed and
            // mAdapterPos is reset or shifted in the same way as in showDeleteDialog.
            String circleID = data.getStringExtra("CIRCLE_ID");
            for (int i = 0; i < mCircleList.size(); i++) {
                Circle circle = mCircleList.get(i);
                if (circle.getCircle_id().equals(circleID)) {
                    mCircleList.remove(i);
                    mAdapter.notifyItemRemoved(i);
                    if (i == mAdapterPos) {
                        mAdapterPos = -1;
                    } else if (i < mAdapterPos) {
                        mAdapterPos--;
                    }
                    break;
                }
            }
        }
    }

    /**
     * Starts a refresh through the helper, which then calls onfresh.
     */
    public void autoFresh() {
        mRefreshHelper.autoRefresh();
    }


    /**
     * Downloads the selected post's voice from OSS into an audio file named from its URL, then
     * plays it. mAdapterPos is read again on completion, so the post selected at that time
     * receives the path.
     */
    private void downloadAudioFile() {
        final VoiceBean voice = mCircleList.get(mAdapterPos).getVoice();
        if (voice == null || TextUtils.isEmpty(voice.getFile_url())) {
            showToast("无法播放当前语音");
            return;
        }
        showProgressDialog();
        OSSUtil.downloadFile(this, voice.getFile_url(),
                new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        dismissProgressDialog();
                        InputStream is = result.getObjectContent();
                        FileOutputStream fos = null;
                        File file = null;
                        try {
                            String fileName = FileUtils.getAudioFileName(voice.getFile_url());
                            file = FileUtils.createAudioFile(fileName);
                            // Without a file, nothing plays and no message is shown; the dialog is
                            // already gone.
                            if (file == null) {
                                return;
                            }
                            // A file that already exists is played as it is and the stream is not
                            // copied.
                            if (file.exists()) {
                                mCircleList.get(mAdapterPos).setAudioUrl(file.getAbsolutePath());
                                playAudio();
                                return;
                            }
                            fos = new FileOutputStream(file);
                            // Copies the object stream to the file in 2048-byte chunks until read
                            // returns -1.
                            byte[] buffer = new byte[2048];
                            int len = 0;
                            while ((len = is.read(buffer)) != -1) {
                                fos.write(buffer, 0, len);
                            }
                            fos.close();
                            is.close();
                            mCircleList.get(mAdapterPos).setAudioUrl(file.getAbsolutePath());
                            playAudio();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // A partial file is deleted only when its stream had been opened; the
                            // toast is posted through runOnUiThread.
                            if (fos != null) {
                                file.delete();
                            }
                            runOnUiThread(() -> showToast("无法播放当前语音"));
                        } finally {
                            // Closes both streams whatever the outcome, including the early
                            // returns above.
                            try {
                                if (fos != null) {
                                    fos.close();
                                }
                                is.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientException,
                                          ServiceException serviceException) {
                        // A failed download is only logged, with no toast; mAdapterPos stays set,
                        // so a later tap on that post calls playAudio, which shows a toast because
                        // no audio path was recorded.
                        dismissProgressDialog();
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
     * Needs the local path that downloadAudioFile stores. It marks the post as playing, stops when
     * playback completes, stores the duration as the progress maximum and starts updateThread.
     */
    private void playAudio() {
        final Circle circle = mCircleList.get(mAdapterPos);
        if (TextUtils.isEmpty(circle.getAudioUrl())) {
            showToast("无法播放当前语音");
            return;
        }
        circle.setPlayStatus(true);
        MediaManager.playSound(circle.getAudioUrl(), mp -> stopAudio());
        mMediaPlayer = MediaManager.getMediaPlayer();
        if (mMediaPlayer == null) {
            return;
        }
        circle.setCurrentMax(mMediaPlayer.getDuration());
        mHandler.post(updateThread);
    }


    /**
     * Marks the post stopped and sets progress to 100 of 100, a full bar, removes the pending
     * update, releases the player and keeps mAdapterPos. The row holder is updated directly only
     * while the row is in the visible range.
     */
    private void stopAudio() {
        if (mAdapterPos == -1) {
            return;
        }
        mRlPlayAudio.setVisibility(View.INVISIBLE);
        mCircleList.get(mAdapterPos).setPlayStatus(false);
        mCircleList.get(mAdapterPos).setCurrentMax(100);
        mCircleList.get(mAdapterPos).setCurrentPosition(100);
        mHandler.removeCallbacks(updateThread);
        mAdapter.notifyItemChanged(mAdapterPos);
        MediaManager.release();
        if (mAdapterPos < mLayoutManager.findFirstVisibleItemPosition() ||
                mAdapterPos > mLayoutManager.findLastVisibleItemPosition()) {
            return;
        }
        CircleViewSchoolListHolder holder = (CircleViewSchoolListHolder)
                mRecycleView.findViewHolderForLayoutPosition(mAdapterPos);
        holder.mIvPlayAudio.setImageDrawable(
                ContextCompat.getDrawable(this, R.drawable.ic_audio_play));
        holder.mProBarAudio.setMax(mCircleList.get(mAdapterPos).getCurrentMax());
        holder.mProBarAudio.setProgress(mCircleList.get(mAdapterPos).getCurrentPosition());
    }

    /**
     * Posts itself again while the stored position does not exceed the maximum, each time writing
     * the remaining time: a 5000 ms maximum at 1200 ms shows 3800 ms. stopAudio ends the loop by
     * removing it.
     */
    private Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            Circle circle = mCircleList.get(mAdapterPos);
            if (circle.getCurrentPosition() <= circle.getCurrentMax()) {
                circle.setCurrentPosition(mMediaPlayer.getCurrentPosition());
                mTxtVoiceTime.setText(TimeUtils.long2String(circle.getCurrentMax() - mMediaPlayer.getCurrentPosition()));
                mHandler.post(updateThread);
            }
            // The row's bar and icon are set only while the post is in the visible range;
            // otherwise only the floating time text changes.
            if (mAdapterPos < mLayoutManager.findFirstVisibleItemPosition() ||
                    mAdapterPos > mLayoutManager.findLastVisibleItemPosition()) {
                return;
            }
            CircleViewSchoolListHolder holder = (CircleViewSchoolListHolder)
                    mRecycleView.findViewHolderForLayoutPosition(mAdapterPos);
            //更新进度条
            holder.mProBarAudio.setMax(circle.getCurrentMax());
            holder.mProBarAudio.setProgress(circle.getCurrentPosition());
            holder.mIvPlayAudio.setImageDrawable(
                    ContextCompat.getDrawable(SchoolCircleListActivity.this,
                            circle.isPlayStatus() ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play));
        }
    };

    /**
     * Stops playback only when the selected post is playing; the selection itself is kept.
     */
    public void changeTab() {
        if (mAdapterPos != -1 && mCircleList.get(mAdapterPos).isPlayStatus()) {
            stopAudio();
        }
    }

    @Override
    public void onDestroy() {
        // Leaving or covering the screen stops any playing voice.
        super.onDestroy();
        changeTab();
    }

    @Override
    public void onPause() {
        super.onPause();
        changeTab();
    }
}
