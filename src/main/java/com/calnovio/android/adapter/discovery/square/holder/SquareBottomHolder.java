/*
 * Wraps a list row's view and looks up its txt_square_fresh text once, exposing it as a public
 * field so the adapter that creates this holder can set the text directly.
 */
package com.calnovio.android.adapter.discovery.square.holder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

public class SquareBottomHolder extends RecyclerView.ViewHolder {

    private Context mContext;
    public TextView mTxtSquareFrech;

    public SquareBottomHolder(View itemView) {
        super(itemView);

        mContext = itemView.getContext();
        mTxtSquareFrech = (TextView) itemView.findViewById(R.id.txt_square_fresh);
    }
}
