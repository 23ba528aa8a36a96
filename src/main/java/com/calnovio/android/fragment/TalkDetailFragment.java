/*
 * Shows one talk post with its comments and lets the user comment, reply, favorite, share, open a
 * commenter's profile and delete comments. setDetailData must be called before onCreate, because
 * onCreate requests comments by the talk's thread id and onCreateView gives the model to the
 * adapter. mCommentId and mCommentName hold the reply target. Tapping a comment or reply fills
 * them and changes the input hint. Touching the list or sending a comment resets them so the next
 * comment replies to the original post. A successful post or delete reloads the whole comment
 * list.
 */
package com.calnovio.android.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.calnovio.android.R;
import com.calnovio.android.activity.TalkDetailActivity;
import com.calnovio.android.activity.UserProfileActivity;
import com.calnovio.android.adapter.TalkDetailAdapter;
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

import java.util.ArrayList;
import java.util.List;

public class TalkDetailFragment extends BaseFragment implements View.OnClickListener, OnCommentItemClickListener {


    private RecyclerView mRecyclerView;
    private TalkDetailAdapter mAdapter;
    private NewTalkModel mTalkModel;
    private EditText mEtCommentContent;


    /**
     * Empty strings mean the comment replies to the original post; both values go to postComment
     * unchanged.
     */
    private String mCommentId = "";
    private String mCommentName = "";

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {


        // Unlike the other list fragments here, a new view and adapter are built on every call,
        // each seeded with the current mTalkModel.
        View view = inflater.inflate(R.layout.fragment_talk_detail,
                null);
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdapter = new TalkDetailAdapter(getActivity(), this);
        mAdapter.setTalkDetail(mTalkModel);
        mRecyclerView.setAdapter(mAdapter);
        view.findViewById(R.id.submit_comment).setOnClickListener(this);
        view.findViewById(R.id.iv_share).setOnClickListener(this);
        mEtCommentContent = (EditText) view.findViewById(R.id.comment_edit);
        mRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // A finger going down on the list drops any pending reply target and restores the
                // reply-to-post hint.
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    if (!TextUtils.isEmpty(mCommentId)) {
                        // 有回复！
                        mCommentId = "";
                        mCommentName = "";
                        mEtCommentContent.setHint("回复楼主");
                    }
                }
                // Returning false leaves the touch unconsumed, so scrolling and item clicks still
                // work.
                return false;
            }
        });
        return view;
    }

    @Override
    protected void lazyLoad() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Comments are requested from onCreate; the response is handed to mAdapter, which
        // onCreateView creates.
        getCommentList();
    }

    private void getCommentList() {
        // 获取评论列表接口
        CommentManager.newInstance().callCommentList(4, mTalkModel.getThread_id(), 0,
                new ICommentListcallback() {
                    @Override
                    public void callCommentListSuccess(List<Comment> commentList) {
                        // A null result is replaced with an empty list, so the adapter always
                        // receives a list.
                        if (commentList == null) {
                            commentList = new ArrayList<>();
                        }
                        mAdapter.setTalkCommentList(commentList);
                    }

                    @Override
                    public void callCommentListFailed(String errMsg) {
                        showToast(getActivity(), errMsg);
                    }

                });

    }

    public void setDetailData(NewTalkModel detailData) {
        mTalkModel = detailData;
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.submit_comment:
                // 发送评论
                CretDialog.builder(getContext()).setOnCompleteListener(new CretDialog.OnCompleteListener() {
                    @Override
                    public void onComplete() {
                        if (TextUtils.isEmpty(mEtCommentContent.getText().toString())) {
                            showToast(getContext(), "请输入发表内容");
                            return;
                        }
                        sendComment();
                    }
                }).build();
                break;
            case R.id.iv_share:
                // Sharing is delegated to the host and only happens when that host is a
                // TalkDetailActivity.
                if (getActivity() instanceof TalkDetailActivity) {
                    TalkDetailActivity activity = (TalkDetailActivity) getActivity();
                    activity.share();
                }
                break;
            default:
                break;

        }

    }

    private void sendComment() {
        showProgressDialog();
        String userId = AccountManager.newInstance().getLoginUid();
        // The text and reply target are read here, before the lines below clear them, so the
        // request carries the values from the moment it was sent.
        CommentManager.newInstance().postComment(userId, 4, mTalkModel.getThread_id(),
                mEtCommentContent.getText().toString(), mCommentId, mCommentName, mTalkModel.getUid(),
                new IPostCommentCallBack() {
                    @Override
                    public void commentSuccess(String commentid) {
                        dismissProgressDialog();
                        showToast(getContext(), "发表成功");

                        // 获取评论列表接口
                        getCommentList();
                    }

                    @Override
                    public void commentFailed(String msg) {
                        dismissProgressDialog();
                        showToast(getContext(), msg);
                    }
                });

        // 收起键盘
        KeyBoardUtil.closeKeybord(mEtCommentContent, getActivity());
        // 清除text
        mEtCommentContent.setText("");
        mEtCommentContent.setHint("回复楼主");
        mCommentId = "";
        mCommentName = "";

    }

    @Override
    public void onCommentItemClick(View view, Comment model) {
        // The hint names the person being answered, and the stored id and name become the reply
        // target for the next sendComment.
        mEtCommentContent.setHint("回复" + model.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());
        mCommentId = model.getComment_id();
        mCommentName = model.getUname();
    }

    @Override
    public void onReplyItemClick(View view, Reply model) {
        mEtCommentContent.setHint("回复" + model.getUname());
        mEtCommentContent.requestFocus();
        KeyBoardUtil.openKeybord(mEtCommentContent, getActivity());
        // A reply is answered through the comment id that the Reply itself carries, in the same
        // way as a top-level comment.
        mCommentId = model.getComment_id();
        mCommentName = model.getUname();

    }

    @Override
    public void onStoreClick(final ImageView view) {
        String userId = AccountManager.newInstance().getLoginUid();
        // The talk's current favorite action is sent; on success the local status is flipped
        // instead of being reloaded.
        CommonManager.newInstance().favorite(userId, 4, mTalkModel.getThread_id(),
                mTalkModel.getFavoriteAction(), new IFavoriteCallBack() {

                    @Override
                    public void onFavoriteSuccess() {
                        // Example: a status of false becomes true, shows the toast and sets the
                        // store icon; true becomes false and sets the unstore icon without a
                        // toast.
                        mTalkModel.setFavorite_status(!mTalkModel.isFavorite_status());
                        if (mTalkModel.isFavorite_status()) {
                            AndroidUtils.showToast(getContext(), "收藏成功");
                        }
                        view.setImageResource(mTalkModel.isFavorite_status() ?
                                R.drawable.store : R.drawable.unstore);
                    }

                    @Override
                    public void onFavoriteFailed(String errMsg) {

                    }
                });
    }

    @Override
    public void onReplyItemLongClick(View view, String commentId) {
        // A long press on a reply asks for confirmation and then deletes the comment by the given
        // id.
        deleteComment(commentId);
    }

    @Override
    public void onUserNameClick(View view, String userId) {
        UserProfileActivity.startActivity(getContext(), userId);
    }

    /**
     * The parameter hides the field of the same name, so deletion uses the long-pressed id and
     * leaves the reply target alone.
     */
    private void deleteComment(final String mCommentId) {
        showDialog("是否确认删除该评论?", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The delete request is sent only from the dialog's button callback, after the
                // user confirms.
                showProgressDialog();
                CommentManager.newInstance().delComment(mCommentId, new IDelCommentCallBack() {
                    @Override
                    public void delCommentSuccess() {
                        dismissProgressDialog();
                        showToast(getContext(), "删除成功");

                        // 获取评论列表接口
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
