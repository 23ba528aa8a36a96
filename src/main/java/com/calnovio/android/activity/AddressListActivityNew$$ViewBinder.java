/*
 * Binds AddressListActivityNew's search view and the tint overlay behind it. The overlay is kept
 * as a plain View, and a tap on it, with rapid repeats ignored, calls onClickBg; unbind clears
 * both fields.
 */
package com.calnovio.android.activity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.calnovio.android.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class AddressListActivityNew$$ViewBinder<T extends AddressListActivityNew> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.search_view, "field 'mSearchView'");
    target.mSearchView = finder.castView(view, R.id.search_view, "field 'mSearchView'");
    view = finder.findRequiredView(source, R.id.transparent_view, "field 'mTintView' and method 'onClickBg'");
    target.mTintView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override public void unbind(T target) {
    target.mSearchView = null;
    target.mTintView = null;
  }
}
