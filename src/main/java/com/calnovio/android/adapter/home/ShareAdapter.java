/*
 * Fills a grid with one image cell per drawable resource id in the given array, and sets each
 * cell's image on every bind so a recycled cell never keeps an old icon. getItem boxes the id into
 * an Integer and getItemId returns the position, so a click listener can map a position back to
 * its share action.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.calnovio.android.R;

/**
 * Grid of share actions in the share popup: one cell per drawable id, in the given order. The
 * popup's item listener reads the same array by position.
 */
public class ShareAdapter extends BaseAdapter {

    private Context mContext;
    private int[] mShareIcons;

    public ShareAdapter(Context context, int[] shareIcons) {
        this.mContext = context;
        this.mShareIcons = shareIcons;
    }

    @Override
    public int getCount() {
        // A null array throws here, and an empty array gives an empty grid.
        return mShareIcons.length;
    }

    @Override
    public Object getItem(int position) {
        return mShareIcons[position];
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_share_grid, parent, false);
            holder = new ViewHolder();
            holder.icon = (ImageView) convertView.findViewById(R.id.iv_share_icon);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.icon.setImageResource(mShareIcons[position]);
        return convertView;
    }

    static class ViewHolder {
        ImageView icon;
    }
}
