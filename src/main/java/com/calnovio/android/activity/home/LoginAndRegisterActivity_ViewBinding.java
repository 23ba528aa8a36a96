/*
 * Sends every click on the source view, which is the activity's decor view by default, to
 * LoginAndRegisterActivity.onClick through a DebouncingOnClickListener that drops rapid repeat
 * clicks. unbind removes that listener and both references, and a second unbind throws.
 */
package com.calnovio.android.activity.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;

public final class LoginAndRegisterActivity_ViewBinding implements Unbinder {
  private LoginAndRegisterActivity target;

  private View viewSource;

  public LoginAndRegisterActivity_ViewBinding(LoginAndRegisterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LoginAndRegisterActivity_ViewBinding(final LoginAndRegisterActivity target, View source) {
    this.target = target;

    viewSource = source;
    source.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing the listener stops later clicks from reaching a target that has been released.
    viewSource.setOnClickListener(null);
    viewSource = null;
  }
}
