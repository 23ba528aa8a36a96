/*
 * Wires ResetBandPhoneActivity's views. The constructor looks up each required view by id, assigns
 * it to the activity's field, and attaches click listeners. Clicking the zone view calls
 * selectCountry, the resend button calls sendVerCode, and the submit button calls submitCode. The
 * clickable views are kept in fields so unbind can detach their listeners. unbind may run only
 * once.
 */
package com.calnovio.android.activity.personal;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ResetBandPhoneActivity_ViewBinding implements Unbinder {
  private ResetBandPhoneActivity target;

  private View registerEditZoneView;
  private View registerBtnResendView;
  private View registerBtnSubmitView;

  public ResetBandPhoneActivity_ViewBinding(ResetBandPhoneActivity target) {
    // Uses the window's decor view as the search root, so the content layout must already be set
    // when binding.
    this(target, target.getWindow().getDecorView());
  }

  public ResetBandPhoneActivity_ViewBinding(final ResetBandPhoneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.register_edit_zone, "field 'registerEditZone' and method 'selectCountry'");
    target.registerEditZone = Utils.castView(view, R.id.register_edit_zone, "field 'registerEditZone'", TextView.class);
    registerEditZoneView = view;
    // DebouncingOnClickListener keeps a burst of rapid taps from calling selectCountry more than
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.selectCountry();
      }
    });
    target.mRegisterEditMobile = Utils.findRequiredViewAsType(source, R.id.register_edit_mobile, "field 'mRegisterEditMobile'", EditText.class);
    target.mRegisterEditCode = Utils.findRequiredViewAsType(source, R.id.register_edit_code, "field 'mRegisterEditCode'", EditText.class);
    // The resend button click calls sendVerCode.
    view = Utils.findRequiredView(source, R.id.register_btn_resend, "field 'mRegisterBtnResend' and method 'sendVerCode'");
    target.mRegisterBtnResend = Utils.castView(view, R.id.register_btn_resend, "field 'mRegisterBtnResend'", Button.class);
    registerBtnResendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.sendVerCode();
      }
    });
    view = Utils.findRequiredView(source, R.id.register_btn_submit, "field 'mRegisterBtnSubmit' and method 'submitCode'");
    target.mRegisterBtnSubmit = Utils.castView(view, R.id.register_btn_submit, "field 'mRegisterBtnSubmit'", Button.class);
    registerBtnSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.submitCode();
      }
    });
  }

  @Override
  public void unbind() {
    ResetBandPhoneActivity target = this.target;
    // A second unbind call throws, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.registerEditZone = null;
    target.mRegisterEditMobile = null;
    target.mRegisterEditCode = null;
    target.mRegisterBtnResend = null;
    target.mRegisterBtnSubmit = null;

    // Listeners are removed so these views stop holding references to the activity.
    registerEditZoneView.setOnClickListener(null);
    registerEditZoneView = null;
    registerBtnResendView.setOnClickListener(null);
    registerBtnResendView = null;
    registerBtnSubmitView.setOnClickListener(null);
    registerBtnSubmitView = null;
  }
}
