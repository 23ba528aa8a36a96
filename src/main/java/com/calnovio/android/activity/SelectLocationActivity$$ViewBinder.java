/*
 * Butter Knife binder for SelectLocationActivity. bind looks up each required view in source,
 * stores the label and the next button on the target, and attaches debounced click listeners that
 * call nextGroup and selectLocation. unbind clears the two stored fields only; the listeners stay
 * on their views. The description strings only feed the error message raised when a required view
 * is missing.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

// Generated code from Butter Knife. Do not modify!
public class SelectLocationActivity$$ViewBinder<T extends com.calnovio.android.activity.SelectLocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_select_location, "field 'tvSelectLocation'");
    target.tvSelectLocation = finder.castView(view, R.id.tv_select_location, "field 'tvSelectLocation'");
    // One lookup serves both as a field and as a click target, so the same view reference gets the
    // listener below.
    view = finder.findRequiredView(source, R.id.select_next_group, "field 'selectNextGroup' and method 'nextGroup'");
    target.selectNextGroup = finder.castView(view, R.id.select_next_group, "field 'selectNextGroup'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.nextGroup();
      }
    });
    // The location row is only a click target and is never stored on the target.
    view = finder.findRequiredView(source, R.id.layout_select_location, "method 'selectLocation'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        android.view.View p0
      ) {
        target.selectLocation();
      }
    });
  }

  /**
   * Only fields are nulled; the location row was never stored, so there is nothing to clear for
   * it.
   */
  @Override public void unbind(T target) {
    target.tvSelectLocation = null;
    target.selectNextGroup = null;
  }
}
