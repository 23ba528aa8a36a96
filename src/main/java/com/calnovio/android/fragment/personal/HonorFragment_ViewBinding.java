/*
 * Binds the fragment's list view from its inflated layout and clears that reference again on
 * unbind.
 */
package com.calnovio.android.fragment.personal;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class HonorFragment_ViewBinding implements Unbinder {
  private HonorFragment target;

  public HonorFragment_ViewBinding(HonorFragment target, View source) {
    this.target = target;

    // The lookup is required, so a layout without the recyclerview id fails here.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HonorFragment target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
