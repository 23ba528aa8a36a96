/*
 * Shows circles matching a search tag in a paged list with pull-to-refresh and load-more, and
 * handles taps on each entry. setSearchTag stores the tag and fetches page 1, while onfresh and
 * loadMore set mCurrentPage before calling searchCircleByKeyword. That method's callback fills
 * mCircleList, the same list the adapter renders. A page-1 load clears the list and puts locally
 * stored video posts on top before the results are appended. A praise tap changes the item first
 * and undoes the change if the request fails, and the image viewer's result reports a view count
 * for the circle that opened it.
 */
package com.calnovio.android.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.solririx.common.library.widget.ImageViewerActivity;
import com.calnovio.android.R;
import com.calnovio.android.activity.WebViewActivity;
import com.calnovio.android.activity.discovery.CircleActivity;
import com.calnovio.android.activity.discovery.CircleDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.CircleListAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CircleManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.IBrowseCallBack;
import com.calnovio.android.logic.callback.IDiggCallBack;
import com.calnovio.android.modle.Advertise;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.PlayVideoModel;
import com.calnovio.android.modle.UserInfo;
import com.calnovio.android.modle.VideoModel;
import com.calnovio.android.modle.WebLink;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.JumpUtils;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.VideoUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 按照关键字搜索对应分圈
 *
 */
public class SearchCircleFragment extends BaseFragment implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * Request code for the image viewer; onActivityResult matches it to send the view count for
     * mCurrentVisitedCircleId.
     */
    public static final int REQUEST_CODE_VIEW_IMAGE = 0x201;

    private String mSearchTag;
    /**
     * Handed to CircleListAdapter, so a change to this list followed by a notify call is what the
     * list shows.
     */
    private List<Circle> mCircleList = new ArrayList<>();
    private SwipeRefreshHelper mRefreshHelper;
    private CircleListAdapter mAdapter;

    /**
     * 1-based page number; page 1 means a fresh load that replaces the list.
     */
    private int mCurrentPage = 1;
    /**
     * Set once initEventAndData runs; a response that arrives before that is dropped, because
     * mRefreshHelper and mAdapter do not exist yet.
     */
    private boolean mHasInitView;
    /**
     * Circle whose images were opened last; empty means no view count is pending. It is cleared
     * after reporting and on refresh.
     */
    private String mCurrentVisitedCircleId = "";

    @Override
    protected int getLayout() {
        return R.layout.fragment_circle_list;
    }

    @Override
    protected void initEventAndData() {
        mHasInitView = true;
        initRecycleView();
        initRefreshLayout();
    }


    /**
     * Fetches mCurrentPage for mSearchTag, so the caller sets the page first. isShowLoading shows
     * the progress dialog only once the view exists; all three callers in this class pass false.
     */
    private void searchCircleByKeyword(boolean isShowLoading) {
        if (isShowLoading && mHasInitView) {
            showProgressDialog();
        }
        CircleManager.newInstance().searchCircleByKeyword(mSearchTag, mCurrentPage, new IBaseRequestCallback<List<Circle>>() {
            @Override
            public void onRequestSuccess(List<Circle> listData) {
                if (mHasInitView) {
                    dismissProgressDialog();
                }
                if (!mHasInitView) {
                    return;
                }
                // Page 1 replaces the list: clear it, stop the refresh spinner, reopen load-more
                // and put stored video posts on top, then the new results are appended below them.
                if (mCurrentPage == 1) {
                    mCircleList.clear();
                    mRefreshHelper.refreshComplete();
                    mRefreshHelper.setLoadMoreEnable(true);
                    // 插入VideoUtil中保存的视频发表记录
                    addVideoModel();
                } else {
                    mRefreshHelper.loadMoreComplete(true);
                }
                mCircleList.addAll(listData);
                mAdapter.notifyDataSetChanged();
                // A page of fewer than 20 results is taken as the last one: 20 results keep
                // load-more on, while 13 results turn it off and show the no-more state.
                if (listData.size() < 20) {
                    mRefreshHelper.setNoMoreData();
                    mRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mRefreshHelper.setLoadMoreEnable(true);
                }
                // The task guide is shown only when this fragment sits inside CircleActivity.
                if (getActivity() instanceof CircleActivity) {
                    // 显示用户任务引导
                    ((CircleActivity) SearchCircleFragment.this.getActivity()).setTaskGuide();
                }
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                if (mHasInitView) {
                    dismissProgressDialog();
                }
                // The toast shows even if the view is not built yet; only the view work below is
                // skipped.
                showToast(msg);
                if (!mHasInitView) {
                    return;
                }
                // On error the list is kept as it was, a failed load-more steps the page back, and
                // the indicator for the running refresh or load-more is stopped.
                if (mCurrentPage == 1) {
                    mRefreshHelper.refreshComplete();
                } else {
                    mCurrentPage--;
                    mRefreshHelper.loadMoreComplete(true);
                }
            }
        });
    }

    /*------------------------------------------------------RecycleView 处理开始-------------------------------------------------------------*/
    private void initRecycleView() {
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.rv_circle_list);
        // With no item animator, notifyItemChanged after a praise tap redraws the row without the
        // default change animation.
        recyclerView.setItemAnimator(null);
        // The adapter and click handling are set up only on the first call; the RecyclerView holds
        // the adapter wrapped in RecyclerAdapterWithHF.
        if (mAdapter == null) {
            mAdapter = new CircleListAdapter(getContext(), mCircleList);
            mAdapter.setOnItemClickListener((view, position, item) -> {
                UserInfo userInfo = item.getUser_info();
                // Entries without user_info ignore every tap, including ads, videos and links, not
                // just the avatar.
                if (userInfo == null) return;
                switch (view.getId()) {
                    case R.id.view_circle_layout:
                        if (!TextUtils.isEmpty(item.getCircle_id())) {
                            CircleDetailActivity.startActivity(getActivity(), item.getCircle_id());
                        }
                        break;
                    case R.id.circle_header_image:
                        UserProfileActivity.startActivity(getContext(), userInfo.getUid());
                        break;
                    case R.id.circle_content_multi_image:
                        // Remembered so the view count coming back from the image viewer can be
                        // sent for this circle.
                        mCurrentVisitedCircleId = item.getCircle_id();
                        // The fragment and REQUEST_CODE_VIEW_IMAGE are passed in so the viewer's
                        // result can be matched in onActivityResult.
                        ImageViewerActivity.startActivity(SearchCircleFragment.this, PictureUtil.parseAlbumUrlList(item.getAlbum()), position, R.drawable.icon_event_loading, true, REQUEST_CODE_VIEW_IMAGE);
                        break;
                    case R.id.circle_praise_button:
                        // 点赞
                        if (DialogUtils.checkUserLoginAndIdentify(getContext())
                                && !TextUtils.isEmpty(item.getCircle_id())) {
                            // The count and status change before the request, e.g. 5 not praised
                            // becomes 6 praised; praiseCircle then sends the new status and undoes
                            // this on failure.
                            boolean diggStatus = item.isDigg_status();
                            int digg_count = item.getDigg_count();
                            item.setDigg_count(diggStatus ? digg_count - 1 : digg_count + 1);
                            item.setDigg_status(!diggStatus);
                            mAdapter.notifyItemChanged(position);
                            praiseCircle(item, view);
                        }
                        break;
                    case R.id.advertise_layout:
                        // 点击广告跳转连接
                        Advertise advertise = item.getAdvertise();
                        // The ad id is sent with no callback before navigating. Out links open in
                        // a web view, with other_browser "1" passed as true, and other ads go
                        // through JumpUtils by link type and object id.
                        CommonManager.newInstance().sendAdvertiseID(advertise.getAdvertiseID(), null);
                        if (advertise.getIsOutLink()) {
                            WebViewActivity.jumpActivity(getContext(), advertise.getAdvertiseTitle(),
                                    advertise.getLinkURL(), "1".equals(advertise.getOther_browser()));
                        } else {
                            JumpUtils.toActivityByAID(getContext(), advertise.getLinkType(),
                                    advertise.getObjectID(), false);
                        }
                        break;
                    case R.id.layout_video:
                        if (item.getVideo() == null) return;
                        // A locally stored path from addVideoModel is played first; otherwise the
                        // file_url is passed to the same playLocalVideo call.
                        String localVideoPath = item.getVideo().getLocalVideoPath();
                        if (!TextUtils.isEmpty(localVideoPath)) {
                            VideoUtil.getInstance().playLocalVideo(getContext(), localVideoPath);
                        } else {
                            VideoUtil.getInstance().playLocalVideo(getActivity(), item.getVideo().getFile_url());
                        }
                        break;
                    case R.id.rl_web_link:
                        WebLink webLink = item.getShare();
                        if (webLink != null) {
                            // is_out 0 opens an in-app page by aid and oid, and 1 opens the url in
                            // WebViewActivity; other values do nothing.
                            switch (webLink.getIs_out()) {
                                case 0:
                                    JumpUtils.toActivityByAID(getContext(), webLink.getAid(), webLink.getOid(), false);
                                    break;
                                case 1:
                                    WebViewActivity.jumpActivity(getContext(), webLink.getTitle(), webLink.getUrl());
                                    break;
                            }
                        }
                        break;
                    default:
                        break;
                }

            });
            RecyclerAdapterWithHF wrapperAdapter = new RecyclerAdapterWithHF(mAdapter);
            recyclerView.setAdapter(wrapperAdapter);
            recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        }
    }

    /*------------------------------------------------------RecycleView 处理结束-------------------------------------------------------------*/

    /*------------------------------------------------------加载处理开始-------------------------------------------------------------*/
    private void initRefreshLayout() {
        SwipeRefreshLayout refreshLayout = (SwipeRefreshLayout) rootView.findViewById(R.id.refresh);
        refreshLayout.setColorSchemeColors(ContextCompat.getColor(getContext(), R.color.tabTextSelected));
        mRefreshHelper = new SwipeRefreshHelper(refreshLayout);
        mRefreshHelper.setOnSwipeRefreshListener(this);
        mRefreshHelper.setOnLoadMoreListener(this);
    }

    @Override
    public void onfresh() {
        // Refresh restarts at page 1 and drops any pending view count.
        mCurrentPage = 1;
        mCurrentVisitedCircleId = "";
        searchCircleByKeyword(false);
    }

    @Override
    public void loadMore() {
        // The page advances only when something is shown, so with an empty list load-more asks for
        // the current page again. A failed load-more steps the page back in the error path.
        if (!mCircleList.isEmpty()) mCurrentPage++;
        searchCircleByKeyword(false);
    }

    /*------------------------------------------------------加载处理结束-------------------------------------------------------------*/


    /*------------------------------------------------------点赞、删除 处理开始-------------------------------------------------------------*/
    private void praiseCircle(Circle circle, View view) {
        // The button stays disabled until the request returns, so a second tap cannot send a
        // second toggle for the same circle.
        view.setClickable(false);
        // circle.isDigg_status() is already the toggled value set by the click handler, so the new
        // state is what gets sent.
        CommonManager.newInstance().digg(AccountManager.newInstance().getLoginUid(), 2, circle.getCircle_id(),
                circle.isDigg_status(), circle.getUid(), new IDiggCallBack() {
                    @Override
                    public void praiseEventSuccess() {
                        view.setClickable(true);
                    }

                    @Override
                    public void praiseEventError(String error) {
                        view.setClickable(true);
                        // Reverses the toggle made on tap, so 6 praised returns to 5 not praised.
                        // The whole list is redrawn because no position is kept here.
                        boolean praised = circle.isDigg_status();
                        circle.setDigg_count(praised ? circle.getDigg_count() - 1 : circle.getDigg_count() + 1);
                        circle.setDigg_status(!praised);
                        mAdapter.notifyDataSetChanged();
                    }
                });
    }

    /**
     * Asks CircleManager to delete the circle and shows a toast on success; the error callback
     * does nothing.
     */
    private void deleteCircle(String circleId) {
        CircleManager.newInstance().deleteCircle(circleId, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String result) {
                showToast("删除成功");
            }

            @Override
            public void onRequestError(int errorCode, String msg) {

            }
        });
    }
    /*------------------------------------------------------点赞、删除 处理结束-------------------------------------------------------------*/

    /*------------------------------------------------------浏览处理开始-------------------------------------------------------------*/
    private void setBrowserNumber(String circleId, int visitedCount) {
        // Reports how many images were viewed for circleId; both callbacks do nothing, so the list
        // is not updated.
        CommonManager.newInstance().setBrowserNumber(AccountManager.newInstance().getLoginUid(), 2, circleId,
                visitedCount, new IBrowseCallBack() {
                    @Override
                    public void browseSuccess(int count) {

                    }

                    @Override
                    public void browseFailed(String error) {

                    }
                });
    }
    /*------------------------------------------------------浏览处理结束-------------------------------------------------------------*/


    /*------------------------------------------------------视频播放处理开始-------------------------------------------------------------*/
    private void addVideoModel() {
        // Each stored video becomes a Circle authored by the logged-in user and is inserted at
        // index 0, so the stored order is reversed: videos A, B end up as B, A above the results.
        // This runs only on page-1 loads, after the clear.
        if (!VideoUtil.getInstance().isVideoPathEmpty()) {
            List<VideoModel> videoModelList = VideoUtil.getInstance().getLocalVideoPathList();
            UserInfo userInfo = AccountManager.newInstance().getLoginUser();
            for (VideoModel videoModel :
                    videoModelList) {
                Circle circle = new Circle();
                circle.setContent(videoModel.getCircleContent());
                circle.setUser_info(userInfo);
                circle.setVideo(videoModel);
                mCircleList.add(0, circle);
            }
        }
    }

    /**
     * 获取视频播发凭证
     */
    private void getVideoPlayAuth(String videoId) {
        // Fetches a play auth for videoId and starts network playback with it; on failure a toast
        // shows and the dialog closes.
        showProgressDialog();
        CircleManager.newInstance().getVideoPlayAuth(videoId, new IBaseRequestCallback<PlayVideoModel>() {
            @Override
            public void onRequestSuccess(PlayVideoModel result) {
                dismissProgressDialog();
                VideoUtil.getInstance().playNetVideo(getContext(), result.getPlay_auth(), videoId);
            }

            @Override
            public void onRequestError(int errorCode, String msg) {
                showToast("请求播放失败");
                dismissProgressDialog();
            }
        });
    }


    /*------------------------------------------------------视频播放处理结束-------------------------------------------------------------*/

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_VIEW_IMAGE && resultCode == Activity.RESULT_OK) {
            // -10 marks a result without a visitedCount extra. The count is sent once and the
            // circle id cleared, so a later result does not report it again.
            int visitedCount = data.getIntExtra("visitedCount", -10);
            if (visitedCount != -10 && !TextUtils.isEmpty(mCurrentVisitedCircleId)) {
                setBrowserNumber(mCurrentVisitedCircleId, visitedCount);
                mCurrentVisitedCircleId = "";
            }
        } else if (requestCode == CircleDetailActivity.REQUEST_CIRCLE_DETAIL && resultCode == Activity.RESULT_OK) {
            // Removes the first entry whose circle_id equals the returned id. position counts
            // every entry, including stored video posts at the top, so it matches the index in
            // mCircleList. Breaking right after the removal keeps the for-each loop from stepping
            // over a changed list.
            String circleId = data.getStringExtra("CIRCLE_ID");
            int position = 0;
            for (Circle circle :
                    mCircleList) {
                if (circle.getCircle_id() != null && circle.getCircle_id().equals(circleId)) {
                    mCircleList.remove(position);
                    mAdapter.notifyItemRemoved(position);
                    break;
                }
                position++;
            }
        }
    }

    /**
     * Starts a fetch of page 1 for the new tag, without a loading dialog. The page is reset here.
     */
    public void setSearchTag(String searchTag) {
        mSearchTag = searchTag;
        mCurrentPage = 1;
        // If the view is not built yet, the mHasInitView checks drop the response, so nothing
        // shows for this tag until a later refresh.
        searchCircleByKeyword(false);
    }
}
