/*
 * Lays out an event feed in a RecyclerView with an optional banner row on top. When the banner
 * list is non-null and non-empty, position 0 is the banner and each event sits one position lower;
 * otherwise rows map straight to events. getItemViewType, getItemCount and onBindViewHolder all
 * rely on that same non-empty test, so any change to it must be made in all three.
 */
package com.calnovio.android.adapter.event;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.BannerAdvertiseHolder;
import com.calnovio.android.holder.EventHolder;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.Event;

import java.util.List;

public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Event> mEventList;
    private List<BannerAD> mBannerAdList;
    /**
     * Distinct view-type keys, compared in onCreateViewHolder and onBindViewHolder.
     */
    public static final int TYPE_ADVERTISE = 22;
    public static final int TYPE_EVENT = 23;

    public EventAdapter(List<Event> eventList, List<BannerAD> bannerAds) {
        mEventList = eventList;
        mBannerAdList = bannerAds;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder = null;
        // Any type other than TYPE_ADVERTISE gets an event holder.
        if (viewType == TYPE_ADVERTISE) {
            viewHolder = new BannerAdvertiseHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewpager, parent, false));
        } else {
            viewHolder = new EventHolder(
                    LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false));
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        int type = getItemViewType(position);
        if (type == TYPE_ADVERTISE) {
            onBindAdvertiseHolder((BannerAdvertiseHolder) holder);
        } else {
            // Undoes the banner offset, e.g. with banners present position 3 maps to event index
            // 2.
            int realPosition = mBannerAdList == null || mBannerAdList.size() <= 0 ? position : position - 1;
            final Event event = mEventList.get(realPosition);
            onBindEventHolder((EventHolder) holder,event);
        }
    }

    @Override
    public int getItemViewType(int position) {
        int itemViewType = TYPE_EVENT;
        if (mBannerAdList!=null&&!mBannerAdList.isEmpty()) {
            if (position==0){
                itemViewType = TYPE_ADVERTISE;
            }
        }

        return itemViewType;
    }

    @Override
    public int getItemCount() {
        // The event list must be non-null because its size is read directly; e.g. five events plus
        // a banner give six rows.
        int size = mEventList.size();
        if (mBannerAdList != null && !mBannerAdList.isEmpty()) {
            size += 1;
        }
        return size;
    }

    private void onBindAdvertiseHolder(BannerAdvertiseHolder holder) {
        // The whole banner list is handed to the single banner holder.
        holder.initView(mBannerAdList);
    }

    private void onBindEventHolder(EventHolder holder, Event event) {
        holder.initView(event);
    }
}
