/*
 * Binds PointActivity's score number, percentage text and rule row to its fields, and makes the
 * rule row call pointrule when tapped. Only the rule row gets a listener; the two text views are
 * plain lookups. unbind nulls all three fields, so the target must not touch them afterwards.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class PointActivity$$ViewBinder<T extends PointActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.point_number, "field 'pointNumber'");
    target.pointNumber = finder.castView(view, R.id.point_number, "field 'pointNumber'");
    view = finder.findRequiredView(source, R.id.point_percentage, "field 'pointPercentage'");
    target.pointPercentage = finder.castView(view, R.id.point_percentage, "field 'pointPercentage'");
    // The quoted text names both the field and the method, so a missing id reports both uses in
    // the error.
    view = finder.findRequiredView(source, R.id.point_rule, "field 'pointRule' and method 'pointrule'");
    target.pointRule = finder.castView(view, R.id.point_rule, "field 'pointRule'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.pointrule();
      }
    });
  }

  @Override public void unbind(T target) {
    target.pointNumber = null;
    target.pointPercentage = null;
    target.pointRule = null;
  }
}
