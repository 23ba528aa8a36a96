/*
 * Connects FeedbackActivity's three view fields to views found by resource id in the source, and
 * sends clicks on the submit button to clickBtn; unbind clears the same fields.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;

public class FeedbackActivity$$ViewBinder<T extends com.calnovio.android.activity.FeedbackActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.feedback_edt, "field 'feedbackEdt'");
    target.feedbackEdt = finder.castView(view, R.id.feedback_edt, "field 'feedbackEdt'");
    view = finder.findRequiredView(source, R.id.feedback_num, "field 'feedbackNum'");
    target.feedbackNum = finder.castView(view, R.id.feedback_num, "field 'feedbackNum'");
    // findRequiredView fails with this description text if the id is absent, so every listed view
    // must exist in the layout before bind runs.
    view = finder.findRequiredView(source, R.id.feedback_btn, "field 'feedbackBtn' and method 'clickBtn'");
    target.feedbackBtn = finder.castView(view, R.id.feedback_btn, "field 'feedbackBtn'");
    // The debouncing listener drops clicks that arrive close behind an accepted one, so a quick
    // double tap calls clickBtn once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.clickBtn();
      }
    });
  }

  @Override public void unbind(T target) {
    target.feedbackEdt = null;
    target.feedbackNum = null;
    target.feedbackBtn = null;
  }
}
