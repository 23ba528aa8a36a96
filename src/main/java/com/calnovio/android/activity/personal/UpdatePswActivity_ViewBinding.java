/*
 * Butterknife binder for UpdatePswActivity. It fills the three password fields, the forget link
 * and the confirm button from the source view, and wires the link and button clicks to clickForget
 * and clickSure. Clicks go through DebouncingOnClickListener, which drops clicks that arrive in
 * quick succession. unbind clears the fields and click listeners and throws if called twice.
 */
package com.calnovio.android.activity.personal;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class UpdatePswActivity_ViewBinding implements Unbinder {
  private UpdatePswActivity target;

  /**
   * These references are kept only so unbind can remove the click listeners set here.
   */
  private View forgetPswView;

  private View pswSureView;

  public UpdatePswActivity_ViewBinding(UpdatePswActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UpdatePswActivity_ViewBinding(final UpdatePswActivity target, View source) {
    this.target = target;

    View view;
    target.oldPassword = Utils.findRequiredViewAsType(source, R.id.old_password, "field 'oldPassword'", AppCompatEditText.class);
    target.newPassword = Utils.findRequiredViewAsType(source, R.id.new_password, "field 'newPassword'", AppCompatEditText.class);
    target.repeatPassword = Utils.findRequiredViewAsType(source, R.id.repeat_password, "field 'repeatPassword'", AppCompatEditText.class);
    // findRequiredView followed by castView both fetches and types the view, and keeps the untyped
    // view for attaching the listener.
    view = Utils.findRequiredView(source, R.id.forget_psw, "field 'forgetPsw' and method 'clickForget'");
    target.forgetPsw = Utils.castView(view, R.id.forget_psw, "field 'forgetPsw'", TextView.class);
    forgetPswView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickForget();
      }
    });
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
    UpdatePswActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.oldPassword = null;
    target.newPassword = null;
    target.repeatPassword = null;
    target.forgetPsw = null;
    target.pswSure = null;

    // Removing the listeners stops a later click from calling into an unbound activity.
    forgetPswView.setOnClickListener(null);
    forgetPswView = null;
    pswSureView.setOnClickListener(null);
    pswSureView = null;
  }
}
