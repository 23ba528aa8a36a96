/*
 * Shows a project header at position 0 followed by the comment list, so position p ≥ 1 maps to
 * comment p−1. The setters only swap references, so callers must refresh the adapter themselves
 * after calling them.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.ProjectInfo;

import java.util.List;

public class ProjectDetailAdapter extends RecyclerView.Adapter {
    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_COMMENT = 1;

    private Context mContext;
    private ProjectInfo mprojectInfo;
    private List<Comment> mComments;
    /**
     * Handed to holders when they are created, so it must be set before the first holders are
     * built.
     */
    private ItemClickListener itemClickListener;

    public ProjectDetailAdapter(Context context, ProjectInfo projectInfo, List<Comment> comments) {
        mContext = context;
        mprojectInfo = projectInfo;
        mComments = comments;
    }

    /**
     * Replaces the list without notifying the RecyclerView; the caller triggers the refresh.
     */
    public void setComments(List<Comment> comments) {
        mComments = comments;
    }

    public ProjectInfo getProjectInfo() {
        return mprojectInfo;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        mprojectInfo = projectInfo;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return viewType == ITEM_TYPE_HEADER ? new ProjectViewHolder(mContext, parent, itemClickListener)
                : new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent, false),
                itemClickListener);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectViewHolder) {
            ProjectViewHolder headerViewHolder = (ProjectViewHolder) holder;
            // The header binds only from the project id; mprojectInfo must be non-null here.
            headerViewHolder.resetViewWithData(mprojectInfo.getProject_id());
        } else if (holder instanceof CommentViewHolder) {
            // With 3 comments the count is 4; positions 1 to 3 read indices 0 to 2, and anything
            // outside that range is left unbound.
            if (position > 0 && position - 1 < mComments.size()) {
                ((CommentViewHolder) holder).resetViewWithData(mComments.get(position - 1));
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null comment list still yields 1 item, so the header always shows.
        return mComments == null ? 1 : mComments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_COMMENT;
    }
}
