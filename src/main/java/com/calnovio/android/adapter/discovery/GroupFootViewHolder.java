/*
 * Holds a row view and looks up its txt_group_square text view once, so binding code can set it
 * without searching again.
 */
package com.calnovio.android.adapter.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

public class GroupFootViewHolder extends RecyclerView.ViewHolder {

    public TextView mTxtGroupSquare;

    public GroupFootViewHolder(View itemView) {
        super(itemView);

        mTxtGroupSquare = (TextView) itemView.findViewById(R.id.txt_group_square);
    }
}
