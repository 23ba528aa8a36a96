/*
 * Feeds a RecyclerView with circle posts that mix two row kinds. getItemViewType marks a Circle as
 * TYPE_ADVERTISE when getIsAdvertise() is 1, and as TYPE_CIRCLE otherwise. onCreateViewHolder
 * builds the matching holder, and onBindViewHolder casts it and lets the holder fill itself. The
 * adapter's listener is passed to the holder on every bind.
 */
package com.calnovio.android.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.Circle;

import java.util.List;

/**
 * 圈子列表adapter
 */
public class CircleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * These two values only need to differ as view type ids. onCreateViewHolder builds a circle
     * row for any type other than TYPE_ADVERTISE.
     */
    public static final int TYPE_CIRCLE = 16;
    public static final int TYPE_ADVERTISE = 17;

    private Context mContext;
    /**
     * The caller's list is used directly, so adding or removing posts must be followed by a notify
     * call on this adapter.
     */
    private List<Circle> mCircleList;

    private OnItemClickListener listener;

    public CircleListAdapter(Context context, List<Circle> circleList) {
        mContext = context;
        mCircleList = circleList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder itemViewHolder;
        if (viewType == TYPE_ADVERTISE) {
            itemViewHolder = new CircleAdvertiseHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_circle_advertise_item, parent, false));
        } else {
            itemViewHolder = new CircleViewHolder(LayoutInflater.from(mContext)
                    .inflate(R.layout.view_circle_list_item, parent, false));
        }
        return itemViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        Circle circleModel = mCircleList.get(position);
        // A null entry leaves the holder showing whatever it was last bound to.
        if (circleModel == null) {
            return;
        }
        // Reusing getItemViewType makes each cast match the holder onCreateViewHolder built for
        // the same type.
        switch (getItemViewType(position)) {
            case TYPE_CIRCLE:
                ((CircleViewHolder) viewHolder).setCircle(listener, mContext, circleModel);
                break;
            case TYPE_ADVERTISE:
                ((CircleAdvertiseHolder) viewHolder).setAdvertiseView(listener, mContext
                        , circleModel);
                break;
        }
    }

    @Override
    public int getItemCount() {
        return mCircleList != null ? mCircleList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the value 1 marks an advertisement; 0, or any other value, gives a normal post row.
        return mCircleList.get(position).getIsAdvertise() == 1 ? TYPE_ADVERTISE : TYPE_CIRCLE;
    }

    /**
     * Holders receive the listener at bind time, so changing it affects rows only as they are
     * bound again.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Shared with both holders; each reports the clicked view, its current adapter position and
     * the row's Circle.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, Circle circle);
    }

}
