/*
 * ButterKnife binding for the save page. It looks up the three RecyclerViews, the two-state
 * containers and the save button in the given root, and assigns them to the activity's fields. It
 * routes button clicks to clickSaveOperation and holds the button so unbind can detach the
 * listener.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectOperationSaveActivity_ViewBinding implements Unbinder {
  private ProjectOperationSaveActivity target;

  /**
   * Keeps the clicked view so unbind can remove its listener.
   */
  private View view2131296484;

  @UiThread
  public ProjectOperationSaveActivity_ViewBinding(ProjectOperationSaveActivity target) {
    // Uses the window decor view as the root, so every id must appear in the activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectOperationSaveActivity_ViewBinding(final ProjectOperationSaveActivity target,
      View source) {
    this.target = target;

    View view;
    target.recyclerviewHolder = Utils.findRequiredViewAsType(source, R.id.recyclerview_holder, "field 'recyclerviewHolder'", RecyclerView.class);
    target.recyclerviewAdimin = Utils.findRequiredViewAsType(source, R.id.recyclerview_adimin, "field 'recyclerviewAdimin'", RecyclerView.class);
    target.recyclerviewMember = Utils.findRequiredViewAsType(source, R.id.recyclerview_member, "field 'recyclerviewMember'", RecyclerView.class);
    // findRequiredView throws when the id is missing, and names the field and method in the
    // message.
    view = Utils.findRequiredView(source, R.id.btn_operation_save, "field 'btnOperationSave' and method 'clickSaveOperation'");
    target.btnOperationSave = Utils.castView(view, R.id.btn_operation_save, "field 'btnOperationSave'", Button.class);
    view2131296484 = view;
    // The debouncing listener ignores rapid repeat taps, so one tap sends one save request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaveOperation();
      }
    });
    target.baseOperationData = Utils.findRequiredViewAsType(source, R.id.base_operation_data, "field 'baseOperationData'", LinearLayout.class);
    target.appOperationData = Utils.findRequiredViewAsType(source, R.id.app_operation_data, "field 'appOperationData'", LinearLayout.class);
    target.onlineOperationData = Utils.findRequiredViewAsType(source, R.id.online_operation_data, "field 'onlineOperationData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ProjectOperationSaveActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerviewHolder = null;
    target.recyclerviewAdimin = null;
    target.recyclerviewMember = null;
    target.btnOperationSave = null;
    target.baseOperationData = null;
    target.appOperationData = null;
    target.onlineOperationData = null;

    // Removing the listener stops the button from keeping the activity reachable after unbinding.
    view2131296484.setOnClickListener(null);
    view2131296484 = null;
  }
}
