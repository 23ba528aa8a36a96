/*
 * Lets the user edit a list of EventPrice entries, one EventPriceHolder row each, and grows or
 * shrinks the backing list in place. Only the last row shows the add control, which appends a
 * blank EventPrice. The delete control removes its row while more than one entry remains. Each
 * change calls notifyDataSetChanged, so every row is bound again.
 */
package com.calnovio.android.adapter.event;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.EventPriceHolder;
import com.calnovio.android.modle.EventPrice;

import java.util.List;

public class EventPriceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<EventPrice> mDataList;
    private Context mContext;

    public EventPriceAdapter(List<EventPrice> mDataList, Context mContext) {
        this.mDataList = mDataList;
        this.mContext = mContext;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new EventPriceHolder(LayoutInflater.from(mContext).inflate(R.layout.item_event_price, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        this.setView((EventPriceHolder) holder,position);
    }

    private void setView(EventPriceHolder holder, int position) {
        // The second argument tells the holder whether the list has more than one entry; for a
        // single price it is false.
        holder.initView(mDataList.get(position), mDataList.size()!= 1, position);
        // With 3 entries only position 2 shows the add control, so after an append the control
        // moves to the new last row on rebind.
        holder.tvAddEventPrice.setVisibility(position == getItemCount() -1 ? View.VISIBLE : View.GONE);

        if (mDataList.size() > 1) {
            holder.ivDeleteEventPrice.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mDataList.remove(position);
                    notifyDataSetChanged();
                }
            });
        } else holder.ivDeleteEventPrice.setClickable(false);

        holder.tvAddEventPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDataList.add(new EventPrice());
                notifyDataSetChanged();
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
