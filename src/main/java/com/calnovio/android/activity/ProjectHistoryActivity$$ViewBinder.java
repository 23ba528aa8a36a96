/*
 * Binds the project-history screen. The recycler view and the empty-state panel go into fields,
 * and the add row both fills rlAddProject and forwards its clicks to clickAddFinance. unbind sets
 * the three fields to null so the target no longer holds the views.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ProjectHistoryActivity$$ViewBinder<T extends com.calnovio.android.activity.ProjectHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    // The same view instance serves the field and the listener, so the listener below is attached
    // to the add row itself; the debouncing listener ignores a second click that comes right after
    // the first.
    view = finder.findRequiredView(source, R.id.rl_add_project, "field 'rlAddProject' and method 'clickAddFinance'");
    target.rlAddProject = finder.castView(view, R.id.rl_add_project, "field 'rlAddProject'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAddFinance();
      }
    });
    view = finder.findRequiredView(source, R.id.project_history_none, "field 'projectHistoryNone'");
    target.projectHistoryNone = finder.castView(view, R.id.project_history_none, "field 'projectHistoryNone'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.rlAddProject = null;
    target.projectHistoryNone = null;
  }
}
