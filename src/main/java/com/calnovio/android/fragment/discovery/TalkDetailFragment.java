/*
 * Shows one talk thread with its comments and lets the user comment, reply, like, favorite, delete
 * replies and share. setDetailData must supply the thread before onCreate, because onCreate
 * already requests comments with the thread id. initEventAndData passes the same model to the
 * adapter. mCommentId and mCommentName hold the current reply target. Clicking a comment or reply
 * sets them and the input hint. Touching the list or sending a comment resets them to the default
 * "回复楼主" target. Posting and deleting reload the whole comment list. Likes update the row in place
 * first and then tell the server.
 */
package com.calnovio.android.fragment.discovery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.TalkDetailAdapter;
import com.calnovio.android.callback.IBaseRequestCallback;
import com.calnovio.android.callback.OnCommentItemClickListener;
import com.calnovio.android.fragment.BaseFragment;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.VoteManager;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.logic.callback.IDelCommentCallBack;
import com.calnovio.android.logic.callback.IFavoriteCallBack;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.Reply;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.view.dialog.CretDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 海谈详情内容tab
 */

public class TalkDetailFragment extends BaseFragment implements View.OnClickListener, OnCommentItemClickListener {

    private TalkDetailAdapter mAdapter;
    private RecyclerView mRecyclerView;
    private EditText mEtCommentContent;
    /**
     * Thread shown by this fragment, set through setDetailData; its thread id, author uid and
     * favorite state drive every request here.
     */
    private NewTalkModel mTalkModel;
    /**
     * Id and name of the comment being replied to. Empty means no comment is targeted and the hint
     * reads "回复楼主".
     */
    private String mCommentId = "";
    private String mCommentName = "";


    @Override
    protected void initEventAndData() {
        mRecyclerView = (RecyclerView) rootView.findViewById(R.id.refresh_recyclerView);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TalkDetailAdapter(getActivity(), this);
        mAdapter.setTalkDetail(mTalkModel);
        mRecyclerView.setAdapter(mAdapter);
        //点击事件
        rootView.findViewById(R.id.submit_comment).setOnClickListener(this);
        rootView.findViewById(R.id.iv_share).setOnClickListener(this);

        mEtCommentContent = (EditText) rootView.findViewById(R.id.comment_edit);
        mRecyclerView.setOnTouchListener((v, event) -> {
            if (event.getAction() == MotionEvent.ACTION_DOWN) {
                //如果点击整个页面，清空消息
                if (!TextUtils.isEmpty(mCommentId)) {
                    mCommentId = "";
                    mCommentName = "";
                    mEtCommentContent.setHint("回复楼主");
                }
            }
            // Returning false keeps the list's normal scrolling and item clicks working after the
            // reset.
            return false;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comments are requested as soon as the fragment is created, so mTalkModel must already be
        // set by then.
        getCommentList();
    }

    final void getCommentList() {
        // Type 4 is the same code that sendComment and onStoreClick use for this thread. The
        // result replaces the adapter's whole comment list.
        CommentManager.newInstance().callCommentList(4, mTalkModel.getThread_id(), 0, new ICommentListcallback() {
            @Override
            public void callCommentListSuccess(List<Comment> comments) {
                // Closes the progress dialog that sendComment or deleteComment opened, because
                // both end in this reload when they succeed.
                dismissProgressDialog();
                //防止数据为null
                if (comments == null) {
                    comments = new ArrayList<>();
                }
                mAdapter.setTalkCommentList(comments);
            }

            @Override
            public void callCommentListFailed(String msg) {
                dismissProgressDialog();
                showToast(msg);
            }
        });
    }

    @Override
    protected int getLayout() {
        return R.layout.fragment_talk_detail;
    }


    @Override
    protected void lazyLoad() {

    }

    public void setDetailData(NewTalkModel newData) {
        this.mTalkModel = newData;
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.submit_comment:
                //发送评论
                CretDialog.builder(getContext()).setOnCompleteListener(
                        () -> {
                            if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
                                showToast("请输入发表内容");
                                return;
                            }
                            sendComment();
                        }
                ).build();
                break;
            case R.id.iv_share:
                if (getActivity() instanceof TalkDetailActivity) {
                    ((TalkDetailActivity) getActivity()).share();
                }
                break;
        }
    }


    /**
     * 发送评论
     */
    private void sendComment() {
        showProgressDialog("", false);
        String uid = AccountManager.newInstance().getLoginUid();
        final String content = mEtCommentContent.getText().toString();
        // Sends the current reply target and the thread author's uid with the text. On success the
        // list reloads, and that reload closes the progress dialog.
        CommentManager.newInstance().postComment(uid, 4, mTalkModel.getThread_id(), content,
                mCommentId, mCommentName, mTalkModel.getUid(), new IPostCommentCallBack() {
                    @Override
                    public void commentSuccess(String commentId) {
                        StatService.onEvent(getActivity(),"seaTalk_comment","发布海谈评论");
                        dismissProgressDialog();
                        showToast("发表成功");
                        getCommentList();
                    }

                    @Override
                    public void commentFailed(String msg) {
                        dismissProgressDialog();
                        showToast(msg);
                        if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
                            mEtCommentContent.setText(content);
                        }
                    }
                });
        // The input and reply target are reset right after the request is issued, without waiting
        // for its result. A failed post puts the typed text back if the field is still empty.
        KeyBoardUtil.closeKeybord(mEtCommentContent, getActivity());
        mEtCommentContent.setText("");
        mEtCommentContent.setHint("回复楼主");
        mCommentId = "";
        mCommentName = "";
    }

    /**
     * 点击回复的评论
     *
     * @param commentView
     * @param comment
     */
    @Override
    public void onCommentItemClick(View commentView, Comment comment) {
        mEtCommentContent.setHint("回复" + comment.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());
        // The stored target is used by the next sendComment and cleared after it, or by a touch on
        // the list.
        mCommentId = comment.getComment_id();
        mCommentName = comment.getUname();

    }

    /**
     * 点赞
     *
     * @param commentView
     * @param comment
     * @param position
     */
    @Override
    public void onCommentItemClick(View commentView, Comment comment, int position) {
        // The row is updated before the server call. For example, a like count of 5 shows 6 and
        // the row redraws, and only then does setCommentDigg send the like.
        comment.setDigg_bool(true);
        comment.setDigg_count(comment.getDigg_count() + 1);
        mAdapter.notifyItemChanged(position);
        setCommentDigg(comment.getComment_id());
    }

    @Override
    public void onReplyItemClick(View commentView, Reply reply) {
        mEtCommentContent.setHint("回复" + reply.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());
        mCommentId = reply.getComment_id();
        mCommentName = reply.getUname();
    }

    @Override
    public void onReplyItemClick(View commentView, Reply reply, int position) {
        // Same local update for a reply; position is the adapter row to redraw.
        reply.setDigg_bool(true);
        reply.setDigg_count(reply.getDigg_count() + 1);
        mAdapter.notifyItemChanged(position);
        setCommentDigg(reply.getComment_id());
    }

    /**
     * 点击收藏
     */
    @Override
    public void onStoreClick(ImageView favoriteView) {
        String uid = AccountManager.newInstance().getLoginUid();
        // getFavoriteAction supplies the action for the current state. On success the status
        // flips, for example from false to true, which shows the toast and the store icon.
        // Flipping back only swaps the icon to unstore.
        CommonManager.newInstance().favorite(uid, 4, mTalkModel.getThread_id(), mTalkModel.getFavoriteAction(), new IFavoriteCallBack() {
            @Override
            public void onFavoriteSuccess() {
                mTalkModel.setFavorite_status(!mTalkModel.isFavorite_status());
                if (mTalkModel.isFavorite_status()) {
                    StatService.onEvent(getActivity(),"seaTalk_collect","海谈收藏成功");
                    AndroidUtils.showToast("收藏成功");
                }
                favoriteView.setImageResource(mTalkModel.isFavorite_status() ? R.drawable.store : R.drawable.unstore);
            }

            @Override
            public void onFavoriteFailed(String msg) {
                showToast(msg);
            }
        });
    }

    @Override
    public void onReplyItemLongClick(View commentView, String replyCommentId) {
        // A long press on a reply asks for confirmation, then deletes it.
        deleteComment(replyCommentId);
    }

    @Override
    public void onUserNameClick(View commentView, String uid) {
        UserProfileActivity.startActivity(getContext(), uid);
    }

    /**
     * 删除评论
     *
     * @param commentId
     */
    private void deleteComment(String commentId) {
        // Runs only when the dialog is confirmed. On success the progress dialog is closed by the
        // getCommentList reload, and on failure it is closed below.
        showDialog("是否确认删除该评论?", (dialogInterface, i) -> {
            showProgressDialog();
            CommentManager.newInstance().delComment(commentId, new IDelCommentCallBack() {
                @Override
                public void delCommentSuccess() {
                    showToast("删除成功");
                    getCommentList();
                }

                @Override
                public void delCommentFailed(String msg) {
                    dismissProgressDialog();
                    showToast(msg);
                }
            });
        });

    }

    private void setCommentDigg(String commentId) {
        // Sends the like as "1". Success needs no action because the row was already updated, and
        // an error only shows a toast.
        VoteManager.newInstance().setCommentDigg(commentId, "1", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestSuccess(String result) {

            }

            @Override
            public void onRequestError(int error, String msg) {
                showToast(msg);
            }
        });
    }
}
