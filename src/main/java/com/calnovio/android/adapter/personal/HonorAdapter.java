/*
 * Shows a list of honor groups, each row an image header above a grid of medals. Each time a row
 * is bound, the group's medals are copied into a new HonorInfoAdapter, which is set on that row's
 * MyGridView. Medal taps in any grid are passed on to the one listener registered through
 * setOnItemClickListener. That listener must be set before a medal can be tapped, because the
 * forwarding call uses it without a null check.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.calnovio.android.R;
import com.calnovio.android.logic.ItemClickListener;
import com.calnovio.android.modle.Honor;
import com.calnovio.android.modle.HonorInfo;
import com.calnovio.android.util.PictureUtil;
import com.calnovio.android.view.MyGridView;
import com.calnovio.android.view.NetworkImageView;

import java.util.ArrayList;
import java.util.List;

public class HonorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Kept by reference rather than copied, so changes made by the caller show up in getItemCount
     * and on the next bind.
     */
    private List<Honor> honorInfoList;
    private ItemClickListener itemClickListener;
    private OnItemClickListener listener;
    private Context context;
    /**
     * Overwritten on every bind, so it only ever points at the grid adapter of the most recently
     * bound row.
     */
    private HonorInfoAdapter mAdapter;


    public HonorAdapter(Context context, List<Honor> honorList) {
        this.context = context;
        this.honorInfoList = honorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.adapter_honor_list, parent, false);
        return new RecyclerView.ViewHolder(itemView) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Returns without binding when the list is empty or the position is one past its last
        // element.
        if (honorInfoList.isEmpty() || position == honorInfoList.size()) {
            return;
        }
        // Marking the holder non-recyclable keeps each row's grid and adapter from being handed to
        // another group's position.
        holder.setIsRecyclable(false);
        Honor honor = honorInfoList.get(position);
        NetworkImageView ivTitle = null;
        MyGridView mGridView = null;

        View convertView = holder.itemView;
        ivTitle = (NetworkImageView) convertView.findViewById(R.id.iv_honor_title);
        mGridView = (MyGridView) convertView.findViewById(R.id.gview_honor);
        // The header image URL is built from the group's type name at 120 by 32, with
        // honor_title_first passed as the drawable resource.
        ivTitle.setImageWithUrl(PictureUtil.getAvatarUrl(context,honor.getType_name(), 120, 32), R.drawable.honor_title_first);
        // A fresh list per bind, so the grid adapter never shares the model's own medal list.
        List<HonorInfo> medalList = new ArrayList<>();
        medalList.clear();
        medalList.addAll(honor.getMedal_list());
        mAdapter = new HonorInfoAdapter(context, medalList);
        mGridView.setAdapter(mAdapter);
        // The pos passed on is the medal's index inside its grid, not the index of the group row.
        mAdapter.setOnItemClickListener(new HonorInfoAdapter.OnItemClickListener() {
            @Override
            public void onItemClickListener(View view, int pos, HonorInfo info) {
                listener.onItemClickListener(view, pos, info);
            }
        });


    }

    @Override
    public int getItemCount() {
        return honorInfoList.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClickListener(View view, int position, HonorInfo info);
    }
}
