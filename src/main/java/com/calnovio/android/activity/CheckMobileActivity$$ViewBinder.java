/*
 * Binds the four views of a CheckMobileActivity (zone label, mobile field, password field and next
 * button) to the activity's fields, and clears those fields again on unbind. bind finds each view
 * by id in source, casts it to the field's type and stores it on target. The zone view and the
 * next button also get click listeners that call selectCountry and sendAuthCode.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class CheckMobileActivity$$ViewBinder<T extends com.calnovio.android.activity.CheckMobileActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // If the id is missing from source, findRequiredView fails with an error that includes this
    // text, so every view listed here must exist in the layout.
    view = finder.findRequiredView(source, R.id.register_edit_zone, "field 'mRegisterEditZone' and method 'selectCountry'");
    target.mRegisterEditZone = finder.castView(view, R.id.register_edit_zone, "field 'mRegisterEditZone'");
    // DebouncingOnClickListener drops a click that follows another one too closely, so a quick
    // double tap opens the country picker only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.selectCountry();
      }
    });
    view = finder.findRequiredView(source, R.id.register_edit_mobile, "field 'mRegisterEditMobile'");
    target.mRegisterEditMobile = finder.castView(view, R.id.register_edit_mobile, "field 'mRegisterEditMobile'");
    view = finder.findRequiredView(source, R.id.register_edit_password, "field 'mRegisterEditPassword'");
    target.mRegisterEditPassword = finder.castView(view, R.id.register_edit_password, "field 'mRegisterEditPassword'");
    // One lookup serves both the field and the click handler, matching the two names in the
    // description text.
    view = finder.findRequiredView(source, R.id.register_btn_next, "field 'mRegisterBtnNext' and method 'sendAuthCode'");
    target.mRegisterBtnNext = finder.castView(view, R.id.register_btn_next, "field 'mRegisterBtnNext'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendAuthCode();
      }
    });
  }

  /**
   * Only the four field references are cleared; the click listeners set in bind stay on the views.
   */
  @Override public void unbind(T target) {
    target.mRegisterEditZone = null;
    target.mRegisterEditMobile = null;
    target.mRegisterEditPassword = null;
    target.mRegisterBtnNext = null;
  }
}
