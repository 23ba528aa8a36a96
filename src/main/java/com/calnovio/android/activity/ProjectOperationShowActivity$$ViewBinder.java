/*
 * Connects the operation-data display screen's row view to
 * ProjectOperationShowActivity.rlOprationAuv and sends taps on it through a debouncing listener to
 * clickOperationRevise. unbind clears the field again. The lookup is required, so the id must be
 * present in the inflated layout.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class ProjectOperationShowActivity$$ViewBinder<T extends ProjectOperationShowActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_opration_auv, "field 'rlOprationAuv' and method 'clickOperationRevise'");
    target.rlOprationAuv = finder.castView(view, R.id.rl_opration_auv, "field 'rlOprationAuv'");
    // The debouncing listener ignores a second tap that arrives before the first is handled, so a
    // double tap opens the next screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(
        View p0
      ) {
        target.clickOperationRevise();
      }
    });
  }

  @Override public void unbind(T target) {
    target.rlOprationAuv = null;
  }
}
