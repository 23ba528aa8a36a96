/*
 * Butter Knife binder for UpdatePswActivity. bind looks up each required view by ID and casts it
 * into the matching field. It also wires the forget-password and confirm views to clickForget and
 * clickSure through debouncing listeners. unbind clears the view fields. The description strings
 * name the field or method in the error raised when a view is missing or has the wrong type.
 */
package com.calnovio.android.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

// Generated code from Butter Knife. Do not modify!
public class UpdatePswActivity$$ViewBinder<T extends com.calnovio.android.activity.UpdatePswActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.old_password, "field 'oldPassword'");
    target.oldPassword = (AppCompatEditText) finder.castView(view, R.id.old_password, "field 'oldPassword'");
    view = finder.findRequiredView(source, R.id.new_password, "field 'newPassword'");
    target.newPassword = (AppCompatEditText) finder.castView(view, R.id.new_password, "field 'newPassword'");
    view = finder.findRequiredView(source, R.id.repeat_password, "field 'repeatPassword'");
    target.repeatPassword = (AppCompatEditText) finder.castView(view, R.id.repeat_password, "field 'repeatPassword'");
    view = finder.findRequiredView(source, R.id.forget_psw, "field 'forgetPsw' and method 'clickForget'");
    target.forgetPsw = (TextView) finder.castView(view, R.id.forget_psw, "field 'forgetPsw'");
    // DebouncingOnClickListener suppresses rapid repeated taps before it calls the target method.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.clickForget();
        }
      });
    view = finder.findRequiredView(source, R.id.psw_sure, "field 'pswSure' and method 'clickSure'");
    target.pswSure = (Button) finder.castView(view, R.id.psw_sure, "field 'pswSure'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(android.view.View view) {
          target.clickSure();
        }
      });
  }

  /**
   * Only the fields are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.oldPassword = null;
    target.newPassword = null;
    target.repeatPassword = null;
    target.forgetPsw = null;
    target.pswSure = null;
  }
}
