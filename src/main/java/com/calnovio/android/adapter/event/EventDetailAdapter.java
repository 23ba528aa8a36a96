/*
 * Lists an event detail page. Position 0 is a header bound from the Event, followed by one row per
 * comment, or by a single placeholder row when there are no comments. getItemCount and
 * getItemViewType share the rule that a null or empty comment list means exactly two rows. Comment
 * rows receive two listeners: the ItemClickListener is passed to each holder when it is created,
 * and the OnItemClickListener is passed on every bind.
 */
package com.calnovio.android.adapter.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.EmptyCommentViewHolder;
import com.calnovio.android.adapter.personal.CommentViewHolder;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Event;

import java.util.List;

public class EventDetailAdapter extends RecyclerView.Adapter {

    private Event mEvent;
    private Context mContext;
    private ItemClickListener itemClickListener;
    /**
     * Header, comment and empty-placeholder types; getItemViewType returns only these three.
     */
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_COMMENT = 1;
    public static final int ITEM_TYPE_EMPTY_COMMENT = 2;
    private List<Comment> mComments;
    private OnItemClickListener listener;

    public EventDetailAdapter(Context context, Event event, List<Comment> commentList) {
        mContext = context;
        mEvent = event;
        mComments = commentList;
    }

    /**
     * Read only in onCreateViewHolder, so it must be set before comment holders are created;
     * holders created earlier keep the old value.
     */
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_EMPTY_COMMENT: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.item_empty_comment, parent, false);
                holder = new EmptyCommentViewHolder(view);
            }
            break;
            case ITEM_TYPE_COMMENT: {
                View view = LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent, false);
                holder = new CommentViewHolder(view, itemClickListener);
            }
            break;
            case ITEM_TYPE_HEADER: {
                View header = LayoutInflater.from(mContext).inflate(R.layout.layout_event_new_detail, parent, false);
                holder = new EventDetailViewHolder(header);
            }
            break;
        }
        // Stays null for a viewType outside the three handled cases.
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int viewType = getItemViewType(position);
        // The empty placeholder has no bind case; only the header and comment rows receive data.
        switch (viewType){
            case ITEM_TYPE_HEADER:
                EventDetailViewHolder headViewHolder = (EventDetailViewHolder) holder;
                headViewHolder.setEventDetailView(mEvent);
                break;
            case ITEM_TYPE_COMMENT:
                CommentViewHolder commentViewHolder = (CommentViewHolder) holder;
                // Comments start at position 1, so position 2 shows comment index 1.
                commentViewHolder.resetViewDetailWithData(listener,mComments.get(position-1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        int count = 0;
        if (mComments!=null&&mComments.size()>0){
            // One header plus one row per comment, e.g. three comments give four rows.
            count = mComments.size()+1;
        }else {
            // The header plus the single empty-comment placeholder.
            count = 2;
        }
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType = ITEM_TYPE_HEADER;
        if (position == 0) {
            viewType = ITEM_TYPE_HEADER;
        } else {
            if (mComments!=null&&mComments.size()>0){
                viewType = ITEM_TYPE_COMMENT;
            }else {
                viewType = ITEM_TYPE_EMPTY_COMMENT;
            }
        }
        return viewType;
    }

    public interface OnItemClickListener{
        void onItemClickListener(View view,int position, Comment comment);
    }
    public void setOnItemClickListener(OnItemClickListener listener){

        this.listener = listener;
    }

}
