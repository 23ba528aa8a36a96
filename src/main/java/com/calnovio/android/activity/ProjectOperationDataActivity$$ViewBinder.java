/*
 * Connects ProjectOperationDataActivity to its layout: bind looks up the required counter text
 * view by id and stores it in tvShowSecond, and unbind clears that field again.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class ProjectOperationDataActivity$$ViewBinder<T extends com.calnovio.android.activity.ProjectOperationDataActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_show_second, "field 'tvShowSecond'");
    target.tvShowSecond = finder.castView(view, R.id.tv_show_second, "field 'tvShowSecond'");
  }

  @Override public void unbind(T target) {
    target.tvShowSecond = null;
  }
}
