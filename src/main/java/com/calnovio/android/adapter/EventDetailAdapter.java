/*
 * Lists an event's detail header at position 0 followed by its comments, or by one empty-comment
 * placeholder row when there are none. getItemCount and getItemViewType share the null-or-empty
 * test, so the placeholder sits at position 1 and comment rows map to list index position - 1.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Event;

import java.util.List;

public class EventDetailAdapter extends RecyclerView.Adapter {
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_COMMENT = 1;
    public static final int ITEM_TYPE_EMPTY_COMMENT = 2;

    private Context mContext;
    private Event mEvent;
    private List<Comment> mComments;
    private ItemClickListener itemClickListener;

    public EventDetailAdapter(Context context, Event event, List<Comment> comments) {
        mContext = context;
        mEvent = event;
        mComments = comments;
    }

    /**
     * Reaches only comment holders created after this call, since the listener is handed to
     * CommentViewHolder when it is constructed.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                viewHolder = new EventDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_event_detail, parent, false));
                break;
            case ITEM_TYPE_COMMENT:
                viewHolder = new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent, false), itemClickListener);
                break;
            case ITEM_TYPE_EMPTY_COMMENT:
                viewHolder = new EmptyCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_empty_comment, parent, false));
                break;
            // getItemViewType yields only the three types above, so this branch is not reached
            // from this adapter.
            default:
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                ((EventDetailViewHolder) holder).setEventDetailView(mEvent);
                break;
            case ITEM_TYPE_COMMENT:
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                // The header takes position 0, so position 3 reads comment index 2.
                commentViewHolder.resetViewWithData(mComments.get(position - 1));
                break;
            // The placeholder has no data to bind.
            case ITEM_TYPE_EMPTY_COMMENT:
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Null or empty comments still give two rows, the header and the placeholder; three
        // comments give four.
        return mComments == null || mComments.size() <= 0 ? 2 : mComments.size() + 1;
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
