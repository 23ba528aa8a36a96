/*
 * Binds the nickname field and the next button of a CheckNickActivity to its fields. A debouncing
 * click listener on the button calls jumpToNext. unbind clears both field references.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class CheckNickActivity$$ViewBinder<T extends com.calnovio.android.activity.CheckNickActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from source, findRequiredView fails with an error that includes this
    // text.
    view = finder.findRequiredView(source, R.id.register_edit_nick, "field 'mRegisterEditNick'");
    target.mRegisterEditNick = finder.castView(view, R.id.register_edit_nick, "field 'mRegisterEditNick'");
    view = finder.findRequiredView(source, R.id.register_btn_next, "field 'mRegisterBtnNext' and method 'jumpToNext'");
    target.mRegisterBtnNext = finder.castView(view, R.id.register_btn_next, "field 'mRegisterBtnNext'");
    // Clicks that come too close after an earlier one are dropped, so a double tap starts only one
    // name check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.jumpToNext();
      }
    });
  }

  /**
   * The button's click listener is left in place; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.mRegisterEditNick = null;
    target.mRegisterBtnNext = null;
  }
}
