/*
 * Binds the city list, search view and tint overlay of a GroupSelectCityActivity by id, and makes
 * a tap on the overlay call onClickBg; unbind drops all three references.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class GroupSelectCityActivity$$ViewBinder<T extends GroupSelectCityActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.city_recycler_view, "field 'mCityRecyclerView'");
    target.mCityRecyclerView = finder.castView(view, R.id.city_recycler_view, "field 'mCityRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.transparent_view, "field 'mTintView' and method 'onClickBg'");
    // The overlay is kept as a plain View, so no cast is needed, and its click listener is
    // debounced so rapid repeat taps collapse into one call.
    target.mTintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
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
