/*
 * Finds the address text box and the result list of a SelectAddressActivity under a given root
 * view and assigns them to its fields, then clears both on unbind. Both lookups are required, so
 * the layout must be set before this is built, and a second unbind throws.
 */
package com.calnovio.android.activity.discovery;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class SelectAddressActivity_ViewBinding implements Unbinder {
  private SelectAddressActivity target;

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target) {
    // With only the activity given, its window's decor view serves as the root for the lookups.
    this(target, target.getWindow().getDecorView());
  }

  public SelectAddressActivity_ViewBinding(SelectAddressActivity target, View source) {
    this.target = target;

    target.mAddressEditBox = Utils.findRequiredViewAsType(source, R.id.address_edit_box, "field 'mAddressEditBox'", EditText.class);
    target.mAddressResultList = Utils.findRequiredViewAsType(source, R.id.address_result_list, "field 'mAddressResultList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SelectAddressActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAddressEditBox = null;
    target.mAddressResultList = null;
  }
}
