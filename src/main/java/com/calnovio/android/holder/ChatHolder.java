/*
 * Bare holder that wraps an item view and caches no child views.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class ChatHolder extends RecyclerView.ViewHolder {
    public ChatHolder(View itemView) {
        super(itemView);
    }
}
