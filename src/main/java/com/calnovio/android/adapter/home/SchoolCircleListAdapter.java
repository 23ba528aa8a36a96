/*
 * Binds a list of Circle items into rows that all use one item layout and a
 * CircleViewSchoolListHolder, and each holder receives its item, the context and the click
 * listener so it can fill itself.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.adapter.discovery.CircleViewSchoolListHolder;
import com.calnovio.android.modle.Circle;

import java.util.List;

/**
 * 在校友区，对于每一个班级的一些控制SchoolCircleListAdapter
 * <p>
 */

public class SchoolCircleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_CIRCLE = 0x10;
    public static final int TYPE_ADVERTISE = 0x11;
    private Context mContext;
    private OnItemClickListener listener;
    /**
     * Held by reference from the constructor; a null list gives zero rows.
     */
    private List<Circle> mCircleList;

    public SchoolCircleListAdapter(Context mContext, List<Circle> CircleList) {
        this.mContext = mContext;
        this.mCircleList = CircleList;
    }


    public interface OnItemClickListener {
        void onItemClickListener(View v, int position, Circle internationalCircle);
    }

    /**
     * setCircle receives whatever listener is set at bind time, which stays null until this is
     * called.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CircleViewSchoolListHolder(LayoutInflater.from(mContext).inflate(R.layout.item_circle, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // A null entry still counts as a row but is not bound, so a recycled holder keeps the
        // content of the circle it last showed.
        Circle model = mCircleList.get(position);
        if (model == null) {
            return;
        }

        CircleViewSchoolListHolder circleHolder = (CircleViewSchoolListHolder) holder;
        circleHolder.setCircle(listener, mContext, model);
    }

    @Override
    public int getItemCount() {
        return mCircleList != null ? mCircleList.size() : 0;
    }

}
