/*
 * Shows one project's header followed by its comments in a RecyclerView. Position 0 is always the
 * header, a ProjectViewHolder that is given only the project id on bind. Each later position p
 * shows comment p-1 in a CommentViewHolder. The comments and the project can be swapped through
 * setters, which do not notify the adapter. The click listener is handed to holders when they are
 * created, so it should be set before the list is shown.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.adapter.personal.CommentViewHolder;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.ProjectInfo;

import java.util.List;

public class ProjectDetailAdapter extends RecyclerView.Adapter {

    public static final int ITEM_TYPE_HEADER = 0;
    public static final int ITEM_TYPE_COMMENT = 1;

    private ProjectInfo mprojectInfo;
    private List<Comment> mComments;
    private Context mContext;
    private ItemClickListener itemClickListener;

    public ProjectDetailAdapter(Context context, ProjectInfo projectInfo, List<Comment> comments) {
        mContext = context;
        mprojectInfo = projectInfo;
        mComments = comments;
    }

    /**
     * Does not call notifyDataSetChanged; the caller has to.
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

    /**
     * Only holders created after this call receive the listener.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType) {
        if (viewType == ITEM_TYPE_HEADER) {
            return new ProjectViewHolder(mContext, parent, itemClickListener);
        } else {
            return new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent, false), itemClickListener);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ProjectViewHolder) {
            ProjectViewHolder headholder = (ProjectViewHolder) holder;
            // The header is bound from the project id alone, not from the rest of the ProjectInfo.
            headholder.resetViewWithData(mprojectInfo.getProject_id());
        } else if (holder instanceof CommentViewHolder) {
            // comments follow the header row
            if (position > 0 && position - 1 < mComments.size())
                ((CommentViewHolder) holder).resetViewWithData(mComments.get(position - 1));
        }
    }

    @Override
    public int getItemCount() {
        // Example: 5 comments give 6 rows; a null list still gives the single header row.
        return mComments != null ? mComments.size() + 1 : 1;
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
