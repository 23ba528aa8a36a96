/*
 * Looks up the recycler view and swipe refresh layout of a MessageListActivity by id and stores
 * them in its fields, and clears both fields again on unbind; a missing view or one of the wrong
 * type makes ButterKnife throw an error naming the quoted field.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class MessageListActivity$$ViewBinder<T extends com.calnovio.android.activity.MessageListActivity> implements
		ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {

		View view;
		view = finder.findRequiredView(source, R.id.recyclerview,
				"field 'mRecyclerview'");
		target.mRecyclerview = finder.castView(view, R.id.recyclerview,
				"field 'mRecyclerview'");
		view = finder.findRequiredView(source, R.id.refresh, "field 'mRefresh'");
		target.mRefresh = finder.castView(view, R.id.refresh, "field 'mRefresh'");
	}

	/**
	 * Nulling both fields drops the activity's hold on the views, so they must be bound again
	 * before any further use.
	 */
	@Override
	public void unbind(T target) {
		target.mRecyclerview = null;
		target.mRefresh = null;
	}
}
