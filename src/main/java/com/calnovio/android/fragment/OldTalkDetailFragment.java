/*
 * Shows a talk thread's detail and comments in a list, and lets the signed-in user post a comment,
 * reply to a tapped comment or reply, delete a comment after confirming, and toggle the thread's
 * favorite state. setDetailData must run before onCreate, because onCreate already loads the
 * comment list with mTalkModel's thread id, and onCreateView hands the same model to the adapter.
 * The adapter reports taps back through the OnCommentItemClickListener methods, which fill
 * mCommentId and mCommentName. sendComment sends these with the text and then resets them. Each
 * successful post or delete reloads the whole comment list through getCommentList.
 */
package com.calnovio.android.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.activity.TalkDetailActivity;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.adapter.OldTalkDetailAdapter;
import com.calnovio.android.callback.OnCommentItemClickListener;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.logic.CommentManager;
import com.calnovio.android.logic.CommonManager;
import com.calnovio.android.logic.callback.ICommentListcallback;
import com.calnovio.android.logic.callback.IDelCommentCallBack;
import com.calnovio.android.logic.callback.IFavoriteCallBack;
import com.calnovio.android.logic.callback.IPostCommentCallBack;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.NewTalkModel;
import com.calnovio.android.modle.Reply;
import com.calnovio.android.util.AndroidUtils;
import com.calnovio.android.util.KeyBoardUtil;
import com.calnovio.android.view.CretDialog;

import java.util.List;

public class OldTalkDetailFragment extends BaseFragment implements View.OnClickListener, OnCommentItemClickListener {
    /**
     * The reply target is set by the last comment or reply tap. Both fields hold empty strings,
     * not null, when posting without a target, and they are reset after each send.
     */
    private String mCommentId = "";
    private String mCommentName = "";
    private OldTalkDetailAdapter mAdapter;
    private EditText mEtCommentContent;
    private NewTalkModel mTalkModel;
    private RecyclerView mRecyclerView;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_talk_detail, null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The fragment itself is passed as the click listener, so the adapter's item, user-name,
        // long-press and favorite taps come back to the methods below.
        mAdapter = new OldTalkDetailAdapter(getActivity(), this);
        mAdapter.setTalkDetail(mTalkModel);
        mRecyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.submit_comment).setOnClickListener(this);
        view.findViewById(R.id.iv_share).setOnClickListener(this);
        mEtCommentContent = (EditText) view.findViewById(R.id.comment_edit);
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getCommentList();

    }

    private void getCommentList() {
        // Used both for the first load and after each successful post or delete, so after a change
        // the list is fetched again from the server rather than patched locally. A failure only
        // shows the server's message.
        CommentManager.newInstance().callCommentList(4, mTalkModel.getThread_id(), 0, new ICommentListcallback() {
            @Override
            public void callCommentListSuccess(List<Comment> commentList) {
                // A null result leaves the adapter's current list in place.
                if (null != commentList) {
                    mAdapter.setTalkCommentList(commentList);
                }
            }

            @Override
            public void callCommentListFailed(String errMsg) {
                showToast(getActivity(), errMsg);
            }
        });
    }

    public void setDetailData(NewTalkModel detailData) {
        this.mTalkModel = detailData;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_comment:
                // The comment is checked and sent only once the CretDialog completes. An empty
                // edit box shows a toast instead of calling sendComment.
                CretDialog.builder(getContext())
                        .setOnCompleteListener(new CretDialog.OnCompleteListener() {
                            @Override
                            public void onComplete() {
                                if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
                                    showToast(getContext(), "请输入发表内容");
                                } else
                                    sendComment();
                            }
                        }).build();
                break;
            case R.id.iv_share:
                // Sharing is handed to the host activity; the tap does nothing when the fragment
                // sits in any other activity.
                if (getActivity() instanceof TalkDetailActivity) {
                    ((TalkDetailActivity) getActivity()).share();
                }
                break;
        }
    }

    /**
     * 发表评论
     */
    private void sendComment() {
        showProgressDialog();
        String userId = AccountManager.newInstance().getLoginUid();
        // The text and reply target are read here, when the request is built. This is why the
        // lines after the call can clear them at once without waiting for the result.
        CommentManager.newInstance().postComment(userId, 4, mTalkModel.getThread_id(), mEtCommentContent.getText().toString(),
                mCommentId, mCommentName, mTalkModel.getUid(), new IPostCommentCallBack() {

                    @Override
                    public void commentSuccess(String commentid) {
                        dismissProgressDialog();
                        showToast(getContext(), "发表成功");
                        getCommentList();   // 重新加载评论列表
                    }

                    @Override
                    public void commentFailed(String msg) {
                        dismissProgressDialog();
                        showToast(getContext(), msg);
                    }
                });
        // The keyboard is closed and the box and reply target are reset even if the post later
        // fails, so a failed comment has to be typed again.
        KeyBoardUtil.closeKeybord(mEtCommentContent, getActivity());
        mEtCommentContent.setText("");
        mCommentId = "";
        mCommentName = "";
    }

    @Override
    public void onCommentItemClick(View view, Comment model) {
        // Tapping a comment makes the next send a reply to it: the hint names the author, the
        // keyboard opens, and the comment's id and name are kept for sendComment.
        mEtCommentContent.setHint("回复" + model.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());
        mCommentId = model.getComment_id();
        mCommentName = model.getUname();
    }

    @Override
    public void onReplyItemClick(View view, Reply model) {
        // Works the same as a comment tap, using the reply's comment id and author name.
        mEtCommentContent.setHint("回复" + model.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());
        mCommentId = model.getComment_id();
        mCommentName = model.getUname();
    }

    @Override
    public void onStoreClick(final ImageView view) {
        // 收藏请求成功后更新收藏图标
        String userId = AccountManager.newInstance().getLoginUid();
        CommonManager.newInstance().favorite(userId, 4, mTalkModel.getThread_id(), mTalkModel.getFavoriteAction(), new IFavoriteCallBack() {

            @Override
            public void onFavoriteSuccess() {
                // The local flag is flipped only after the server accepts the change, and the icon
                // is then drawn from the new value. A failure leaves both the flag and the icon
                // unchanged.
                mTalkModel.setFavorite_status(!mTalkModel.isFavorite_status());
                if (mTalkModel.isFavorite_status()) {
                    AndroidUtils.showToast(getContext(), "收藏成功");
                }
                view.setImageResource(mTalkModel.isFavorite_status() ? R.drawable.store : R.drawable.unstore);
            }

            @Override
            public void onFavoriteFailed(String errMsg) {

            }
        });
    }

    @Override
    public void onReplyItemLongClick(View view, final String mCommentId) {
        // The parameter shadows the mCommentId field, so the id from the pressed reply is the one
        // deleted and the current reply target stays as it was.
        deleteComment(mCommentId);
    }

    @Override
    public void onUserNameClick(View view, final String userId) {
        UserProfileActivity.startActivity(getContext(), userId);
    }

    private void deleteComment(final String mCommentId) {
        // Nothing is sent until the user confirms the dialog. On success the list is reloaded; on
        // failure the server's message is shown.
        showDialog("是否确认删除该评论?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                showProgressDialog();
                CommentManager.newInstance().delComment(mCommentId, new IDelCommentCallBack() {
                    @Override
                    public void delCommentSuccess() {
                        dismissProgressDialog();
                        showToast(getContext(), "删除成功");
                        getCommentList();
                    }

                    @Override
                    public void delCommentFailed(String errMsg) {
                        dismissProgressDialog();
                        showToast(getContext(), errMsg);
                    }
                });
            }
        });
    }
}
