/*
 * Connects the views of the history edit screen to the fields of ProjectUpdateHistoryActivity.
 * bind finds each view by id in source, casts it to its widget type and assigns it to target. The
 * row, save and delete views get click listeners that call the activity's picker, save and delete
 * methods. unbind sets the five fields back to null and leaves the listeners in place.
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

public class ProjectUpdateHistoryActivity$$ViewBinder<T extends ProjectUpdateHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails at once if the layout lacks the id, and the description text names
    // the field and method in the error. The same view fills the field and takes the listener.
    view = finder.findRequiredView(source, R.id.add_project_history, "field 'addProjectHistory' and method 'showBirthDayDialog'");
    target.addProjectHistory = (LinearLayout) finder.castView(view, R.id.add_project_history, "field 'addProjectHistory'");
    // DebouncingOnClickListener ignores a click arriving before the previous one has been handled,
    // so a fast double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.showBirthDayDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'");
    target.tvProjectTime = (TextView) finder.castView(view, R.id.tv_project_time, "field 'tvProjectTime'");
    view = finder.findRequiredView(source, R.id.et_history_announ, "field 'etHistoryAnnoun'");
    target.etHistoryAnnoun = (EditText) finder.castView(view, R.id.et_history_announ, "field 'etHistoryAnnoun'");
    view = finder.findRequiredView(source, R.id.btn_history_save, "field 'btnHistorySave' and method 'clickSaveFinance'");
    target.btnHistorySave = (Button) finder.castView(view, R.id.btn_history_save, "field 'btnHistorySave'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickSaveFinance();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_history_delete, "field 'btnHistoryDelete' and method 'clickDeleteFinance'");
    target.btnHistoryDelete = (Button) finder.castView(view, R.id.btn_history_delete, "field 'btnHistoryDelete'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickDeleteFinance();
      }
    });
  }

  @Override public void unbind(T target) {
    target.addProjectHistory = null;
    target.tvProjectTime = null;
    target.etHistoryAnnoun = null;
    target.btnHistorySave = null;
    target.btnHistoryDelete = null;
  }
}
