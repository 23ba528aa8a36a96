/*
 * Holds one empty-comment row view; it binds no data and keeps no references.
 */
package com.calnovio.android.adapter.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class EmptyCommentViewHolder extends RecyclerView.ViewHolder {
    public EmptyCommentViewHolder(View view) {
        super(view);
    }
}
