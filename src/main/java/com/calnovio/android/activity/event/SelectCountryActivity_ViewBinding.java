/*
 * Binds a SelectCountryActivity to its layout: the city list, the search view and the transparent
 * tint view are found by id and stored in the activity. Clicks on the tint view, debounced, call
 * onClickBg. unbind clears the fields and the listener, and throws if it is called twice.
 */
package com.calnovio.android.activity.event;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.calnovio.android.R;
import com.miguelcatalan.materialsearchview.MaterialSearchView;

public class SelectCountryActivity_ViewBinding implements Unbinder {
  private SelectCountryActivity target;

  /**
   * Holds the tint view after binding so that unbind can remove its click listener even though the
   * activity's field is cleared first.
   */
  private View view7f0906f6;

  public SelectCountryActivity_ViewBinding(SelectCountryActivity target) {
    // The decor view as the root makes every id lookup cover the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public SelectCountryActivity_ViewBinding(final SelectCountryActivity target, View source) {
    this.target = target;

    View view;
    target.mCityRecyclerView = Utils.findRequiredViewAsType(source, R.id.city_recycler_view, "field 'mCityRecyclerView'", RecyclerView.class);
    target.mSearchView = Utils.findRequiredViewAsType(source, R.id.search_view, "field 'mSearchView'", MaterialSearchView.class);
    view = Utils.findRequiredView(source, R.id.transparent_view, "field 'mTintView' and method 'onClickBg'");
    target.mTintView = view;
    view7f0906f6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickBg();
      }
    });
  }

  @Override
  public void unbind() {
    SelectCountryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes a repeated unbind fail at the null check above.
    this.target = null;

    target.mCityRecyclerView = null;
    target.mSearchView = null;
    target.mTintView = null;

    view7f0906f6.setOnClickListener(null);
    view7f0906f6 = null;
  }
}
