/*
 * Feeds a grid with one text cell per entry of the given list, binding each cell's label to the
 * entry's type name. getView inflates a cell only when no recycled view is passed, caches the
 * label in a Holder set as the view tag, and resets the text on every call, so a reused cell never
 * shows a stale name.
 */
package com.calnovio.android.adapter.discovery;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.calnovio.android.R;
import com.calnovio.android.modle.Type;

import java.util.List;

/**
 * Grid of group sub-types inside an expanded type group: one cell per entry, showing its name.
 * Taps are handled by the grid's item listener in the expandable adapter.
 */
public class GridViewAdapter extends BaseAdapter {

    private Context context;
    /**
     * Kept by reference, not copied; getCount and getView read it live, so a null list throws as
     * soon as the grid asks for its count.
     */
    private List<Type.TypeArrEntity> type_arr;

    public GridViewAdapter(Context context, List<Type.TypeArrEntity> type_arr) {
        this.context = context;
        this.type_arr = type_arr;
    }

    @Override
    public int getCount() {
        return type_arr.size();
    }

    @Override
    public Object getItem(int position) {
        return type_arr.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Holder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.adapter_grid_type, parent, false);
            holder = new Holder();
            holder.childType = (TextView) convertView.findViewById(R.id.adapter_grid_type_name);
            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }
        holder.childType.setText(type_arr.get(position).getType_name());
        return convertView;
    }

    class Holder {
        public TextView childType;
    }
}
