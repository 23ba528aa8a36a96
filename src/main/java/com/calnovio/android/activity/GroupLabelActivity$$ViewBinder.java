/*
 * Copies the list view with id interst_listview from the layout into the activity's
 * interstListview field on bind, failing with the quoted field name if it is missing, and nulls
 * that field on unbind.
 */
package com.calnovio.android.activity;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class GroupLabelActivity$$ViewBinder<T extends com.calnovio.android.activity.GroupLabelActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interst_listview, "field 'interstListview'");
    target.interstListview = finder.castView(view, R.id.interst_listview, "field 'interstListview'");
  }

  @Override public void unbind(T target) {
    target.interstListview = null;
  }
}
