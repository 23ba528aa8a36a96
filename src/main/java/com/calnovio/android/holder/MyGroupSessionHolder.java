/*
 * Holds a recycled row and a reference to its layout_chat child, looked up once when the holder is
 * built.
 */
package com.calnovio.android.holder;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.calnovio.android.R;

public class MyGroupSessionHolder extends RecyclerView.ViewHolder {
	public View viewLayout;

	public MyGroupSessionHolder(View itemView) {
		super(itemView);
		viewLayout =  itemView.findViewById(R.id.layout_chat);
	}
}
