/*
 * Connects ProjectManageListActivity to its layout: bind finds the recycler view and the
 * swipe-refresh layout by id and casts each into the activity's field. Both views are required.
 * unbind sets both fields back to null so the views are released.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class ProjectManageListActivity$$ViewBinder<T extends com.calnovio.android.activity.ProjectManageListActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
  }
}
