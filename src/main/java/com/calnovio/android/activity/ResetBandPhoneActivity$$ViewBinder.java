/*
 * Connects the views of the reset-phone layout to fields of a ResetBandPhoneActivity and wires
 * three of them to its methods. bind looks up each id in the given source, casts the view into the
 * matching field, and gives the zone, resend and submit views click listeners that call
 * selectCountry, sendVerCode and submitCode. unbind sets the five fields back to null, so the
 * fields hold views only between a bind and an unbind.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ResetBandPhoneActivity$$ViewBinder<T extends ResetBandPhoneActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails when the id is absent from the source, and the quoted text names the
    // field and method in that failure message.
    view = finder.findRequiredView(source, R.id.register_edit_zone, "field 'registerEditZone' and method 'selectCountry'");
    target.registerEditZone = finder.castView(view, R.id.register_edit_zone, "field 'registerEditZone'");
    // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap on
    // the zone row opens the country picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.selectCountry();
      }
    });
    view = finder.findRequiredView(source, R.id.register_edit_mobile, "field 'mRegisterEditMobile'");
    target.mRegisterEditMobile = finder.castView(view, R.id.register_edit_mobile, "field 'mRegisterEditMobile'");
    view = finder.findRequiredView(source, R.id.register_edit_code, "field 'mRegisterEditCode'");
    target.mRegisterEditCode = finder.castView(view, R.id.register_edit_code, "field 'mRegisterEditCode'");
    view = finder.findRequiredView(source, R.id.register_btn_resend, "field 'mRegisterBtnResend' and method 'sendVerCode'");
    target.mRegisterBtnResend = finder.castView(view, R.id.register_btn_resend, "field 'mRegisterBtnResend'");
    // A resend click calls sendVerCode, which sends the code request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.sendVerCode();
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn_submit, "field 'mRegisterBtnSubmit' and method 'submitCode'");
    target.mRegisterBtnSubmit = finder.castView(view, R.id.register_btn_submit, "field 'mRegisterBtnSubmit'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitCode();
      }
    });
  }

  /**
   * Clears exactly the fields bind set, and only the fields; the listeners attached to the views
   * are left in place.
   */
  @Override public void unbind(T target) {
    target.registerEditZone = null;
    target.mRegisterEditMobile = null;
    target.mRegisterEditCode = null;
    target.mRegisterBtnResend = null;
    target.mRegisterBtnSubmit = null;
  }
}
