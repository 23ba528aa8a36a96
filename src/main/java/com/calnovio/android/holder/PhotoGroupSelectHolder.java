/*
 * Holds the text view of a photo group's select cell, found once by id; the code that binds the
 * cell sets its text.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.calnovio.android.R;

/**
 * 拍照照片组选择holder
 */

public class PhotoGroupSelectHolder extends RecyclerView.ViewHolder {

    public TextView tvSelectSize;

    public PhotoGroupSelectHolder(View itemView) {
        super(itemView);
        tvSelectSize = (TextView)itemView.findViewById(R.id.tv_select_number);
    }
}
