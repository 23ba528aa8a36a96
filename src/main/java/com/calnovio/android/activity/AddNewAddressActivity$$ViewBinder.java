/*
 * Connects AddNewAddressActivity's view fields to its layout: bind looks up each required view in
 * source by id and casts it to the field's type, and unbind clears the same four fields. bind must
 * run after the content view is set, because each lookup fails with the quoted field description
 * when its view is absent.
 */
package com.calnovio.android.activity;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class AddNewAddressActivity$$ViewBinder<T extends AddNewAddressActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.address_name, "field 'addressName'");
    target.addressName = finder.castView(view, R.id.address_name, "field 'addressName'");
    view = finder.findRequiredView(source, R.id.address_phone, "field 'addressPhone'");
    target.addressPhone = finder.castView(view, R.id.address_phone, "field 'addressPhone'");
    view = finder.findRequiredView(source, R.id.address_content, "field 'addressContent'");
    target.addressContent = finder.castView(view, R.id.address_content, "field 'addressContent'");
    view = finder.findRequiredView(source, R.id.psw_sure, "field 'pswSure'");
    target.pswSure = finder.castView(view, R.id.psw_sure, "field 'pswSure'");
  }

  /**
   * Nulling the fields stops the activity from keeping references to its views after unbinding.
   */
  @Override public void unbind(T target) {
    target.addressName = null;
    target.addressPhone = null;
    target.addressContent = null;
    target.pswSure = null;
  }
}
