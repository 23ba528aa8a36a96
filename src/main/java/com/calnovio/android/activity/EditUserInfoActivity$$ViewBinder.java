/*
 * Binds and releases the five views of EditUserInfoActivity. bind looks up each required view by
 * its resource id in the given source and casts it into the matching field of the target. unbind
 * sets those same fields back to null so the activity no longer holds the views.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class EditUserInfoActivity$$ViewBinder<T extends EditUserInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field, so a missing id makes findRequiredView fail with
    // that name instead of leaving a null field.
    view = finder.findRequiredView(source, R.id.et_user_name, "field 'mEtUserName'");
    target.mEtUserName = finder.castView(view, R.id.et_user_name, "field 'mEtUserName'");
    view = finder.findRequiredView(source, R.id.et_phone, "field 'mEtPhone'");
    target.mEtPhone = finder.castView(view, R.id.et_phone, "field 'mEtPhone'");
    view = finder.findRequiredView(source, R.id.et_address, "field 'mEtAddress'");
    target.mEtAddress = finder.castView(view, R.id.et_address, "field 'mEtAddress'");
    view = finder.findRequiredView(source, R.id.tv_location, "field 'mTvLocation'");
    target.mTvLocation = finder.castView(view, R.id.tv_location, "field 'mTvLocation'");
    view = finder.findRequiredView(source, R.id.btn_send_address, "field 'mBtnSendAddress'");
    target.mBtnSendAddress = finder.castView(view, R.id.btn_send_address, "field 'mBtnSendAddress'");
  }

  @Override public void unbind(T target) {
    target.mEtUserName = null;
    target.mEtPhone = null;
    target.mEtAddress = null;
    target.mTvLocation = null;
    target.mBtnSendAddress = null;
  }
}
