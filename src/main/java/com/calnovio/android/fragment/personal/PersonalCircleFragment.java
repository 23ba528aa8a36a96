/*
 * Shows one user's circle posts in a paged list with pull-to-refresh and load-more, and handles
 * likes, deletes, ads, links, images and per-post voice clips. mDataList is shared with
 * CircleListAdapter, so every position used here is both a list index and an adapter position.
 * pageIndex drives paging, and mAdapterPos marks the row whose clip is selected, with -1 meaning
 * none. A tap on a clip row leads to downloadAudioFile, then playAudio, which starts the
 * updateThread loop. That loop runs until stopAudio removes it. changeTab stops playback on pause,
 * destroy, refresh, delete and tab-change events.
 */
package com.calnovio.android.fragment.personal;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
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
import com.calnovio.android.activity.discovery.PostCircleActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.CircleListAdapter;
import com.calnovio.android.adapter.discovery.CircleViewHolder;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.ICircleManager;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.modle.Advertise;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VoiceBean;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.FileUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.OSSUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.audioRecorder.MediaManager;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.LoginDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as its own refresh, load-more and click listener, so SwipeRefreshHelper and the post button
 * call straight back into onfresh, loadMore and onClick.
 */
public class PersonalCircleFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener, View.OnClickListener {
    /**
     * Argument keys written by newInstance and read back in onStart.
     */
    public static final String KEY_USER_ID = "user_id";
    public static final String KEY_TYPE_ID = "type_id";
    /**
     * One-based page number sent to the server. loadMore raises it, onfresh resets it to 1, and a
     * failed load-more steps it back.
     */
    private int pageIndex = 1;
    private List<Circle> mDataList;
    private RecyclerAdapterWithHF mAdapter;
    /**
     * Matched in onActivityResult to refresh the list after a post is published.
     */
    public static final int REQUEST_CODE_POST_CIRCLE = 514;
    private SwipeRefreshHelper mSwipeRefreshHelper;
    private String mUserId;
    private LinearLayoutManager mLayoutManager;
    private RecyclerView mRecycleView;
    private SwipeRefreshLayout mRefreshLayout;
    private RelativeLayout mRlPlayAudio;
    /**
     * Index into mDataList of the row whose voice clip is selected. It stays set after playback
     * stops, so a second tap on the same row replays the downloaded file without fetching it
     * again.
     */
    private int mAdapterPos = -1;
    private TextView mTxtVoiceTime;
    /**
     * Taken from MediaManager right after playSound, and read by updateThread for the current
     * playback position.
     */
    public MediaPlayer mMediaPlayer;
    /**
     * Runs updateThread; it is created with the fragment, so its runnables run on that thread's
     * looper.
     */
    private Handler mHandler = new Handler();
    /**
     * A non-empty type lets an empty first page or a failed first page switch to the no-posts
     * view.
     */
    private String mType;
    private RelativeLayout mRlNonePost;
    /**
     * Progress loop for the playing clip. It reposts itself as long as the stored position has not
     * passed the stored maximum, and it shows the remaining time. Example: max 30000 ms and player
     * at 12000 ms gives the text for 18000 ms.
     */
    private Runnable updateThread = new Runnable() {
        public void run() {
            Circle circle = mDataList.get(mAdapterPos);
            // The position compared here is the one stored on the previous pass, so the loop can
            // run one pass after the clip ends before it stops reposting.
            if (circle.getCurrentPosition() <= circle.getCurrentMax()) {
                circle.setCurrentPosition(mMediaPlayer.getCurrentPosition());
                mTxtVoiceTime.setText(TimeUtils.long2String(circle.getCurrentMax() - mMediaPlayer.getCurrentPosition()));
                mHandler.post(updateThread);
            }
            // Only a row inside the visible range has a view holder to update; an off-screen row
            // keeps its progress only in the Circle fields.
            if (mAdapterPos >= mLayoutManager.findFirstVisibleItemPosition() && mAdapterPos <= mLayoutManager.findLastVisibleItemPosition()) {
                CircleViewHolder itemViewHolder = (CircleViewHolder) mRecycleView.findViewHolderForLayoutPosition(mAdapterPos);
                itemViewHolder.mProBarAudio.setMax(circle.getCurrentMax());
                itemViewHolder.mProBarAudio.setProgress(circle.getCurrentPosition());
                // The icon follows the row's play status, so a row that stopAudio has reset shows
                // the play icon.
                itemViewHolder.mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(
                        getActivity(), circle.isPlayStatus() ? R.drawable.ic_audio_pause : R.drawable.ic_audio_play));
            }

        }
    };

    /**
     * Packs the user id and type into the fragment arguments, so they are restored along with the
     * fragment instead of being held in constructor fields.
     */
    public static PersonalCircleFragment newInstance(String userId, String type) {
        Bundle args = new Bundle();
        PersonalCircleFragment fragment = new PersonalCircleFragment();
        args.putString(KEY_USER_ID, userId);
        args.putString(KEY_TYPE_ID, type);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onStart() {
        // Re-reads the arguments each time the fragment starts; the list request sends mUserId as
        // both user ids.
        super.onStart();
        Bundle arguments = getArguments();
        mUserId = arguments.getString(KEY_USER_ID);
        mType = arguments.getString(KEY_TYPE_ID);
    }

    @Override
    protected void initEventAndData() {
        // initData must run first, because initView hands mAdapter, which initData creates, to the
        // RecyclerView.
        initData();
        initView();
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_circle_personal;
    }

    /**
     * Binds the views and wraps the refresh layout in SwipeRefreshHelper, which calls onfresh on
     * pull-down and loadMore at the list end.
     */
    private void initView() {
        TextView tvPost = (TextView) rootView.findViewById(R.id.tv_post);
        mRlNonePost = (RelativeLayout) rootView.findViewById(R.id.rl_none_post);
        mRefreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        mRlPlayAudio = (RelativeLayout) rootView.findViewById(R.id.rl_play_audio);
        mTxtVoiceTime = (TextView) rootView.findViewById(R.id.txt_voice_time);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mRecycleView = (RecyclerView) rootView.findViewById(R.id.rv_circle_list);
        mRecycleView.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(getContext());
        mRecycleView.setLayoutManager(mLayoutManager);
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        tvPost.setOnClickListener(this);
        // Shows the floating rl_play_audio bar only while the playing row is scrolled out of view,
        // so the playback control stays reachable.
        mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // With no selected row there is nothing to show, and the get below would fail on
                // index -1.
                if (mAdapterPos == -1) return;
                if (mDataList.get(mAdapterPos).isPlayStatus()) {
                    int firstVisibleItemPosition = mLayoutManager.findFirstVisibleItemPosition();
                    int lastVisibleItemPosition = mLayoutManager.findLastVisibleItemPosition();
                    if (mAdapterPos >= firstVisibleItemPosition && mAdapterPos <= lastVisibleItemPosition) {
                        mRlPlayAudio.setVisibility(View.INVISIBLE);
                    } else {
                        mRlPlayAudio.setVisibility(View.VISIBLE);
                    }
                } else {
                    mRlPlayAudio.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Only the post button is registered with this listener, so only it is handled.
        switch (v.getId()) {
            case R.id.tv_post:
                startActivityForResult(new Intent(getActivity(), PostCircleActivity.class), REQUEST_CODE_POST_CIRCLE);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed child screens leave the list as it is.
        if (resultCode != Activity.RESULT_OK) return;
        // A returned post detail may have changed likes or comments, so it reloads page 1 just as
        // a new post does.
        if (requestCode == REQUEST_CODE_POST_CIRCLE
                || requestCode == CircleDetailActivity.REQUEST_CIRCLE_DETAIL) { //发布动态
            onfresh();
        }

    }

    /**
     * Builds the adapter over mDataList, sets the click dispatcher, wraps the adapter for header
     * and footer support, and requests page 1 with a progress dialog.
     */
    private void initData() {
        mDataList = new ArrayList<>();
        final CircleListAdapter adapter = new CircleListAdapter(getActivity(), mDataList);
        // One listener serves every clickable view in a row and branches on the view id. A row
        // without user_info ignores all clicks, including audio and ads.
        adapter.setOnItemClickListener((View view, int position, Circle circle) -> {
            final UserInfo userInfo = circle.getUser_info();
            if (userInfo == null) return;
            switch (view.getId()) {
                case R.id.circle_header_image://头像
                    UserProfileActivity.startActivity(getActivity(), userInfo.getUid());
                    break;
                case R.id.circle_praise_button: { //赞
                    // The like runs only after the LoginDialog and CretDialog completions both
                    // fire, one inside the other.
                    LoginDialog.builder(getActivity())
                            .setOnCompleteListener(() -> {
                                CretDialog.builder(getActivity())
                                        .setOnCompleteListener(() -> {
                                            // The like is applied optimistically: the count and
                                            // status flip locally first, and are rolled back if
                                            // the request fails. Example: 5 liked becomes 4
                                            // unliked.
                                            boolean diggStatus = circle.isDigg_status();
                                            int diggCount = circle.getDigg_count();
                                            if (diggStatus) {
                                                --diggCount;
                                            } else {
                                                ++diggCount;
                                            }
                                            circle.setDigg_count(diggCount);
                                            circle.setDigg_status(!diggStatus);
                                            adapter.notifyItemChanged(position);
                                            // digg_status already holds the new state here, so
                                            // praiseCircle sends the state the user asked for.
                                            praiseCircle(circle, view);
                                        }).build();
                            }).build();
                    break;
                }
                case R.id.circle_delete_button: { //删除
                    showDeleteDialog(position, circle);
                    break;
                }
                case R.id.view_circle_layout: { //查看评论界面
                    CircleDetailActivity.startActivity(getActivity(), circle.getCircle_id());
                    break;
                }
                case R.id.circle_content_multi_image: { //图片
                    // Opens the image viewer on the URL list parsed from the album string.
                    ImageViewerActivity.startActivity(getActivity(), PictureUtil.parseAlbumUrlList(circle.getAlbum()),
                            position, R.drawable.icon_event_loading, true, 0);
                    break;
                }
                case R.id.advertise_layout: { //广告
                    // The ad click is counted first, with no callback, and does not wait for a
                    // reply before navigating.
                    Advertise advertise = circle.getAdvertise();
                    //发送广告点击次数
                    CommonManager.newInstance().sendAdvertiseID(advertise.getAdvertiseID(), null);
                    if (advertise.getIsOutLink()) {
                        //外链接
                        WebViewActivity.jumpActivity(getActivity(), advertise.getAdvertiseTitle(), advertise.getLinkURL(),
                                "1".equals(advertise.getOther_browser()));
                    } else {
                        //跳转内部
                        JumpUtils.toActivityByAID(getActivity(), advertise.getLinkType(), advertise.getObjectID(), false);
                    }
                    break;
                }
                case R.id.rl_web_link: { //web link
                    WebLink webLink = circle.getShare();
                    if (webLink == null) break;
                    // is_out 0 jumps inside the app and 1 opens the web view; any other value does
                    // nothing.
                    switch (webLink.getIs_out()) {
                        case 0:
                            JumpUtils.toActivityByAID(getActivity(), webLink.getAid(), webLink.getOid(), false);
                            break;
                        case 1: //直接打开外部浏览器
                            WebViewActivity.jumpActivity(getActivity(), webLink.getTitle(), webLink.getUrl(), -1);
                            break;
                    }
                    break;
                }
                case R.id.rl_play_audio: //播放语音内容
                case R.id.ibt_play:
                    // A tap on the selected row toggles play and stop. A tap on another row stops
                    // the old clip, moves the selection and downloads the new clip.
                    if (mAdapterPos == position) {
                        if (mDataList.get(position).isPlayStatus()) {
                            stopAudio();
                        } else {
                            playAudio();
                        }
                        // Returning here skips the download, because the selected row already has
                        // its local file.
                        return;
                    }
                    if (mAdapterPos != -1) {
                        // stopAudio must run while mAdapterPos still points at the old row, since
                        // it resets that row's fields and view.
                        stopAudio();
                    }
                    mAdapterPos = position;
                    downloadAudioFile();
                    break;
            }
        });
        mAdapter = new RecyclerAdapterWithHF(adapter);
        // Shows the progress dialog only for this first load; refresh and load-more rely on the
        // swipe indicators.
        getPersonalCircleList(true);
    }

    /**
     * Requests the USER circle list for pageIndex and merges the result into mDataList. Page 1
     * replaces the rows and later pages append.
     */
    private void getPersonalCircleList(boolean isShow) {
        if (isShow) showProgressDialog();
        CircleManager.newInstance().callCircleListData(ICircleManager.CIRCLE_LIST_TYPE.USER, pageIndex, mUserId, mUserId,
                new IBaseRequestCallback<List<Circle>>() {
                    @Override
                    public void onRequestSuccess(List<Circle> result) {
                        dismissProgressDialog();
                        if (result != null && result.size() > 0) {
                            // Any non-empty page brings back the list and hides the no-posts view,
                            // which an earlier empty page may have shown.
                            mRefreshLayout.setVisibility(View.VISIBLE);
                            mRlNonePost.setVisibility(View.GONE);
                            // On page 1 the old rows are dropped before the append, and load-more
                            // is switched back on after a possible earlier end.
                            if (pageIndex == 1) {
                                mDataList.clear();
                                mSwipeRefreshHelper.refreshComplete();
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(true);
                            }
                            mDataList.addAll(result);
                            mAdapter.notifyDataSetChanged();
                            // A full page is taken as 20 rows, and anything shorter ends paging.
                            // Example: 13 rows means no more data. Exactly 20 keeps load-more on,
                            // and an empty next page then ends it in the else branch.
                            if (result.size() != 20) {
                                mSwipeRefreshHelper.setNoMoreData();
                                mSwipeRefreshHelper.setLoadMoreEnable(false);
                            } else {
                                mSwipeRefreshHelper.setLoadMoreEnable(true);
                            }
                        } else {
                            // An empty page ends the running indicator and load-more; on page 1 it
                            // also empties the list, after stopping playback of its rows.
                            if (pageIndex == 1) {
                                // Stops the clip before clearing, while mAdapterPos still indexes
                                // a real row.
                                changeTab();
                                mAdapterPos = -1;
                                mDataList.clear();
                                mAdapter.notifyDataSetChanged();
                                mSwipeRefreshHelper.refreshComplete();
                            } else {
                                mSwipeRefreshHelper.loadMoreComplete(true);
                            }
                            mSwipeRefreshHelper.setNoMoreData();
                            mSwipeRefreshHelper.setLoadMoreEnable(false);
                            // The no-posts view replaces the list only on page 1 and only when a
                            // type was given.
                            if (pageIndex == 1 && !TextUtils.isEmpty(mType)) {
                                mRlNonePost.setVisibility(View.VISIBLE);
                                mRefreshLayout.setVisibility(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onRequestError(int code, String message) {
                        dismissProgressDialog();
                        // Error code 2003 fails silently; every other error shows the server
                        // message.
                        if (code != 2003) {
                            showToast(message);
                        }
                        if (pageIndex == 1 && !TextUtils.isEmpty(mType)) {
                            mRlNonePost.setVisibility(View.VISIBLE);
                            mRefreshLayout.setVisibility(View.GONE);
                        }
                        // After a failed first page the rows are kept; only the refresh spinner
                        // stops.
                        if (pageIndex == 1) {
                            mSwipeRefreshHelper.refreshComplete();
                        } else {
                            // Stepped back so the next load-more asks for the failed page again.
                            pageIndex--;
                            mSwipeRefreshHelper.loadMoreComplete(true);
                        }
                    }
                });
    }

    @Override
    public void onfresh() {
        // Page 1 replaces the rows, so the audio selection is stopped and let go first.
        changeTab();
        mAdapterPos = -1;
        pageIndex = 1;
        getPersonalCircleList(false);
    }

    @Override
    public void loadMore() {
        if (!mDataList.isEmpty()) {
            pageIndex++;
        }
        getPersonalCircleList(false);
    }

    // 删除圈子对话框
    private void showDeleteDialog(int position, Circle circleData) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setMessage("是否确认删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", (dialog, which) -> {
            // Any playback is stopped whatever post is deleted, while mAdapterPos still points at
            // its row.
            changeTab();
            // Removal is by object rather than by index, so a post that is already gone causes no
            // removal notification. The list entry is removed before the server replies.
            if (mDataList.remove(circleData)) {
                mAdapter.notifyItemRemoved(position);
                // Keeps mAdapterPos on the same post after the removal. Example: the selected row
                // is 5 and row 2 is deleted, so the selection becomes 4. Deleting the selected row
                // clears it.
                if (position == mAdapterPos) {
                    mAdapterPos = -1;
                } else if (position < mAdapterPos) {
                    mAdapterPos--;
                }
            }
            CircleManager.newInstance().deleteCircle(circleData.getCircle_id(), new IBaseRequestCallback<String>() {
                @Override
                public void onRequestError(int code, String message) {
                    // The post was not deleted, so its row comes back.
                    showToast(message);
                    if (!mDataList.contains(circleData)) {
                        // The old position is clamped to the current size, because other rows may
                        // have gone meanwhile. Example: position 7 with 3 rows left inserts at
                        // index 3.
                        int index = Math.min(position, mDataList.size());
                        mDataList.add(index, circleData);
                        // A selection at or after the insert point moves down one so it still
                        // names the same post.
                        if (mAdapterPos >= index) {
                            mAdapterPos++;
                        }
                        mAdapter.notifyItemInserted(index);
                    }
                }

                @Override
                public void onRequestSuccess(String result) {
                }
            });
        });
        builder.setNegativeButton("取消", (dialog, which) -> dialog.dismiss());
        builder.setCancelable(true);
        builder.create().show();
    }

    /**
     * 圈子点赞
     *
     * @param circle
     */
    private void praiseCircle(Circle circle, final View view) {
        UMengEventUtil.onEvent(getActivity(), UMengEventUtil.UMengEvent.cricle_zan);
        view.setClickable(false);
        CommonManager.newInstance().digg(
                AccountManager.newInstance().getLoginUid(), 2, circle.getCircle_id(),
                circle.isDigg_status(), circle.getUid(), new IDiggCallBack() {

                    @Override
                    public void praiseEventSuccess() {
                        view.setClickable(true);
                    }

                    @Override
                    public void praiseEventError(String error) {
                        view.setClickable(true);
                        // The like did not reach the server, so the local toggle is undone.
                        boolean praised = circle.isDigg_status();
                        // The rollback flips whatever state the post holds now. Example: 6 liked
                        // goes back to 5 unliked.
                        circle.setDigg_count(praised ? circle.getDigg_count() - 1 : circle.getDigg_count() + 1);
                        circle.setDigg_status(!praised);
                        // The whole list is refreshed, since the row's position may have changed
                        // while the request was open.
                        mAdapter.notifyDataSetChanged();
                        showToast(error);
                    }
                });

    }


    /**
     * Fetches the selected row's voice file from OSS into a local audio file named from its URL,
     * records the path on the Circle, and plays it. A file that already exists is reused without
     * reading the download stream.
     */
    private void downloadAudioFile() {
        final VoiceBean voice = mDataList.get(mAdapterPos).getVoice();
        // A missing voice or URL stops here without a download and leaves mAdapterPos on this row.
        if (voice == null || TextUtils.isEmpty(voice.getFile_url())) {
            showToast("无法播放当前语音");
            return;
        }
        showProgressDialog();
        OSSUtil.downloadFile(getActivity(), voice.getFile_url(), new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                dismissProgressDialog();
                try {
                    String audioFileName = FileUtils.getAudioFileName(voice.getFile_url());
                    InputStream in = result.getObjectContent();
                    File audioFile = FileUtils.createAudioFile(audioFileName);
                    // When no local file can be made, the stream is closed and nothing plays, with
                    // no message.
                    if (audioFile == null) {
                        in.close();
                        return;
                    }
                    // An existing file counts as a finished download; the catch below deletes
                    // partial files so this holds.
                    if (audioFile.exists()) {
                        in.close();
                        mDataList.get(mAdapterPos).setAudioUrl(audioFile.getAbsolutePath());
                        playAudio();
                        return;
                    }
                    OutputStream out = new FileOutputStream(audioFile);
                    // Copies the stream in 2048-byte chunks until read returns -1 at the end.
                    byte[] buffer = new byte[2048];
                    int readLen;
                    try {
                        while ((readLen = in.read(buffer)) != -1) {
                            out.write(buffer, 0, readLen);
                        }
                        out.close();
                    } catch (IOException e) {
                        // A partial file would later pass for a cached one.
                        out.close();
                        audioFile.delete();
                        throw e;
                    } finally {
                        in.close();
                    }
                    // The path is stored only after a full copy, so playAudio never gets an
                    // unfinished file.
                    mDataList.get(mAdapterPos).setAudioUrl(audioFile.getAbsolutePath());
                    playAudio();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientException, ServiceException serviceException) {
                // Network and server failures only dismiss the dialog and log; the user gets no
                // message and the row stays selected.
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
     * Plays the selected row's local file. Its completion callback is stopAudio. The clip length
     * becomes the row's maximum, and the progress loop starts.
     */
    private void playAudio() {
        Circle circle = mDataList.get(mAdapterPos);
        // A row whose download never finished has no audio path and cannot play.
        if (TextUtils.isEmpty(circle.getAudioUrl())) {
            showToast("无法播放当前语音");
            return;
        }
        circle.setPlayStatus(true);
        MediaManager.playSound(circle.getAudioUrl(), mediaPlayer -> stopAudio());
        mMediaPlayer = MediaManager.getMediaPlayer();
        // Without a player there is no duration to read, so the progress loop is not started.
        if (mMediaPlayer != null) {
            circle.setCurrentMax(mMediaPlayer.getDuration());
            mHandler.post(updateThread);
        }
    }

    /**
     * Stops the selected clip and resets its row. Max and position are both set to 100, so the
     * progress bar shows full. mAdapterPos is kept.
     */
    private void stopAudio() {
        if (mAdapterPos == -1) return;
        mRlPlayAudio.setVisibility(View.INVISIBLE);
        mDataList.get(mAdapterPos).setPlayStatus(false);
        mDataList.get(mAdapterPos).setCurrentMax(100);
        mDataList.get(mAdapterPos).setCurrentPosition(100);
        // The loop is removed before release, so no later pass reads a released player.
        mHandler.removeCallbacks(updateThread);
        mAdapter.notifyItemChanged(mAdapterPos);
        MediaManager.release();
        // The visible holder is updated directly as well as through notifyItemChanged, so the icon
        // and bar change at once.
        if (mAdapterPos >= mLayoutManager.findFirstVisibleItemPosition() && mAdapterPos <= mLayoutManager.findLastVisibleItemPosition()) {
            CircleViewHolder itemViewHolder = (CircleViewHolder) mRecycleView.findViewHolderForLayoutPosition(mAdapterPos);
            itemViewHolder.mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_audio_play));
            itemViewHolder.mProBarAudio.setMax(mDataList.get(mAdapterPos).getCurrentMax());
            itemViewHolder.mProBarAudio.setProgress(mDataList.get(mAdapterPos).getCurrentPosition());
        }

    }

    /**
     * Stops playback only when the selected row is playing. A stopped row is left alone, so
     * stopAudio does not run twice.
     */
    public void changeTab() {
        if (mAdapterPos != -1 && mDataList.get(mAdapterPos).isPlayStatus()) {
            stopAudio();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the clip when the fragment is destroyed, so it does not keep playing for a screen
        // that is gone.
        super.onDestroy();
        changeTab();
    }

    @Override
    public void onPause() {
        // Stops the clip whenever the fragment leaves the foreground.
        super.onPause();
        changeTab();
    }

    /**
     * Delivered on the main thread; only the circle tab-change finish type stops playback, and
     * other finish types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(FinishActivityEvent event) {
        if (event.getFinishType() == FinishActivityEvent.EVENT_CTICLE_TAB_CHAGE) {
            changeTab();
        }
    }

}
