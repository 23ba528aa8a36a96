/*
 * Wraps a row view in a RecyclerView.ViewHolder without caching any child views.
 */
package com.calnovio.android.adapter.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class TalkViewHolder extends RecyclerView.ViewHolder {
    public TalkViewHolder(View view) {
        super(view);
    }
}
