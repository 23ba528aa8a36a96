/*
 * Shows one circle post above its comments in a single RecyclerView. Position 0 is a header bound
 * by CircleViewHolder, and each later position is one comment from the list. Comment rows format
 * replies, mark VIP authors, and show a delete button on the logged-in user's own comments. Clicks
 * on a comment row, its avatar or its delete button all go to one OnCommentItemClickListener,
 * which tells them apart by the view it receives.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.CommentViewHolderNew;
import com.calnovio.android.logic.AccountManager;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;

import java.util.List;

public class CircleDetailAdapter extends RecyclerView.Adapter {

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_COMMENT = 1;

    private Context mContext;
    private List<Comment> mCommentModelList;
    private Circle mCircle;
    private CircleListAdapter.OnItemClickListener mItemClickListener;
    private OnCommentItemClickListener commentListener;

    public CircleDetailAdapter(Context context, Circle circle, CircleListAdapter.OnItemClickListener onItemClickListener) {
        mContext = context;
        mCircle = circle;
        mItemClickListener = onItemClickListener;
    }

    /**
     * Only stores the list and does not notify the adapter, so the rows change only after the
     * caller triggers a refresh.
     */
    public void setCommentModelList(List<Comment> commentModelList) {
        mCommentModelList = commentModelList;
    }

    public void setCircle(Circle circle) {
        mCircle = circle;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_detail_circle, parent, false);
            return new CircleViewHolder(itemView);
        }

        View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent, false);
        return new CommentViewHolderNew(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (position == 0) {
            // With no circle set, the header row is left as it was inflated.
            if (mCircle != null) {
                CircleViewHolder circleViewHolder = (CircleViewHolder) holder;
                circleViewHolder.setCircle(mItemClickListener, mContext, mCircle);
            }
        } else if (position > 0){
            if (mCommentModelList != null) {
                // Comments are shifted by one to make room for the header, so position 1 shows
                // comment 0.
                int index = position - 1;
                if (index < mCommentModelList.size()) {
                    setCommentData((CommentViewHolderNew)holder, mCommentModelList.get(index));
                }
            }
        }

    }

    private void setCommentData(CommentViewHolderNew holder, final Comment commentModel) {
        if (commentModel == null) {
            return;
        }
        holder.mAdapterCommentName.setText(commentModel.getUname());
        holder.mAdapterCommentHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, commentModel.getAvatar(), 56, 56), R.drawable.default_head_icon);
        holder.mAdapterCommentTime.setText(TimeUtils.format(commentModel.getCtime()));

        String commentId = commentModel.getTo_comment_id();
        // A reply target that is empty or "0" marks a top-level comment, which is shown as plain
        // text.
        if (TextUtils.isEmpty(commentId) || "0".equals(commentId)) {
            holder.mAdapterCommentContext.setText(commentModel.getContent());
        } else {
            String toCommentUname = commentModel.getTo_comment_uname();
            // Reply text is the fixed prefix, then the target's name, a colon and the content. The
            // span below colours only the name, starting from its first occurrence in the string.
            String contentResult = String.format("\u56de\u590d %s: %s", toCommentUname, commentModel.getContent());
            SpannableString sp = new SpannableString(contentResult);
            int start = contentResult.indexOf(toCommentUname);
            sp.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.text_normal_yellow)), start, start + toCommentUname.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            holder.mAdapterCommentContext.setText(sp);
        }
        // Type "4" shows the yellow badge, type "5" the blue one, and any other value hides it.
        // Both lookups expect getUserInfo and getVipcert to return non-null values.
        if ("4".equals(commentModel.getUserInfo().getVipcert().getType())) {
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.ivVip.setImageResource(R.drawable.yellow_logo_v);
        } else if ("5".equals(commentModel.getUserInfo().getVipcert().getType())) {
            holder.ivVip.setVisibility(View.VISIBLE);
            holder.ivVip.setImageResource(R.drawable.blue_logo_v);

        } else {
            holder.ivVip.setVisibility(View.GONE);
        }
        // The delete button is shown only when the comment author's uid equals the logged-in uid.
        if (commentModel.getUserInfo().getUid().equals(AccountManager.newInstance().getLoginUid())) {
            holder.mTvDeleteComment.setVisibility(View.VISIBLE);
        } else {
            holder.mTvDeleteComment.setVisibility(View.GONE);
        }
        // commentListener has to be set through setCommentListener before any of these views can
        // be clicked.
        holder.mAdapterCommentHead.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentListener.onItemClickListener(v, commentModel);
            }
        });
        holder.mCommentLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentListener.onItemClickListener(v, commentModel);
            }
        });
        holder.mTvDeleteComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commentListener.onItemClickListener(v, commentModel);
            }
        });
    }

    public void setCommentListener(OnCommentItemClickListener listener) {
        commentListener = listener;
    }

    @Override
    public int getItemCount() {
        if (mCommentModelList != null) {
            // One header row plus one row per comment; with no list set, only the header is shown.
            return mCommentModelList.size() + 1;
        }
        return 1;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        }
        return ITEM_TYPE_COMMENT;
    }

    public interface OnCommentItemClickListener {
        void onItemClickListener(View view, Comment commentModel);
    }
}
