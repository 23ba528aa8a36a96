/*
 * Binds the list activity's RecyclerView and SwipeRefreshLayout from the source into its fields,
 * casting each to the field's type. No listeners are attached here, and unbind nulls both fields.
 */
package com.calnovio.android.activity;

import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class ProjectCollectActivity$$ViewBinder<T extends ProjectCollectActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Each lookup throws with the quoted field name if the id is absent from the layout.
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    target.recyclerview = null;
    target.refresh = null;
  }
}
