/*
 * Lists circle posts and advertise entries in one RecyclerView, choosing the layout and holder for
 * each item from the circle's advertise flag. Both holder types receive the same
 * OnItemClickListener, which is set through setOnItemClickListener.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.modle.Circle;

import java.util.List;

public class   CircleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_CIRCLE = 0x10;
    public static final int TYPE_ADVERTISE = 0x11;

    private Context mContext;
    private List<Circle> mCircleList;
    private OnItemClickListener listener;

    public CircleListAdapter(Context context, List<Circle> circleList) {
        mContext = context;
        mCircleList = circleList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ADVERTISE) {
            View root = LayoutInflater.from(mContext).inflate(R.layout.view_circle_advertise_item, parent, false);
            return new CircleAdvertiseHolder(root);
        }
        View root = LayoutInflater.from(mContext).inflate(R.layout.item_circle, parent, false);
        return new CircleViewHolder(root);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Circle circle = mCircleList.get(position);
        // A null item is skipped, so a recycled holder keeps the content it showed before.
        if (circle == null) {
            return;
        }
        switch (getItemViewType(position)) {
            case TYPE_CIRCLE:
                ((CircleViewHolder)holder).setCircle(listener, mContext, circle);
                break;
            case TYPE_ADVERTISE:
                // An advertise item without an Advertise object is bound too, so a recycled row
                // keeps nothing of the item it showed before.
                ((CircleAdvertiseHolder)holder).setAdvertiseView(listener, mContext, circle);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // A null list gives no rows; RecyclerView calls getItemViewType and onBindViewHolder only
        // for positions below this count.
        return mCircleList != null ? mCircleList.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        Circle circle = mCircleList.get(position);
        // Only an isAdvertise value of exactly 1 selects the advertise layout; null items and any
        // other value use the circle layout.
        if (circle != null && circle.getIsAdvertise() == 1) {
            return TYPE_ADVERTISE;
        }
        return TYPE_CIRCLE;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, Circle circle);
    }
}
