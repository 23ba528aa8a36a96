/*
 * Binds HornActivity's single list view: bind looks up the required id and stores it in
 * hornListView, failing if the layout lacks it, and unbind clears the field.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class HornActivity$$ViewBinder<T extends HornActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.horn_listview, "field 'hornListView'");
    target.hornListView = finder.castView(view, R.id.horn_listview, "field 'hornListView'");
  }

  @Override public void unbind(T target) {
    target.hornListView = null;
  }
}
