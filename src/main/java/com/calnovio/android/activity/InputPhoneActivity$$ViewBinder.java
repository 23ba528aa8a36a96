/*
 * Binds the zone label, mobile field and next button of the phone-entry screen to the activity's
 * fields. It also routes clicks on the zone label to selectCountry and clicks on the next button
 * to clickNext. Both handlers use debouncing listeners, so a rapid double tap calls the handler
 * once.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class InputPhoneActivity$$ViewBinder<T extends com.calnovio.android.activity.InputPhoneActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The found view is both the field's value and the click source, so the listener goes on the
    // view itself.
    view = finder.findRequiredView(source, R.id.register_edit_zone, "field 'registerEditZone' and method 'selectCountry'");
    target.registerEditZone = finder.castView(view, R.id.register_edit_zone, "field 'registerEditZone'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.selectCountry();
        }
      });
    view = finder.findRequiredView(source, R.id.register_edit_mobile, "field 'registerEditMobile'");
    target.registerEditMobile = finder.castView(view, R.id.register_edit_mobile, "field 'registerEditMobile'");
    view = finder.findRequiredView(source, R.id.register_btn_next, "field 'registerBtnNext' and method 'clickNext'");
    target.registerBtnNext = finder.castView(view, R.id.register_btn_next, "field 'registerBtnNext'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(View p0) {
          target.clickNext();
        }
      });
  }

  /**
   * Only the field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.registerEditZone = null;
    target.registerEditMobile = null;
    target.registerBtnNext = null;
  }
}
