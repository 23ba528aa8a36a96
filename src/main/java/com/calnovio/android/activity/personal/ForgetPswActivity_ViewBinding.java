/*
 * Assigns ForgetPswActivity's password field and confirm button from views found by id, and routes
 * debounced taps on the button to clickSure. The one-argument constructor searches the window's
 * decor view, while the other searches a given root. unbind nulls both fields and removes the
 * listener; it may run only once.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ForgetPswActivity_ViewBinding implements Unbinder {
  private ForgetPswActivity target;

  private View pswSureView;

  public ForgetPswActivity_ViewBinding(ForgetPswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForgetPswActivity_ViewBinding(final ForgetPswActivity target, View source) {
    this.target = target;

    View view;
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", EditText.class);
    // One view serves both as the pswSure field and as the click target for clickSure.
    view = Utils.findRequiredView(source, R.id.psw_sure, "field 'pswSure' and method 'clickSure'");
    target.pswSure = Utils.castView(view, R.id.psw_sure, "field 'pswSure'", Button.class);
    pswSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSure();
      }
    });
  }

  @Override
  public void unbind() {
    ForgetPswActivity target = this.target;
    // target is nulled on the first unbind, so a repeated call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.newPassword = null;
    target.pswSure = null;

    pswSureView.setOnClickListener(null);
    pswSureView = null;
  }
}
