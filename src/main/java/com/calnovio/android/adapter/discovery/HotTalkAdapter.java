/*
 * Lists hot discussion topics with one row per NewTalkModel. Each row shows the title, and only
 * the first row shows the hot marker. Tapping a row opens TalkDetailActivity with the model's
 * thread id.
 */
package com.calnovio.android.adapter.discovery;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.activity.discovery.TalkDetailActivity;
import com.calnovio.android.holder.HotTalkHolder;
import com.calnovio.android.modle.NewTalkModel;

import java.util.List;

/**
 * description：热门谈论adapter
 */
public class HotTalkAdapter extends RecyclerView.Adapter<HotTalkHolder> {

    private List<NewTalkModel> mDataList;
    private Context mContext;

    public HotTalkAdapter(Activity context, List<NewTalkModel> dataList) {
        mContext = context;
        mDataList = dataList;
    }

    @Override
    public HotTalkHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_hot_talk, parent, false);
        return new HotTalkHolder(view);
    }

    @Override
    public void onBindViewHolder(HotTalkHolder holder, int position) {
        final NewTalkModel model = mDataList.get(position);
        // A null entry still takes a row but is left unbound, so a recycled holder keeps its
        // earlier contents.
        if (model != null) {
            // Set both ways on every bind because a recycled holder may come from position 0.
            holder.tvHot.setVisibility(position == 0 ? View.VISIBLE : View.GONE);
            holder.tvTitle.setText(model.getTitle());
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
        // The list is held by reference, so the caller must notify the adapter after changing it.
        return mDataList.size();
    }
}
