/*
 * Shows a talk's comments, one row per Comment, each with avatar, content and formatted time,
 * using TalkCommentViewHolder for every row.
 */
package com.calnovio.android.adapter;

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
 * 谈天说地 评论列表adapter
 */
public class TalkCommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Comment> mDataList;
    private Context mContext;

    public TalkCommentAdapter(Context context, List<Comment> dataList) {
        this.mContext = context;
        this.mDataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TalkCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_talk_comment, null));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Binds by position directly, so the list must be non-null and still hold as many entries
        // as getItemCount reported.
        setCommentView((TalkCommentViewHolder) holder, mDataList.get(position));
    }

    @Override
    public int getItemCount() {
        // The list must be non-null; an empty list gives zero rows.
        return mDataList.size();
    }


    private void setCommentView(TalkCommentViewHolder holder, Comment model) {
        // The avatar url is requested at size 45 by 45. Only head, content and time are filled
        // here; the holder's other views are not touched.
        holder.ivHead.setImageWithUrl(PictureUtil.getAvatarUrl(mContext, model.getAvatar(), 45, 45));
        holder.tvContent.setText(model.getContent());
        holder.tvTime.setText(TimeUtils.format(model.getCtime()));
    }

}
