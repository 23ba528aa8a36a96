/*
 * Finds the EasyRecyclerView in source and stores it in a GroupNewFragment's recyclerView field;
 * unbind nulls it and throws if run again.
 */
package com.calnovio.android.fragment.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class GroupNewFragment_ViewBinding implements Unbinder {
  private GroupNewFragment target;

  /**
   * Marked for the UI thread, since views may only be touched on the main thread.
   */
  @UiThread
  public GroupNewFragment_ViewBinding(GroupNewFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupNewFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
