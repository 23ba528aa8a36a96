/*
 * Holds a row view and keeps the given context, without binding any data.
 */
package com.calnovio.android.adapter.home;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class SocialActivityEmptyHolder extends RecyclerView.ViewHolder {
    private Context mContext;

    public SocialActivityEmptyHolder(View itemView, Context context) {
        super(itemView);
        mContext = context;
    }


}
