/*
 * Connects PlusActivity's two apply buttons to its fields and its click methods, and clears those
 * fields again on unbind. bind looks up each view in source, stores it on the target, and attaches
 * a debounced listener that calls the matching method, so a burst of rapid taps triggers one call.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class PlusActivity$$ViewBinder<T extends PlusActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with an error naming the quoted field and method if the layout lacks
    // this id, so the layout must contain both button ids.
    view = finder.findRequiredView(source, R.id.apply_blue_v, "field 'applyBlueV' and method 'clickBlueV'");
    target.applyBlueV = finder.castView(view, R.id.apply_blue_v, "field 'applyBlueV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickBlueV();
      }
    });
    view = finder.findRequiredView(source, R.id.apply_yellow_v, "field 'applyYellowV' and method 'clickYelloV'");
    target.applyYellowV = finder.castView(view, R.id.apply_yellow_v, "field 'applyYellowV'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickYelloV();
      }
    });
  }

  @Override public void unbind(T target) {
    target.applyBlueV = null;
    target.applyYellowV = null;
  }
}
