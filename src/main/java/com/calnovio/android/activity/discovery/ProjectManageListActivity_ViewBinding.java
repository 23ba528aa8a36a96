/*
 * Binds the project list activity's RecyclerView and SwipeRefreshLayout fields to views found by
 * id under a source view, and unbind sets them back to null.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectManageListActivity_ViewBinding implements Unbinder {
  private ProjectManageListActivity target;

  @UiThread
  public ProjectManageListActivity_ViewBinding(ProjectManageListActivity target) {
    // With no source given, the activity window's decor view is searched, which holds the whole
    // content layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectManageListActivity_ViewBinding(ProjectManageListActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectManageListActivity target = this.target;
    // A second unbind is an error, since the first one has already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
    target.refresh = null;
  }
}
