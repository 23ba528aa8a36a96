/*
 * Adapts a vote row's nested comment list, which mixes hot comments with one footer for reading
 * and adding comments. getViewType picks the holder by item class, and both holders inflate the
 * same item_vote_comment layout, each making only its own part visible. The footer reports an
 * add-comment tap as an EventBus event and opens VoteDetailActivity for reading; both actions are
 * keyed by the parent row's position.
 */
package com.calnovio.android.adapter.discovery.vote;

import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.VoteDetailActivity;
import com.calnovio.android.event.FinishActivityEvent;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.group.VoteListBean;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.NetworkImageView;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;
import com.jude.easyrecyclerview.adapter.RecyclerArrayAdapter;

import org.greenrobot.eventbus.EventBus;

public class VoteCommentAdapter extends RecyclerArrayAdapter<Object> {

    private Context mContext;
    public static final int VIEW_TYPE_COMMENT_LIST = 38;
    public static final int VIEW_TYPE_COMMENT = 39;

    public VoteCommentAdapter(Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public int getViewType(int position) {
        // Any item that is not a HotComment is bound by VoteCommentHolder, which expects a
        // VoteAddComment; VoteAdapter adds exactly one such item, at the end.
        if (getItem(position) instanceof VoteListBean.HotComment) return VIEW_TYPE_COMMENT_LIST;
        return VIEW_TYPE_COMMENT;
    }


    @Override
    public BaseViewHolder OnCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIEW_TYPE_COMMENT_LIST: return new VoteCommentListHolder(parent);
            case VIEW_TYPE_COMMENT: return new VoteCommentHolder(parent);
        }
        return super.onCreateViewHolder(parent, viewType);
    }

    public class VoteCommentHolder extends BaseViewHolder<VoteListBean.VoteAddComment> {

        private LinearLayout mLlCommentAdd;
        private NetworkImageView mImgCommentHead;
        private TextView mTxtReviewComment;
        private LinearLayout mLlAddComment;

        public VoteCommentHolder(ViewGroup parent) {
            super(parent, R.layout.item_vote_comment);
            mLlCommentAdd = $(R.id.ll_comment_add);
            mImgCommentHead = $(R.id.img_comment_head);
            mTxtReviewComment = $(R.id.txt_review_comment);
            mLlAddComment = $(R.id.ll_add_comment);
        }

        @Override
        public void setData(VoteListBean.VoteAddComment data) {
            // The layout is shared with the comment holder, so this holder turns on only the
            // add-comment block.
            mLlCommentAdd.setVisibility(View.VISIBLE);
            // Shows the logged-in user's avatar, read from AccountManager on every bind.
            String pic = AccountManager.newInstance().getLoginUser().getAvatar();
            mImgCommentHead.setImageWithUrl(PictureUtil.getAvatarUrl(pic));

            // The link to existing comments appears only when the row has hot comments; it opens
            // the detail page with the vote id and the row position as a string.
            mTxtReviewComment.setVisibility(data.isHaveComment ? View.VISIBLE : View.GONE);
            mTxtReviewComment.setOnClickListener(view->VoteDetailActivity.startVoteAc(mContext, data.voteId,"" + data.position));

            mLlAddComment.setOnClickListener(view-> {
                FinishActivityEvent event = new FinishActivityEvent(FinishActivityEvent.VOTE_COMMENT_ADD);
                event.setAppId("" + data.position);
                EventBus.getDefault().post(event);
            });
        }
    }

    public class VoteCommentListHolder extends BaseViewHolder<VoteListBean.HotComment> {

        private TextView mTxtCommentContent;

        public VoteCommentListHolder(ViewGroup parent) {
            super(parent, R.layout.item_vote_comment);
            mTxtCommentContent = $(R.id.txt_comment_content);
        }

        @Override
        public void setData(VoteListBean.HotComment data) {
            // Builds colored HTML of the name followed by the content, joined by a full-width
            // colon; String.valueOf turns a null name or content into the text "null", and
            // escaping makes a name such as a<b> display exactly as typed.
            mTxtCommentContent.setVisibility(View.VISIBLE);
            // 用户输入的内容需转义，避免被当作HTML标签解析
            final String format = "<font color='#FFD270'>"+TextUtils.htmlEncode(String.valueOf(data.uname))+"</font>" +
                    "<font color='#bbbbbb'>"+"："+TextUtils.htmlEncode(String.valueOf(data.content))+"</font>";

            mTxtCommentContent.setText(Html.fromHtml(format));
        }
    }

}
