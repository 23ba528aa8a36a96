/*
 * Feeds a RecyclerView with an optional banner row followed by one row per event. When the banner
 * list is non-empty it takes position 0 and every event shifts down one; getItemViewType,
 * getItemCount and onBindViewHolder apply the same check so the row count and event indices agree.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.BannerAdvertiseHolder;
import com.calnovio.android.holder.EventHolder;
import com.calnovio.android.modle.BannerAD;
import com.calnovio.android.modle.Event;

import java.util.List;

/**
 * 活动list adapter
 */
public class EventAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Event> mEventList;
    /**
     * View type ids returned by getItemViewType; onCreateViewHolder inflates an event row for any
     * type other than TYPE_ADVERTISE.
     */
    public static final int TYPE_ADVERTISE = 22;
    public static final int TYPE_EVENT = 23;
    private List<BannerAD> mBannerAdList;

    public EventAdapter(List<Event> events, List<BannerAD> bannerADList) {
        mEventList = events;
        mBannerAdList = bannerADList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADVERTISE) {
            return new BannerAdvertiseHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_viewpager, parent, false));
        } else {
            return new EventHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_event, parent, false));

        }

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == TYPE_ADVERTISE) {
            onBindAdvertiseHolder((BannerAdvertiseHolder) holder);
        } else {
            if(mBannerAdList!= null && mBannerAdList.size() > 0) {
                // Undoes the banner offset: with banners and three events there are four rows, and
                // position 2 maps to event index 1.
                position--;
            }
            onBindEventHolder((EventHolder) holder, mEventList.get(position));
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Banners are shown only when the list is non-null and non-empty, and then only at
        // position 0.
        if (mBannerAdList != null && !mBannerAdList.isEmpty() && position == 0) {
            return TYPE_ADVERTISE;
        }
        return TYPE_EVENT;
    }

    @Override
    public int getItemCount() {
        int totalEventCount =mEventList.size();
        if(mBannerAdList !=null && !mBannerAdList.isEmpty()) {
            totalEventCount++;
        }
        return totalEventCount;
    }

    /**
     * The whole banner list goes to that single holder.
     */
    private void onBindAdvertiseHolder(BannerAdvertiseHolder holder) {
        holder.initView(mBannerAdList);
    }

    private void onBindEventHolder(EventHolder holder, Event event) {
        holder.initView(event);
    }
}
