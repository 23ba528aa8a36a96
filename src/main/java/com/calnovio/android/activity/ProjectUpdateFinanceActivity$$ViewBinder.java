/*
 * Connects the views of the finance edit screen to the fields of ProjectUpdateFinanceActivity.
 * bind looks up each view by id in source, casts it to the field's widget type and stores it on
 * target. Three of the views also get click listeners that call the activity's picker, save and
 * delete methods. unbind clears the five fields again, but it leaves the listeners on the views.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ProjectUpdateFinanceActivity$$ViewBinder<T extends ProjectUpdateFinanceActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails right away if the id is absent from the layout, and the description
    // string names the field and method in that error. The same view both fills the field and
    // takes the listener.
    view = finder.findRequiredView(source, R.id.add_project_finance, "field 'addProjectFinance' and method 'showBirthDayDialog'");
    target.addProjectFinance = (LinearLayout) finder.castView(view, R.id.add_project_finance, "field 'addProjectFinance'");
    // DebouncingOnClickListener drops a second click that arrives before the first one has been
    // handled, so a quick double tap opens the picker or saves only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showBirthDayDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'");
    target.tvProjectTime = (TextView) finder.castView(view, R.id.tv_project_time, "field 'tvProjectTime'");
    view = finder.findRequiredView(source, R.id.et_finance_announ, "field 'etFinanceAnnoun'");
    target.etFinanceAnnoun = (EditText) finder.castView(view, R.id.et_finance_announ, "field 'etFinanceAnnoun'");
    view = finder.findRequiredView(source, R.id.btn_finance_save, "field 'btnFinanceSave' and method 'clickSaveFinance'");
    target.btnFinanceSave = (Button) finder.castView(view, R.id.btn_finance_save, "field 'btnFinanceSave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSaveFinance();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_finance_delete, "field 'btnFinanceDelete' and method 'clickDeleteFinance'");
    target.btnFinanceDelete = (Button) finder.castView(view, R.id.btn_finance_delete, "field 'btnFinanceDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickDeleteFinance();
      }
    });
  }

  @Override public void unbind(T target) {
    target.addProjectFinance = null;
    target.tvProjectTime = null;
    target.etFinanceAnnoun = null;
    target.btnFinanceSave = null;
    target.btnFinanceDelete = null;
  }
}
