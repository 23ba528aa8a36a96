/*
 * Shows one vote's details and a paged list of its comments, and lets the user post or reply to
 * comments, like or delete them, vote and share. A refresh resets to page 1 and requests the vote
 * detail; only when that succeeds is the adapter set up and the first comment page requested,
 * while load-more requests later pages on their own. Comment pages collect in mCommentLists, and
 * the adapter is handed that list with the current mVoteDetailBean after each page. Reply, like,
 * delete and vote actions arrive as FinishActivityEvent messages and are told apart by their
 * finish type.
 */
package com.calnovio.android.activity.discovery;

import android.content.Context;
import android.content.Intent;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.baidu.mobstat.StatService;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.vote.VoteDetailAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.ShareListener;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.GroupManager;
import com.calnovio.android.logic.VoteManager;
import com.calnovio.android.modle.ShareModel;
import com.calnovio.android.modle.group.GroupTeamDetail;
import com.calnovio.android.modle.group.VoteDetailBean;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.ShareUtil;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 投票详情界面
 */

public class VoteDetailActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener,
    OnLoadMoreListener {
  /**
   * Intent extra keys written by startVoteAc and read back in initEventAndData.
   */
  public static final String FLAG_VOTE_ID = "flag_vote_id";
  public static final String FLAG_VOTE_POS = "flag_vote_pos";

  /**
   * View fields are filled by VoteDetailActivity_ViewBinding and set to null again by its unbind.
   */
  RecyclerView mRecyclerView;
  SwipeRefreshLayout mRefreshLayout;
  EditText mEditCommentContent;
  NetworkImageView mImgCommentHead;

  private String mVoteId;
  /**
   * Not used for display; after a successful vote it is sent back in the type-136 event as the
   * video id.
   */
  private String mVotePos;
  private SwipeRefreshHelper mSwipeRefreshHelper;
  /**
   * Holds every comment page loaded so far; a page-1 response clears it before adding, later pages
   * append to it.
   */
  private List<VoteDetailBean.CommentList> mCommentLists = new ArrayList<>();
  private VoteDetailAdapter mAdapter;
  /**
   * Replaced by the fetched bean on each successful detail request and changed in place by doVote.
   */
  private VoteDetailBean mVoteDetailBean = new VoteDetailBean();
  /**
   * Last type-125 reply event; its chat user id and type id become the reply target while
   * isContentClick is true.
   */
  private FinishActivityEvent event = new FinishActivityEvent();

  /**
   * One-based page number: reset to 1 by a refresh or a vote, raised by loadMore, lowered again
   * when a load-more request fails.
   */
  private int pageIndex = 1;
  /**
   * Set by a reply event and cleared only after a comment posts successfully, so a failed post
   * leaves the screen in reply mode.
   */
  private boolean isContentClick;

  public static void startVoteAc(Context context, String voteId, String votePos) {
    Intent intent = new Intent(context, VoteDetailActivity.class);
    intent.putExtra(FLAG_VOTE_ID, voteId);
    intent.putExtra(FLAG_VOTE_POS, votePos);
    context.startActivity(intent);
  }

  @Override
  protected int getLayout() {
    return R.layout.activity_vote_detail;
  }

  @Override
  protected void initEventAndData() {
    mVoteId = getIntent().getStringExtra(FLAG_VOTE_ID);
    mVotePos = getIntent().getStringExtra(FLAG_VOTE_POS);
    setupToolbar("详情", true);
    initRecyclerView();
  }

  /**
   * Both listeners are registered before autoRefresh, so the refresh it starts can reach onfresh
   * and load the first data.
   */
  private void initRecyclerView() {
    mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
    mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
    mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
    mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
    mSwipeRefreshHelper.setOnLoadMoreListener(this);
    mSwipeRefreshHelper.autoRefresh();

    String avatar = AccountManager.newInstance().getLoginUser().getAvatar();
    mImgCommentHead.setImageWithUrl(PictureUtil.getAvatarUrl(avatar));
  }

  /**
   * The comment request is chained behind the detail request, so by the time comments arrive
   * setSpanSize has already created mAdapter.
   */
  private void getVoteDetailData() {
    showProgressDialog();
    VoteManager.newInstance().getVoteDetail(mVoteId, new IBaseRequestCallback<VoteDetailBean>() {
      @Override
      public void onRequestSuccess(VoteDetailBean bean) {
        mVoteDetailBean = bean;
        setSpanSize();
        getCommentDataList();
      }

      @Override
      public void onRequestError(int code, String message) {
        dismissProgressDialog();
        showToast(message);
        mSwipeRefreshHelper.refreshComplete();

        // Error code 120 closes the screen; every other error leaves it open with the refresh
        // indicator stopped.
        if (code == 120) {
          finish();
        }
      }
    });
  }

  /**
   * Requests one page for pageIndex and updates the refresh or load-more state depending on
   * whether that page is the first.
   */
  private void getCommentDataList() {
    VoteManager.newInstance().getCommentListOneLayer("15", mVoteId, pageIndex,
        new IBaseRequestCallback<List<VoteDetailBean.CommentList>>() {
      @Override
      public void onRequestSuccess(List<VoteDetailBean.CommentList> list) {
        dismissProgressDialog();
        if (list != null && list.size() > 0) {
          mRefreshLayout.setVisibility(View.VISIBLE);
          if (pageIndex == 1) {
            mCommentLists.clear();
            mSwipeRefreshHelper.refreshComplete();
            mSwipeRefreshHelper.setLoadMoreEnable(true);
          } else {
            mSwipeRefreshHelper.loadMoreComplete(true);
          }

          mCommentLists.addAll(list);
          // Exactly 20 items counts as a full page, so more pages may follow; any other count ends
          // paging, e.g. a page of 7 calls setNoMoreData and disables load-more.
          if (list.size() != 20) {
            mSwipeRefreshHelper.setNoMoreData();
            mSwipeRefreshHelper.setLoadMoreEnable(false);
          } else {
            mSwipeRefreshHelper.setLoadMoreEnable(true);
          }
        } else if (pageIndex == 1) {
          // 首页为空时清掉旧评论
          mCommentLists.clear();
          mSwipeRefreshHelper.refreshComplete();
        } else {
          // An empty later page only finishes the load-more spinner and leaves the loaded list as
          // it is.
          mSwipeRefreshHelper.loadMoreComplete(false);
        }
        // This runs on every successful response, including empty ones, so a cleared page 1 also
        // empties the screen.
        mAdapter.setData(mCommentLists, mVoteDetailBean);
        mAdapter.notifyDataSetChanged();
      }

      @Override
      public void onRequestError(int code, String message) {
        dismissProgressDialog();
        showToast(message);
        if (pageIndex == 1) {
          mSwipeRefreshHelper.refreshComplete();
        } else {
          // Undoes the increment from loadMore so the next attempt asks for the same page again,
          // e.g. a failed move from page 2 to 3 returns pageIndex to 2.
          pageIndex -= 1;
          mSwipeRefreshHelper.loadMoreComplete(true);
        }
      }
    });
  }

  /**
   * Creates the adapter only once and wraps it in RecyclerAdapterWithHF; later calls just notify
   * it. The input hint follows the user's camp: "1" and "2" each get their own text, and any other
   * value, null included, gets the third.
   */
  private void setSpanSize() {
    // 设置 RecyclerView
    if (mAdapter == null) {
      mAdapter = new VoteDetailAdapter(this);
      RecyclerAdapterWithHF adapter = new RecyclerAdapterWithHF(mAdapter);
      mRecyclerView.setAdapter(adapter);
      mAdapter.setData(mCommentLists, mVoteDetailBean);
    } else {
      mAdapter.notifyDataSetChanged();
    }

    if ("1".equals(mVoteDetailBean.camp)) {
      mEditCommentContent.setHint("红方的您来说说");
    } else if ("2".equals(mVoteDetailBean.camp)) {
      mEditCommentContent.setHint("蓝方的您来说说");
    } else {
      mEditCommentContent.setHint("两边都不站的您来说说");
    }
  }

  /**
   * Called through the binding class when the submit button is clicked. The checks and the post
   * run in the CretDialog completion callback: login and identity first, then non-empty text.
   */
  public void doClick(View view) {
    switch (view.getId()) {
      case R.id.submit_comment: {
        CretDialog.builder(this)
            .setOnCompleteListener(() -> {
          if (!DialogUtils.checkUserLoginAndIdentify(this)) {
            KeyBoardUtil.closeKeybord(mEditCommentContent, this);
            return;
          }
          if (TextUtils.isEmpty(mEditCommentContent.getText().toString())) {
            showToast("请输入发表内容");
            return;
          }

          // A reply uses the stored event's chat user and type ids; otherwise empty strings send a
          // top-level comment.
          if (isContentClick) {
            sendComment(event.getChatUserId(), event.getTypeId());
          } else {
            sendComment("", "");
          }
        })
            .build();
        break;
      }
    }
  }

  /**
   * Adds one icon item with an empty title; onMenuItemClick shares on any item click.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    menu.add("").setIcon(R.drawable.event_more_icon)
        .setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
    return super.onCreateOptionsMenu(menu);
  }

  @Override public boolean onMenuItemClick(MenuItem item) {
    share();
    return super.onMenuItemClick(item);
  }

  /**
   * Any touch-down anywhere hides the keyboard, and the event is still passed on for normal
   * handling.
   */
  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    switch (ev.getAction()) {
      case MotionEvent.ACTION_DOWN:
        KeyBoardUtil.closeKeybord(mEditCommentContent, this);
        break;
    }
    return super.dispatchTouchEvent(ev);
  }

  /**
   * Builds the share from the bean's share_info using share type 23, with the vote id used as both
   * the extra id and the uid.
   */
  public void share() {
    if (mVoteDetailBean == null) return;

    GroupTeamDetail.ShareInfo share_info = mVoteDetailBean.share_info;
    ShareUtil.share(new ShareModel.Builder()
        .setText(share_info.desc)
        .setTitle(share_info.title)
        .setUrl(share_info.link)
        .setImageUrl(share_info.imgUrl)
        .setChatImageUrl(share_info.imgUrl)
        .setShareExtraId(mVoteDetailBean.vote_id)
        .setShareType(23)
        .setUid(mVoteDetailBean.vote_id)
        .build(), this, new ShareListener());
  }

  /**
   * Finish type 125 enters reply mode, 132 likes the comment in appId, 133 deletes it, and 135
   * casts a vote; any other type is ignored.
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onActivityFinish(FinishActivityEvent event) {
    if (event.getFinishType() == 125) {
      // Kept so that a later submit can read the reply target from it.
      this.event = event;
      String typeId = event.getTypeId();
      mEditCommentContent.setHint("回复 " + typeId);
      mEditCommentContent.requestFocus();
      isContentClick = true;
      KeyBoardUtil.openKeybord(mEditCommentContent, this);
    } else if (event.getFinishType() == 132) {
      setCommentDigg(event.getAppId());
    } else if (event.getFinishType() == 133) {
      delComment(event.getAppId());
    } else if (event.getFinishType() == 135) {
      doVote(event.getAppId(), event.getTypeId());
    }
  }

  /**
   * The server returns the first option's percentage as an integer string, and the second option's
   * is derived from it, e.g. "62" gives "38". vote_item needs at least two entries for this to
   * work.
   */
  private void doVote(String voteId, String typeId) {
    showProgressDialog();
    VoteManager.newInstance().doVote(voteId, new IBaseRequestCallback<String>() {
      @Override
      public void onRequestSuccess(String percent) {
        dismissProgressDialog();
        mVoteDetailBean.vote_item.get(0).percent = percent;
        mVoteDetailBean.vote_item.get(1).percent = (100 - Integer.valueOf(percent)) + "";
        mVoteDetailBean.camp = typeId;
        mVoteDetailBean.vote_num++;
        // Reloads comments from page 1 without fetching the detail again; the locally updated bean
        // reaches the adapter in that callback.
        VoteDetailActivity.this.pageIndex = 1;
        getCommentDataList();

        // Broadcasts type 136 carrying the percentage in appId, the list position in videoId and
        // the chosen camp in typeId.
        FinishActivityEvent event = new FinishActivityEvent(136);
        event.setAppId(percent);
        event.setVideoId(mVotePos);
        event.setTypeId(typeId);
        EventBus.getDefault().post(event);
      }

      @Override
      public void onRequestError(int code, String message) {
        dismissProgressDialog();
        showToast(message);
      }
    });
  }

  /**
   * Sends "1" with the comment id; on success the whole screen is refreshed from page 1.
   */
  private void setCommentDigg(String appId) {
    VoteManager.newInstance().setCommentDigg(appId, "1", new IBaseRequestCallback<String>() {
      @Override
      public void onRequestSuccess(String result) {
        showToast("点赞成功");
        mSwipeRefreshHelper.autoRefresh();
      }

      @Override
      public void onRequestError(int code, String message) {
        showToast(message);
      }
    });
  }

  /**
   * Posts with "15" and the vote id; the text is read into the request here, before the input is
   * cleared below.
   */
  private void sendComment(String chatUserId, String typeId) {
    //评论
    VoteManager.newInstance().postComment("15", mVoteDetailBean.vote_id,
        chatUserId, typeId, mEditCommentContent.getText().toString(), new IBaseRequestCallback<String>() {
      @Override
      public void onRequestSuccess(String result) {
        UMengEventUtil.onEvent(VoteDetailActivity.this, UMengEventUtil.UMengEvent.qtp_commentNum_hg);
        StatService.onEvent(VoteDetailActivity.this, "qtp_commentNum_hg", "趣投票评论发布");
        isContentClick = false;
        showToast("发表成功");
        mEditCommentContent.setText("");
        mSwipeRefreshHelper.autoRefresh();
      }

      @Override
      public void onRequestError(int code, String message) {
        showToast(message);
      }
    });
    // These run as soon as the request is issued, not when it finishes, so the typed text is
    // cleared even when posting fails.
    KeyBoardUtil.closeKeybord(mEditCommentContent, this);
    mEditCommentContent.setText("");
  }

  /**
   * Deletion goes through GroupManager, and a success refreshes the screen from page 1.
   */
  private void delComment(String commentId) {
    showProgressDialog();
    GroupManager.newInstance().delComment(commentId, new IBaseRequestCallback<String>() {
      @Override
      public void onRequestSuccess(String result) {
        dismissProgressDialog();
        showToast("删除成功");
        mSwipeRefreshHelper.autoRefresh();
      }

      @Override
      public void onRequestError(int code, String message) {
        dismissProgressDialog();
        showToast(message);
      }
    });
  }

  /**
   * Triggered by a pull-down or by autoRefresh; it always starts again from the detail request.
   */
  @Override
  public void onfresh() {
    pageIndex = 1;
    getVoteDetailData();
  }

  /**
   * Fetches only comments; the vote detail already loaded stays as it is.
   */
  @Override
  public void loadMore() {
    pageIndex += 1;
    getCommentDataList();
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
  }
}
