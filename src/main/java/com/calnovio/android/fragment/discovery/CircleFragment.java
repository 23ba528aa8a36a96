/*
 * Shows a paged, pull-to-refresh list of circle posts and plays a post's voice clip inline.
 * getCircleList fetches one page at a time, either the latest or the nearby feed, into
 * mCircleList, which the adapter reads directly. Each refresh resets the page to 1, and each
 * load-more advances it. Row clicks go to one listener keyed by view id, which opens profiles,
 * ads, links, images and videos, sends likes and deletes posts. For audio, mAdapterPos marks the
 * selected row. downloadAudioFile saves the clip, playAudio starts it and the updateThread loop
 * shows progress, while stopAudio and changeTab end playback on pause, destroy and refresh, and
 * before leaving the screen.
 */
package com.calnovio.android.fragment.discovery;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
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
import com.calnovio.android.activity.WebViewShareActivity;
import com.calnovio.android.activity.discovery.CircleActivity;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.CircleListAdapter;
import com.calnovio.android.adapter.discovery.CircleViewHolder;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.ICircleManager;
import com.calnovio.android.logic.callback.IBrowseCallBack;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.modle.Advertise;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.modle.VoiceBean;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.FileUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.OSSUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;
import com.calnovio.android.util.ToastUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.util.VideoUtil;
import com.calnovio.android.view.audioRecorder.MediaManager;
import com.calnovio.android.view.dialog.CretDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * 圈子列表
 */
public class CircleFragment extends BaseFragment implements
        SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Request code passed to ImageViewerActivity; onActivityResult matches it to report how often
     * the album was viewed.
     */
    public static final int REQUEST_CODE_VIEW_IMAGE = 513;

    private RecyclerView mRecycleView;
    /**
     * Backing list shared by reference with CircleListAdapter, so every change here must be
     * followed by a notify call on mAdapter.
     */
    private List<Circle> mCircleList = new ArrayList<>();
    private CircleListAdapter mAdapter;
    private SwipeRefreshHelper mRefreshHelper;
    /**
     * One-based page index; page 1 means the response replaces the list instead of appending to
     * it.
     */
    private int mCurrentPage = 1;
    /**
     * Circle id remembered while the image viewer is open, read once in onActivityResult and
     * cleared on refresh.
     */
    private String mCurrentVisitedCircleId = "";
    private LinearLayoutManager mLayoutManager;
    /**
     * Index in mCircleList of the row whose audio was last selected, or -1 for none; it must be
     * shifted whenever a row before it is removed.
     */
    private int mAdapterPos = -1;
    private TextView mTxtVoiceTime;
    /**
     * Set while the dialog for the special error code is showing, so repeated failures do not open
     * a second one.
     */
    private boolean isShowCretDialog;
    /**
     * Picks the LATEST feed over NEARBY and decides whether a loading dialog is shown on request.
     */
    private boolean isLastFragment;// 是否是“最新”Fragment
    /**
     * Taken from MediaManager right after playSound; used for the duration and the current
     * position.
     */
    public MediaPlayer mMediaPlayer;
    private Handler mHandler = new Handler();
    /**
     * Progress loop for the playing clip; it reposts itself on mHandler while the stored position
     * has not passed the duration.
     */
    private Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            Circle circle = mCircleList.get(mAdapterPos);
            if (circle.getCurrentPosition() <= circle.getCurrentMax()) {
                circle.setCurrentPosition(mMediaPlayer.getCurrentPosition());
                // Shows remaining time: with a 30000 ms duration and the player at 12000 ms, it
                // displays long2String(18000).
                mTxtVoiceTime.setText(TimeUtils.long2String((circle.getCurrentMax() - mMediaPlayer.getCurrentPosition())));
                mHandler.post(updateThread);
            }

            // Only a row whose view is on screen is redrawn here; off-screen rows pick up the
            // stored position and max when they are bound again.
            if (mAdapterPos >= mLayoutManager.findFirstVisibleItemPosition() && mAdapterPos <= mLayoutManager.findLastVisibleItemPosition()) {
                CircleViewHolder holder = (CircleViewHolder) mRecycleView.findViewHolderForLayoutPosition(mAdapterPos);
                holder.mProBarAudio.setMax(circle.getCurrentMax());
                holder.mProBarAudio.setProgress(circle.getCurrentPosition());
                holder.mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(getActivity(),
                        circle.isPlayStatus() ? R.drawable.ic_audio_pause :
                                R.drawable.ic_audio_play));
            }

        }
    };

    /**
     * Floating play bar shown by the scroll listener while the playing row is scrolled out of
     * view.
     */
    private RelativeLayout mRlPlayAudio; //如果播放的语音不在当前显示的Item里时显示

    @Override
    protected int getLayout() {
        return R.layout.fragment_circle_list;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The first page is requested before any view exists; the callbacks use mRefreshHelper and
        // mAdapter, which are created in initEventAndData.
        getCircleList(true);
    }

    @Override
    protected void initEventAndData() {
        initRecycleView();
        initRefreshLayout();
    }

    /**
     * 设置是否是"最新"Fragment
     */
    public void setLastFragment(boolean isLastFragment) {
        this.isLastFragment = isLastFragment;
    }

    private void getCircleList(final boolean isShowLoading) {
        if (isShowLoading && isLastFragment)
            showProgressDialog();
        UMengEventUtil.onEvent(getContext(),
                UMengEventUtil.UMengEvent.check_cricleList);
        String uid = AccountManager.newInstance().getLoginUid();
        // The empty string is sent as the fourth argument for both feed types.
        CircleManager.newInstance().callCircleListData(isLastFragment ? ICircleManager.CIRCLE_LIST_TYPE.LATEST :
                        ICircleManager.CIRCLE_LIST_TYPE.NEARBY, mCurrentPage, uid, "",
                new IBaseRequestCallback<List<Circle>>() {
                    @Override
                    public void onRequestSuccess(List<Circle> result) {
                        if (isLastFragment)
                            dismissProgressDialog();

                        // First page: clear old rows and end the pull-down spinner; later pages
                        // only end the load-more footer.
                        if (mCurrentPage == 1) {
                            mCircleList.clear();
                            mRefreshHelper.refreshComplete();
                            mRefreshHelper.setLoadMoreEnable(true);
                        } else {
                            mRefreshHelper.loadMoreComplete(true);
                        }
                        mCircleList.addAll(result);
                        mAdapter.notifyDataSetChanged();
                        // 如果返回的数据少于10条，也说明没有更多数据了
                        if (result.size() < 10) {
                            mRefreshHelper.setNoMoreData();
                            mRefreshHelper.setLoadMoreEnable(false);
                        } else {
                            mRefreshHelper.setLoadMoreEnable(true);
                        }

                        // Lets the hosting CircleActivity show its task guide once data is in.
                        if (getActivity() instanceof CircleActivity)
                            ((CircleActivity) getActivity()).setTaskGuide();
                    }

                    @Override
                    public void onRequestError(int code, String error) {
                        if (isLastFragment)
                            dismissProgressDialog();
                        // For this code, only the spinners are stopped and one CretDialog is
                        // shown; the page number is not rolled back, unlike the generic error path
                        // below.
                        if (code == NetConstant.Companion.getCODE_14()) {
                            if (mCurrentPage == 1)
                                mRefreshHelper.refreshComplete();
                            mRefreshHelper.loadMoreComplete(false);
                            if (isShowCretDialog)
                                return;
                            isShowCretDialog = true;
                            // Clicking the dialog clears the flag, so a later error of this kind
                            // can show it again.
                            CretDialog.builder(getActivity()).setOnDialogClick(() -> isShowCretDialog = false).build();
                            return;
                        }
                        showToast(error);
                        if (mCurrentPage == 1) {
                            mRefreshHelper.refreshComplete();
                        } else {
                            // Undo the increment from loadMore so the next attempt asks for the
                            // same page: a failed page 3 drops back to 2, and the next loadMore
                            // asks for 3 again.
                            mCurrentPage--;
                            mRefreshHelper.loadMoreComplete(true);
                        }
                    }
                });
    }

    private void initRecycleView() {
        mRecycleView = (RecyclerView) rootView.findViewById(R.id.rv_circle_list);
        mRlPlayAudio = (RelativeLayout) rootView.findViewById(R.id.rl_play_audio);
        mTxtVoiceTime = (TextView) rootView.findViewById(R.id.txt_voice_time);
        // Without an item animator, notifyItemChanged from likes and audio stops redraws the row
        // without the default change animation.
        mRecycleView.setItemAnimator(null);

        // The adapter, click handling, layout manager and scroll listener are set up only on the
        // first call.
        if (mAdapter == null) {
            mAdapter = new CircleListAdapter(getContext(), mCircleList);
            // One listener serves every clickable child of a row; it returns early for any row
            // that has no user info.
            mAdapter.setOnItemClickListener((view, position, model) -> {
                UserInfo user_info = model.getUser_info();
                if (user_info == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ibt_play:
                    case R.id.rl_play_audio:
                        // Playback is refused while a locally published circle is still pending in
                        // VideoUtil.
                        if (!VideoUtil.getInstance().isCircleEmpty()) {
                            ToastUtil.showToast("正在上传...");
                            return;
                        }

                        // Tapping the selected row toggles play and stop; tapping another row
                        // stops the current clip first, then downloads and plays the new one.
                        if (mAdapterPos == position) {
                            if (this.mCircleList.get(position).isPlayStatus()) {
                                stopAudio();
                            } else {
                                playAudio();
                            }
                            return;
                        } else if (mAdapterPos != -1)
                            stopAudio();
                        mAdapterPos = position;
                        downloadAudioFile();
                        break;
                    case R.id.circle_header_image:
                        UserProfileActivity.startActivity(getContext(), user_info.getUid());
                        break;
                    case R.id.advertise_layout:
                        final Advertise advertise = model.getAdvertise();
                        // The ad id is sent before navigating, with no callback.
                        CommonManager.newInstance().sendAdvertiseID(advertise.getAdvertiseID(), null);
                        if (advertise.getIsOutLink()) {
                            WebViewShareActivity.jumpActivity(getContext(), advertise.getAdvertiseTitle(),
                                    advertise.getLinkURL(), "1".equals(advertise.getOther_browser()), false);
                        } else {
                            JumpUtils.toActivityByAID(getContext(), advertise.getLinkType(), advertise.getObjectID(), false);
                        }
                        break;
                    case R.id.circle_content_multi_image:
                        // Kept so that onActivityResult knows which circle the returned view count
                        // belongs to.
                        mCurrentVisitedCircleId = model.getCircle_id(); // 缓存当前点击图片的圈子id
                        ImageViewerActivity.startActivity(this,
                                PictureUtil.parseAlbumUrlList(model.getAlbum()),
                                position, R.drawable.icon_event_loading, true, REQUEST_CODE_VIEW_IMAGE);
                        break;
                    case R.id.rl_web_link:
                        WebLink linkEvent = model.getShare();
                        if (linkEvent == null)
                            return;
                        // 0 opens an in-app page by aid and oid, 1 opens the URL in the web view;
                        // any other value does nothing.
                        switch (linkEvent.getIs_out()) {
                            case 0:
                                JumpUtils.toActivityByAID(getContext(), linkEvent.getAid(),
                                        linkEvent.getOid(), false);
                                break;
                            case 1:
                                WebViewShareActivity.jumpActivity(getContext(), linkEvent.getTitle(), linkEvent.getUrl(), false, false);
                                break;
                        }
                        break;
                    case R.id.circle_delete_button:
                        showDeleteDialog(position, model);
                        break;
                    case R.id.layout_video: //播放视频
                        if (model.getVideo() == null)
                            return;
                        // A just-published video plays from its local file; otherwise the server
                        // URL goes to the same playLocalVideo method.
                        String videoPath = model.getVideo().getLocalVideoPath(); // 获取本地路径
                        if (!TextUtils.isEmpty(videoPath))
                            VideoUtil.getInstance().playLocalVideo(getContext(), videoPath);
                        else // 播放服务器的视频
                            VideoUtil.getInstance().playLocalVideo(getContext(), model.getVideo().getFile_url());
                        break;
                    case R.id.circle_praise_button:// 点赞
                        if (DialogUtils.checkUserLoginAndIdentify(getContext())) {
                            if (TextUtils.isEmpty(model.getCircle_id())) {
                                return;
                            }
                            VisitSaveUtil.setEvent("circle/list:click:digg");
                            // Optimistic like: a post with 5 likes and no like by the user turns
                            // into 6 and liked before the request is sent; praiseCircle reverts it
                            // if the request fails.
                            boolean currentStatus = model.isDigg_status();
                            int currentDiggCount = model.getDigg_count();
                            model.setDigg_count(currentStatus ? currentDiggCount - 1 : currentDiggCount + 1);//设置赞的数量
                            model.setDigg_status(!currentStatus);//赞的状态取反
                            mAdapter.notifyItemChanged(position);
                            praiseCircle(model, view);
                        }
                        break;
                    case R.id.view_circle_layout:
                        if (!TextUtils.isEmpty(model.getCircle_id())) {
                            // Stops any playing audio before opening the detail screen.
                            changeTab();
                            CircleDetailActivity.startActivity(getActivity(), model.getCircle_id());
                        }
                }
            });
            mRecycleView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
            mLayoutManager = new LinearLayoutManager(getContext());
            mRecycleView.setLayoutManager(mLayoutManager);

            // Shows the floating play bar only while audio is playing and the playing row is
            // outside the visible range.
            mRecycleView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (mAdapterPos == -1)
                        return;
                    if (mCircleList.get(mAdapterPos).isPlayStatus()) {
                        int firstPos = mLayoutManager.findFirstVisibleItemPosition();
                        int lastPos = mLayoutManager.findLastVisibleItemPosition();
                        // 正在播放的条目在 firstPos 和 lastPos 之间则 mRlPlayAudio 为 INVISIBLE
                        if (mAdapterPos >= firstPos && mAdapterPos <= lastPos)
                            mRlPlayAudio.setVisibility(View.INVISIBLE);
                        else
                            mRlPlayAudio.setVisibility(View.VISIBLE);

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
    }

    private void initRefreshLayout() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.tabTextSelected));
        // The helper calls onfresh on pull-down and loadMore at the list's end.
        mRefreshHelper = new SwipeRefreshHelper(refreshLayout);
        mRefreshHelper.setOnSwipeRefreshListener(this);
        mRefreshHelper.setOnLoadMoreListener(this);
    }

    @Override
    public void onfresh() {
        // Refresh stops audio and resets the selection, page and cached id before deciding whether
        // to reload.
        changeTab();
        mAdapterPos = -1;
        mCurrentPage = 1;
        mCurrentVisitedCircleId = "";// 刷新时清空缓存id
        // While a local post is pending, the spinner just stops and the list is kept, so the
        // inserted local rows stay in place.
        if (!VideoUtil.getInstance().isCircleEmpty()) {
            mRefreshHelper.refreshComplete();// 有正在上传的，不刷新
            return;
        }
        getCircleList(false);
    }

    @Override
    public void loadMore() {
        // On an empty list the page stays unchanged, so a load-more request repeats that page.
        if (!mCircleList.isEmpty()) {
            mCurrentPage++;
        }
        getCircleList(false);
    }

    /*点赞*/
    private void praiseCircle(Circle circle, final View view) {
        UMengEventUtil.onEvent(getContext(),
                UMengEventUtil.UMengEvent.check_cricleList);
        // The view stays disabled until the request reports back, which blocks double taps; both
        // callbacks re-enable it.
        view.setClickable(false);
        // Sends the like status that was already flipped in the click handler, so it is the state
        // the user asked for.
        CommonManager.newInstance().digg(AccountManager.newInstance()
                .getLoginUid(), 2, circle.getCircle_id(), circle.isDigg_status(),
                circle.getUid(), new IDiggCallBack() {
                    @Override
                    public void praiseEventSuccess() {
                        view.setClickable(true);
                    }

                    @Override
                    public void praiseEventError(String error) {
                        view.setClickable(true);
                        // Undo the optimistic change: a liked count of 6 goes back to 5, and the
                        // status goes back to not liked.
                        boolean praised = circle.isDigg_status();
                        circle.setDigg_count(praised ? circle.getDigg_count() - 1 : circle.getDigg_count() + 1);
                        circle.setDigg_status(!praised);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * 删除dialog
     */
    private void showDeleteDialog(final int position, final Circle model) {
        DialogUtils.showDialog(getContext(), "是否确认删除?", (dialog, which) -> {
            dialog.dismiss();
            // The row is found by object rather than by the clicked position. If it is the playing
            // row, audio stops and the selection clears. If it sits before it, the index shifts
            // down, so playing row 5 becomes 4 when row 2 is deleted.
            int index = mCircleList.indexOf(model);
            if (index != -1 && index == mAdapterPos) {
                changeTab();
                mAdapterPos = -1;
            } else if (index != -1 && index < mAdapterPos) {
                mAdapterPos--;
            }
            if (mCircleList.remove(model)) {//如果删除成功
                mAdapter.notifyItemRemoved(position);
            }
            // The progress loop is stopped and the media player released after every confirmed
            // delete.
            mHandler.removeCallbacks(updateThread);
            MediaManager.release();
            // The row is removed locally before the server call; if the server reports an error,
            // autoRefresh reloads the list from the server.
            deleteCircle(model.getCircle_id());
        });
    }

    /**
     * 删除圈子
     */
    private void deleteCircle(String circle_id) {
        // Success only shows a toast, because the row is already gone from the list.
        CircleManager.newInstance().deleteCircle(circle_id, new IBaseRequestCallback<String>() {

            @Override
            public void onRequestSuccess(String result) {
                showToast("删除成功");
            }

            @Override
            public void onRequestError(int code, String message) {
                showToast(message);
                mRefreshHelper.autoRefresh();
            }
        });
    }

    /**
     * 设置圈子的浏览次数
     */
    private void setBrowserNumber(String circleId, int browserNumber) {

        // Reports the album view count for the circle; both callbacks are empty, so the outcome is
        // not used.
        CommonManager.newInstance().setBrowserNumber(AccountManager.newInstance()
                .getLoginUid(), 2, circleId, browserNumber,
                new IBrowseCallBack() {
                    @Override
                    public void browseSuccess(int result) {

                    }

                    @Override
                    public void browseFailed(String error) {

                    }
                });
    }

    /*刷新*/
    private void addVideoModel() {
        UserInfo userInfo = AccountManager.newInstance().getLoginUser();
        // 视频发布内容不为空
        if (!VideoUtil.getInstance().isVideoPathEmpty()) {
            List<VideoModel> list = VideoUtil.getInstance().getLocalVideoPathList();
            for (VideoModel videoModel : list) {
                Circle circle = new Circle();
                circle.setContent(videoModel.getCircleContent());
                circle.setUser_info(userInfo);
                circle.setVideo(videoModel); // 设置视频数据
                mRecycleView.scrollToPosition(0); // 保证视频发布成功的展示
                mCircleList.add(0, circle);
                mAdapter.notifyDataSetChanged();
            }
        } else if (!VideoUtil.getInstance().isCircleEmpty()) {
            Circle circle = VideoUtil.getInstance().getLocalCircle();
            circle.setUser_info(userInfo);
            mRecycleView.scrollToPosition(0); // 保证发布成功的展示
            mCircleList.add(0, circle);
            mAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not OK are ignored, including a viewer closed with RESULT_CANCELED.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_VIEW_IMAGE:
                // -10 marks a missing extra; the count is sent only once, and only when a circle
                // id was cached.
                int visitedCount = data.getIntExtra("visitedCount", -10);
                if (visitedCount != -10 && !TextUtils.isEmpty(mCurrentVisitedCircleId)) {
                    setBrowserNumber(mCurrentVisitedCircleId, visitedCount);
                    mCurrentVisitedCircleId = "";
                }
                break;
            case CircleDetailActivity.REQUEST_CIRCLE_DETAIL: {// 删除某条圈子
                // Removes the circle deleted on the detail screen and shifts mAdapterPos the same
                // way the local delete does.
                String circle_id = data.getStringExtra("CIRCLE_ID");
                int pos = 0;
                for (Circle circle : mCircleList) {
                    if (circle.getCircle_id().equals(circle_id)) {
                        mCircleList.remove(circle);
                        mAdapter.notifyItemRemoved(pos);
                        if (pos == mAdapterPos) {
                            mAdapterPos = -1;
                        } else if (pos < mAdapterPos) {
                            mAdapterPos--;
                        }
                        // Breaking right after remove keeps the for-each iterator from advancing
                        // over the changed list.
                        break;
                    }
                    pos++;
                }
            }
        }
    }


    /**
     * 外部能调用的刷新当前fragment
     */
    public void autoFresh() {
        // Used from outside the fragment; it only prepends locally pending posts and makes no
        // network request.
        addVideoModel();
    }

    /**
     * 外部点击事件
     */
    public void doClick(View view) {
        // The close button of the floating play bar stops playback.
        switch (view.getId()) {
            case R.id.img_clean_audio:
                changeTab();
                break;
        }
    }

    private void downloadAudioFile() {
        // Works on the row at mAdapterPos, which the click handler sets just before calling this.
        final VoiceBean voice = mCircleList.get(mAdapterPos).getVoice();
        if (voice == null || TextUtils.isEmpty(voice.getFile_url())) {
            showToast("无法播放当前语音");
            return;
        }

        showProgressDialog();
        OSSUtil.downloadFile(getActivity(), voice.getFile_url(),
                new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
                    @Override
                    public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                        dismissProgressDialog();
                        // The object content is copied into a local audio file named after the
                        // clip URL, and that path is then stored as the row's audio URL for
                        // playAudio.
                        InputStream inputStream = result.getObjectContent();
                        OutputStream outputStream = null;
                        File saveFile = null;
                        try {
                            // 请求成功
                            String fileName = FileUtils.getAudioFileName(voice.getFile_url());
                            saveFile = FileUtils.createAudioFile(fileName);
                            if (saveFile == null) {
                                return;
                            }

                            // An existing file with that name is reused without copying the stream
                            // again.
                            if (saveFile.exists()) {
                                mCircleList.get(mAdapterPos).setAudioUrl(saveFile.getAbsolutePath());
                                playAudio();
                                return;
                            }

                            outputStream = new FileOutputStream(saveFile);
                            // Copies the stream in 2048-byte chunks until read returns -1.
                            byte[] buffer = new byte[2048];
                            int len;
                            while ((len = inputStream.read(buffer)) != -1) {
                                // 处理下载的数据
                                outputStream.write(buffer, 0, len);
                            }
                            //关闭连接
                            outputStream.close();
                            inputStream.close();

                            mCircleList.get(mAdapterPos).setAudioUrl(saveFile.getAbsolutePath());
                            playAudio();
                        } catch (IOException e) {
                            e.printStackTrace();
                            // The partial file is deleted only if the output stream was opened, so
                            // a failure before creating the stream leaves any existing file
                            // untouched.
                            if (outputStream != null) {
                                saveFile.delete();
                            }
                            // The error toast is posted through mHandler instead of being shown
                            // directly.
                            mHandler.post(() -> showToast("无法播放当前语音"));
                        } finally {
                            // Closes both streams on every path out of the try block, including
                            // the early returns above.
                            try {
                                if (outputStream != null) {
                                    outputStream.close();
                                }
                                inputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFailure(GetObjectRequest request, ClientException clientExcepion,
                                          ServiceException serviceException) {
                        // 请求异常
                        dismissProgressDialog();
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

    /*播放语音文件*/
    private void playAudio() {
        // Requires mAdapterPos to be valid; callers set it before calling this.
        Circle circle = this.mCircleList.get(mAdapterPos);
        // 获取服务器数据失败
        if (TextUtils.isEmpty(circle.getAudioUrl())) {
            showToast("无法播放当前语音");
            return;
        }
        // The row is marked playing before playback starts; the completion callback of playSound
        // calls stopAudio when the clip ends.
        circle.setPlayStatus(true);
        MediaManager.playSound(circle.getAudioUrl(), mediaPlayer -> stopAudio());
        mMediaPlayer = MediaManager.getMediaPlayer();
        if (mMediaPlayer == null) {
            return;
        }
        // The duration becomes the progress maximum that updateThread compares against.
        circle.setCurrentMax(mMediaPlayer.getDuration());
        mHandler.post(updateThread);
    }


    /* 停止语音播放 */
    private void stopAudio() {
        // Does nothing when no row is selected; otherwise the selection is kept, so tapping the
        // same row again can replay it.
        if (mAdapterPos == -1)
            return;
        mRlPlayAudio.setVisibility(View.INVISIBLE);

        mCircleList.get(mAdapterPos).setPlayStatus(false);
        // Setting max and position both to 100 shows a full bar on the stopped row.
        mCircleList.get(mAdapterPos).setCurrentMax(100);
        mCircleList.get(mAdapterPos).setCurrentPosition(100);
        mHandler.removeCallbacks(updateThread);
        mAdapter.notifyItemChanged(mAdapterPos);
        MediaManager.release();

        // The visible row is updated at once; notifyItemChanged above also redraws it when it is
        // bound again.
        if (mAdapterPos >= mLayoutManager.findFirstVisibleItemPosition() && mAdapterPos <= mLayoutManager.findLastVisibleItemPosition()) {
            CircleViewHolder holder = (CircleViewHolder) mRecycleView.findViewHolderForLayoutPosition(mAdapterPos);
            holder.mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.ic_audio_play));
            holder.mProBarAudio.setMax(mCircleList.get(mAdapterPos).getCurrentMax());
            holder.mProBarAudio.setProgress(mCircleList.get(mAdapterPos).getCurrentPosition());
        }
    }

    public void changeTab() { //切换Tab时 停止播放语音
        // Only a row that is actually playing is stopped; mAdapterPos is left unchanged here.
        if (mAdapterPos != -1 && mCircleList.get(mAdapterPos).isPlayStatus()) {
            stopAudio();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Playback is stopped whenever the fragment is destroyed, as it is on pause.
        changeTab();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen or switching tabs pauses the fragment, which stops any playing clip.
        changeTab();
    }
}
