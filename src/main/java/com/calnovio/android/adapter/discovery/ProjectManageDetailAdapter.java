/*
 * Feeds a RecyclerView with one header row followed by one row per comment. Position 0 is always
 * the header, a ProjectManageViewHolder that loads the project by id; later positions map to
 * comments at index position - 1 and use CommentViewHolder over the adapter_comment layout. Both
 * holder kinds get the click listener at creation, so setItemClickListener must be called before
 * rows are created for them to receive it.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.CommentViewHolder;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.ProjectInfo;

import java.util.List;

public class ProjectManageDetailAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private ProjectInfo mprojectInfo;
    /**
     * May be null, in which case getItemCount reports only the header row.
     */
    private List<Comment> mComments;
    private ItemClickListener itemClickListener;

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_COMMENT = 1;

    public ProjectManageDetailAdapter(Context context, ProjectInfo projectInfo, List<Comment>
            comments) {
        mContext = context;
        mprojectInfo = projectInfo;
        mComments = comments;
    }


    public List<Comment> getComments() {
        return mComments;
    }

    /**
     * Only swaps the reference and does not notify the RecyclerView, so the caller must refresh
     * the rows itself.
     */
    public void setComments(List<Comment> comments) {
        mComments = comments;
    }


    public ProjectInfo getProjectInfo() {
        return mprojectInfo;
    }

    /**
     * Like setComments, this does not redraw; the header reads the project id only when it is
     * bound.
     */
    public void setProjectInfo(ProjectInfo projectInfo) {
        mprojectInfo = projectInfo;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder
            (ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        // The header holder inflates its own layout, so only the comment branch inflates here.
        if (viewType == ITEM_TYPE_HEADER) {
            holder = new ProjectManageViewHolder(mContext, parent, itemClickListener);
        } else {
            View v = LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent, false);
            holder = new CommentViewHolder(v, itemClickListener);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (viewHolder instanceof ProjectManageViewHolder) {
            ((ProjectManageViewHolder) viewHolder).resetViewWithData(mprojectInfo.getProject_id());
        } else if (viewHolder instanceof CommentViewHolder) {
            // Position 0 is the header, so a comment holder there gets no data.
            if (position <= 0)
                return;
            // Removes the header offset: position 3 shows the comment at index 2.
            int _position = position - 1;
            // Guards against a list that shrank after setComments without a refresh; such a row
            // keeps its old contents.
            if (_position < mComments.size()) {
                ((CommentViewHolder) viewHolder).resetViewWithData(mComments.get(_position));
            }
        }
    }

    @Override
    public int getItemCount() {
        final int offset = 1;
        // One extra row for the header: 4 comments give 5 items, a null list gives 1.
        return mComments != null ? offset + mComments.size() : offset;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            return ITEM_TYPE_COMMENT;
        }
    }


}
