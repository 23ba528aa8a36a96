/*
 * ButterKnife binder for WelfareOverFragment: bind finds the recyclerview and refresh views by id
 * in the source view and sets them on the fragment, and unbind clears both references.
 */
package com.calnovio.android.fragment;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class WelfareOverFragment$$ViewBinder<T extends com.calnovio.android.fragment.WelfareOverFragment> implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(final ButterKnife.Finder finder, final T target, Object source) {
		View view;
		// findRequiredView fails if the id cannot be found, and the quoted field text identifies
		// the field in that failure. castView converts the view to the field's type.
		view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
		target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
		view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
		target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
	}

	@Override
	public void unbind(T target) {
		// Nulling these fields releases the fragment's references to the views.
		target.recyclerview = null;
		target.refresh = null;
	}
}
