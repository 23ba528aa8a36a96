package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.holder.CircleViewSchoolHolder;
import com.calnovio.android.modle.Circle;
import com.calnovio.android.modle.SchoolDetail;

/**
 * Circle posts shown in a school's detail header, from the school's college_circle_list. Each
 * row handles its own taps (detail page, image viewer), so no row listener is set.
 */
public class SchoolCircleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private SchoolDetail mModel;
    private Context mContext;

    public SchoolCircleAdapter(SchoolDetail model, Context context) {
        this.mModel = model;
        this.mContext = context;
    }

    /**
     * Row tap callback type shared with the school circle row holder. This adapter passes none.
     */
    public interface OnItemClickListener {
        void onItemClickListener(View v, int position, Circle circle);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CircleViewSchoolHolder(LayoutInflater.from(mContext).inflate(R.layout.view_circle_list_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CircleViewSchoolHolder) holder).setCircle(null, mContext, mModel.getCollege_circle_list().get(position));
    }

    @Override
    public int getItemCount() {
        return mModel != null && mModel.getCollege_circle_list() != null ? mModel.getCollege_circle_list().size() : 0;
    }
}
