/*
 * Butter Knife binding for AddNewAddressActivity. The constructor finds the three edit fields and
 * the confirm image by id in the given root, or the decor view by default, and casts each to its
 * field type. A missing view or one of the wrong type stops binding with an error. unbind nulls
 * all four fields, and a second unbind throws IllegalStateException.
 */
package com.calnovio.android.activity.event;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class AddNewAddressActivity_ViewBinding implements Unbinder {
  private AddNewAddressActivity target;

  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AddNewAddressActivity_ViewBinding(AddNewAddressActivity target, View source) {
    this.target = target;

    target.addressName = Utils.findRequiredViewAsType(source, R.id.address_name, "field 'addressName'", AppCompatEditText.class);
    target.addressPhone = Utils.findRequiredViewAsType(source, R.id.address_phone, "field 'addressPhone'", AppCompatEditText.class);
    target.addressContent = Utils.findRequiredViewAsType(source, R.id.address_content, "field 'addressContent'", AppCompatEditText.class);
    target.pswSure = Utils.findRequiredViewAsType(source, R.id.psw_sure, "field 'pswSure'", ImageView.class);
  }

  @Override
  public void unbind() {
    AddNewAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addressName = null;
    target.addressPhone = null;
    target.addressContent = null;
    target.pswSure = null;
  }
}
