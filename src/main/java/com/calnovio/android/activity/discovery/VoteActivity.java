/*
 * Shows a paged vote list drawn from one of three sources, and lets the user vote, delete a vote
 * or add a comment without leaving the list. The view fields are filled in by the binding class.
 * `initEventAndData` then sets the toolbar, the swipe helper (which starts a refresh), the adapter
 * over `mVoteListBeans` and a keyboard listener. `getHotList` chooses the request by `mPostType`
 * and sends every page to one shared callback, which merges results into `mVoteListBeans`. Item
 * actions arrive as `FinishActivityEvent`s told apart by finish type, with list positions carried
 * as strings in the event's fields.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.mobstat.StatService;
import com.chanven.lib.cptr.loadmore.OnLoadMoreListener;
import com.chanven.lib.cptr.loadmore.SwipeRefreshHelper;
import com.chanven.lib.cptr.recyclerview.RecyclerAdapterWithHF;
import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.vote.VoteAdapter;
import com.calnovio.android.base.BaseAppActivity;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.db.VisitSaveUtil;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.VoteManager;
import com.calnovio.android.modle.group.VoteListBean;
import com.calnovio.android.network.NetConstant;
import com.calnovio.android.util.DialogUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.SoftKeyboardStateHelper;
import com.calnovio.android.util.UMengEventUtil;
import com.calnovio.android.view.NetworkImageView;
import com.calnovio.android.view.dialog.CretDialog;
import com.calnovio.android.view.dialog.VoteFilterDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class VoteActivity extends BaseAppActivity implements SwipeRefreshHelper.OnSwipeRefreshListener, OnLoadMoreListener {

    /**
     * These view fields are package-visible because `VoteActivity_ViewBinding` assigns them
     * directly, and they become null again after unbind.
     */
    RecyclerView mRecyclerView;
    SwipeRefreshLayout mRefreshLayout;
    RelativeLayout mRlVote;

    LinearLayout mLlCommentAdd;
    EditText mEditCommentContent;
    NetworkImageView mImgCommentHead;

    private VoteAdapter mAdapter;

    private SwipeRefreshHelper mSwipeRefreshHelper;
    /**
     * Shared with `VoteAdapter` through `setData`, so list changes here show up after a notify
     * call.
     */
    private List<VoteListBean> mVoteListBeans = new ArrayList<>();
    private int pageIndex = 1;
    /**
     * Position of the item being commented on, stored as a string from the event and parsed again
     * in `postComment`.
     */
    private String mPosition;
    /**
     * Selects the list source in `getHotList`: 1 all, 2 hot, 3 the user's own. Any other value
     * sends no request.
     */
    int mPostType = 1;
    /**
     * Set while the `CODE_14` dialog is open, so repeated errors do not stack further dialogs. It
     * is cleared only by that dialog's click callback.
     */
    private boolean isShowCretDialog;

    @Override
    protected int getLayout() {
        return R.layout.activity_vote;
    }

    @Override
    protected void initEventAndData() {
        initTitle();
        initView();
        setSpanSize();
        setListenerFotEditText();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // The filter item opens `VoteFilterDialog` only when `checkUserLogin` passes. A chosen
        // type is stored, and the list is reloaded from page 1 through the filter path.
        menu.add("筛选").setIcon(R.drawable.icon_nearby_search).setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                if (DialogUtils.checkUserLogin(VoteActivity.this)) {
                    VoteFilterDialog dialog = VoteFilterDialog.newInstance();
                    dialog.show(getSupportFragmentManager());
                    dialog.setOnVoteFilterListener(new VoteFilterDialog.OnVoteFilterListener() {
                        @Override
                        public void clickType(int type) {
                            mPostType = type;
                            getHotList(true);
                        }
                    });
                }
                return false;
            }
        }).setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        return super.onCreateOptionsMenu(menu);
    }

    private void initView() {
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.tabTextSelected));
        mSwipeRefreshHelper = new SwipeRefreshHelper(mRefreshLayout);
        mSwipeRefreshHelper.setOnSwipeRefreshListener(this);
        mSwipeRefreshHelper.setOnLoadMoreListener(this);
        // Runs before `setSpanSize` in `initEventAndData`, so the adapter is created after the
        // refresh has been started.
        mSwipeRefreshHelper.autoRefresh();
    }


    private void setListenerFotEditText() {
        new SoftKeyboardStateHelper(mRlVote)
                .addSoftKeyboardStateListener(new SoftKeyboardStateHelper.SoftKeyboardStateListener() {
                    @Override
                    public void onSoftKeyboardOpened(int keyboardHeightInPx) {

                    }

                    @Override
                    public void onSoftKeyboardClosed() {
                        // Closing the keyboard by any means hides the comment bar. An opened
                        // keyboard is left unhandled because event 148 shows the bar itself.
                        mLlCommentAdd.setVisibility(View.GONE);
                    }
                });
    }

    /**
     * Only the first call creates the layout manager and adapter; later calls just notify the
     * existing adapter.
     */
    private void setSpanSize() {
        if (mAdapter == null) {
            mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
            mAdapter = new VoteAdapter(this);
            mAdapter.setData(mVoteListBeans);
            mRecyclerView.setAdapter(new RecyclerAdapterWithHF(mAdapter));
        } else {
            mAdapter.notifyDataSetChanged();
        }

    }

    private void initTitle() {
        setupToolbar();
        mTitleTextView.setText("趣投票");
        mToolbar.setNavigationIcon(R.drawable.ic_back);
        mToolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onActivityFinishEvent(FinishActivityEvent event) {
        if (event.getFinishType() == 134) {
            // For type 134, `appId` is the argument sent to the vote request, `videoId` is parsed
            // as the list position and `typeId` is the chosen side.
            doVote(event.getAppId(), Integer.valueOf(event.getVideoId()), event.getTypeId());
        } else if (event.getFinishType() == 136) {
            // Type 136 updates an item locally with no request. `appId` holds the first option's
            // percent and the second gets the remainder: "62" gives "38". A non-numeric value
            // throws `NumberFormatException`.
            VoteListBean bean = mVoteListBeans.get(Integer.valueOf(event.getVideoId()));
            bean.vote_item.get(0).percent = event.getAppId();
            bean.vote_item.get(1).percent = "" + (100 - Integer.valueOf(event.getAppId()));
            bean.vote_num += 1;
            bean.camp = event.getTypeId();
            mAdapter.notifyItemChanged(Integer.valueOf(event.getVideoId()), bean);
        } else if (event.getFinishType() == 148) {
            // Type 148 opens the comment bar for the position in `appId`, focuses the input and
            // shows the logged-in user's avatar beside it.
            mPosition = event.getAppId();
            mLlCommentAdd.setVisibility(View.VISIBLE);
            KeyBoardUtil.openKeybord(mEditCommentContent, this);
            mEditCommentContent.setFocusable(true);
            mEditCommentContent.setFocusableInTouchMode(true);
            mEditCommentContent.requestFocus();
            String avatar = AccountManager.newInstance().getLoginUser().getAvatar();
            mImgCommentHead.setImageWithUrl(PictureUtil.getAvatarUrl(avatar));
        } else if (event.getFinishType() == 153) {
            removeVote(event);
        }
    }

    private void removeVote(FinishActivityEvent event) {
        showProgressDialog();
        // The position comes from `appId` and is captured before the request, so the success
        // callback removes whatever sits at that index when the response arrives.
        final int pos = Integer.parseInt(event.getAppId());

        VoteManager.newInstance().removeVote(mVoteListBeans.get(pos).vote_id, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String object) {
                dismissProgressDialog();
                mVoteListBeans.remove(pos);
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onRequestError(int code, String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    private void doVote(String appId, final int pos, final String typeId) {
        VisitSaveUtil.setEvent("vote/list:click:vote");
        VoteManager.newInstance().doVote(appId, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String object) {
                VoteListBean bean = mVoteListBeans.get(pos);
                // The response body is the first option's percent as a string. The second option
                // is 100 minus it, the vote count goes up by one, and errors leave the item
                // untouched.
                bean.vote_item.get(0).percent = object;
                bean.vote_item.get(1).percent = "" + (100 - Integer.valueOf(object));
                bean.vote_num += 1;
                bean.camp = typeId;
                mAdapter.notifyItemChanged(pos, bean);
            }

            @Override
            public void onRequestError(int code, String msg) {
            }
        });
    }

    @Override
    public void onfresh() {
        pageIndex = 1;
        getHotList(false);
    }

    @Override
    public void loadMore() {
        // Same rule as refresh paging: an empty list repeats the current page rather than
        // advancing.
        if (!mVoteListBeans.isEmpty()) {
            pageIndex++;
        }
        getHotList(false);
    }

    public void doClick(View view) {
        // Only the send button is routed here, through the binding's debounced listener.
        if (view.getId() == R.id.txt_comment_send) {
            postComment();
        }
    }

    private void postComment() {
        CretDialog.builder(this)
                .setOnCompleteListener(new CretDialog.OnCompleteId() {
                    @Override
                    public void getIdSuccess() {
                        // When the login or identity check fails, the keyboard closes but the
                        // typed text stays.
                        if (!DialogUtils.checkUserLoginAndIdentify(VoteActivity.this)) {
                            KeyBoardUtil.closeKeybord(mEditCommentContent, VoteActivity.this);
                            return;
                        }
                        String content = mEditCommentContent.getText().toString().trim();
                        if (TextUtils.isEmpty(content)) {
                            showToast("请输入评论内容");
                            return;
                        }
                        KeyBoardUtil.closeKeybord(mEditCommentContent, VoteActivity.this);
                        // The comment is added to the item and shown before the server call. A
                        // failed send only shows a toast, and the local comment stays in the list.
                        mEditCommentContent.setText("");
                        final int position = Integer.parseInt(mPosition);
                        VoteListBean.HotComment hotComment = new VoteListBean.HotComment();
                        hotComment.content = content;
                        String name = AccountManager.newInstance().getLoginUser().getUname();
                        hotComment.uname = name;
                        mVoteListBeans.get(position).hot_comment.add(hotComment);
                        mAdapter.notifyItemChanged(position);
                        sendComment(mVoteListBeans.get(position).vote_id, content);
                    }
                }).build();
    }

    private void sendComment(String vote_id, String content) {
        VoteManager.newInstance().postComment("15", vote_id, "", "", content, new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String object) {
                UMengEventUtil.onEvent(VoteActivity.this, UMengEventUtil.UMengEvent.qtp_commentNum_hg);
                StatService.onEvent(VoteActivity.this, "qtp_commentNum_hg", "趣投票评论发布");
                showToast("发表成功");
            }

            @Override
            public void onRequestError(int code, String msg) {
                showToast(msg);
            }
        });
    }

    /**
     * One callback serves all three list sources, and `pageIndex` decides whether a result
     * replaces or appends.
     */
    IBaseRequestCallback<List<VoteListBean>> callback = new IBaseRequestCallback<List<VoteListBean>>() {
        @Override
        public void onRequestSuccess(List<VoteListBean> object) {
            dismissProgressDialog();
            // Stops early when the views have already been unbound, for example after the activity
            // is gone.
            if (mRefreshLayout == null) {
                return;
            }
            // A null or empty first page hides the whole list; an empty load-more page ends load-more.
            if (object != null && object.size() > 0) {
                mRefreshLayout.setVisibility(View.VISIBLE);
                if (pageIndex == 1) {
                    mVoteListBeans.clear();
                    mSwipeRefreshHelper.refreshComplete();
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                }
                mVoteListBeans.addAll(object);
                mAdapter.setData(mVoteListBeans);
                mAdapter.notifyDataSetChanged();
                // 20 is the expected page size: a full page keeps load-more on and anything
                // shorter marks the end.
                if (object.size() != 20) {
                    mSwipeRefreshHelper.setNoMoreData();
                    mSwipeRefreshHelper.setLoadMoreEnable(false);
                } else {
                    mSwipeRefreshHelper.setLoadMoreEnable(true);
                }
            } else if (pageIndex == 1) {
                // An empty first page hides the whole refresh layout; only a later non-empty
                // result makes it visible again.
                mRefreshLayout.setVisibility(View.GONE);
            } else {
                mSwipeRefreshHelper.loadMoreComplete(false);
                mSwipeRefreshHelper.setNoMoreData();
                mSwipeRefreshHelper.setLoadMoreEnable(false);
            }
            // Called on every success path so the spinner stops even when the first page was
            // empty.
            mSwipeRefreshHelper.refreshComplete();
        }

        @Override
        public void onRequestError(int code, String msg) {
            dismissProgressDialog();
            // For this code both indicators stop and a load-more page is rolled back. The dialog
            // appears at most once until its click callback clears the flag.
            if (code == NetConstant.Companion.getCODE_14()) {
                mSwipeRefreshHelper.loadMoreComplete(false);
                mSwipeRefreshHelper.refreshComplete();
                if (pageIndex > 1) {
                    pageIndex--;
                }
                if (isShowCretDialog) {
                    return;
                }
                isShowCretDialog = true;
                CretDialog.builder(VoteActivity.this)
                        .setOnDialogClick(new CretDialog.OnDialogClick() {
                            @Override
                            public void onDialogClick() {
                                isShowCretDialog = false;
                            }
                        }).build();
            } else {
                showToast(msg);
                if (pageIndex == 1) {
                    mSwipeRefreshHelper.refreshComplete();
                } else {
                    mSwipeRefreshHelper.loadMoreComplete(true);
                    pageIndex--;
                }
                // Code 120 still shows the toast and rolls back the page before closing the
                // activity.
                if (code == 120) {
                    finish();
                }
            }
        }
    };

    /**
     * The filter path resets to page 1, scrolls to the top and shows a progress dialog, which
     * either callback branch dismisses.
     */
    final void getHotList(boolean isFilter) {
        if (isFilter) {
            pageIndex = 1;
            mRecyclerView.scrollToPosition(0);
            showProgressDialog();
        }
        // 1: all votes, 2: hot votes, 3: user's votes
        switch (mPostType) {
            case 1:
                VoteManager.newInstance().getVoteList(pageIndex, callback);
                break;
            case 2:
                VoteManager.newInstance().getHotList(pageIndex, callback);
                break;
            case 3:
                VoteManager.newInstance().getUserList(pageIndex, callback);
                break;
        }
    }

    @Override
    public void finish() {
        // Runs on every way out, including the toolbar back button and the code-120 error.
        CommonManager.newInstance().startMsgCheck();
        super.finish();
    }
}
