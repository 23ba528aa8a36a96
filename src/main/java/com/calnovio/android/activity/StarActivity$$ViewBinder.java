/*
 * Binds StarActivity's list view by id into interstListview and clears that field on unbind; if
 * the view is missing, the required lookup fails.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class StarActivity$$ViewBinder<T extends StarActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qinggang_listview, "field 'interstListview'");
    target.interstListview = finder.castView(view, R.id.qinggang_listview, "field 'interstListview'");
  }

  @Override public void unbind(T target) {
    target.interstListview = null;
  }
}
