/*
 * Shows circle tags as clickable rows, each with the tag name and a "new" marker when the tag's id
 * is 0. The caller passes the list once, at construction, and may register a click callback that
 * receives the clicked view and the tag name.
 */
package com.calnovio.android.adapter.search;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.callback.OnHolderItemClickListener;
import com.calnovio.android.modle.CircleTag;

import java.util.List;

public class SearchCircleTagAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context mContext;

    private List<CircleTag> mCircleTagList;

    private OnHolderItemClickListener mListener;

    public SearchCircleTagAdapter(Context context, List<CircleTag> circleTagList) {
        this.mContext = context;
        this.mCircleTagList = circleTagList;
    }

    public void setOnItemClickListener(OnHolderItemClickListener listener) {
        this.mListener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, so each holder is an empty anonymous subclass;
        // views are looked up on every bind rather than cached in the holder.
        return new RecyclerView.ViewHolder(LayoutInflater.from(mContext).inflate(R.layout.item_search_circle_tag, null)) {};
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final CircleTag circleTag = mCircleTagList.get(position);
        TextView tvTag = holder.itemView.findViewById(R.id.tv_tag);
        tvTag.setText(circleTag.getTag_name());
        // Only a tag id of 0 shows tv_new_tag: id 0 shows the marker, id 15 hides it.
        holder.itemView.findViewById(R.id.tv_new_tag).setVisibility(circleTag.getTag_id() == 0 ? View.VISIBLE : View.GONE);
        // The click handler is attached only when a listener exists at bind time, so a listener
        // registered later reaches only rows bound after that.
        if (null != mListener)
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mListener.onHolderItemClick(v,circleTag.getTag_name());
                }
            });
    }

    @Override
    public int getItemCount() {
        return mCircleTagList.size();
    }
}
