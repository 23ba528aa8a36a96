/*
 * Lists a user's events, one UserEventListHolder per entry of the list given to the constructor.
 * The list is held by reference, so the item count follows later changes to it.
 */
package com.calnovio.android.adapter.personal;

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

    public PersonalEventAdapter(Context context, List<Event> dataList, String userId) {
        this.mContext = context;
        this.mDataList = dataList;
        this.mUserId = userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserEventListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_user_event_list, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserEventListHolder holder2 = ((UserEventListHolder) holder);
        // Every row is bound with the ownership flag and both position flags set to false, so no
        // row is marked as the user's own or as first or second. The stored user id is passed
        // through unchanged.
        holder2.initView(mDataList.get(position), false, false, false, mUserId);
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }

}
