/*
 * Connects ProjectOperationNullDataActivity to its layout. bind finds each of the eight required
 * views by id and casts it into the matching activity field. It also gives the add-operation row a
 * click listener that calls clickAddOperation. unbind nulls all eight fields so the activity no
 * longer holds the views. Every lookup is required, so the layout must contain all these ids.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ProjectOperationNullDataActivity$$ViewBinder<T extends com.calnovio.android.activity.ProjectOperationNullDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview_holder, "field 'recyclerviewHolder'");
    target.recyclerviewHolder = finder.castView(view, R.id.recyclerview_holder, "field 'recyclerviewHolder'");
    view = finder.findRequiredView(source, R.id.recyclerview_adimin, "field 'recyclerviewAdimin'");
    target.recyclerviewAdimin = finder.castView(view, R.id.recyclerview_adimin, "field 'recyclerviewAdimin'");
    view = finder.findRequiredView(source, R.id.recyclerview_member, "field 'recyclerviewMember'");
    target.recyclerviewMember = finder.castView(view, R.id.recyclerview_member, "field 'recyclerviewMember'");
    view = finder.findRequiredView(source, R.id.rl_add_operation, "field 'rlAddOperation' and method 'clickAddOperation'");
    target.rlAddOperation = finder.castView(view, R.id.rl_add_operation, "field 'rlAddOperation'");
    // ButterKnife's debouncing listener ignores a click that follows another before the main
    // thread has run the re-enable step, so a quick double tap opens the add screen once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.clickAddOperation();
        }
      });
    view = finder.findRequiredView(source, R.id.project_operation_none, "field 'projectOperationNone'");
    target.projectOperationNone = finder.castView(view, R.id.project_operation_none, "field 'projectOperationNone'");
    view = finder.findRequiredView(source, R.id.base_operation_data, "field 'baseOperationData'");
    target.baseOperationData = finder.castView(view, R.id.base_operation_data, "field 'baseOperationData'");
    view = finder.findRequiredView(source, R.id.app_operation_data, "field 'appOperationData'");
    target.appOperationData = finder.castView(view, R.id.app_operation_data, "field 'appOperationData'");
    view = finder.findRequiredView(source, R.id.online_operation_data, "field 'onlineOperationData'");
    target.onlineOperationData = finder.castView(view, R.id.online_operation_data, "field 'onlineOperationData'");
  }

  /**
   * The click listener set in bind stays on the view; only the fields are cleared.
   */
  @Override public void unbind(T target) {
    target.recyclerviewHolder = null;
    target.recyclerviewAdimin = null;
    target.recyclerviewMember = null;
    target.rlAddOperation = null;
    target.projectOperationNone = null;
    target.baseOperationData = null;
    target.appOperationData = null;
    target.onlineOperationData = null;
  }
}
