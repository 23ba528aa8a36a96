/*
 * Binds the operation-list activity's three RecyclerViews, the add row and four LinearLayout
 * sections to views found by id. The add row also gets a click listener that calls
 * clickAddOperation on the activity. unbind reverses all of this: it nulls every bound field and
 * removes that listener, and it throws if it is called a second time.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectOperationNullDataActivity_ViewBinding implements Unbinder {
  private ProjectOperationNullDataActivity target;

  /**
   * The add row is kept here as well as on the activity, because unbind clears the activity's
   * field but still has to detach the click listener from the view.
   */
  private View rlAddOperationView;

  @UiThread
  public ProjectOperationNullDataActivity_ViewBinding(ProjectOperationNullDataActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectOperationNullDataActivity_ViewBinding(final ProjectOperationNullDataActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerviewHolder = Utils.findRequiredViewAsType(source, R.id.recyclerview_holder, "field 'recyclerviewHolder'", RecyclerView.class);
    target.recyclerviewAdimin = Utils.findRequiredViewAsType(source, R.id.recyclerview_adimin, "field 'recyclerviewAdimin'", RecyclerView.class);
    target.recyclerviewMember = Utils.findRequiredViewAsType(source, R.id.recyclerview_member, "field 'recyclerviewMember'", RecyclerView.class);
    // One lookup serves both the field and the click binding, so the missing-view message names
    // both of them.
    view = Utils.findRequiredView(source, R.id.rl_add_operation, "field 'rlAddOperation' and method 'clickAddOperation'");
    target.rlAddOperation = Utils.castView(view, R.id.rl_add_operation, "field 'rlAddOperation'", RelativeLayout.class);
    rlAddOperationView = view;
    // The debouncing listener lets only one click through when several come in quick succession,
    // so a fast double tap opens the add screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickAddOperation();
      }
    });
    target.projectOperationNone = Utils.findRequiredViewAsType(source, R.id.project_operation_none, "field 'projectOperationNone'", LinearLayout.class);
    target.baseOperationData = Utils.findRequiredViewAsType(source, R.id.base_operation_data, "field 'baseOperationData'", LinearLayout.class);
    target.appOperationData = Utils.findRequiredViewAsType(source, R.id.app_operation_data, "field 'appOperationData'", LinearLayout.class);
    target.onlineOperationData = Utils.findRequiredViewAsType(source, R.id.online_operation_data, "field 'onlineOperationData'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectOperationNullDataActivity target = this.target;
    // Prevents a second unbind, which would find the target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHolder = null;
    target.recyclerviewAdimin = null;
    target.recyclerviewMember = null;
    target.rlAddOperation = null;
    target.projectOperationNone = null;
    target.baseOperationData = null;
    target.appOperationData = null;
    target.onlineOperationData = null;

    // Detaching the listener stops the view from keeping a reference to the activity through the
    // anonymous click handler after unbinding.
    rlAddOperationView.setOnClickListener(null);
    rlAddOperationView = null;
  }
}
