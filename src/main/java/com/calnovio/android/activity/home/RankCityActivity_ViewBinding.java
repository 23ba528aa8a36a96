/*
 * Binds RankCityActivity's single EasyRecyclerView from the given root, or from the window's decor
 * view when no root is passed. unbind clears the field, and a second unbind throws
 * IllegalStateException.
 */
package com.calnovio.android.activity.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.jude.easyrecyclerview.EasyRecyclerView;

public class RankCityActivity_ViewBinding implements Unbinder {
  private RankCityActivity target;

  @UiThread
  public RankCityActivity_ViewBinding(RankCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RankCityActivity_ViewBinding(RankCityActivity target, View source) {
    this.target = target;

    // Fails at bind time if the id is absent or the view is not an EasyRecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", EasyRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RankCityActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
