/*
 * Finds the RecyclerView and SwipeRefreshLayout of ProjectCollectActivity by id and assigns them
 * to its fields, with no click handlers. The layout must be set before construction, and unbind
 * may run only once; a second call throws.
 */
package com.calnovio.android.activity.discovery;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

/**
 * Binds the recycler and refresh views of ProjectCollectActivity. A missing id makes the lookup
 * throw.
 */
public class ProjectCollectActivity_ViewBinding implements Unbinder {
  private ProjectCollectActivity target;

  public ProjectCollectActivity_ViewBinding(ProjectCollectActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectCollectActivity_ViewBinding(ProjectCollectActivity target, View source) {
    this.target = target;

    // Each lookup also checks the view's type, so an id bound to another widget class throws
    // instead of assigning.
    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectCollectActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
