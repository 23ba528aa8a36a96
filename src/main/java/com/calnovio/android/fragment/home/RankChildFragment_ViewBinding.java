/*
 * Stores the EasyRecyclerView found in source into a RankChildFragment's recyclerView, failing at
 * construction if it is missing or mistyped; unbind clears the field.
 */
package com.calnovio.android.fragment.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class RankChildFragment_ViewBinding implements Unbinder {
  private RankChildFragment target;

  public RankChildFragment_ViewBinding(RankChildFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  public void unbind() {
    RankChildFragment target = this.target;
    // Guards against a double unbind by throwing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
