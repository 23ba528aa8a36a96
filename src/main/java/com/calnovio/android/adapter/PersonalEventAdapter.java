/*
 * Shows a list of Event items in a RecyclerView. Each row is a UserEventListHolder inflated from
 * item_user_event_list and filled by its initView. initView receives the event, the user id given
 * to the constructor, and three false flags that are the same for every row.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.UserEventListHolder;
import com.calnovio.android.modle.Event;

import java.util.List;

public class PersonalEventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;
    private List<Event> mDataList;
    private String mUserId;

    public PersonalEventAdapter(Context mContext, List<Event> mDataList, String mUserId) {
        this.mContext = mContext;
        this.mDataList = mDataList;
        this.mUserId = mUserId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with the parent and attachToRoot false gives correct layout params without
        // attaching the row twice.
        return new UserEventListHolder(
                LayoutInflater.from(mContext).inflate(R.layout.item_user_event_list, parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder only creates UserEventListHolder instances.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((UserEventListHolder) holder).initView(mDataList.get(position), false, false, false, mUserId);
    }

    @Override
    public int getItemCount() {
        // Row count is the event list size.
        return mDataList.size();
    }
}
