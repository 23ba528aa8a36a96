/*
 * Looks up AddInterestActivity's label and input views under a root view and assigns them to its
 * fields. unbind clears both fields and throws if it is called a second time.
 */
package com.calnovio.android.activity.personal;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class AddInterestActivity_ViewBinding implements Unbinder {
  private AddInterestActivity target;

  @UiThread
  public AddInterestActivity_ViewBinding(AddInterestActivity target) {
    // Uses the window decor view as the root, so the layout must already be set, or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AddInterestActivity_ViewBinding(AddInterestActivity target, View source) {
    this.target = target;

    target.addInterest = Utils.findRequiredViewAsType(source, R.id.add_interest, "field 'addInterest'", TextView.class);
    target.etAddInterest = Utils.findRequiredViewAsType(source, R.id.et_add_interest, "field 'etAddInterest'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddInterestActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addInterest = null;
    target.etAddInterest = null;
  }
}
