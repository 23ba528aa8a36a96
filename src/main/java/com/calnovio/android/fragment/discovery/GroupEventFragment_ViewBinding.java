/*
 * Binds GroupEventFragment's RecyclerView and SwipeRefreshLayout from R.id.recyclerview and
 * R.id.refresh, and clears them on unbind. A missing or mistyped view makes the lookup fail. A
 * second unbind throws IllegalStateException because target is already null.
 */
package com.calnovio.android.fragment.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class GroupEventFragment_ViewBinding implements Unbinder {
  private GroupEventFragment target;

  public GroupEventFragment_ViewBinding(GroupEventFragment target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GroupEventFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
