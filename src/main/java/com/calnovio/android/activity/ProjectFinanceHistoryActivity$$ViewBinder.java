/*
 * Connects the finance-history layout to its activity. bind fills three view fields from the
 * source and routes clicks on the add row to clickAddFinance; unbind nulls the fields afterwards.
 * Each lookup goes through findRequiredView, so a missing id fails binding with the quoted
 * description instead of leaving a null field.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ProjectFinanceHistoryActivity$$ViewBinder<T extends com.calnovio.android.activity.ProjectFinanceHistoryActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'mRecyclerView'");
    target.mRecyclerView = finder.castView(view, R.id.recyclerview, "field 'mRecyclerView'");
    view = finder.findRequiredView(source, R.id.rl_add_finance, "field 'rlAddFinance' and method 'clickAddFinance'");
    target.rlAddFinance = finder.castView(view, R.id.rl_add_finance, "field 'rlAddFinance'");
    // The debouncing listener drops a click that follows another too closely, so one tap opens the
    // add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.clickAddFinance();
      }
    });
    view = finder.findRequiredView(source, R.id.project_finance_none, "field 'projectFinanceNone'");
    target.projectFinanceNone = finder.castView(view, R.id.project_finance_none, "field 'projectFinanceNone'");
  }

  @Override public void unbind(T target) {
    target.mRecyclerView = null;
    target.rlAddFinance = null;
    target.projectFinanceNone = null;
  }
}
