/*
 * Binds SelectCountryActivity's views for ButterKnife. bind looks up each required view by id,
 * casts it into the matching field, and wires the transparent tint view to onClickBg through a
 * debouncing click listener. unbind clears the three fields.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class SelectCountryActivity$$ViewBinder<T extends SelectCountryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The quoted description names the field in ButterKnife's error message if the view is missing
    // from the layout.
    view = finder.findRequiredView(source, R.id.city_recycler_view, "field 'mCityRecyclerView'");
    target.mCityRecyclerView = finder.castView(view, R.id.city_recycler_view, "field 'mCityRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.transparent_view, "field 'mTintView' and method 'onClickBg'");
    target.mTintView = view;
    // DebouncingOnClickListener drops rapid repeat clicks before forwarding to onClickBg.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mCityRecyclerView = null;
    target.mSearchView = null;
    target.mTintView = null;
  }
}
