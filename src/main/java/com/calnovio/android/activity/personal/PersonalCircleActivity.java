/*
 * Shows one user's circle posts in a paged list with pull-to-refresh and load-more, and handles
 * the taps on each row: profile, post detail, links, images, ads, likes, deletes and voice clips.
 * Each page from CircleManager is merged into mDataList, which backs CircleListAdapter through a
 * header/footer wrapper. Voice playback is tracked by mAdapterPos, the selected row's index in
 * mDataList (-1 for none). downloadAudioFile caches the clip and calls playAudio, which starts
 * MediaManager and the updateThread progress loop, and stopAudio undoes both. Likes and deletes
 * change the list at once and are undone if the server call fails.
 */
package com.calnovio.android.activity.personal;

import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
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
import com.calnovio.android.adapter.discovery.CircleListAdapter;
import com.calnovio.android.adapter.discovery.CircleViewHolder;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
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

/**
 * Acts as its own refresh, load-more and click listener, so SwipeRefreshHelper calls onfresh and
 * loadMore on this activity directly.
 */
public class PersonalCircleActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener
        ,OnLoadMoreListener,View.OnClickListener{

    public static final String KEY_USER_ID = "user_id";//用户id

    /**
     * The type extra is only tested for emptiness, to decide whether an empty first page shows the
     * "nothing posted" view.
     */
    public static final String KEY_TYPE_ID = "type_id";//类型id

    private SwipeRefreshHelper mSwipeRefreshHelper;
    private List<Circle> mDataList;
    private CircleListAdapter mAdapter;

    private RecyclerView mRecyclerView;

    private LinearLayoutManager mLayoutManager;

    /**
     * One-based page number: onfresh resets it to 1, loadMore raises it, and a failed load-more
     * lowers it again.
     */
    private int pageIndex = 1;

    private RelativeLayout mRlPlayAudio;
    private TextView mTxtVoiceTime;
    private SwipeRefreshLayout mRefreshLayout;
    private RelativeLayout mRlNonePost;//还没有发任何动态

    private TextView mTvPost;//发表动态

    private String mUserId;

    private String mType;

    /**
     * Index into mDataList of the row whose audio was last selected, or -1; deletes and re-inserts
     * shift it so it keeps pointing at the same post.
     */
    private int mAdapterPos = -1;

    public static final int REQUEST_CODE_POST_CIRCLE = 514;

    /**
     * userId must not be null, since isMine calls equals on it as soon as the activity
     * initialises.
     */
    public static void startActivity(Context context, String userId,String type) {
        Intent intent = new Intent(context, PersonalCircleActivity.class);
        intent.putExtra(KEY_USER_ID, userId);
        intent.putExtra(KEY_TYPE_ID, type);
        context.startActivity(intent);
    }





    @Override
    protected void initEventAndData() {
        // Extras are read before setupToolbar because isMine needs mUserId to pick the title.
        mUserId = getIntent().getStringExtra(KEY_USER_ID);
        mType = getIntent().getStringExtra(KEY_TYPE_ID);

        // The title depends on whether the shown user is the logged-in account.
        setupToolbar(isMine() ?"我的海归圈":"TA的海归圈", true);
        initView();
        initData();
    }

    private void initView() {
        mTvPost = (TextView) findViewById(R.id.tv_post);
        mRlNonePost = (RelativeLayout) findViewById(R.id.rl_none_post);
        mRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.refresh);
        mRlPlayAudio = (RelativeLayout) findViewById(R.id.rl_play_audio);
        mTxtVoiceTime = (TextView) findViewById(R.id.txt_voice_time);

        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mRecyclerView = (RecyclerView) findViewById(R.id.rv_circle_list);
        // The helper wraps the refresh layout and drives both pull-to-refresh and the load-more
        // footer through the listeners set below.
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);

        mTvPost.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.tv_post:
                Intent intentPost = new Intent(this, PostCircleActivity.class);
                // A successful return from the post screen reloads page 1 through
                // onActivityResult.
                startActivityForResult(intentPost,REQUEST_CODE_POST_CIRCLE);
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results from any screen are ignored.
        if(resultCode != RESULT_OK){
            return;
        }

        // Either request code leads to a full refresh from page 1.
        if(requestCode == REQUEST_CODE_POST_CIRCLE || requestCode == 999){
            onfresh();
        }
    }

    private void initData() {
        // The list is created once and shared with the adapter, so later clear and addAll calls
        // change what the adapter shows.
        mDataList = new ArrayList<>();
        mAdapter = new CircleListAdapter(this, mDataList);
        mAdapter.setOnItemClickListener((view,pos,data) -> {
            UserInfo user_info = data.getUser_info();
            // Rows without user info ignore every tap, including taps that do not involve the
            // user.
            if (user_info == null) return;

            switch (view.getId()) {
                //进入个人主页
                case R.id.circle_header_image:
                    UserProfileActivity.startActivity(PersonalCircleActivity.this, user_info.getUid());
                    break;
                //删除动态
                case R.id.circle_delete_button:
                    showDeleteDialog(pos,data);
                    break;
                //播放音频
                case R.id.rl_play_audio:
                case R.id.ibt_play:
                    // Tapping the selected row toggles play and stop; tapping another row stops
                    // the old one and downloads the new clip.
                    if (mAdapterPos == pos) {
                        if(mDataList.get(pos).isPlayStatus()){//正在播放
                            stopAudio();
                        }else {
                            //播放
                            playAudio();
                        }
                    } else {
                        // stopAudio works on mAdapterPos, so it must run before the index is moved
                        // to the new row.
                        if (mAdapterPos != -1) {
                            stopAudio();
                        }
                        mAdapterPos = pos;
                        //下载语音文件
                        downloadAudioFile();
                    }
                    break;
                //点赞
                case R.id.circle_praise_button:
                    // The like toggle runs only after the login dialog and then the second dialog
                    // complete. For example, a post with 5 likes that the viewer already liked
                    // becomes unliked with 4.
                    LoginDialog.builder(this).setOnCompleteListener(() -> {
                        CretDialog.builder(this).setOnCompleteListener(()->{
                            boolean b = data.isDigg_status();
                            int digg_count = data.getDigg_count();
                            if(b){
                                digg_count = digg_count-1;
                            }else{
                                digg_count = digg_count+1;
                            }
                            data.setDigg_count(digg_count);
                            data.setDigg_status(!b);
                            mAdapter.notifyItemChanged(pos);
                            // Sends the toggled status; praiseCircle undoes the change if the
                            // request fails.
                            praiseCircle(data,view);
                        }).build();
                    })
                            .build();
                    break;

                //跳转到圈子详情
                case R.id.view_circle_layout:
                    // Stops any playing clip before leaving for the detail screen.
                    changeTab();
                    CircleDetailActivity.startActivity(PersonalCircleActivity.this,data.getCircle_id());
                    break;

                //其他连接进入
                case R.id.rl_web_link:
                    WebLink weblink = data.getShare();
                    if (weblink==null) return;
                    // An is_out of 0 opens an in-app screen by id and 1 opens the URL in the web
                    // view; any other value does nothing.
                    switch (weblink.getIs_out()){
                        //内联
                        case 0:
                            JumpUtils.toActivityByAID(this, weblink.getAid(), weblink.getOid(), false);
                            break;
                        //外链
                        case 1:
                            WebViewActivity.jumpActivity(this, weblink.getTitle(), weblink.getUrl(), -1);
                            break;
                        default:
                            break;
                    }
                    break;

                case R.id.circle_content_multi_image:
                    // The album string is parsed into a URL list and the viewer opens at index
                    // pos.
                    ImageViewerActivity.startActivity(this, PictureUtil.parseAlbumUrlList(data.getAlbum()), pos,
                            R.drawable.icon_event_loading, true, 0);
                    break;

                case R.id.advertise_layout:
                    Advertise advertise = data.getAdvertise();
                    // The ad click is reported, with no callback, before navigating.
                    CommonManager.newInstance().sendAdvertiseID(advertise.getAdvertiseID(),null);

                    if(advertise.getIsOutLink()) {
                        // The last argument is true only when other_browser is the string "1".
                        WebViewActivity.jumpActivity(this, advertise.getAdvertiseTitle(), advertise.getLinkURL(),
                                "1".equals(advertise.getOther_browser()));
                    }else{
                        JumpUtils.toActivityByAID(
                                PersonalCircleActivity.this,advertise.getLinkType(),advertise.getObjectID(),false);
                    }
                    break;

                default:
                    break;
            }
        });

        // The wrapper adds header and footer rows, but change notifications are still sent through
        // mAdapter.
        RecyclerAdapterWithHF adapterWithHF = new RecyclerAdapterWithHF(mAdapter);
        mRecyclerView.setAdapter(adapterWithHF);

        mLayoutManager = new LinearLayoutManager(this);
        mRecyclerView.setLayoutManager(mLayoutManager);

        // Shows the floating player bar only while the playing row is scrolled off-screen. For
        // example, playing row 3 with rows 5 to 9 visible shows the bar, while rows 1 to 6 visible
        // hides it.
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(mAdapterPos == -1){
                    return;
                }
                Circle bean = mDataList.get(mAdapterPos);
                if(bean.isPlayStatus()) {
                    int visibleFirstPos = mLayoutManager.findFirstVisibleItemPosition();
                    int visibleLastPos = mLayoutManager.findLastVisibleItemPosition();
                    if (mAdapterPos >= visibleFirstPos
                            && mAdapterPos <= visibleLastPos) {
                        mRlPlayAudio.setVisibility(View.INVISIBLE);
                    } else {
                        mRlPlayAudio.setVisibility(View.VISIBLE);
                    }
                }else{
                    mRlPlayAudio.setVisibility(View.INVISIBLE);
                }

            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // The first load shows a progress dialog; refreshes and load-more do not.
        getPersonalCircleList(true);
    }

    private void downloadAudioFile() {
        // Reads the clip from the currently selected row, which must be a valid index here.
        VoiceBean data = mDataList.get(mAdapterPos).getVoice();
        if(data == null || TextUtils.isEmpty(data.getFile_url())){
            showToast("无法播放当前语音");
            return ;
        }
        showProgressDialog();
        // The callback reads mAdapterPos when it finishes, not when the download started, so the
        // path goes to whichever row is selected then.
        OSSUtil.downloadFile(this, data.getFile_url(), new OSSCompletedCallback<GetObjectRequest, GetObjectResult>() {
            @Override
            public void onSuccess(GetObjectRequest request, GetObjectResult result) {
                dismissProgressDialog();
                try {
                    // The local file name comes from the remote URL, so a clip downloaded before
                    // is reused instead of rewritten.
                    String fileName = FileUtils.getAudioFileName(data.getFile_url());
                    InputStream instream = result.getObjectContent(); //拿到文件的输入流;
                    File file = FileUtils.createAudioFile(fileName);
                    if(file == null){
                        instream.close();
                        return;
                    }
                    // An existing cached file is played as is and the downloaded stream is closed
                    // unread.
                    if(file.exists()){//audio文件夹下是否有此文件
                        instream.close();
                        mDataList.get(mAdapterPos).setAudioUrl(file.getAbsolutePath());
                        playAudio();
                    }else {
                        // Copies the object stream to disk in 2048-byte chunks until read returns
                        // -1.
                        OutputStream outstream = new FileOutputStream(file); // 往指定目录创建文件;
                        byte[] buffer = new byte[2048];
                        int len = -1;
                        try {
                            while ((len = instream.read(buffer)) != -1) {
                                outstream.write(buffer, 0, len);
                            }
                            // The output is closed before the path is stored, so playback opens a
                            // complete file.
                            outstream.close(); //关闭文件输出流来保存当前写入的文件
                        } catch (IOException e) {
                            // A partial file would later pass for a cached one.
                            outstream.close();
                            file.delete();
                            // Rethrown to the outer catch, which only logs it, so playback does
                            // not start.
                            throw e;
                        } finally {
                            instream.close();
                        }

                        mDataList.get(mAdapterPos).setAudioUrl(file.getAbsolutePath());
                        playAudio();
                    }
                } catch (IOException e) {
                    // A write error only logs the stack trace; the progress dialog is already gone
                    // and no toast is shown.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(GetObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failed download only logs details; the user sees no message.
                dismissProgressDialog();
                // 请求异常
                if(clientExcepion != null) {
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

    private void playAudio() {
        // Requires mAdapterPos to point at a row with a local audio path, which downloadAudioFile
        // sets.
        Circle bean = mDataList.get(mAdapterPos);
        if(TextUtils.isEmpty(bean.getAudioUrl())){
            showToast("无法播放当前语音");
            return;
        }
        // The play flag is set first so the scroll listener and updateThread treat this row as
        // playing.
        bean.setPlayStatus(true);
        //播放
        MediaManager.playSound(bean.getAudioUrl(), mediaPlayer -> stopAudio());
        mMediaPlayer = MediaManager.getMediaPlayer();
        if(mMediaPlayer != null) {
            // The clip duration becomes the progress bar maximum and the base for the
            // remaining-time text.
            bean.setCurrentMax(mMediaPlayer.getDuration());
            mHandler.post(updateThread);
        }
    }


    private boolean isMine(){
        // True when the shown user id matches the logged-in uid.
        return mUserId.equals(AccountManager.newInstance().getLoginUid());
    }

    /**
     * 获取我的
     */
    private void getPersonalCircleList(boolean isProgress) {
        if(isProgress){
            showProgressDialog();
        }
        // Requests the current pageIndex of the user-type list, passing the user id for both id
        // arguments.
        CircleManager.newInstance().callCircleListData(ICircleManager.CIRCLE_LIST_TYPE.USER,pageIndex,
                mUserId, mUserId, new IBaseRequestCallback<List<Circle>>() {
            @Override
            public void onRequestSuccess(List<Circle> data) {
                dismissProgressDialog();
                if (data!=null && data.size()>0){
                    mRefreshLayout.setVisibility(View.VISIBLE);
                    mRlNonePost.setVisibility(View.GONE);
                    // Page 1 replaces the list and re-enables load-more; later pages are appended
                    // after closing the footer.
                    if (pageIndex == 1) {
                        mDataList.clear();
                        mSwipeRefreshHelper.refreshComplete();
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mDataList.addAll(data);
                    mAdapter.notifyDataSetChanged();
                    // A page that is not exactly 20 rows is treated as the last one. For example,
                    // 13 rows turns load-more off, while 20 keeps it on.
                    if (data.size() != 20) {
                        mSwipeRefreshHelper.setNoMoreData();
                        mSwipeRefreshHelper.setLoadMoreEnable(false);
                    } else {
                        mSwipeRefreshHelper.setLoadMoreEnable(true);
                    }
                }else {
                    // An empty page ends the running indicator and load-more; on page 1 it also
                    // empties the list.
                    if (pageIndex == 1) {
                        // No row is left for the audio selection to point at.
                        mAdapterPos = -1;
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        mSwipeRefreshHelper.refreshComplete();
                    } else {
                        mSwipeRefreshHelper.loadMoreComplete(true);
                    }
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                    // The "nothing posted yet" view replaces the list only when a type extra was
                    // passed and page 1 came back empty.
                    if(pageIndex == 1 && !TextUtils.isEmpty(mType)){
                        mRlNonePost.setVisibility(View.VISIBLE);
                        mRefreshLayout.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onRequestError(int errorCode, String message) {
                dismissProgressDialog();
                showToast(message);
                // A failed first page shows the same empty view under the same condition as an
                // empty result.
                if(pageIndex == 1 && !TextUtils.isEmpty(mType)){
                    mRlNonePost.setVisibility(View.VISIBLE);
                    mRefreshLayout.setVisibility(View.GONE);
                }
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

    /**
     * changeTab runs first, while mAdapterPos still points at the playing row; only then is the
     * selection cleared and page 1 requested.
     */
    @Override
    public void onfresh() {
        changeTab();
        mAdapterPos = -1;
        pageIndex = 1;
        getPersonalCircleList(false);
    }

    @Override
    public void loadMore() {
        // The page only advances when rows are already loaded, so a load-more on an empty list
        // asks for the current page again.
        if (!mDataList.isEmpty()) {
            ++pageIndex;
        }
        getPersonalCircleList(false);
    }




    /**
     * Taken from MediaManager right after playSound; updateThread reads its position on every
     * pass.
     */
    public MediaPlayer mMediaPlayer;

    /**
     * Created with the activity, so posted runnables run on the thread that built the activity.
     */
    private Handler mHandler = new Handler();

    /**
     * Progress loop that re-posts itself with no delay while the stored position is at most the
     * duration. For example, with a maximum of 30000 ms and the player at 12000 ms, the text shows
     * long2String(18000). stopAudio ends the loop by removing pending posts.
     */
    private Runnable updateThread = new Runnable() {
        @Override
        public void run() {
            Circle bean = mDataList.get(mAdapterPos);
            if(bean.getCurrentPosition() <= bean.getCurrentMax()){
                bean.setCurrentPosition(mMediaPlayer.getCurrentPosition());
                mTxtVoiceTime.setText(TimeUtils.long2String(bean.getCurrentMax()-mMediaPlayer.getCurrentPosition()));
                mHandler.post(updateThread);
            }

            // The view holder is only updated while the playing row is on screen.
            if(mAdapterPos >= mLayoutManager.findFirstVisibleItemPosition()
                    && mAdapterPos <= mLayoutManager.findLastVisibleItemPosition()) {
                CircleViewHolder vh = (CircleViewHolder) mRecyclerView.findViewHolderForLayoutPosition(mAdapterPos);
                vh.mProBarAudio.setMax(bean.getCurrentMax());
                vh.mProBarAudio.setProgress(bean.getCurrentPosition());
                vh.mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(PersonalCircleActivity.this,
                        bean.isPlayStatus()?R.drawable.ic_audio_pause:R.drawable.ic_audio_play));
            }
        }
    };

    /**
     * 删除动态
     */
    private void showDeleteDialog(int pos, Circle data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(PersonalCircleActivity.this);
        builder.setMessage("是否确认删除？");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", (dialog,which)-> {
            // Playback stops while mAdapterPos still matches the row being deleted.
            if (pos == mAdapterPos) {
                changeTab();
            }
            // Removed by object, then pos is notified. The selection is cleared if it was this
            // row, or shifted down when it sat below it; for example, selected 5 and deleted 2
            // gives 4.
            if (mDataList.remove(data)) {
                mAdapter.notifyItemRemoved(pos);
                if (pos == mAdapterPos) {
                    mAdapterPos = -1;
                } else if (pos < mAdapterPos) {
                    mAdapterPos--;
                }
            }
            // 请求删除。
            CircleManager.newInstance().deleteCircle(data.getCircle_id(), new IBaseRequestCallback<String>() {
                @Override
                public void onRequestSuccess(String data) {
                }

                @Override
                public void onRequestError(int errorCode, String message) {
                    // The post was not deleted, so its row comes back.
                    showToast(message);
                    // The post is re-inserted at min(pos, size) so the index stays in bounds; for
                    // example, pos 7 in a list now 4 long inserts at 4. A selection at or after
                    // that index moves up by one.
                    if (!mDataList.contains(data)) {
                        int index = Math.min(pos, mDataList.size());
                        mDataList.add(index, data);
                        if (mAdapterPos >= index) {
                            mAdapterPos++;
                        }
                        mAdapter.notifyItemInserted(index);
                    }
                }
            });

        });
        builder.setNegativeButton("取消", (dialog,which)-> {
            dialog.dismiss();
        });

        builder.setCancelable(true);
        builder.create().show();
    }

    private void praiseCircle(Circle data, View v) {
        // The like button stays disabled until the server replies, which blocks repeated taps
        // while a request is pending.
        v.setClickable(false);
        CommonManager.newInstance().digg(AccountManager.newInstance().getLoginUid(), 2, data.getCircle_id(),
                data.isDigg_status(), data.getUid(), new IDiggCallBack() {
            @Override
            public void praiseEventSuccess() {
                v.setClickable(true);
            }

            @Override
            public void praiseEventError(String message) {
                v.setClickable(true);
                // The like did not reach the server, so the local toggle is undone.
                boolean praised = data.isDigg_status();
                // Reverses the earlier toggle. For example, a post that became liked with 6 goes
                // back to unliked with 5.
                data.setDigg_count(praised ? data.getDigg_count() - 1 : data.getDigg_count() + 1);
                data.setDigg_status(!praised);
                mAdapter.notifyDataSetChanged();
                showToast(message);
            }
        });
    }


    @Override
    protected int getLayout() {
        return R.layout.activity_circle_personal;
    }

    /**
     * 停止播放
     */
    private void stopAudio(){
        // With no selection there is nothing to stop.
        if(mAdapterPos == -1){
            return;
        }
        mRlPlayAudio.setVisibility(View.INVISIBLE);
        mDataList.get(mAdapterPos).setPlayStatus(false);
        // Setting maximum and position both to 100 leaves the row's progress bar full.
        mDataList.get(mAdapterPos).setCurrentMax(100);
        mDataList.get(mAdapterPos).setCurrentPosition(100);
        // Removes pending updateThread posts so the progress loop ends before the player is
        // released.
        mHandler.removeCallbacks(updateThread);
        mAdapter.notifyItemChanged(mAdapterPos);
        MediaManager.release();
        // Only the on-screen view holder is redrawn directly; notifyItemChanged covers the row
        // when it is bound again.
        if(mAdapterPos >= mLayoutManager.findFirstVisibleItemPosition() && mAdapterPos <= mLayoutManager.findLastVisibleItemPosition()) {
            CircleViewHolder vh = (CircleViewHolder) mRecyclerView.findViewHolderForLayoutPosition(mAdapterPos);
            vh.mIvPlayAudio.setImageDrawable(ContextCompat.getDrawable(PersonalCircleActivity.this,R.drawable.ic_audio_play));
            vh.mProBarAudio.setMax(mDataList.get(mAdapterPos).getCurrentMax());
            vh.mProBarAudio.setProgress(mDataList.get(mAdapterPos).getCurrentPosition());
        }
    }

    /**
     * Stops audio only if a row is selected and still marked as playing; used before navigation,
     * refresh, deletion, pause and destroy.
     */
    public void changeTab() {
        if(mAdapterPos != -1 && mDataList.get(mAdapterPos).isPlayStatus()){
            stopAudio();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        changeTab();
    }

    @Override
    public void onPause() {
        super.onPause();
        changeTab();
    }

}
