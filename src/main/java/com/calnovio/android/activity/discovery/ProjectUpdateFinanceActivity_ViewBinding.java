/*
 * Binds the financing-edit screen's five views to fields of ProjectUpdateFinanceActivity. It sends
 * clicks on the month row, the save button and the delete button to showBirthDayDialog,
 * clickSaveFinance and clickDeleteFinance. The three clickable views are kept privately so that
 * unbind can remove their listeners. unbind clears target first, so calling it a second time
 * throws.
 */
package com.calnovio.android.activity.discovery;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;

public class ProjectUpdateFinanceActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. It is null after unbind, which marks the binding as already cleared.
   */
  private ProjectUpdateFinanceActivity target;

  /**
   * Saved only for unbind. In order they are the month row, the save button and the delete button.
   */
  private View view2131296361;

  private View view2131296476;

  private View view2131296475;

  /**
   * Looks up views from the decor view, so the layout must already be set.
   */
  public ProjectUpdateFinanceActivity_ViewBinding(ProjectUpdateFinanceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ProjectUpdateFinanceActivity_ViewBinding(final ProjectUpdateFinanceActivity target,
      View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has the wrong class, and the
    // quoted text names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.add_project_finance, "field 'addProjectFinance' and method 'showBirthDayDialog'");
    target.addProjectFinance = Utils.castView(view, R.id.add_project_finance, "field 'addProjectFinance'", LinearLayout.class);
    view2131296361 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthDayDialog();
      }
    });
    // The time label and the description box have no click handler, so they are bound as fields in
    // one step and not saved for unbind.
    target.tvProjectTime = Utils.findRequiredViewAsType(source, R.id.tv_project_time, "field 'tvProjectTime'", TextView.class);
    target.etFinanceAnnoun = Utils.findRequiredViewAsType(source, R.id.et_finance_announ, "field 'etFinanceAnnoun'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_finance_save, "field 'btnFinanceSave' and method 'clickSaveFinance'");
    target.btnFinanceSave = Utils.castView(view, R.id.btn_finance_save, "field 'btnFinanceSave'", Button.class);
    view2131296476 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickSaveFinance();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finance_delete, "field 'btnFinanceDelete' and method 'clickDeleteFinance'");
    target.btnFinanceDelete = Utils.castView(view, R.id.btn_finance_delete, "field 'btnFinanceDelete'", Button.class);
    view2131296475 = view;
    // A debounced tap on delete calls clickDeleteFinance, which deletes the entry with no extra
    // confirmation.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.clickDeleteFinance();
      }
    });
  }

  @Override
  public void unbind() {
    // The target is cleared before the fields, so the guard rejects any later unbind.
    ProjectUpdateFinanceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addProjectFinance = null;
    target.tvProjectTime = null;
    target.etFinanceAnnoun = null;
    target.btnFinanceSave = null;
    target.btnFinanceDelete = null;

    // Listeners hold the activity, so each one is removed before its view reference is dropped.
    view2131296361.setOnClickListener(null);
    view2131296361 = null;
    view2131296476.setOnClickListener(null);
    view2131296476 = null;
    view2131296475.setOnClickListener(null);
    view2131296475 = null;
  }
}
