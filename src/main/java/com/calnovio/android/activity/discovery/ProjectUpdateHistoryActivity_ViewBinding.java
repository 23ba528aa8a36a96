/*
 * Connects ProjectUpdateHistoryActivity to its layout with ButterKnife. The constructor finds five
 * views by id under a root view, stores them in the activity's fields, and attaches debounced
 * click listeners that call showBirthDayDialog, clickSaveFinance and clickDeleteFinance. unbind
 * reverses this by clearing the fields and listeners, and may run only once per binding.
 */
package com.calnovio.android.activity.discovery;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectUpdateHistoryActivity_ViewBinding implements Unbinder {
  private ProjectUpdateHistoryActivity target;

  /**
   * These three fields keep the clickable views so that unbind can remove their listeners after
   * the activity fields are cleared.
   */
  private View view2131296362;

  private View view2131296479;

  private View view2131296478;

  @UiThread
  public ProjectUpdateHistoryActivity_ViewBinding(ProjectUpdateHistoryActivity target) {
    // Uses the window's decor view as the search root, so the layout must already be set on the
    // activity.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ProjectUpdateHistoryActivity_ViewBinding(final ProjectUpdateHistoryActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException naming the field and method if the id is
    // missing from the layout.
    view = Utils.findRequiredView(source, R.id.add_project_history, "field 'addProjectHistory' and method 'showBirthDayDialog'");
    target.addProjectHistory = Utils.castView(view, R.id.add_project_history, "field 'addProjectHistory'", LinearLayout.class);
    view2131296362 = view;
    // DebouncingOnClickListener drops further clicks until the current one has been handled, so a
    // double tap opens the popup only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthDayDialog();
      }
    });
    target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
    target.etHistoryAnnoun = Utils.findRequiredViewAsType(source, R.id.et_history_announ, "field 'etHistoryAnnoun'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_history_save, "field 'btnHistorySave' and method 'clickSaveFinance'");
    target.btnHistorySave = Utils.castView(view, R.id.btn_history_save, "field 'btnHistorySave'", Button.class);
    view2131296479 = view;
    // Save and delete use the same debouncing, which keeps a double tap from sending two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaveFinance();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_history_delete, "field 'btnHistoryDelete' and method 'clickDeleteFinance'");
    target.btnHistoryDelete = Utils.castView(view, R.id.btn_history_delete, "field 'btnHistoryDelete'", Button.class);
    view2131296478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteFinance();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ProjectUpdateHistoryActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProjectHistory = null;
    target.tvProjectTime = null;
    target.etHistoryAnnoun = null;
    target.btnHistorySave = null;
    target.btnHistoryDelete = null;

    // Clearing the listeners removes the views' references to the activity.
    view2131296362.setOnClickListener(null);
    view2131296362 = null;
    view2131296479.setOnClickListener(null);
    view2131296479 = null;
    view2131296478.setOnClickListener(null);
    view2131296478 = null;
  }
}
