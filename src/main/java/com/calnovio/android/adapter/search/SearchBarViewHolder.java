/*
 * Keeps the row's tv_search view in a public field for callers to use.
 */
package com.calnovio.android.adapter.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnovio.android.R;

public class SearchBarViewHolder extends RecyclerView.ViewHolder {
    public View view;

    public SearchBarViewHolder(View itemView) {
        super(itemView);
        view = itemView.findViewById(R.id.tv_search);
    }
}
