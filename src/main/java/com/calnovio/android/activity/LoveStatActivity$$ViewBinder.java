/*
 * Binds the ListView with id qinggang_listview into interstListview and nulls it again on unbind.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife.Finder;
import butterknife.ButterKnife.ViewBinder;

import com.calnovio.android.R;

public class LoveStatActivity$$ViewBinder<T extends LoveStatActivity> implements ViewBinder<T> {
  @Override public void bind(final Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.qinggang_listview, "field 'interstListview'");
    target.interstListview = finder.castView(view, R.id.qinggang_listview, "field 'interstListview'");
  }

  @Override public void unbind(T target) {
    target.interstListview = null;
  }
}
