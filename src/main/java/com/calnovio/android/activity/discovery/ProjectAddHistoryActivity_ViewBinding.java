/*
 * Assigns ProjectAddHistoryActivity's clickable row, time label and announcement input from its
 * layout and sends each tap on the row to showBirthDayDialog. Lookups run against the decor view
 * in the one-argument form, so the content view must exist before construction. A single unbind
 * call nulls the three fields and removes the row's listener.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

/**
 * Binds the three fields of ProjectAddHistoryActivity; the add_project_history row opens the month
 * picker. A missing id makes the lookup throw.
 */
public class ProjectAddHistoryActivity_ViewBinding implements Unbinder {
  private ProjectAddHistoryActivity target;

  private View addProjectHistoryView;

  public ProjectAddHistoryActivity_ViewBinding(ProjectAddHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectAddHistoryActivity_ViewBinding(final ProjectAddHistoryActivity target, View source) {
    this.target = target;

    View view;
    // One lookup yields the view used both for the LinearLayout field and for the listener; saving
    // it in addProjectHistoryView lets unbind reach it later.
    view = Utils.findRequiredView(source, R.id.add_project_history, "field 'addProjectHistory' and method 'showBirthDayDialog'");
    target.addProjectHistory = Utils.castView(view, R.id.add_project_history, "field 'addProjectHistory'", LinearLayout.class);
    addProjectHistoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthDayDialog();
      }
    });
    target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
    target.etHistoryAnnoun = Utils.findRequiredViewAsType(source, R.id.et_history_announ, "field 'etHistoryAnnoun'", EditText.class);
  }

  @Override
  public void unbind() {
    ProjectAddHistoryActivity target = this.target;
    // Throws if unbind already ran, since the first call cleared target before touching the
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProjectHistory = null;
    target.tvProjectTime = null;
    target.etHistoryAnnoun = null;

    addProjectHistoryView.setOnClickListener(null);
    addProjectHistoryView = null;
  }
}
