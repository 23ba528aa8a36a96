/*
 * Shows an event's detail as a header row, followed by its comments or, when there are none, by a
 * single empty-comment row. getItemCount and getItemViewType both derive from the comment list:
 * row 0 is always the header and row n shows comment n - 1. The item click listener is handed to
 * the header and comment holders when they are created. It must therefore be set before those rows
 * are created to reach them.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Event;

import java.util.List;

public class OldEventDetailAdapter extends RecyclerView.Adapter{

    private static final int ITEM_TYPE_HEADER = 0;
    private static  final  int ITEM_TYPE_COMMENT = 1;
    public static final int ITEM_TYPE_EMPTY_COMMENT = 2;


    private Context mContext;
    private Event mEvent;
    private List<Comment> mComments;
    private ItemClickListener itemClickListener;

    public OldEventDetailAdapter(Context context, Event mEvent, List<Comment> mComments) {
        mContext = context;
        this.mEvent = mEvent;
        this.mComments = mComments;
    }

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                View view = LayoutInflater.from(mContext).inflate(R.layout.layout_old_event_detail, parent, false);
                holder = new OldEventDetailViewHolder(view, itemClickListener);
                break;
            case ITEM_TYPE_COMMENT:
                View commentView = LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent, false);
                holder = new CommentViewHolder(commentView, itemClickListener);
                break;
            case ITEM_TYPE_EMPTY_COMMENT:
                View emptyCommentView = LayoutInflater.from(mContext).inflate(R.layout.item_empty_comment, parent, false);
                holder = new EmptyCommentViewHolder(emptyCommentView);
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty-comment row has no case here, so its layout is shown as inflated.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                OldEventDetailViewHolder viewHolder = (OldEventDetailViewHolder) holder;
                viewHolder.setEventDetailView(mEvent);
                break;
            case ITEM_TYPE_COMMENT:
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                // Comments are shifted by one because the header takes row 0.
                commentViewHolder.resetViewWithData(mComments.get(position - 1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Example: 3 comments give 4 rows, while null or empty comments give 2, the header and the
        // placeholder.
        return (mComments != null && mComments.size() > 0) ? mComments.size() + 1 : 2;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else if (mComments != null && mComments.size() > 0) {
            return ITEM_TYPE_COMMENT;
        } else {
            return ITEM_TYPE_EMPTY_COMMENT;
        }
    }

}
