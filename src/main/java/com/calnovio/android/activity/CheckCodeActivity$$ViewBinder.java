/*
 * Binds CheckCodeActivity's four view fields from its layout and wires the resend and submit
 * buttons to sendVerCode and submitCode through debouncing click listeners. The quoted
 * descriptions name the field or method in the error when a required view is absent. unbind nulls
 * the same four fields.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

// Generated code from Butter Knife. Do not modify!
public class CheckCodeActivity$$ViewBinder<T extends com.calnovio.android.activity.CheckCodeActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * For each id the view is found first and then cast into the field. For the two buttons, that
   * same view also receives the click listener.
   */
  @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.register_text_mobile_sent, "field 'mRegisterTextMobileSent'");
    target.mRegisterTextMobileSent = finder.castView(view, R.id.register_text_mobile_sent, "field 'mRegisterTextMobileSent'");
    view = finder.findRequiredView(source, R.id.register_edit_code, "field 'mRegisterEditCode'");
    target.mRegisterEditCode = finder.castView(view, R.id.register_edit_code, "field 'mRegisterEditCode'");
    view = finder.findRequiredView(source, R.id.register_btn_resend, "field 'mRegisterBtnResend' and method 'sendVerCode'");
    target.mRegisterBtnResend = finder.castView(view, R.id.register_btn_resend, "field 'mRegisterBtnResend'");
    // DebouncingOnClickListener collapses a burst of rapid taps into a single call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        // A resend click runs sendVerCode.
        target.sendVerCode();
      }
    });
    view = finder.findRequiredView(source, R.id.register_btn_submit, "field 'mRegisterBtnSubmit' and method 'submitCode'");
    target.mRegisterBtnSubmit = finder.castView(view, R.id.register_btn_submit, "field 'mRegisterBtnSubmit'");
    // Submit taps reach submitCode through the same debouncing path as resend.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.submitCode();
      }
    });
  }

  /**
   * Only the fields are cleared; the listeners stay attached to the views.
   */
  @Override public void unbind(T target) {
    target.mRegisterTextMobileSent = null;
    target.mRegisterEditCode = null;
    target.mRegisterBtnResend = null;
    target.mRegisterBtnSubmit = null;
  }
}
