/*
 * Binds mRecyclerView of SignInEventListFragment to R.id.lv_order_state, and unbind sets that
 * field back to null.
 */
package com.calnovio.android.fragment.event;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class SignInEventListFragment_ViewBinding implements Unbinder {
  private SignInEventListFragment target;

  public SignInEventListFragment_ViewBinding(SignInEventListFragment target, View source) {
    this.target = target;

    // Throws, naming the field, if the layout has no view with this id or the view is not an
    // EasyRecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.lv_order_state, "field 'mRecyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    SignInEventListFragment target = this.target;
    // Only one unbind is allowed; the first clears target, so a second one fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
