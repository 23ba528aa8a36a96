/*
 * Renders a section title row by reusing the item_my_group layout: setData writes the string into
 * the tip view and hides the group body and divider, so only the title shows.
 */
package com.calnovio.android.holder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.adapter.BaseViewHolder;

public class MyGroupTitleHolder extends BaseViewHolder<String> {
	public TextView mTvGroupTip;

	public View mGroupLayout;
	public View mViewLine;

	public MyGroupTitleHolder(ViewGroup parent) {
		super(parent, R.layout.item_my_group);
		mTvGroupTip = $(R.id.tv_group_tip);
		mGroupLayout = $(R.id.layout_group);
		mViewLine = $(R.id.view_line);
	}

	@Override
	public void setData(final String data) {
		super.setData(data);
		mTvGroupTip.setText(data);
		mGroupLayout.setVisibility(View.GONE);
		mViewLine.setVisibility(View.GONE);
	}
}
