/*
 * Binds the activity's history row, time label and description field from the layout source into
 * its fields, and makes a tap on the row call target.showBirthDayDialog. The unbind method clears
 * the same three fields.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ProjectAddHistoryActivity$$ViewBinder<T extends ProjectAddHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails with the quoted description if the layout has no view with this id,
    // so a missing view is reported by field and method name.
    view = finder.findRequiredView(source, R.id.add_project_history, "field 'addProjectHistory' and method 'showBirthDayDialog'");
    target.addProjectHistory = finder.castView(view, R.id.add_project_history, "field 'addProjectHistory'");
    // The debouncing listener drops taps that arrive before the previous tap has been handled, so
    // the dialog method runs once per burst of taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showBirthDayDialog();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_project_time, "field 'tvProjectTime'");
    target.tvProjectTime = finder.castView(view, R.id.tv_project_time, "field 'tvProjectTime'");
    view = finder.findRequiredView(source, R.id.et_history_announ, "field 'etHistoryAnnoun'");
    target.etHistoryAnnoun = finder.castView(view, R.id.et_history_announ, "field 'etHistoryAnnoun'");
  }

  @Override
  public void unbind(T target) {
    // Only the fields are cleared; the click listener stays on the view.
    target.addProjectHistory = null;
    target.tvProjectTime = null;
    target.etHistoryAnnoun = null;
  }
}
