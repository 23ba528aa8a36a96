/*
 * ButterKnife view binder that fills VocationActivity's two ListView fields from its layout by id.
 * findRequiredView fails when an id is absent, and castView casts the view to the field's type.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class VocationActivity$$ViewBinder<T extends VocationActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.vocation_parentlist, "field 'vocationParentlist'");
    target.vocationParentlist = finder.castView(view, R.id.vocation_parentlist, "field 'vocationParentlist'");
    view = finder.findRequiredView(source, R.id.vocation_childlist, "field 'vocationChildlist'");
    target.vocationChildlist = finder.castView(view, R.id.vocation_childlist, "field 'vocationChildlist'");
  }

  /**
   * Drops both references so the activity holds no views after unbinding.
   */
  @Override public void unbind(T target) {
    target.vocationParentlist = null;
    target.vocationChildlist = null;
  }
}
