/*
 * Connects ForgetPswActivity to its layout: bind finds the two password fields and the confirm
 * button by id, stores them in the activity's fields, and routes debounced clicks on the button to
 * clickSure; unbind clears the three fields again.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ForgetPswActivity$$ViewBinder<T extends com.calnovio.android.activity.ForgetPswActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.repeat_password, "field 'repeatPassword'");
    target.repeatPassword = finder.castView(view, R.id.repeat_password, "field 'repeatPassword'");
    // The same looked-up view is both stored in pswSure and given the click listener, so the
    // stored button and the clickable view are one object.
    view = finder.findRequiredView(source, R.id.psw_sure, "field 'pswSure' and method 'clickSure'");
    target.pswSure = finder.castView(view, R.id.psw_sure, "field 'pswSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override
        public void doClick(View p0) {
          target.clickSure();
        }
      });
  }

  @Override
  public void unbind(T target) {
    // Only the field references are cleared; the click listener set in bind stays on the button.
    target.newPassword = null;
    target.repeatPassword = null;
    target.pswSure = null;
  }
}
