/*
 * Feeds a RecyclerView with one event header row, followed either by the event's comments or by a
 * single empty-comment placeholder when there are none. getItemViewType and getItemCount apply the
 * same test on mComments, so position 0 is always the header and the other rows are comments or
 * the placeholder. The header and comment holders receive itemClickListener when they are created,
 * so setItemClickListener has to be called before rows are created for them to get it.
 */
package com.calnovio.android.adapter.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.EmptyCommentViewHolder;
import com.calnovio.android.adapter.personal.CommentViewHolder;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Comment;
import com.calnovio.android.modle.Event;

import java.util.List;

public class OldEventDetailAdapter extends RecyclerView.Adapter {
    private static final int ITEM_TYPE_HEADER = 0;
    private static final int ITEM_TYPE_COMMENT = 1;
    public static final int ITEM_TYPE_EMPTY_COMMENT = 2;


    private Context mContext;
    private Event mEvent;
    private List<Comment> mComments;


    private ItemClickListener itemClickListener;

    public ItemClickListener getItemClickListener() {
        return itemClickListener;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public OldEventDetailAdapter(Context mContext, Event mEvent, List<Comment> mComments) {
        this.mContext = mContext;
        this.mEvent = mEvent;
        this.mComments = mComments;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        switch (viewType) {
            case ITEM_TYPE_HEADER:
                holder = new OldEventDetailViewHolder(LayoutInflater.from(mContext).inflate(R.layout.layout_old_event_detail, parent, false), itemClickListener);
                break;
            case ITEM_TYPE_COMMENT:
                holder = new CommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_comment, parent, false), itemClickListener);
                break;
            case ITEM_TYPE_EMPTY_COMMENT:
                holder = new EmptyCommentViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_empty_comment, parent, false));
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty placeholder needs no data, so only header and comment rows are bound here.
        switch (getItemViewType(position)) {
            case ITEM_TYPE_HEADER:
                ((OldEventDetailViewHolder) holder).setEventDetailView(mEvent);
                break;
            case ITEM_TYPE_COMMENT:
                ((CommentViewHolder) holder).resetViewWithData(mComments.get(position - 1));
                break;
        }
    }

    @Override
    public int getItemCount() {
        // With 3 comments the count is 4; with a null or empty list it is 2, the header plus the
        // placeholder.
        if (mComments != null && mComments.size() > 0)
            return mComments.size() + 1;
        return 2; // 1 个头 1 个空
    }

    @Override
    public int getItemViewType(int position) {
        // The non-zero branch repeats the size test from getItemCount, so with no comments
        // position 1 is the placeholder.
        if (position == 0) {
            return ITEM_TYPE_HEADER;
        } else {
            if (mComments != null && mComments.size() > 0) {
                return ITEM_TYPE_COMMENT;
            } else {
                return ITEM_TYPE_EMPTY_COMMENT;
            }
        }
    }
}
