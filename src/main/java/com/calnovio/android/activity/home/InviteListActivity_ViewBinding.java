/*
 * Binds InviteListActivity's btnInvite and recyclerview fields to views by id, using the decor
 * view as the search root by default. unbind nulls both fields and the target, and a second unbind
 * throws.
 */
package com.calnovio.android.activity.home;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class InviteListActivity_ViewBinding implements Unbinder {
  private InviteListActivity target;

  public InviteListActivity_ViewBinding(InviteListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InviteListActivity_ViewBinding(InviteListActivity target, View source) {
    this.target = target;

    target.btnInvite = Utils.findRequiredViewAsType(source, R.id.btn_invite, "field 'btnInvite'", Button.class);
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    InviteListActivity target = this.target;
    // The target is cleared before the fields so that any later unbind call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnInvite = null;
    target.recyclerview = null;
  }
}
