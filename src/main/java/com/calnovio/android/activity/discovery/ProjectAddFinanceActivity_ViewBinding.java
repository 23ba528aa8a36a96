/*
 * Stores the clickable row, time label and announcement input of ProjectAddFinanceActivity in its
 * fields and routes clicks on the row to showBirthDayDialog. The one-argument constructor searches
 * the window's decor view, so the activity's layout must be set first. unbind detaches the row
 * listener and clears everything, and may be called only once.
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
 * Binds the three fields of ProjectAddFinanceActivity; the add_project_finance row opens the month
 * picker. A missing id makes the lookup throw.
 */
public class ProjectAddFinanceActivity_ViewBinding implements Unbinder {
  private ProjectAddFinanceActivity target;

  private View addProjectFinanceView;

  public ProjectAddFinanceActivity_ViewBinding(ProjectAddFinanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectAddFinanceActivity_ViewBinding(final ProjectAddFinanceActivity target, View source) {
    this.target = target;

    View view;
    // The same View object becomes the LinearLayout field and the click source, and is kept in
    // addProjectFinanceView so unbind can detach its listener.
    view = Utils.findRequiredView(source, R.id.add_project_finance, "field 'addProjectFinance' and method 'showBirthDayDialog'");
    target.addProjectFinance = Utils.castView(view, R.id.add_project_finance, "field 'addProjectFinance'", LinearLayout.class);
    addProjectFinanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthDayDialog();
      }
    });
    target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
    target.etFinanceAnnoun = Utils.findRequiredViewAsType(source, R.id.et_finance_announ, "field 'etFinanceAnnoun'", EditText.class);
  }

  @Override
  public void unbind() {
    ProjectAddFinanceActivity target = this.target;
    // A second unbind throws because target is nulled before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProjectFinance = null;
    target.tvProjectTime = null;
    target.etFinanceAnnoun = null;

    addProjectFinanceView.setOnClickListener(null);
    addProjectFinanceView = null;
  }
}
