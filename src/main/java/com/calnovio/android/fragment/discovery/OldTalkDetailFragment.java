/*
 * Shows one talk thread and its comments in a RecyclerView, and lets the user comment, reply,
 * like, favourite, share and delete. The talk model must come in through setDetailData before
 * onCreate, because onCreate at once requests the comment list for its thread id. Taps on a
 * comment or reply store a reply target in mCommentId and mCommentName. sendComment sends that
 * target with the text and then clears it. Posting and deleting both end by calling getCommentList
 * again, whose callbacks close the progress dialog and give the new list to the adapter.
 */
package com.calnovio.android.fragment.discovery;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.baidu.mobstat.StatService;
import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.activity.personal.UserProfileActivity;
import com.calnovio.android.adapter.discovery.OldTalkDetailAdapter;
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

import java.util.List;

public class OldTalkDetailFragment extends BaseFragment implements View.OnClickListener,OnCommentItemClickListener {
    private OldTalkDetailAdapter mAdapter;
    private EditText mEtCommentContent;
    /**
     * Reply target. It is empty for a plain comment, set by a comment or reply tap, and reset to
     * empty by every sendComment.
     */
    private String mCommentId = "";
    private String mCommentName= "";
    /**
     * Set only through setDetailData. The list, post and favourite requests read its thread id,
     * uid or favourite state, so a null model throws there.
     */
    private NewTalkModel mTalkModel;


    @Override
    protected int getLayout() {
        return R.layout.fragment_talk_detail;
    }

    @Override
    protected void initEventAndData() {
        RecyclerView recycler = (RecyclerView)rootView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new OldTalkDetailAdapter(getActivity(), this);
        mAdapter.setTalkDetail(mTalkModel);
        recycler.setAdapter(mAdapter);

        rootView.findViewById(R.id.submit_comment).setOnClickListener(this);
        rootView.findViewById(R.id.iv_share).setOnClickListener(this);
        mEtCommentContent = rootView.findViewById(R.id.comment_edit);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fires the list request as soon as the fragment is created, so setDetailData must already
        // have been called or getThread_id throws on null.
        getCommentList();
    }

    //获取评论列表
    void getCommentList(){
        // Requests the thread's comments, always with 0 as the third argument. Both callbacks
        // dismiss the progress dialog, which is how deleteComment's dialog closes after a
        // successful delete.
        CommentManager.newInstance().callCommentList(4, mTalkModel.getThread_id(), 0, new ICommentListcallback() {
            @Override
            public void callCommentListSuccess(List<Comment> commentArrayList) {
                dismissProgressDialog();
                // A null result keeps whatever list the adapter already shows.
                if(commentArrayList!=null)
                    mAdapter.setTalkCommentList(commentArrayList);
            }

            @Override
            public void callCommentListFailed(String error) {
                dismissProgressDialog();
                showToast(error);
            }
        });

    }

    public void setDetailData(NewTalkModel model){
        mTalkModel = model;

    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_share:{
                // Sharing is handed to the host activity and does nothing under any other host.
                if(getActivity() instanceof TalkDetailActivity)
                    ((TalkDetailActivity)getActivity()).share();
                break;
            }
            case R.id.submit_comment: {
                // The empty-text check and the send run only inside the dialog's completion
                // listener, so an empty box shows a toast instead of posting.
                CretDialog.builder(getContext())
                        .setOnCompleteListener(()->{
                            String content = mEtCommentContent.getText().toString();

                            if(TextUtils.isEmpty(content)){
                                showToast("请输入发表内容");
                                return;
                            }
                            sendComment();
                        })
                        .build();
                break;
            }
            default:
                break;
        }
    }

    /**
     * Posts the text with the current reply target and the thread author's uid. The box, keyboard
     * and reply target are cleared right after the request starts, without waiting for the result,
     * so the next comment starts as a plain comment.
     */
    private void sendComment() {
        showProgressDialog();
        String loginUid = AccountManager.newInstance().getLoginUid();
        final String content = mEtCommentContent.getText().toString();
        CommentManager.newInstance().postComment(loginUid, 4, mTalkModel.getThread_id(),
                content, mCommentId, mCommentName, mTalkModel.getUid(), new IPostCommentCallBack() {
                    @Override
                    public void commentSuccess(String comment_id) {
                        StatService.onEvent(getActivity(), "seaTalk_comment","发布海谈评论");
                        dismissProgressDialog();
                        showToast("发表成功");
                        // Reloads the whole list instead of inserting the new comment locally, so
                        // the adapter shows the list as returned after the post.
                        getCommentList();
                    }

                    @Override
                    public void commentFailed(String error) {
                        dismissProgressDialog();
                        showToast(error);
                        // Puts the failed text back only if the box is still empty. If the user
                        // has already typed something new, that text is kept and the failed text
                        // is dropped.
                        if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
                            mEtCommentContent.setText(content);
                        }
                    }
                });
        KeyBoardUtil.closeKeybord(mEtCommentContent, getActivity());
        mEtCommentContent.setText("");
        mCommentId = "";
        mCommentName = "";
    }

    @Override
    public void onCommentItemClick(View v, Comment comment) {
        // Tapping a comment turns the next send into a reply: the hint names the author, and the
        // comment's id and name become the reply target until sendComment clears them.
        mEtCommentContent.setHint("回复" + comment.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());
        mCommentId = comment.getComment_id();
        mCommentName = comment.getUname();

    }

    @Override
    public void onCommentItemClick(View v, Comment comment, int position) {
        // The like is applied locally and the row redrawn before the request is sent. If the
        // request fails, only a toast appears and the raised count stays.
        comment.setDigg_bool(true);
        comment.setDigg_count(comment.getDigg_count() + 1);
        mAdapter.notifyItemChanged(position);
        setCommentDigg(comment.getComment_id());
    }



    @Override
    public void onReplyItemClick(View v, Reply reply) {
        mEtCommentContent.setHint("回复" + reply.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());

        mCommentId = reply.getComment_id();
        mCommentName = reply.getUname();
    }

    @Override
    public void onReplyItemClick(View v, Reply reply, int position) {
        // Same local-then-request like as for comments. position is the adapter row to redraw.
        reply.setDigg_bool(true);
        reply.setDigg_count(reply.getDigg_count() + 1);
        mAdapter.notifyItemChanged(position);
        setCommentDigg(reply.getComment_id());
    }

    @Override
    public void onStoreClick(ImageView iv) {
        String loginUid = AccountManager.newInstance().getLoginUid();
        // The action comes from the model's current state. The status is flipped only in the
        // success callback, so a failure leaves the model and the icon unchanged.
        CommonManager.newInstance().favorite(loginUid, 4,mTalkModel.getThread_id(), mTalkModel.getFavoriteAction(), new IFavoriteCallBack() {
            @Override
            public void onFavoriteSuccess() {
                mTalkModel.setFavorite_status(!mTalkModel.isFavorite_status());
                // Only becoming a favourite shows a toast and logs the stat event. Removing a
                // favourite just swaps the icon.
                if(mTalkModel.isFavorite_status()){
                    AndroidUtils.showToast("收藏成功");
                    StatService.onEvent(getActivity(), "seaTalk_collect","海谈收藏成功");
                }
                iv.setImageResource(mTalkModel.isFavorite_status()? R.drawable.store:R.drawable.unstore);
            }

            @Override
            public void onFavoriteFailed(final String errorMsg) {
                showToast(errorMsg);
            }
        });
    }

    @Override
    public void onReplyItemLongClick(View v, String commentId) {
        // A long press on a reply asks for confirmation before deleting it.
        deleteComment(commentId);
    }
    @Override
    public void onUserNameClick(View v,String uid) {
        UserProfileActivity.startActivity(getContext(), uid);
    }

    private void deleteComment(final String commentId) {
        // The progress dialog shown here is closed by getCommentList's callbacks on success, and
        // directly on failure.
        showDialog("是否确认删除该评论?",(dialog,which)->{
            showProgressDialog();
            CommentManager.newInstance().delComment(commentId, new IDelCommentCallBack() {
                @Override
                public void delCommentSuccess() {
                    showToast("删除成功");
                    getCommentList();
                }

                @Override
                public void delCommentFailed(String error) {
                    dismissProgressDialog();
                    showToast(error);
                }
            });
        });

    }

    /**
     * 评论点赞接口
     */
    private void setCommentDigg(String commentId) {
        // The second argument is the literal string "1". Success needs no action because the count
        // was already raised locally before this call.
        VoteManager.newInstance().setCommentDigg(commentId, "1", new IBaseRequestCallback<String>() {
            @Override
            public void onRequestError(int statusCode, String error) {
                showToast(error);
            }

            @Override
            public void onRequestSuccess(String result) {
            }
        });
    }

    @Override
    protected void lazyLoad() {

    }

}
