/*
 * Shows a flat list of comments, one row per entry in mDataList, each built from item_talk_comment
 * and bound through TalkCommentViewHolder. Binding fills only the avatar, the text and the time;
 * the holder's other views stay as the layout defines them.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.util.TimeUtils;

import java.util.List;

/**
 * 话题-帖子详情-评论
 */

public class TalkCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Comment> mDataList;

    public TalkCommentAdapter(Context mContext, List<Comment> mDataList){
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated with a null parent, so the layout root's own layout params are not applied;
        // every row uses this single view type.
        return new TalkCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_comment, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        setCommentView((TalkCommentViewHolder) holder, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // mDataList is read without a null check, so it must be set to a list before the adapter
        // is used.
        return mDataList.size();
    }

    private void setCommentView(TalkCommentViewHolder holder, Comment comment){
        holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, comment.getAvatar(), 45, 45));
        holder.tvContent.setText(comment.getContent());
        holder.tvTime.setText(TimeUtils.format(comment.getCtime()));

    }
}
