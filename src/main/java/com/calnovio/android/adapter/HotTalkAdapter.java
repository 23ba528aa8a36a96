/*
 * Shows talk topics as title rows from item_hot_talk, marks the first row with the hot badge, and
 * opens the talk detail screen for the tapped thread id. The list must be non-null, since its size
 * is read without a check.
 */
package com.calnovio.android.adapter;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.TalkDetailActivity;
import com.calnovio.android.holder.HotTalkHolder;
import com.calnovio.android.modle.NewTalkModel;

import java.util.List;

public class HotTalkAdapter extends RecyclerView.Adapter<HotTalkHolder> {

    private Context mContext;
    private List<NewTalkModel> mDataList;

    /**
     * The constructor takes an Activity and stores it as a Context, which is then used to inflate
     * rows and start the detail screen.
     */
    public HotTalkAdapter(Activity mContext, List<NewTalkModel> mDataList) {
        this.mContext = mContext;
        this.mDataList = mDataList;
    }

    @Override
    public HotTalkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new HotTalkHolder(LayoutInflater.from(mContext).inflate(R.layout.item_hot_talk, parent, false));
    }

    @Override
    public void onBindViewHolder(HotTalkHolder holder, final int position) {
        final NewTalkModel model = mDataList.get(position);
        // A null entry skips binding, so the holder keeps whatever it showed before.
        if (model != null) {
            // The badge is set for both cases because holders are recycled; only position 0 shows
            // it.
            holder.tvHot.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.tvTitle.setText((model.getTitle()));
            // The listener is set on every bind and captures this row's model, so a recycled row
            // opens the current thread.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    TalkDetailActivity.startActivity(mContext, model.getThread_id());
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }
}
