/*
 * Placeholder row for an empty group member list; it only looks up its two tip text views and
 * leaves their text to whoever uses the public fields.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

public class EmptyGroupMemberHolder extends RecyclerView.ViewHolder {

    public TextView tvTip;
    public TextView tvEmptyTip;

    public EmptyGroupMemberHolder(View itemView) {
        super(itemView);

        tvTip = (TextView) itemView.findViewById(R.id.tv_group_tip);
        tvEmptyTip = (TextView) itemView.findViewById(R.id.tv_empty_tip);
    }

}
