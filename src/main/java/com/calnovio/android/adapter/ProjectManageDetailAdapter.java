/*
 * Feeds a RecyclerView with one project header row followed by one row per comment.
 * getItemViewType marks position 0 as the header, onCreateViewHolder builds a
 * ProjectManageViewHolder or a CommentViewHolder from that type, and onBindViewHolder maps row n
 * to comment n-1. The click listener is handed to each holder when the holder is created.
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

public class ProjectManageDetailAdapter extends RecyclerView.Adapter {

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_COMMENT = 1;

    private Context mContext;
    private List<Comment> mComments;
    private ProjectInfo mprojectInfo;
    /**
     * Handed to holders only in their constructors, so a listener set after holders exist does not
     * reach those holders.
     */
    private ItemClickListener itemClickListener;

    public ProjectManageDetailAdapter(Context context, ProjectInfo projectInfo, List<Comment> comments) {
        this.mContext = context;
        this.mprojectInfo = projectInfo;
        this.mComments = comments;
    }

    public List<Comment> getComments() {
        return mComments;
    }

    /**
     * Swaps the list reference without any notify call, so the RecyclerView shows the new list
     * only on its next refresh.
     */
    public void setComments(List<Comment> comments) {
        this.mComments = comments;
    }

    public ProjectInfo getProjectInfo() {
        return mprojectInfo;
    }

    public void setProjectInfo(ProjectInfo projectInfo) {
        this.mprojectInfo = projectInfo;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new ProjectManageViewHolder(mContext, parent, itemClickListener);
        } else {
            return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent, false), itemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The header is bound from the project id alone, and the holder reloads the full project
        // itself.
        if (holder instanceof ProjectManageViewHolder) {
            ((ProjectManageViewHolder)holder).resetViewWithData(mprojectInfo.getProject_id());
        } else {
            if (holder instanceof CommentViewHolder) {
                // Row n shows comment n-1: with 3 comments, rows 1 to 3 map to indices 0 to 2, and
                // any position outside that range is left unbound.
                if (position > 0 && position - 1 < mComments.size()) {
                    ((CommentViewHolder)holder).resetViewWithData(mComments.get(position - 1));
                }
            }

        }
    }

    @Override
    public int getItemCount() {
        // Adds one row for the header, so a null list still gives the header alone, 0 comments
        // give 1 row and 3 comments give 4.
        return mComments == null ? 1 : mComments.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        return position == 0 ? ITEM_TYPE_HEADER : ITEM_TYPE_COMMENT;
    }
}
