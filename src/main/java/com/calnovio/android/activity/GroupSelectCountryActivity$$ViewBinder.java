/*
 * Binds the country-picker activity's views once its layout is set. Each required view is found by
 * id, cast to its field's type and assigned to the target. The tint overlay also gets a click
 * listener that calls onClickBg. unbind nulls the same three fields so the activity stops holding
 * the views.
 */
package com.calnovio.android.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class GroupSelectCountryActivity$$ViewBinder<T extends GroupSelectCountryActivity>
		implements ButterKnife.ViewBinder<T> {
	@Override
	public void bind(ButterKnife.Finder finder, final T target, Object source) {
		View view;
		view = finder.findRequiredView(source, R.id.city_recycler_view,
				"field 'mCityRecyclerView'");
		target.mCityRecyclerView = finder.<RecyclerView>castView(view, R.id.city_recycler_view,
				"field 'mCityRecyclerView'");
		view = finder.findRequiredView(source, R.id.search_view,
				"field 'mSearchView'");
		target.mSearchView = finder
				.<MaterialSearchView>castView(view, R.id.search_view, "field 'mSearchView'");
		view = finder.findRequiredView(source, R.id.transparent_view,
				"field 'mTintView' and method 'onClickBg'");
		target.mTintView = view;
		// The debouncing listener keeps a rapid double tap on the overlay from calling onClickBg
		// twice.
		view.setOnClickListener(new DebouncingOnClickListener() {
			@Override
			public void doClick(View p0) {
				target.onClickBg();
			}
		});
	}

	@Override
	public void unbind(T target) {
		target.mCityRecyclerView = null;
		target.mSearchView = null;
		target.mTintView = null;
	}
}
