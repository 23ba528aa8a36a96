/*
 * Wires the review screen's description field and submit button into a GroupReviewActivity, routes
 * button taps to its groupReview method, and clears both fields again on unbind.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class GroupReviewActivity$$ViewBinder<T extends GroupReviewActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup fails with the quoted description if the layout lacks the id, so both views must
    // exist in the inflated layout.
    view = finder.findRequiredView(source, R.id.et_group_review, "field 'etGroupReview'");
    target.etGroupReview = finder.castView(view, R.id.et_group_review, "field 'etGroupReview'");
    view = finder.findRequiredView(source, R.id.group_review, "field 'btnGroupReview' and method 'groupReview'");
    target.btnGroupReview = finder.castView(view, R.id.group_review, "field 'btnGroupReview'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.groupReview();
      }
    });
  }

  @Override public void unbind(T target) {
    target.etGroupReview = null;
    target.btnGroupReview = null;
  }
}
