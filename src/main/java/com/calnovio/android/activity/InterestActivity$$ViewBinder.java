/*
 * Looks up the interest list by id and assigns it to the target's mListView, failing with the
 * field name when the layout lacks it; unbind clears the reference.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class InterestActivity$$ViewBinder<T extends com.calnovio.android.activity.InterestActivity> implements ButterKnife.ViewBinder<T> {

  @Override public void bind(final butterknife.ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.interst_listview, "field 'mListView'");
    target.mListView = finder.castView(view, R.id.interst_listview, "field 'mListView'");
  }

  @Override public void unbind(T target) {
    target.mListView = null;
  }
}
