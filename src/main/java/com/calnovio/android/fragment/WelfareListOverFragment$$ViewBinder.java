/*
 * Binds WelfareListOverFragment's recycler view and swipe-refresh layout by id into its fields,
 * and sets both fields back to null on unbind.
 */
package com.calnovio.android.fragment;

import android.view.View;

import butterknife.ButterKnife;

import com.calnovio.android.R;

public class WelfareListOverFragment$$ViewBinder<T extends com.calnovio.android.fragment.WelfareListOverFragment> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.recyclerview, "field 'recyclerview'");
    // castView converts the found view to the field's type; findRequiredView throws if the id is
    // absent.
    target.recyclerview = finder.castView(view, R.id.recyclerview, "field 'recyclerview'");
    view = finder.findRequiredView(source, R.id.refresh, "field 'refresh'");
    target.refresh = finder.castView(view, R.id.refresh, "field 'refresh'");
  }

  @Override
  public void unbind(T target) {
    // Nulling these drops the fragment's references to views from the unbound layout.
    target.recyclerview = null;
    target.refresh = null;
  }
}
