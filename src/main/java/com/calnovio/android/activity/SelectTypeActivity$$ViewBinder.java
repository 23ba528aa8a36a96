/*
 * Binds the activity's expandable list: bind looks up R.id.expandable_parent in source, casts it
 * into the target's expandableParent field, and unbind sets that field back to null so the
 * activity stops holding the view.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ExpandableListView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class SelectTypeActivity$$ViewBinder<T extends com.calnovio.android.activity.SelectTypeActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.expandable_parent, "field 'expandableParent'");
    target.expandableParent = finder.castView(view, R.id.expandable_parent, "field 'expandableParent'");
  }

  @Override public void unbind(T target) {
    target.expandableParent = null;
  }
}
