/*
 * Binds SelectDistrictActivity's list and search view by id into its fields, failing through
 * ButterKnife if either is missing. unbind clears both fields.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class SelectDistrictActivity$$ViewBinder<T extends SelectDistrictActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_recycler_view, "field 'mCityRecyclerView'");
    target.mCityRecyclerView = finder.castView(view, R.id.city_recycler_view, "field 'mCityRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
  }

  @Override public void unbind(T target) {
    target.mCityRecyclerView = null;
    target.mSearchView = null;
  }
}
