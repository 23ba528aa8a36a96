/*
 * Binds GroupApplyListActivity's RecyclerView and SwipeRefreshLayout from a root view into its
 * fields, without wiring any click listeners. unbind sets both fields to null and may run only
 * once.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupApplyListActivity_ViewBinding implements Unbinder {
  private GroupApplyListActivity target;

  public GroupApplyListActivity_ViewBinding(GroupApplyListActivity target) {
    // With no root given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public GroupApplyListActivity_ViewBinding(GroupApplyListActivity target, View source) {
    this.target = target;

    // Throws when the id is absent or the view is not the stated type.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupApplyListActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
