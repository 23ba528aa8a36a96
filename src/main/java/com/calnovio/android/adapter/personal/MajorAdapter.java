/*
 * Lists Major entries in the order of the given list, showing each entry's Chinese and English
 * names and a letter header above the first entry of each letter. onBindViewHolder asks
 * getPositionForSection whether the current row starts its letter group. A tap on the row's select
 * area reports the major id and Chinese name to the registered OnCityClickListener. The list
 * passed to the constructor is held by reference, so its order and size drive both the headers and
 * getItemCount.
 */
package com.calnovio.android.adapter.personal;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.Major;

import java.util.List;

public class MajorAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<Major> majorList;
    private Context context;
    private MajorAdapter.OnCityClickListener onCityClickListener;

    public MajorAdapter(Context context, List<Major> majorList) {
        this.context = context;
        this.majorList = majorList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_item_major, parent, false);
        // An anonymous subclass is needed because RecyclerView.ViewHolder is abstract; the child
        // views are therefore looked up again on every bind.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (majorList.isEmpty()||position== majorList.size()) {
            return;
        }
        final Major major = majorList.get(position);

        final View itemView = holder.itemView;
        TextView tvEname = (TextView) itemView.findViewById(R.id.tv_item_major_ename);
        TextView tvCname = (TextView) itemView.findViewById(R.id.tv_item_major_cname);
        TextView tvHeader = (TextView) itemView.findViewById(R.id.item_contact_tv_header);
        LinearLayout layoutSelect = (LinearLayout) itemView.findViewById(R.id.ll_select_major);
        tvCname.setText(major.getMajor_cname());
        tvEname.setText(major.getMajor_name());
        // The header shows only on the row whose index equals the first index with the same
        // letter: with sort letters A, A, B the headers appear at positions 0 and 2.
        int section = getPositionForSection(major.getSortLetters().charAt(0));
        tvHeader.setVisibility(section==position?View.VISIBLE:View.GONE);
        tvHeader.setText(major.getSortLetters());
    final    String majorId = major.getMajor_id();
    final    String name= major.getMajor_cname();
        // The listener field is read when the click happens, so a listener set after binding still
        // receives clicks; with none set, taps do nothing.
        layoutSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onCityClickListener != null) {
                    onCityClickListener.onCityClick(majorId,name);
                }
            }
        });
    }
    /**
     * Scans from the start and returns the index of the first entry whose sort letters,
     * uppercased, begin with the given character, or -1 if none do. Entries with null sort letters
     * are skipped, and since -1 never equals a position, a -1 result keeps the header hidden.
     */
    public int getPositionForSection(int section) {
        for (int i = 0; i < majorList.size(); i++) {
            String sortStr = majorList.get(i).getSortLetters();
            if (sortStr != null) {
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Override
    public int getItemCount() {
        return majorList.size();
    }

    public interface OnCityClickListener {
        void onCityClick(String majorId,String name);
    }

    public void setOnCityClickListener(OnCityClickListener onCityClickListener) {
        this.onCityClickListener = onCityClickListener;
    }
}
