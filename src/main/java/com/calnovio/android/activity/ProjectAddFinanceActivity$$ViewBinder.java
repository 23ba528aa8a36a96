/*
 * Binds the add row, the time label and the description editor of a ProjectAddFinanceActivity, and
 * makes a click on the add row call showBirthDayDialog.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ProjectAddFinanceActivity$$ViewBinder<T extends ProjectAddFinanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The same required view serves both as the addProjectFinance field and as the click source
    // for showBirthDayDialog.
    view = finder.findRequiredView(source, R.id.add_project_finance, "field 'addProjectFinance' and method 'showBirthDayDialog'");
    target.addProjectFinance = finder.castView(view, R.id.add_project_finance, "field 'addProjectFinance'");
    // ButterKnife's debouncing listener ignores a second click in quick succession, so one tap
    // opens the picker once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.showBirthDayDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'");
    target.tvProjectTime = finder.castView(view, R.id.tv_project_time, "field 'tvProjectTime'");
    view = finder.findRequiredView(source, R.id.et_finance_announ, "field 'etFinanceAnnoun'");
    target.etFinanceAnnoun = finder.castView(view, R.id.et_finance_announ, "field 'etFinanceAnnoun'");
  }

  /**
   * Only the field references are cleared; the click listener set in bind stays on the view.
   */
  @Override public void unbind(T target) {
    target.addProjectFinance = null;
    target.tvProjectTime = null;
    target.etFinanceAnnoun = null;
  }
}
