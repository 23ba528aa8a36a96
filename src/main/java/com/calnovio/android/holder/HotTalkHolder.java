/*
 * Holds the two text views of one hot topic row, the tip label and the title, for the adapter to
 * fill.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

public class HotTalkHolder extends RecyclerView.ViewHolder {

    public TextView tvHot;
    public TextView tvTitle;

    public HotTalkHolder(View itemView) {
        super(itemView);
        tvHot = (TextView) itemView.findViewById(R.id.tv_tip);
        tvTitle = (TextView) itemView.findViewById(R.id.tv_title);

    }

}
