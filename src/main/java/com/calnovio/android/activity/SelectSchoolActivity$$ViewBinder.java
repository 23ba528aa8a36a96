/*
 * Butter Knife binder for SelectSchoolActivity. bind finds four required views and stores them on
 * the target. The recycler and search views are cast to their declared types, while the tint
 * overlay and the add button are stored as plain View. Those last two also get debounced click
 * listeners that call onClickBg and clickAdd. unbind clears all four fields and leaves the
 * listeners on their views.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

// Generated code from Butter Knife. Do not modify!
public class SelectSchoolActivity$$ViewBinder<T extends com.calnovio.android.activity.SelectSchoolActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView throws when the id is not in source, naming the field in the message.
    view = finder.findRequiredView(source, R.id.city_recycler_view, "field 'mCityRecyclerView'");
    target.mCityRecyclerView = finder.castView(view, R.id.city_recycler_view, "field 'mCityRecyclerView'");
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.transparent_view, "field 'mTintView' and method 'onClickBg'");
    // No castView call is needed, because the field is declared as plain View.
    target.mTintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.onClickBg();
      }
    });
    // The add button is both a stored field and a click target, so the same view gets the listener
    // below.
    view = finder.findRequiredView(source, R.id.add_school, "field 'mAddSchool' and method 'clickAdd'");
    target.mAddSchool = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.clickAdd();
      }
    });
  }

  /**
   * Clears every field bind assigned, so the target keeps no view references after unbind.
   */
  @Override public void unbind(T target) {
    target.mCityRecyclerView = null;
    target.mSearchView = null;
    target.mTintView = null;
    target.mAddSchool = null;
  }
}
