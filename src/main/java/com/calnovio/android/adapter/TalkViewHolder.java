/*
 * Minimal RecyclerView holder that only wraps a row view and looks up no children.
 */
package com.calnovio.android.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TalkViewHolder extends RecyclerView.ViewHolder {
    public TalkViewHolder(View itemView) {
        super(itemView);
    }
}
